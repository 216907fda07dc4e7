/*
 * Binds each cart line item into one row, covering gifts, combined goods, label chips, an activity
 * banner, prices, the selection icon, stock and time badges, and two quantity boxes. A row whose
 * discount_type is 1 splits its quantity: the seckill box holds up to limit_num, and the ordinary
 * box holds whatever lies beyond it. Listeners on both boxes react to focus loss, keyboard hide
 * and editor actions. They clamp the entered amount to max_buy, round it to multiples of min_buy
 * when is_multiple is "1", store it with item.setTotal and pass the item to the edit callback. The
 * handlers share the item, the numbers parsed at bind time, and the item's executeCart flag.
 */
package com.melnotro.shop.adapter.cart;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.CartListAdapter;
import com.melnotro.shop.ui.TextEditTextView;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

/**
 * Adapter for the cart's goods rows; each row is one CartShopEntity, and the row's quantity edits
 * are written back onto that same entity object.
 */
public class CartGoodsVendorAdapter extends BaseQuickAdapter<CartShopEntity, BaseViewHolder> {

    /**
     * Same list reference given to super; convert reads only its size, to spot the last row.
     */
    private List<CartShopEntity> data;
    /**
     * Callback that receives the item after any quantity edit; its type is CartListAdapter's
     * interface, not the nested one declared at the end of this class.
     */
    private CartListAdapter.EditCartProcuctNum editCartProcuctNum;

