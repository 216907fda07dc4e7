/*
 * RecyclerView holder that installs its own click and long-click listeners on the item view when
 * it is built. Each press is forwarded, with the holder's adapter position, to a callback set
 * later with the setters. A press with no callback set does nothing.
 */
package com.melnotro.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述: item基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until set; clicks before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new OnClickLis());
        itemView.setOnLongClickListener(new OnLongClickLis());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    private class OnClickLis implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position is passed on unchecked and can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private class OnLongClickLis implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press; with no listener false is returned, so the
            // view treats it as unhandled.
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position);
    }
}
