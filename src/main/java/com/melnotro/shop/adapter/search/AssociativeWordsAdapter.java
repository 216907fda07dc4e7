/*
 * Renders each suggestion string as a list row and colors the keyword red inside it. The keyword
 * is set through setKeyWords and read in convert, so setKeyWords must be called before rows are
 * bound.
 */
package com.melnotro.shop.adapter.search;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnotro.shop.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AssociativeWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mKeyWord;

    public AssociativeWordsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setKeyWords(String keyWords) {
        mKeyWord = keyWords;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        TextView textView = baseViewHolder.getView(R.id.keyWordsTv);
        // Only the first match is colored. For example, with s "apple pie apple" and keyword
        // "apple", index is 0 and len is 5, so textS is "", textColor is "apple" and textE is "
        // pie apple".
        if (s != null && s.contains(mKeyWord)) {
            int index = s.indexOf(mKeyWord);
            int len = mKeyWord.length();
            String textS = s.substring(0, index);
            int colorIndex = index + len;
            String textColor = s.substring(index, colorIndex);
            String textE = s.substring(colorIndex, s.length());
            // Html.fromHtml turns the font tag into a color span, so the red applies only to the
            // matched part.
            textView.setText(Html.fromHtml(textS + "<font color=#FF0000>" + textColor + "</font>" + textE));
        } else {
            textView.setText(s);
        }
    }
}
