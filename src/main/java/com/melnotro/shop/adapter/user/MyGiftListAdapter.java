/*
 * Shows raffle prizes with an image, a description, the win time, the validity range, a note and a
 * status badge. onItemViewHolderCreated stores each tinted text view's original ColorStateList and
 * the badge's original background in view tags, once per holder. convert restores those stored
 * values on every bind and then overrides them by status. Both methods therefore rely on the same
 * tags and the same id list.
 */
package com.melnotro.shop.adapter.user;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.RaffleGoodsEntity;
import com.melnotro.shop.R;

import java.util.List;

public class MyGiftListAdapter extends BaseQuickAdapter<RaffleGoodsEntity.RaffleGoodsData, BaseViewHolder> {

    /**
     * These are the text views that status "4" greys. The same array drives both saving and
     * restoring, so an id added here is handled in both places.
     */
    private static final int[] TINTED_TEXT_IDS = {R.id.nameTv, R.id.prevailingTv, R.id.timeTv, R.id.remarkTv};

    public MyGiftListAdapter(int layoutResId, @Nullable List<RaffleGoodsEntity.RaffleGoodsData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Keep the layout's own text colors and badge background so a reused row can get them back.
        for (int id : TINTED_TEXT_IDS) {
            TextView tv = viewHolder.getView(id);
            // getTextColors returns the full state list, which the cast in convert expects. Any
            // other tag value placed on these views would make that cast fail.
            tv.setTag(tv.getTextColors());
        }
        View statusTv = viewHolder.getView(R.id.statusTv);
        statusTv.setTag(statusTv.getBackground());
    }

    @Override
    protected void convert(BaseViewHolder helper, RaffleGoodsEntity.RaffleGoodsData data) {

        // A failed load falls back to the default product icon. The corner radius is the dp_5
        // dimension cut to whole pixels.
        Glide.with(getContext()).load(data.getOriginal_img())
            .error(R.mipmap.icon_default_product)
            .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
            .into((ImageView) helper.getView(R.id.productIv));

        helper.setText(R.id.nameTv, data.getRaffle_desc())
            .setText(R.id.prevailingTv, "抽中时间：" + data.getCreated_at())
            .setText(R.id.timeTv, "有效期：" + data.getStart_time() + " ～ " + data.getEnd_time())
            .setText(R.id.remarkTv, data.getMiaoshu())
            .setText(R.id.statusTv, data.getStatus_msg());

        // status must be non-null, since equals is called on it. Status "4" greys all texts and
        // the badge, and "2" turns the badge pink. Any other status keeps the layout's colors.
        for (int id : TINTED_TEXT_IDS) {
            // Restoring has to come before the status check, because the branches below only set
            // grey or pink. Without it, a row reused from a status "4" item would stay grey.
            TextView tv = helper.getView(id);
            tv.setTextColor((ColorStateList) tv.getTag());
        }
        View statusTv = helper.getView(R.id.statusTv);
        statusTv.setBackground((Drawable) statusTv.getTag());
        if(data.getStatus().equals("4")){
            helper.setTextColorRes(R.id.nameTv, R.color.color_CCCCCC)
                .setTextColorRes(R.id.prevailingTv, R.color.color_CCCCCC)
                .setTextColorRes(R.id.timeTv, R.color.color_CCCCCC)
                .setTextColorRes(R.id.remarkTv, R.color.color_CCCCCC);
            helper.setBackgroundResource(R.id.statusTv, R.drawable.bac_gray_solid_12r);
        } else if(data.getStatus().equals("2")){
            helper.setBackgroundResource(R.id.statusTv, R.drawable.bac_pink_solid_12r);
        }
    }
}