    public CartGoodsVendorAdapter(int res, List<CartShopEntity> data,
                                  CartListAdapter.EditCartProcuctNum editCartProcuctNum) {
        super(res, data);
        this.data = data;
        this.editCartProcuctNum = editCartProcuctNum;
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only ever
     * rebound to the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartShopEntity item) {

        // The last row hides its bottom divider line; every other row shows it.
        if (getItemPosition(item) == data.size() - 1) {
            helper.setGone(R.id.goodsLineTv, true);
        } else {
            helper.setGone(R.id.goodsLineTv, false);
        }

        // The gift list gets a fresh vertical adapter on every bind, even when giftLl is hidden
        // because the gift list is null or empty.
        RecyclerView giftRecycler = helper.getView(R.id.giftRv);
        List<ShopEntity> gifts = item.getGift_info();
        if (gifts == null || gifts.size() <= 0) {
            helper.setGone(R.id.giftLl, true);
        } else {
            helper.setGone(R.id.giftLl, false);
        }

        GiftListAdapter giftListAdapter = new GiftListAdapter(R.layout.item_cart_gift, gifts);
        giftRecycler.setHasFixedSize(false);
        LinearLayoutManager giftManager = new LinearLayoutManager(getContext());
        giftManager.setOrientation(LinearLayoutManager.VERTICAL);
        giftRecycler.setLayoutManager(giftManager);
        giftRecycler.setAdapter(giftListAdapter);

        LinearLayout cartCombinedLinearLayout = helper.getView(R.id.cartCombinedLinearLayout);
        RecyclerView cartCombinedRecyclerView = helper.getView(R.id.cartCombinedRecyclerView);

        // bringToFront raises the full-gift layout in its parent's drawing order, so it is drawn
        // over overlapping siblings.
        RelativeLayout fullGiftTv = helper.getView(R.id.fullGiftRelativeLayout);
        fullGiftTv.bringToFront();

        // The combined-goods block shows only when is_combined is 1 and the combined list is
        // non-null and non-empty; otherwise the whole block is GONE.
        if (item.getIs_combined() == 1 && item.getGoods_combined_list() != null && item.getGoods_combined_list().size() > 0) {
            cartCombinedLinearLayout.setVisibility(View.VISIBLE);

            ShopCombinedListAdapter shopCombinedListAdapter = new ShopCombinedListAdapter(R.layout.item_cart_combined, item.getGoods_combined_list());
            cartCombinedRecyclerView.setHasFixedSize(false);
            LinearLayoutManager combinedManager = new LinearLayoutManager(getContext());
            combinedManager.setOrientation(LinearLayoutManager.VERTICAL);
            cartCombinedRecyclerView.setLayoutManager(combinedManager);
            cartCombinedRecyclerView.setAdapter(shopCombinedListAdapter);
        } else {
            cartCombinedLinearLayout.setVisibility(View.GONE);
        }

        // A non-null activity label shows its title and loads its icon; the full-gift mipmap is
        // used both while loading and if the load fails.
        if (item.getActivity_label() != null) {
            fullGiftTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.fullGiftTextView, item.getActivity_label().getTitle());
            Glide.with(getContext())
                    .load(item.getActivity_label().getIcon())
                    .placeholder(R.mipmap.icon_topic_full_gift)
                    .error(R.mipmap.icon_topic_full_gift)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.fullGiftImage));

        } else {
            fullGiftTv.setVisibility(View.GONE);
        }

        // The price goes through AllUtils.setFirstCharScale with the money text size in pixels;
        // the unit is prefixed with "/".
        helper.setText(R.id.tv_shop_name, item.getGoods_name())
                .setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                .setText(R.id.tv_product_sell, "/" + item.getGoods_unit())
                .setText(R.id.tv_tips, item.getRemark())
        ;

        // Selection is a string flag; only exactly "1" shows the selected icon, and null or any
        // other value shows the unselected one.
        if ("1".equals(item.getSelected())) {
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected)
                    .into((ImageView) helper.getView(R.id.img_is_select));
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect)
                    .into((ImageView) helper.getView(R.id.img_is_select));
        }

        // Label chips scroll horizontally and appear only for a non-empty label list; the sold-out
        // branch below may hide them again.
        if (item.getLabel() != null && item.getLabel().size() > 0) {
            helper.setGone(R.id.recycler_label, false);
            ShopLabelListAdapter adapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
            RecyclerView labelRecyclerView = helper.getView(R.id.recycler_label);
            labelRecyclerView.setHasFixedSize(false);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labelRecyclerView.setLayoutManager(manager);
            labelRecyclerView.setAdapter(adapter);
        } else {
            helper.setGone(R.id.recycler_label, true);
        }

        // getDimension returns pixels as a float; the int cast truncates it before it is used as
        // the corner radius.
        int dp5 = (int) getContext().getResources().getDimension(R.dimen.dp_5);

        Glide.with(getContext())
                .load(item.getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners(dp5))
                .into((ImageView) helper.getView(R.id.img_product)); //商品大图

        // total, min_buy and max_buy must be integer text, or parseInt throws here and the bind
        // fails. The listeners below capture these values as they were at bind time.
        int total = Integer.parseInt(item.getTotal()); //对应布局的商品加入数量
        int min_buy = Integer.parseInt(item.getMin_buy());//对应布局的最低购买量
        int max_buy = Integer.parseInt(item.getMax_buy());//对应布局的最大购买量

        //秒杀范围
        if (item.getDiscount_type() == 1) {//秒杀
            // A missing or non-numeric limit_num is caught and leaves limitNum at 0, which puts
            // the entire total into the ordinary box.
            int limitNum = 0;
            try {
                limitNum = Integer.parseInt(item.getLimit_num());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The seckill box stays editable only while the total fits within the seckill limit;
            // for example, limit 5 with total 7 disables it.
            helper.setEnabled(R.id.edit_num_seckill, Integer.parseInt(item.getTotal()) <= limitNum);
            helper.setGone(R.id.linear_seckill, false);
            helper.setText(R.id.tv_product_price_seckill, AllUtils.setFirstCharScale(item.getSeckill_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                    .setText(R.id.tv_product_sell_seckill, "/" + item.getGoods_unit());

            // A total above the limit is split between the two boxes. For example, total 7 with
            // limit 5 shows 5 in the seckill box and 2 in edit_num, and the ordinary row and its
            // price tip become visible.
            if (total > limitNum) {
                //如果大于秒杀数量要把价格变成原价然后去普通购买数量累加

                helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_black);
                helper.setGone(R.id.linear_yuanjia, false);
                helper.setGone(R.id.tv_yuanjia_tip, false);

                helper.setText(R.id.edit_num_seckill, item.getLimit_num());
                helper.setText(R.id.edit_num, String.valueOf((total - limitNum)));

            } else {
                // Within the limit, the whole total sits in the seckill box and the ordinary row
                // is hidden.
                helper.setGone(R.id.linear_yuanjia, true);
                helper.setGone(R.id.tv_yuanjia_tip, true);
                helper.setText(R.id.edit_num_seckill, item.getTotal());

                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_black_plus);
                // Minus is greyed once the total is at or below min_buy; for example, min_buy 3
                // with total 3 shows the grey icon.
                if (total <= min_buy) {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                } else {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_black);
                }
            }

        } else {

            // Rows that are not seckill rows hide the seckill row and show only the ordinary
            // quantity box.
            helper.setGone(R.id.linear_seckill, true);
            helper.setGone(R.id.linear_yuanjia, false);

            if (total <= min_buy) {
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_gray);
            } else {
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_black);
            }
            helper.setText(R.id.edit_num, item.getTotal());
        }


        // temp is the step one plus press would add: min_buy for multiple-purchase rows, otherwise
        // 1. The first assignment is always overwritten by the branch below.
        int temp = min_buy;

        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
            temp = min_buy;
        } else {
            temp = 1;
        }

        // Plus is greyed when one more step would pass max_buy; for example, total 8, step 3 and
        // max 10 gives 11 > 10, so grey.
        if (total + temp > max_buy) {
            helper.setImageResource(R.id.img_plus, R.mipmap.icon_plus_gray);
        } else {
            helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
        }

        // These views are captured by the listeners below, which update both boxes and toggle row
        // visibility from the handlers.
        TextEditTextView editText = helper.getView(R.id.edit_num);
        TextEditTextView editNumSecKillText = helper.getView(R.id.edit_num_seckill);

        LinearLayout linearSecKill = helper.getView(R.id.linear_seckill);
        RelativeLayout linearYuanJia = helper.getView(R.id.linear_yuanjia);
        TextView tvYuanJiaTip = helper.getView(R.id.tv_yuanjia_tip);

        // Stock at or below 0 marks the row sold out: the badge and bar show, the ordinary row and
        // labels hide, and the ban icon replaces the selection icon. This step runs after the
        // selection and label steps above, so its settings take effect last.
        if ((item.getSku_stock()) <= 0) {
            //库存小于等于0售罄
            helper.setGone(R.id.img_sale_out, false);
            helper.setGone(R.id.linear_yuanjia, true);

            helper.setGone(R.id.selloutLl, false);
            helper.setGone(R.id.recycler_label, true);

            Glide.with(getContext()).load(R.mipmap.icon_ban)
                    .into((ImageView) helper.getView(R.id.img_is_select));

        } else {
            helper.setGone(R.id.img_sale_out, true);
            helper.setGone(R.id.selloutLl, true);
        }

        // Tip label text depends on is_promotion: 1 selects one caption, and any other value
        // selects the other.
        if (item.getIs_promotion() == 1) {//1为促销价,否则为拼单价
            helper.setText(R.id.tv_yuanjia_tip, "促销价:");
        } else {
            helper.setText(R.id.tv_yuanjia_tip, "拼单价:");
        }

        // The time bar shows "start-end" only when both times are non-empty. Failing that, a
        // low-stock row shows the bar with empty text and the bac_limit_none background. Otherwise
        // the bar is hidden.
        if (item.getSeckill_start_time() != null && !TextUtils.isEmpty(item.getSeckill_start_time())
                && item.getSeckill_end_time() != null && !TextUtils.isEmpty(item.getSeckill_end_time())) {
            helper.setGone(R.id.limitTimeRl, false);
            helper.setText(R.id.limitTimeTv, item.getSeckill_start_time() + "-" +
                    item.getSeckill_end_time());
        } else if (item.getIs_low_stock() == 1) {
            helper.setGone(R.id.limitTimeRl, false);
            helper.setText(R.id.limitTimeTv, "");
            helper.setBackgroundResource(R.id.limitTimeRl, R.mipmap.bac_limit_none);
        } else {
            helper.setGone(R.id.limitTimeRl, true);
        }

        // cheap_desc is joined with cheap_price2 in a font-colour tag and parsed by Html.fromHtml.
        // findView may return null, so the text is set only when the view exists.
        if (!TextUtils.isEmpty(item.getCheap_desc())) {
            helper.setGone(R.id.downTwoLl, false);
            TextView downTv = helper.findView(R.id.downTv);
            String downHtml = item.getCheap_desc() + "<font color=\"#FD4316\">" + item.getCheap_price2() + "</font>";
            if (downTv != null) {
                downTv.setText(Html.fromHtml(downHtml));
            }
        } else {
            helper.setGone(R.id.downTwoLl, true);
        }

        // Seckill rows always hide the cheaper-price bar, overriding the step above, and set the
        // tip caption again by the same is_promotion rule.
        if (item.getDiscount_type() == 1) {
            helper.setGone(R.id.downTwoLl, true);
            if (item.getIs_promotion()==1) {//1为促销价,否则为拼单价
                helper.setText(R.id.tv_yuanjia_tip, "促销价:");
            } else {
                helper.setText(R.id.tv_yuanjia_tip, "拼单价:");
            }
        }

        // Reads the seckill box when it loses focus. Empty text is ignored. A false executeCart
        // means the keyboard-hide or done handler already applied this input, so the edit is not
        // applied and reported a second time.
        editNumSecKillText.setOnFocusChangeListener(new View.OnFocusChangeListener() {//失去焦点获取商品的输入数量
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String countText = ((TextView) v).getText().toString();
                    if (TextUtils.isEmpty(countText)) {
                        return;
                    }

                    // This file only ever clears executeCart, in the two other seckill-box
                    // handlers.
                    if (!item.isExecuteCart()) {
                        //已由键盘收起或输入完成事件处理过,不再重复处理
                        return;
                    }

                    if (item.getDiscount_type() == 1) {
                        // Entered text must parse as an integer here. The three branches test in
                        // order: above max_buy, then above the seckill limit, then within it.
                        int sec_inputNum = Integer.parseInt(countText);
                        int limitNum = 0;
                        try {
                            limitNum = Integer.parseInt(item.getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Over max_buy, the total is clamped to max_buy, the seckill box is filled
                        // to the limit and locked, and the ordinary row is shown.
                        if (sec_inputNum > max_buy) {//判断是否超过了限购件数

                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                            ToastUtils.showShort("不能超过限购数量~");
                            // For multiple-purchase rows, max_buy is rounded down to a multiple of
                            // min_buy and the excess over the limit goes to edit_num. For example,
                            // max 10, min 3 and limit 4 give a total of 9 and 5 in edit_num.
                            item.setTotal(String.valueOf(max_buy));
                            editNumSecKillText.setText(item.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);

                            int yushu = 0;

                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {//假如是按倍数购买,取最大限买
                                yushu = max_buy % min_buy;
                                if (yushu == 0) {
                                    item.setTotal(String.valueOf(max_buy));
                                    editText.setText(String.valueOf(max_buy - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(max_buy - max_buy % min_buy));
                                    editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                                }
                            }
                        } else if (sec_inputNum > limitNum) {

                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                            // Above the limit but within max_buy, the seckill box is filled to the
                            // limit and locked, and the raw input becomes the total; only
                            // multiple-purchase rows also rewrite edit_num.
                            item.setTotal(String.valueOf(sec_inputNum));
                            editNumSecKillText.setText(item.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);

                            int yushu = 0;

                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                                // On multiple rows the total is rounded down to a multiple of
                                // min_buy, or up where down would not pass limitNum. Example:
                                // limitNum 4, min_buy 3, input 8 gives remainder 2, a total of 6,
                                // and 2 in edit_num; input 5 gives a total of 6 as well.
                                yushu = sec_inputNum % min_buy;
                                if (yushu == 0) {
                                    item.setTotal(String.valueOf(sec_inputNum));
                                    editText.setText(String.valueOf(sec_inputNum - limitNum));
                                } else if (sec_inputNum - yushu <= limitNum) {
                                    item.setTotal(String.valueOf(sec_inputNum + min_buy - yushu));
                                    editText.setText(String.valueOf(sec_inputNum + min_buy - yushu - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(sec_inputNum - yushu));
                                    editText.setText(String.valueOf(sec_inputNum - yushu - limitNum));
                                }
                            }
                        } else {
                            // Within the limit, multiple-purchase input below min_buy is raised to
                            // min_buy, and anything else is rounded down to a multiple of it. For
                            // example, with min 3, input 2 becomes 3 and input 7 becomes 6.
                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {

                                if (Integer.parseInt(countText) < Integer.parseInt(item.getMin_buy())) {
                                    editNumSecKillText.setText(String.valueOf(item.getMin_buy()));
                                    item.setTotal(String.valueOf(item.getMin_buy()));
                                } else {
                                    int yushu = sec_inputNum % min_buy;
                                    if (yushu == 0) {
                                        item.setTotal(String.valueOf(sec_inputNum));
                                        editNumSecKillText.setText(String.valueOf(sec_inputNum));
                                    } else {
                                        item.setTotal(String.valueOf(sec_inputNum - yushu));
                                        editNumSecKillText.setText(String.valueOf(sec_inputNum - yushu));
                                    }
                                }
                            } else {
                                // Without the multiple rule, the typed text is stored as the total
                                // unchanged.
                                item.setTotal(countText);
                            }
                        }
                    } else {

                        // Rows that are not seckill rows only clamp to max_buy; for example, max
                        // 10 with input 14 stores 10 and writes 10 into edit_num.
                        if (Integer.parseInt(countText) > max_buy) {

                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            ToastUtils.showShort("不能超过限购数量~");
                            item.setTotal(String.valueOf(max_buy));
                            helper.setText(R.id.edit_num, String.valueOf(max_buy));

                        } else {
                            item.setTotal(countText);
                        }
                    }

                    // Every path that gets past the early returns reports the edited item to the
                    // callback once.
                    editCartProcuctNum.setEditChange(item);
                }
            }
        });

        // Runs when the keyboard is hidden while the seckill box is being edited. It clears
        // executeCart first, so the focus-loss handler skips this same input afterwards.
        editNumSecKillText.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event, Editable s) {
                item.setExecuteCart(false);

                String countText = s.toString();

                if (TextUtils.isEmpty(countText)) {
                    return;
                }

                // Same three-way rule as the focus handler. For example, limit 5, max 8 and input
                // 6 on a non-multiple row store 6 and lock the seckill box at 5.
                if (item.getDiscount_type() == 1) {
                    int sec_inputNum = Integer.parseInt(countText);
                    int limitNum = 0;
                    try {
                        limitNum = Integer.parseInt(item.getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Above max_buy, the stored total becomes max_buy, or max_buy rounded down to
                    // a multiple of min_buy on multiple-purchase rows.
                    if (sec_inputNum > max_buy) {//判断是否超过了限购件数

                        helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                        helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                        ToastUtils.showShort("不能超过限购数量~");
                        item.setTotal(String.valueOf(max_buy));
                        editNumSecKillText.setText(item.getLimit_num());
                        editNumSecKillText.setEnabled(false);
                        linearSecKill.setVisibility(View.VISIBLE);
                        linearYuanJia.setVisibility(View.VISIBLE);
                        tvYuanJiaTip.setVisibility(View.VISIBLE);

                        int yushu = 0;

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {//假如是按倍数购买,取最大限买
                            // For example, max 11, min 4 and limit 2 give remainder 3, a total of
                            // 8, and 6 in edit_num.
                            yushu = max_buy % min_buy;
                            if (yushu == 0) {
                                item.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                item.setTotal(String.valueOf(max_buy - max_buy % min_buy));
                                editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                            }
                        }
                    } else if (sec_inputNum > limitNum) {

                        helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                        helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                        item.setTotal(String.valueOf(sec_inputNum));
                        editNumSecKillText.setText(item.getLimit_num());
                        editNumSecKillText.setEnabled(false);
                        linearSecKill.setVisibility(View.VISIBLE);
                        linearYuanJia.setVisibility(View.VISIBLE);
                        tvYuanJiaTip.setVisibility(View.VISIBLE);

                        int yushu = 0;

                        // A remainder means the input is not a multiple of min_buy. It rounds down
                        // unless rounding down would not exceed the limit, in which case it rounds
                        // up one step.
                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            yushu = sec_inputNum % min_buy;
                            if (yushu == 0) {
                                item.setTotal(String.valueOf(sec_inputNum));
                                editText.setText(String.valueOf(sec_inputNum - limitNum));
                            } else if (sec_inputNum - yushu <= limitNum) {
                                item.setTotal(String.valueOf(sec_inputNum + min_buy - yushu));
                                editText.setText(String.valueOf(sec_inputNum + min_buy - yushu - limitNum));
                            } else {
                                item.setTotal(String.valueOf(sec_inputNum - yushu));
                                editText.setText(String.valueOf(sec_inputNum - yushu - limitNum));
                            }
                        }
                    } else {
                        // Within the limit, multiple-purchase rows clamp up to min_buy or round
                        // down; for example, min 4 with input 9 stores 8.
                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {

                            if (Integer.parseInt(countText) < Integer.parseInt(item.getMin_buy())) {
                                editNumSecKillText.setText(String.valueOf(item.getMin_buy()));
                                item.setTotal(String.valueOf(item.getMin_buy()));
                            } else {
                                int yushu = sec_inputNum % min_buy;
                                if (yushu == 0) {
                                    item.setTotal(String.valueOf(sec_inputNum));
                                    editNumSecKillText.setText(String.valueOf(sec_inputNum));
                                } else {
                                    item.setTotal(String.valueOf(sec_inputNum - yushu));
                                    editNumSecKillText.setText(String.valueOf(sec_inputNum - yushu));
                                }
                            }
                        } else {
                            item.setTotal(countText);
                        }
                    }
                } else {

                    // Non-seckill path: only the max_buy clamp applies, and edit_num shows the
                    // clamped value.
                    if (Integer.parseInt(countText) > max_buy) {

                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        item.setTotal(String.valueOf(max_buy));
                        helper.setText(R.id.edit_num, String.valueOf(max_buy));

                    } else {
                        item.setTotal(countText);
                    }
                }

                // The callback runs even when a branch above only stored the total without
                // rewriting either box.
                editCartProcuctNum.setEditChange(item);
            }
        });

        // Acts only on the Done action or an Enter key event. Returning false for anything else
        // leaves the event to default handling, while true marks it consumed.
        editNumSecKillText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Clearing executeCart here keeps the focus loss that follows from applying
                    // the same input again.
                    item.setExecuteCart(false);

                    String countText = v.getText().toString();

                    // Empty text consumes the action but leaves the keyboard open and reports
                    // nothing.
                    if (TextUtils.isEmpty(countText)) {
                        return true;
                    }

                    if (item.getDiscount_type() == 1) {
                        // Same rounding and clamping as the other two seckill-box handlers. For
                        // example, limit 3, min 2 and input 5 on a multiple row give remainder 1;
                        // 5-1=4 > 3, so the total is 4 and edit_num shows 1.
                        int sec_inputNum = Integer.parseInt(countText);
                        int limitNum = 0;
                        try {
                            limitNum = Integer.parseInt(item.getLimit_num());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (sec_inputNum > max_buy) {//判断是否超过了限购件数

                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                            ToastUtils.showShort("不能超过限购数量~");
                            // Over max_buy, the seckill box is refilled with limit_num and
                            // disabled, so further edits go through the ordinary box.
                            item.setTotal(String.valueOf(max_buy));
                            editNumSecKillText.setText(item.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);

                            int yushu = 0;

                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {//假如是按倍数购买,取最大限买
                                yushu = max_buy % min_buy;
                                if (yushu == 0) {
                                    item.setTotal(String.valueOf(max_buy));
                                    editText.setText(String.valueOf(max_buy - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(max_buy - max_buy % min_buy));
                                    editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                                }
                            }
                        } else if (sec_inputNum > limitNum) {

                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);

                            item.setTotal(String.valueOf(sec_inputNum));
                            editNumSecKillText.setText(item.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);

                            int yushu = 0;

                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                                yushu = sec_inputNum % min_buy;
                                if (yushu == 0) {
                                    item.setTotal(String.valueOf(sec_inputNum));
                                    editText.setText(String.valueOf(sec_inputNum - limitNum));
                                } else if (sec_inputNum - yushu <= limitNum) {
                                    item.setTotal(String.valueOf(sec_inputNum + min_buy - yushu));
                                    editText.setText(String.valueOf(sec_inputNum + min_buy - yushu - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(sec_inputNum - yushu));
                                    editText.setText(String.valueOf(sec_inputNum - yushu - limitNum));
                                }
                            }
                        } else {
                            // Within the limit, multiple-purchase rows are kept at whole multiples
                            // of min_buy, and anything under min_buy is raised to it.
                            if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {

                                if (Integer.parseInt(countText) < Integer.parseInt(item.getMin_buy())) {
                                    editNumSecKillText.setText(String.valueOf(item.getMin_buy()));
                                    item.setTotal(String.valueOf(item.getMin_buy()));
                                } else {
                                    int yushu = sec_inputNum % min_buy;
                                    if (yushu == 0) {
                                        item.setTotal(String.valueOf(sec_inputNum));
                                        editNumSecKillText.setText(String.valueOf(sec_inputNum));
                                    } else {
                                        item.setTotal(String.valueOf(sec_inputNum - yushu));
                                        editNumSecKillText.setText(String.valueOf(sec_inputNum - yushu));
                                    }
                                }
                            } else {
                                item.setTotal(countText);
                            }
                        }
                    } else {

                        if (Integer.parseInt(countText) > max_buy) {

                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            ToastUtils.showShort("不能超过限购数量~");
                            item.setTotal(String.valueOf(max_buy));
                            helper.setText(R.id.edit_num, String.valueOf(max_buy));

                        } else {
                            item.setTotal(countText);
                        }
                    }

                    // The item is reported before the keyboard is hidden, and returning true stops
                    // the action from propagating.
                    editCartProcuctNum.setEditChange(item);

                    KeyboardUtils.hideSoftInput(v);

                    return true;
                }
                return false;
            }
        });

        // Largest multiple of min_buy not above max_buy, used by the ordinary box's clamps. For
        // example, max 10 and min 3 give yushu 1 and stepNum "9". A min_buy of 0 skips the modulo
        // and makes stepNum max_buy.
        int yushu = min_buy != 0 ? (max_buy % min_buy) : max_buy;

        String stepNum = min_buy != 0 ? String.valueOf(max_buy - yushu) : String.valueOf(max_buy);

        // Handles the ordinary box's editor action. It checks no action id, so any action applies
        // the edit, and it always returns true.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String countText = v.getText().toString();

                if (TextUtils.isEmpty(countText)) {
                    return true;
                }

                // On seckill rows, edit_num holds only the amount beyond the seckill limit, so the
                // full quantity is limitNum plus the entered number.
                if (item.getDiscount_type() == 1) {

                    int limitNum = 0;
                    try {
                        limitNum = Integer.parseInt(item.getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For example, limit 5 with 3 entered gives a full quantity of 8.
                    int inputNum = limitNum + Integer.parseInt(countText);

                    // Over max_buy, the total is clamped to max_buy, or to stepNum on
                    // multiple-purchase rows whose max_buy is not a multiple. edit_num keeps only
                    // the part beyond the limit: max 10, min 3 and limit 4 give a total of 9 and 5
                    // in edit_num.
                    if (inputNum > max_buy) {

                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (max_buy % min_buy == 0) {
                                item.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                item.setTotal(stepNum);
                                editText.setText(String.valueOf((max_buy - yushu) - limitNum));
                            }
                        } else {
                            item.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy - limitNum));
                        }
                        // The seckill box is refilled to the limit and the seckill row is shown
                        // again, since the clamp assumes the limit is fully used.
                        editNumSecKillText.setText(item.getLimit_num());
                        linearSecKill.setVisibility(View.VISIBLE);
                    } else {

                        // Any accepted input within max_buy makes plus black again.
                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);

                        // Rounds the full quantity to a multiple of min_buy, upward when rounding
                        // down would leave nothing beyond the limit. For example, limit 4, min 3
                        // and 1 entered give 5, which rounds up to a total of 6 with 2 shown.
                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            int yu = inputNum % min_buy;
                            if (yu == 0) {
                                item.setTotal(String.valueOf(inputNum));
                                editText.setText(String.valueOf(inputNum - limitNum));
                            } else {
                                if (inputNum - yu - limitNum <= 0) {
                                    item.setTotal(String.valueOf(inputNum + min_buy - yu));
                                    editText.setText(String.valueOf((inputNum + min_buy - yu) - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(inputNum - yu));
                                    editText.setText(String.valueOf((inputNum - yu) - limitNum));
                                }
                            }
                        } else {
                            // Non-multiple seckill rows store limit plus entry and rewrite
                            // edit_num with the entry itself.
                            item.setTotal(String.valueOf(inputNum));
                            editText.setText(String.valueOf(inputNum - limitNum));
                        }
                    }

                } else {
                    // Rows that are not seckill rows treat edit_num as the whole quantity. For
                    // example, max 10 and min 3 on a multiple row turn 12 entered into 9, while a
                    // plain row stores 10.
                    if (Integer.parseInt(countText) > max_buy) {

                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (max_buy % min_buy == 0) {
                                item.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy));
                            } else {
                                item.setTotal(stepNum);
                                editText.setText(stepNum);
                            }
                        } else {
                            item.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy));
                        }

                    } else {

                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);

                        // Within max_buy, multiple-purchase input is kept when it is an exact
                        // multiple, raised to min_buy when it is smaller, and otherwise rounded
                        // down. For example, min 4 turns 2 into 4 and 7 into 4.
                        int inputNum = Integer.parseInt(countText);

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (inputNum % min_buy == 0) {
                                item.setTotal(String.valueOf(inputNum));
                                editText.setText(countText);
                            } else {
                                if (inputNum < Integer.parseInt(item.getMin_buy())) {
                                    item.setTotal(item.getMin_buy());
                                    editText.setText(item.getMin_buy());
                                } else {
                                    item.setTotal(String.valueOf(inputNum - inputNum % min_buy));
                                    editText.setText(String.valueOf(inputNum - inputNum % min_buy));
                                }
                            }
                        } else {
                            item.setTotal(String.valueOf(inputNum));
                            editText.setText(countText);
                        }
                    }
                }

                // Reports the item, then hides the keyboard for the box that fired the action.
                editCartProcuctNum.setEditChange(item);

                KeyboardUtils.hideSoftInput(v);

                return true;

            }
        });

        // Runs when the keyboard is hidden during an ordinary-box edit, with the same logic as the
        // editor action. It neither touches executeCart nor calls hideSoftInput.
        editText.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event, Editable s) {

                String countText = s.toString();

                if (TextUtils.isEmpty(countText)) {
                    return;
                }

                // On seckill rows, the typed text is again an excess over the limit; for example,
                // limit 2 with 6 entered gives a full quantity of 8 to check against max_buy.
                if (item.getDiscount_type() == 1) {

                    int limitNum = 0;
                    try {
                        limitNum = Integer.parseInt(item.getLimit_num());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int inputNum = limitNum + Integer.parseInt(countText);

                    if (inputNum > max_buy) {

                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");

                        // The same clamp as the editor action: max_buy when it divides evenly by
                        // min_buy, otherwise stepNum, with edit_num showing the excess over the
                        // limit.
                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (max_buy % min_buy == 0) {
                                item.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                item.setTotal(stepNum);
                                editText.setText(String.valueOf((max_buy - yushu) - limitNum));
                            }
                        } else {
                            item.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy - limitNum));
                        }
                        editNumSecKillText.setText(item.getLimit_num());
                        linearSecKill.setVisibility(View.VISIBLE);
                    } else {

                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);

                        // For example, limit 2, min 3 and 4 entered give 6, an exact multiple,
                        // stored as 6 with 4 shown.
                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            int yu = inputNum % min_buy;
                            if (yu == 0) {
                                item.setTotal(String.valueOf(inputNum));
                                editText.setText(String.valueOf(inputNum - limitNum));
                            } else {
                                if (inputNum - yu - limitNum <= 0) {
                                    item.setTotal(String.valueOf(inputNum + min_buy - yu));
                                    editText.setText(String.valueOf((inputNum + min_buy - yu) - limitNum));
                                } else {
                                    item.setTotal(String.valueOf(inputNum - yu));
                                    editText.setText(String.valueOf((inputNum - yu) - limitNum));
                                }
                            }
                        } else {
                            item.setTotal(String.valueOf(inputNum));
                            editText.setText(String.valueOf(inputNum - limitNum));
                        }
                    }

                } else {
                    // Non-seckill rows clamp the whole quantity to max_buy, or to stepNum on
                    // multiple-purchase rows whose max_buy is not a multiple of min_buy.
                    if (Integer.parseInt(countText) > max_buy) {

                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (max_buy % min_buy == 0) {
                                item.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy));
                            } else {
                                item.setTotal(stepNum);
                                editText.setText(stepNum);
                            }
                        } else {
                            item.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy));
                        }

                    } else {

                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);

                        // Within max_buy, the rounding matches the editor action: exact multiples
                        // are kept, smaller values are raised to min_buy, and others are rounded
                        // down.
                        int inputNum = Integer.parseInt(countText);

                        if (item.getIs_multiple() != null && item.getIs_multiple().equals("1")) {
                            if (inputNum % min_buy == 0) {
                                item.setTotal(String.valueOf(inputNum));
                                editText.setText(countText);
                            } else {
                                if (inputNum < Integer.parseInt(item.getMin_buy())) {
                                    item.setTotal(item.getMin_buy());
                                    editText.setText(item.getMin_buy());
                                } else {
                                    item.setTotal(String.valueOf(inputNum - inputNum % min_buy));
                                    editText.setText(String.valueOf(inputNum - inputNum % min_buy));
                                }
                            }
                        } else {
                            item.setTotal(String.valueOf(inputNum));
                            editText.setText(countText);
                        }
                    }
                }

                // The callback receives the item with its updated total after every non-empty
                // keyboard-hide edit.
                editCartProcuctNum.setEditChange(item);
            }
        });
    }

    /**
     * One-method callback taking the edited item; it has the same shape as
     * CartListAdapter.EditCartProcuctNum, which is the type the field and constructor use.
     */
    public interface EditCartProcuctNum {
        void setEditChange(CartShopEntity item);
    }
}
