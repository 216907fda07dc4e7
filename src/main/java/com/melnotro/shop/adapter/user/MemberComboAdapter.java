/*
 * Renders membership packages as a list in which the row at the selected position gets checked
 * colors and background, and every other row gets unchecked ones. setIndex moves that position and
 * rebinds the whole list. convert compares each item's adapter position with it while filling the
 * title and price.
 */
package com.melnotro.shop.adapter.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.MemberEntity;
import com.melnotro.shop.R;

import java.util.List;

public class MemberComboAdapter extends BaseQuickAdapter<MemberEntity.MemberData.UserPackage, BaseViewHolder> {

    /**
     * Selected position. Starting at 0 highlights the first package before setIndex is ever
     * called.
     */
    private int     mIndex = 0;

    public MemberComboAdapter(int layoutResId, @Nullable List<MemberEntity.MemberData.UserPackage> data) {
        super(layoutResId, data);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setIndex(int index) {
        // index must lie inside the data list, since get is called on it. Choosing the current row
        // again, or a null entry, skips the rebind. Otherwise the full refresh redraws both the
        // old and the new selected rows.
        if (mIndex != index && getData().get(index) != null) {
            mIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity.MemberData.UserPackage item) {

        // A null item only shows the empty placeholder and skips all styling and text.
        if (item == null) {

            helper.setVisible(R.id.tv_empty, true);

        } else {

            if (getItemPosition(item) == mIndex) {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#652800"));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#652800"));

                helper.setBackgroundResource(R.id.v_back, R.drawable.back_member_combo_checked);

            } else {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#666666"));
                helper.setTextColor(R.id.tv_money, Color.parseColor("#323232"));

                helper.setBackgroundResource(R.id.v_back, R.drawable.back_member_combo_unchecked);
            }

            helper.setVisible(R.id.tv_empty, false);

            helper.setText(R.id.tv_title, item.getDate_desc());

            String money = String.valueOf(item.getAmount());

            SpannableString spanString = new SpannableString("¥"+money);

            // With amount 30 the text is "¥30". The span covers index 0 to 1, so only the currency
            // sign is set to 14 dip, and the digits keep the layout's size.
            spanString.setSpan(new AbsoluteSizeSpan(14,true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

            helper.setText(R.id.tv_money, spanString);
        }
    }
}
