// Stands in for FlowLayout's TagFlowLayout (own code written from the callers, not recalled from the library).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose children are the tags of a TagAdapter; a tap on a tag goes to the
 * OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChanged(null);
        }
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                showTags();
            }
        });
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, final int position) {
        final View view = adapter.getView(this, position, adapter.getItem(position));
        // TagFlowLayout wraps each tag in a TagView, toggles its selection on tap and passes the
        // wrapper on. Here the adapter's own view takes the listener, replacing any listener it
        // set, and nothing is selected.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
                }
            }
        });
        return view;
    }
}
