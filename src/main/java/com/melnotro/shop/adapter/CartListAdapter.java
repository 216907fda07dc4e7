/*
 * Binds each cart row of a RecyclerView: promotion tips, the gift and add-on sublists, labels,
 * prices, the product image, the stock state and the quantity editors. For items with
 * discount_type 1 or 3, the quantity is split between two fields. edit_num_seckill holds the part
 * up to limit_num and edit_num holds the rest. For other items, edit_num holds the whole total.
 * Each field gets an editor-action listener and a keyboard-hide listener that clamp the typed
 * number against max_buy, limit_num and min_buy and the multiple rule, write the result into the
 * entity's total, and then hand the entity to the EditCartProcuctNum callback given to the
 * constructor.
 */
package com.melnotro.shop.adapter;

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
import com.melnotro.shop.adapter.cart.GiftListAdapter;
import com.melnotro.shop.adapter.cart.ShopCombinedListAdapter;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.ui.TextEditTextView;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class CartListAdapter extends BaseQuickAdapter<CartShopEntity, BaseViewHolder> {

    /**
     * Keeps the same list reference that the constructor passes to the base adapter.
     */
    private List<CartShopEntity> data;
    /**
     * Receives a row's entity after a typed quantity has been written into its total. Each
     * listener in convert calls it once per non-empty input, with no null check.
     */
    private EditCartProcuctNum editCartProcuctNum;//购物车量减

    /**
     * The row layout and the list go straight to BaseQuickAdapter, which owns binding. The
     * callback is stored for the quantity listeners and must be non-null, since they call it
     * unconditionally.
     */
    public CartListAdapter(int layoutResId, List<CartShopEntity> data, EditCartProcuctNum editCartProcuctNum) {
        super(layoutResId, data);
        this.data = data;
        this.editCartProcuctNum = editCartProcuctNum;
    }

    /**
     * Runs on every bind of a holder and rebuilds the row from the entity. It creates fresh
     * sublist adapters and layout managers and sets new listeners on both quantity fields,
     * replacing those of any earlier bind. Sections are set in a fixed order, and the sold-out
     * block near the end overrides visibility that the price branches set before it.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CartShopEntity cartShopEntity) {
        // The coupon tip appears only when both the forecast description and the price are
        // non-empty, and shows them joined with no separator. If either is empty, the view is
        // hidden.
        if (!TextUtils.isEmpty(cartShopEntity.getForecast_desc()) && !TextUtils.isEmpty(cartShopEntity.getForecast_price())) {
            helper.setGone(R.id.couponsTipTv, false);
            helper.setText(R.id.couponsTipTv, cartShopEntity.getForecast_desc() + cartShopEntity.getForecast_price());
        } else {
            helper.setGone(R.id.couponsTipTv, true);
        }
        // The gift adapter and layout manager are attached even when gift_info is null or empty.
        // Only the giftLl wrapper is hidden in that case, so the empty list is never visible.
        RecyclerView giftRecyclerView = helper.getView(R.id.giftRv);//赠品
        List<ShopEntity> gift_info = cartShopEntity.getGift_info();
        if (gift_info != null && gift_info.size() > 0) {
            helper.setGone(R.id.giftLl, false);
        } else {
            helper.setGone(R.id.giftLl, true);
        }
        // A new adapter is built on every bind because the holder may previously have shown
        // another entity's gifts.
        GiftListAdapter giftListAdapter = new GiftListAdapter(R.layout.item_cart_gift, gift_info);
        giftRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManagerCombined = new LinearLayoutManager(getContext());
        linearLayoutManagerCombined.setOrientation(LinearLayoutManager.VERTICAL);
        giftRecyclerView.setLayoutManager(linearLayoutManagerCombined);
        giftRecyclerView.setAdapter(giftListAdapter);
        //加购
        LinearLayout cartCombinedLinearLayout = helper.getView(R.id.cartCombinedLinearLayout);
        RecyclerView cartCombinedRecyclerView = helper.getView(R.id.cartCombinedRecyclerView);
        //满赠
        final RelativeLayout fullGiftRelativeLayout = helper.getView(R.id.fullGiftRelativeLayout);
        // Raises the full-gift overlay above its siblings in the parent's drawing order, so it is
        // not covered by views laid out after it.
        fullGiftRelativeLayout.bringToFront();
        // The add-on list is shown only when is_combined is 1 and goods_combined_list is non-null
        // and non-empty. Otherwise the whole wrapper is hidden and the RecyclerView keeps whatever
        // adapter it had.
        if (cartShopEntity.getIs_combined() == 1 && cartShopEntity.getGoods_combined_list() != null && cartShopEntity.getGoods_combined_list().size() > 0) {
            //处理加购
            cartCombinedLinearLayout.setVisibility(View.VISIBLE);
            ShopCombinedListAdapter shopCombinedListAdapter = new ShopCombinedListAdapter(R.layout.item_cart_combined, cartShopEntity.getGoods_combined_list());
            cartCombinedRecyclerView.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            cartCombinedRecyclerView.setLayoutManager(linearLayoutManager);
            cartCombinedRecyclerView.setAdapter(shopCombinedListAdapter);
        } else {
            cartCombinedLinearLayout.setVisibility(View.GONE);
        }
        //处理满赠
        if (cartShopEntity.getActivity_label() != null) {
            fullGiftRelativeLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.fullGiftTextView, cartShopEntity.getActivity_label().getTitle());
            Glide.with(getContext())
                    .load(cartShopEntity.getActivity_label().getIcon())
                    .placeholder(com.melnotro.shop.R.mipmap.icon_topic_full_gift)//图片加载出来前，显示的图片
                    .error(R.mipmap.icon_topic_full_gift)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存修改过的图片
                    .into((ImageView) helper.getView(R.id.fullGiftImage));
        } else {
            fullGiftRelativeLayout.setVisibility(View.GONE);
        }

        // The price text is produced by AllUtils.setFirstCharScale with the textSizeMoney
        // dimension. The unit is shown after a slash, and the remark goes into the tips view.
        helper.setText(R.id.tv_shop_name, cartShopEntity.getGoods_name())
                .setText(R.id.tv_product_price, AllUtils.setFirstCharScale(cartShopEntity.getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                .setText(R.id.tv_product_sell, "/" + cartShopEntity.getGoods_unit())//规格
                .setText(R.id.tv_tips, cartShopEntity.getRemark());

        // The selected flag is a string, and only "1" shows the selected icon. Any other value,
        // including null, shows the unselected icon. The sold-out block below may still replace
        // this with the ban icon.
        if ("1".equals(cartShopEntity.getSelected())) {
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected).into((ImageView) helper.getView(R.id.img_is_select));
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect).into((ImageView) helper.getView(R.id.img_is_select));
        }

        // Labels are shown in a horizontal list when present. When the label list is null or
        // empty, the list view is hidden and no adapter is set.
        if (cartShopEntity.getLabel() != null && cartShopEntity.getLabel().size() > 0) {
            helper.setGone(R.id.recycler_label, false);
            //处理标签
            ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, cartShopEntity.getLabel());
            RecyclerView recyclerViewLabel = helper.getView(R.id.recycler_label);
            recyclerViewLabel.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewLabel.setLayoutManager(linearLayoutManager);
            recyclerViewLabel.setAdapter(labelListAdapter);
        } else {
            helper.setGone(R.id.recycler_label, true);
        }

        // The product image is cropped with rounded corners of the dp_5 dimension, converted to
        // whole pixels. The default product icon is used when loading fails.
        Glide.with(getContext())
                .load(cartShopEntity.getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) helper.getView(R.id.img_product));

        // Quantities arrive as strings and are parsed with AllUtils.StringToInt. The three values
        // are final so that the listeners below capture the figures read at this bind.
        final int currentNum = AllUtils.StringToInt(cartShopEntity.getTotal());
        final int min_buy = AllUtils.StringToInt(cartShopEntity.getMin_buy());
        final int max_buy = AllUtils.StringToInt(cartShopEntity.getMax_buy());
        // discount_type 1 uses the limited price row with the seckill price label and
        // seckill_price. The quantity is split between edit_num_seckill, which holds up to
        // limit_num, and edit_num, which holds the part beyond it.
        if (cartShopEntity.getDiscount_type() == 1) {
            helper.setText(R.id.tv_seckill_tips, "秒杀价:");
            // Each parse of limit_num in this branch sits in its own try block and leaves 0 if
            // AllUtils.StringToInt throws.
            int limitNum = 0;
            try {
                limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int currentNumber1 = AllUtils.StringToInt(cartShopEntity.getTotal());
            int limitNum1 = 0;
            try {
                limitNum1 = AllUtils.StringToInt(cartShopEntity.getLimit_num());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The limited-price field stays editable only while the total is within limit_num.
            // Once the total passes the limit, that field is locked and only edit_num carries
            // further changes.
            helper.setEnabled(R.id.edit_num_seckill, currentNumber1 <= limitNum1 ? true : false);
            helper.setGone(R.id.linear_seckill, false);
            helper.setText(R.id.tv_product_price_seckill, AllUtils.setFirstCharScale(cartShopEntity.getSeckill_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                    .setText(R.id.tv_product_sell_seckill, "/" + cartShopEntity.getGoods_unit());
            // The total exceeds the limit, so the limited field is pinned to limit_num and the
            // normal-price row shows the remainder. For example, a total of 8 with a limit of 5
            // shows 5 in edit_num_seckill and 3 in edit_num, with both limited-row buttons grey.
            if (currentNum > limitNum) {
                helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_black);
                helper.setGone(R.id.linear_yuanjia, false);
                helper.setGone(R.id.tv_yuanjia_tip, false);
                helper.setText(R.id.edit_num_seckill, cartShopEntity.getLimit_num());
                helper.setText(R.id.edit_num, String.valueOf(currentNum - limitNum));
            } else {
                helper.setGone(R.id.linear_yuanjia, true);
                helper.setGone(R.id.tv_yuanjia_tip, true);
                helper.setText(R.id.edit_num_seckill, cartShopEntity.getTotal());
                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_black_plus);
                if (currentNum <= min_buy) {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                } else {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_black);
                }
            }
        } else if (cartShopEntity.getDiscount_type() == 3) {
            helper.setText(R.id.tv_seckill_tips, "促销价:");
            int limitNum = 0;
            try {
                limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());
            } catch (Exception e) {
                e.printStackTrace();
            }
            int currentNumber1 = AllUtils.StringToInt(cartShopEntity.getTotal());
            int limitNum1 = 0;
            try {
                limitNum1 = AllUtils.StringToInt(cartShopEntity.getLimit_num());
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setEnabled(R.id.edit_num_seckill, currentNumber1 <= limitNum1 ? true : false);
            helper.setGone(R.id.linear_seckill, false);
            // The price comes from ta_price and is scaled with the same money text size as the
            // other prices.
            helper.setText(R.id.tv_product_price_seckill, AllUtils.setFirstCharScale(cartShopEntity.getTa_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                    .setText(R.id.tv_product_sell_seckill, "/" + cartShopEntity.getGoods_unit());
            if (currentNum > limitNum) {
                helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_black);
                helper.setGone(R.id.linear_yuanjia, false);
                helper.setGone(R.id.tv_yuanjia_tip, false);
                helper.setText(R.id.edit_num_seckill, cartShopEntity.getLimit_num());
                helper.setText(R.id.edit_num, String.valueOf(currentNum - limitNum));
            } else {
                helper.setGone(R.id.linear_yuanjia, true);
                helper.setGone(R.id.tv_yuanjia_tip, true);
                helper.setText(R.id.edit_num_seckill, cartShopEntity.getTotal());
                helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_black_plus);
                if (currentNum <= min_buy) {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                } else {
                    helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_black);
                }
            }
        } else {
            helper.setGone(R.id.linear_seckill, true);
            helper.setGone(R.id.linear_yuanjia, false);
            if (currentNum <= min_buy) {
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_gray);
            } else {
                helper.setImageResource(R.id.img_minus, R.mipmap.icon_minus_black);
            }
            helper.setText(R.id.edit_num, cartShopEntity.getTotal());
        }
        // This predicts the quantity one plus tap would give. The step is min_buy when is_multiple
        // is "1" and 1 otherwise, and plus greys out if that exceeds max_buy. For example, with a
        // total of 6, a step of 3 and max_buy 8, the result is 9, so plus is grey.
        int currentNumAdd = currentNum + ((cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) ? min_buy : 1);
        if (currentNumAdd > max_buy) {
            helper.setImageResource(R.id.img_plus, R.mipmap.icon_plus_gray);
        } else {
            helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
        }
        // These views are held in final locals so the anonymous listeners below can reach them
        // without going back through the holder.
        final TextEditTextView editText = helper.getView(R.id.edit_num);
        final TextEditTextView editNumSecKillText = helper.getView(R.id.edit_num_seckill);
        final LinearLayout linearSecKill = helper.getView(R.id.linear_seckill);
        final RelativeLayout linearYuanJia = helper.getView(R.id.linear_yuanjia);
        final TextView tvYuanJiaTip = helper.getView(R.id.tv_yuanjia_tip);
        // When sku_stock is zero or negative, the sold-out marks are shown and the normal-price
        // row and labels are hidden. The card gets the grey rounded background and the select icon
        // becomes the ban icon, overriding what the earlier branches set.
        if (cartShopEntity.getSku_stock() <= 0) {
            helper.setGone(R.id.img_sale_out, false);
            helper.setGone(R.id.linear_yuanjia, true);
            helper.setGone(R.id.selloutLl, false);
            helper.setGone(R.id.recycler_label, true);
            helper.setBackgroundResource(R.id.linear_cart_item, R.drawable.bac_radius_5r_f5f5f5);
            Glide.with(getContext()).load(R.mipmap.icon_ban).into((ImageView) helper.getView(R.id.img_is_select));
        } else {
            helper.setGone(R.id.img_sale_out, true);
            helper.setGone(R.id.selloutLl, true);
        }

        //处理限时购&&限时限量
        if (cartShopEntity.getSeckill_start_time() != null && !TextUtils.isEmpty(cartShopEntity.getSeckill_start_time()) && cartShopEntity.getSeckill_end_time() != null && !TextUtils.isEmpty(cartShopEntity.getSeckill_end_time())) {
            helper.setGone(R.id.limitTimeRl, false);
            helper.setText(R.id.limitTimeTv, cartShopEntity.getSeckill_start_time() + "-" + cartShopEntity.getSeckill_end_time());
            //限量
        } else if (cartShopEntity.getIs_low_stock() == 1) {
            helper.setGone(R.id.limitTimeRl, false);
            helper.setText(R.id.limitTimeTv, "");
            helper.setBackgroundResource(R.id.limitTimeRl, R.mipmap.bac_limit_none);
        } else {
            helper.setGone(R.id.limitTimeRl, true);
        }
        //满减
        if (!TextUtils.isEmpty(cartShopEntity.getCheap_desc())) {
            helper.setGone(R.id.downTwoLl, false);
            TextView downTextView = helper.findView(R.id.downTv);
            String downHtml = cartShopEntity.getCheap_desc() + "<font color=\"#FD4316\">" + cartShopEntity.getCheap_price2() + "</font>";
            if (downTextView != null) {
                downTextView.setText(Html.fromHtml(downHtml));
            }
        } else {
            helper.setGone(R.id.downTwoLl, true);
        }
        // For discount_type 1 only, the tip above the normal-price row depends on is_promotion. A
        // value of 1 shows the promotion price label, and anything else shows the group price
        // label.
        if (cartShopEntity.getDiscount_type() == 1) {
            if (cartShopEntity.getIs_promotion() == 1) {//促销
                helper.setText(R.id.tv_yuanjia_tip, "促销价:");
            } else {//拼单
                helper.setText(R.id.tv_yuanjia_tip, "拼单价:");
            }
        }
        // TextEditTextView reports the keyboard being hidden with the current text. This handler
        // commits the limited-price field by the same rules as the editor-action handler below,
        // but it neither hides the keyboard nor clears focus.
        editNumSecKillText.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event, Editable str) {
                // The executeCart flag is cleared before anything else, so it is cleared even when
                // the text turns out to be empty.
                cartShopEntity.setExecuteCart(false);
                String message = str.toString();
                // Empty text leaves the total unchanged, and the callback is not called.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                // For the split types, the typed number in this field is the whole quantity and is
                // compared first with max_buy and then with limit_num.
                if (cartShopEntity.getDiscount_type() == 1 || cartShopEntity.getDiscount_type() == 3) {
                    int currentNum = AllUtils.StringToInt(message);
                    int limitNum = 0;
                    try {
                        limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());//陪限定的商品数量
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Input above max_buy shakes both rows, greys the limited buttons, sets the
                    // total to max_buy, and locks the limited field at limit_num. Without the
                    // multiple rule, edit_num keeps its earlier text while the total becomes
                    // max_buy.
                    if (currentNum > max_buy) {//超过最大购买数
                        helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                        helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                        ToastUtils.showShort("不能超过限购数量~");
                        cartShopEntity.setTotal(String.valueOf(max_buy));
                        editNumSecKillText.setText(cartShopEntity.getLimit_num());
                        editNumSecKillText.setEnabled(false);
                        linearSecKill.setVisibility(View.VISIBLE);
                        linearYuanJia.setVisibility(View.VISIBLE);
                        tvYuanJiaTip.setVisibility(View.VISIBLE);
                        // The rounding test is on max_buy. With max 10, min 3 and limit 5, any
                        // input above 10 gives total 9 with the normal field at 4.
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (max_buy % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                cartShopEntity.setTotal(String.valueOf(max_buy - max_buy % min_buy));
                                editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                            }
                        }
                    } else if (currentNum > limitNum) {//输入大于限定库存
                        helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                        helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                        cartShopEntity.setTotal(String.valueOf(currentNum));
                        editNumSecKillText.setText(cartShopEntity.getLimit_num());
                        editNumSecKillText.setEnabled(false);
                        linearSecKill.setVisibility(View.VISIBLE);
                        linearYuanJia.setVisibility(View.VISIBLE);
                        tvYuanJiaTip.setVisibility(View.VISIBLE);
                        // Under the multiple rule, a non-multiple is rounded down unless that
                        // would not exceed the limit, and then it is rounded up. For example, with
                        // limit 5 and step 3, an input of 7 becomes 6 with edit_num at 1. With
                        // limit 5 and step 4, an input of 7 becomes 8 with edit_num at 3.
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (currentNum % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(currentNum));
                                editText.setText(String.valueOf(currentNum - limitNum));
                            } else if (currentNum - currentNum % min_buy <= limitNum) {
                                cartShopEntity.setTotal(String.valueOf(currentNum + min_buy - currentNum % min_buy));
                                editText.setText(String.valueOf(currentNum + min_buy - currentNum % min_buy - limitNum));
                            } else {
                                cartShopEntity.setTotal(String.valueOf(currentNum - currentNum % min_buy));
                                editText.setText(String.valueOf(currentNum - currentNum % min_buy - limitNum));
                            }
                        }
                    } else {
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (AllUtils.StringToInt(message) < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                editNumSecKillText.setText(String.valueOf(cartShopEntity.getMin_buy()));
                                cartShopEntity.setTotal(String.valueOf(cartShopEntity.getMin_buy()));
                            } else {
                                if (currentNum % min_buy == 0) {
                                    cartShopEntity.setTotal(String.valueOf(currentNum));
                                    editNumSecKillText.setText(String.valueOf(currentNum));
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentNum - currentNum % min_buy));
                                    editNumSecKillText.setText(String.valueOf(currentNum - currentNum % min_buy));
                                }
                            }
                        } else {
                            if (currentNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                editNumSecKillText.setText(String.valueOf(cartShopEntity.getMin_buy()));
                                cartShopEntity.setTotal(String.valueOf(cartShopEntity.getMin_buy()));
                            } else {
                                cartShopEntity.setTotal(message);
                            }
                        }
                    }
                } else {
                    if (AllUtils.StringToInt(message) > max_buy) {
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        cartShopEntity.setTotal(String.valueOf(max_buy));
                        helper.setText(R.id.edit_num, String.valueOf(max_buy));
                    } else {
                        cartShopEntity.setTotal(message);
                    }
                }
                // The entity, with its rewritten total, is reported on every non-empty input,
                // whichever branch ran.
                editCartProcuctNum.setEditChange(cartShopEntity);
            }
        });
        // The editor action on the limited-price field commits the same way as its keyboard-hide
        // handler. It then also hides the keyboard and clears focus.
        editNumSecKillText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action or an Enter key event is handled. event is null for plain
                // IME actions, hence the null check. Any other action returns false so the default
                // handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // As in the keyboard-hide path, the executeCart flag is cleared before the
                    // text is examined.
                    cartShopEntity.setExecuteCart(false);
                    String message = v.getText().toString();
                    if (TextUtils.isEmpty(message)) {
                        // Empty text still consumes the action but leaves the total and the
                        // callback untouched.
                        return true;
                    }
                    // From here on, each branch mirrors the keyboard-hide handler above. Both use
                    // the same comparisons against max_buy, limit_num and min_buy, and write the
                    // same values into the total and the two fields.
                    if (cartShopEntity.getDiscount_type() == 1 || cartShopEntity.getDiscount_type() == 3) {
                        int currentNum = AllUtils.StringToInt(message);
                        int limitNum = 0;
                        try {
                            limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());//陪限定的商品数量
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An overflow pins the total to max_buy and locks the limited field at
                        // limit_num. Under the multiple rule, it is rounded down, so max_buy 10
                        // with min_buy 3 gives a total of 9.
                        if (currentNum > max_buy) {//超过最大购买数
                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                            ToastUtils.showShort("不能超过限购数量~");
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            editNumSecKillText.setText(cartShopEntity.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);
                            if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                                if (max_buy % min_buy == 0) {
                                    cartShopEntity.setTotal(String.valueOf(max_buy));
                                    editText.setText(String.valueOf(max_buy - limitNum));
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(max_buy - max_buy % min_buy));
                                    editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                                }
                            }
                        } else if (currentNum > limitNum) {//输入大于限定库存
                            helper.getView(R.id.linear_seckill).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            helper.setImageResource(R.id.img_minus_seckill, R.mipmap.icon_minus_gray);
                            helper.setImageResource(R.id.img_plus_seckill, R.mipmap.icon_plus_gray);
                            cartShopEntity.setTotal(String.valueOf(currentNum));
                            editNumSecKillText.setText(cartShopEntity.getLimit_num());
                            editNumSecKillText.setEnabled(false);
                            linearSecKill.setVisibility(View.VISIBLE);
                            linearYuanJia.setVisibility(View.VISIBLE);
                            tvYuanJiaTip.setVisibility(View.VISIBLE);
                            if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                                if (currentNum % min_buy == 0) {
                                    cartShopEntity.setTotal(String.valueOf(currentNum));
                                    editText.setText(String.valueOf(currentNum - limitNum));
                                } else if (currentNum - currentNum % min_buy <= limitNum) {
                                    cartShopEntity.setTotal(String.valueOf(currentNum + min_buy - currentNum % min_buy));
                                    editText.setText(String.valueOf(currentNum + min_buy - currentNum % min_buy - limitNum));
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentNum - currentNum % min_buy));
                                    editText.setText(String.valueOf(currentNum - currentNum % min_buy - limitNum));
                                }
                            }
                        } else {
                            if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                                if (AllUtils.StringToInt(message) < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                    editNumSecKillText.setText(String.valueOf(cartShopEntity.getMin_buy()));
                                    cartShopEntity.setTotal(String.valueOf(cartShopEntity.getMin_buy()));
                                } else {
                                    if (currentNum % min_buy == 0) {
                                        cartShopEntity.setTotal(String.valueOf(currentNum));
                                        editNumSecKillText.setText(String.valueOf(currentNum));
                                    } else {
                                        cartShopEntity.setTotal(String.valueOf(currentNum - currentNum % min_buy));
                                        editNumSecKillText.setText(String.valueOf(currentNum - currentNum % min_buy));
                                    }
                                }
                            } else if (currentNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                editNumSecKillText.setText(String.valueOf(cartShopEntity.getMin_buy()));
                                cartShopEntity.setTotal(String.valueOf(cartShopEntity.getMin_buy()));
                            } else {
                                cartShopEntity.setTotal(message);
                            }
                        }
                    } else {
                        if (AllUtils.StringToInt(message) > max_buy) {
                            helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                            ToastUtils.showShort("不能超过限购数量~");
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            helper.setText(R.id.edit_num, String.valueOf(max_buy));
                        } else {
                            cartShopEntity.setTotal(message);
                        }
                    }
                    // The callback runs before the keyboard is hidden, so the owner sees the new
                    // total while the field still has focus.
                    editCartProcuctNum.setEditChange(cartShopEntity);
                    KeyboardUtils.hideSoftInput(v);
                    // Focus is cleared so the field stops editing once the value is committed.
                    editNumSecKillText.clearFocus();
                    return true;
                }
                return false;
            }
        });

        // This is the largest multiple of min_buy that does not exceed max_buy. For example,
        // max_buy 10 with min_buy 3 gives 9. When min_buy is 0, the modulo is skipped to avoid
        // division by zero, and the value stays at max_buy.
        int currentCanBuy = max_buy;
        if (min_buy != 0) {
            currentCanBuy = max_buy - max_buy % min_buy;
        }
        // Kept as a string because the listeners below write it straight into the total and into
        // the field.
        final String currentCanBuyStr = String.valueOf(currentCanBuy);

        // The normal-price field reacts to every editor action, without checking the action id.
        // Unlike the limited field, it does not touch the executeCart flag.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String message = v.getText().toString();
                if (TextUtils.isEmpty(message)) {
                    return true;
                }
                // For split types, this field holds only the part beyond limit_num, so limit_num
                // is added back before comparing with max_buy and before storing the total.
                if (cartShopEntity.getDiscount_type() == 1 || cartShopEntity.getDiscount_type() == 3) {

                    int currentNumber = AllUtils.StringToInt(message);
                    int limitNum = 0;
                    try {
                        limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());//陪限定的商品数量
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the portion plus the limit exceeds max_buy, the total is capped and
                    // edit_num shows the capped total minus the limit. For example, with max_buy
                    // 10, limit 5 and min_buy 3, typing 8 gives 13, so the total becomes 9 and
                    // edit_num shows 4.
                    if (currentNumber + limitNum > max_buy) {
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        // Under the multiple rule, the cap is max_buy when it divides evenly,
                        // otherwise the precomputed currentCanBuyStr.
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (max_buy % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                cartShopEntity.setTotal(currentCanBuyStr);
                                editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                            }
                        } else {
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy - limitNum));
                        }
                        // The limited field is refilled with limit_num and its row is made
                        // visible, since the cap always includes the full limited part.
                        editNumSecKillText.setText(cartShopEntity.getLimit_num());
                        linearSecKill.setVisibility(View.VISIBLE);
                    } else {
                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
                        // Under the multiple rule, the full total (portion plus limit) is what
                        // must be a multiple of min_buy.
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if ((currentNumber + limitNum) % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum));
                                editText.setText(String.valueOf(currentNumber));
                            } else {
                                // If rounding the total down would leave nothing beyond the limit,
                                // it is rounded up instead. For example, with limit 5 and step 3,
                                // typing 2 gives 7, which rounds down to 6 and would leave 1.
                                // Since that is above 0, the total becomes 6 with edit_num 1.
                                // Typing 0 gives 5, which rounds down to 3 and would leave -2, so
                                // the total becomes 6 and edit_num shows 1.
                                if (currentNumber + limitNum - (currentNumber + limitNum) % min_buy - limitNum <= 0) {
                                    cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum + min_buy - (currentNumber + limitNum) % min_buy));
                                    editText.setText(String.valueOf(currentNumber + limitNum + min_buy - (currentNumber + limitNum) % min_buy - limitNum));
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum - (currentNumber + limitNum) % min_buy));
                                    editText.setText(String.valueOf(currentNumber + limitNum - (currentNumber + limitNum) % min_buy - limitNum));
                                }
                            }
                        } else {
                            // Without the multiple rule, the total is simply the typed portion
                            // plus the limit, and the field shows the typed portion back.
                            cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum));
                            editText.setText(String.valueOf(currentNumber + limitNum - limitNum));
                        }
                    }
                } else {
                    if (AllUtils.StringToInt(message) > max_buy) {
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (max_buy % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy));
                            } else {
                                cartShopEntity.setTotal(currentCanBuyStr);
                                editText.setText(currentCanBuyStr);
                            }
                        } else {
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy));
                        }
                    } else {
                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
                        int currentInputNum = AllUtils.StringToInt(message);
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (currentInputNum % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(currentInputNum));
                                editText.setText(message);
                            } else {
                                if (currentInputNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                    cartShopEntity.setTotal(cartShopEntity.getMin_buy());
                                    editText.setText(cartShopEntity.getMin_buy());
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentInputNum - currentInputNum % min_buy));
                                    editText.setText(String.valueOf(currentInputNum - currentInputNum % min_buy));
                                }
                            }
                        } else {
                            // Without the multiple rule, only the lower bound applies. Values
                            // below min_buy become min_buy, and others are stored as typed.
                            if (currentInputNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                cartShopEntity.setTotal(cartShopEntity.getMin_buy());
                                editText.setText(cartShopEntity.getMin_buy());
                            } else {
                                cartShopEntity.setTotal(String.valueOf(currentInputNum));
                                editText.setText(message);
                            }
                        }
                    }
                }
                // Every non-empty input ends here. The callback gets the entity, the keyboard is
                // hidden, and the action is consumed so the default editor handling does not run.
                editCartProcuctNum.setEditChange(cartShopEntity);
                KeyboardUtils.hideSoftInput(v);
                editText.clearFocus();
                return true;
            }
        });

        // When the keyboard hides, the normal-price field is committed with the same rules as its
        // editor action. The keyboard is already going away, so this path only clears focus after
        // the callback.
        editText.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event, Editable editable) {
                String message = editable.toString();
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                // For the split types, limit_num is added back to the typed portion, exactly as in
                // the editor action.
                if (cartShopEntity.getDiscount_type() == 1 || cartShopEntity.getDiscount_type() == 3) {
                    int currentNumber = AllUtils.StringToInt(message);
                    int limitNum = 0;
                    try {
                        limitNum = AllUtils.StringToInt(cartShopEntity.getLimit_num());//陪限定的商品数量
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cap branch here writes the same totals as the editor action. The limited
                    // field is then refilled with limit_num and its row is shown.
                    if (currentNumber + limitNum > max_buy) {
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (max_buy % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy - limitNum));
                            } else {
                                cartShopEntity.setTotal(currentCanBuyStr);
                                editText.setText(String.valueOf(max_buy - max_buy % min_buy - limitNum));
                            }
                        } else {
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy - limitNum));
                        }
                        editNumSecKillText.setText(cartShopEntity.getLimit_num());
                        linearSecKill.setVisibility(View.VISIBLE);
                    } else {
                        // Within the cap, the same rounding applies. A total that rounds down to
                        // nothing beyond the limit is rounded up to the next multiple of min_buy.
                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if ((currentNumber + limitNum) % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum));
                                editText.setText(String.valueOf(currentNumber));
                            } else {
                                if (currentNumber + limitNum - (currentNumber + limitNum) % min_buy - limitNum <= 0) {
                                    cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum + min_buy - (currentNumber + limitNum) % min_buy));
                                    editText.setText(String.valueOf(currentNumber + limitNum + min_buy - (currentNumber + limitNum) % min_buy - limitNum));
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum - (currentNumber + limitNum) % min_buy));
                                    editText.setText(String.valueOf(currentNumber + limitNum - (currentNumber + limitNum) % min_buy - limitNum));
                                }
                            }
                        } else {
                            cartShopEntity.setTotal(String.valueOf(currentNumber + limitNum));
                            editText.setText(String.valueOf(currentNumber + limitNum - limitNum));
                        }
                    }
                } else {
                    // For other types, the max_buy cap, the multiple rule and the min_buy floor
                    // match the editor action, branch for branch.
                    if (AllUtils.StringToInt(message) > max_buy) {
                        helper.getView(R.id.linear_yuanjia).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                        ToastUtils.showShort("不能超过限购数量~");
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (max_buy % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(max_buy));
                                editText.setText(String.valueOf(max_buy));
                            } else {
                                cartShopEntity.setTotal(currentCanBuyStr);
                                editText.setText(currentCanBuyStr);
                            }
                        } else {
                            cartShopEntity.setTotal(String.valueOf(max_buy));
                            editText.setText(String.valueOf(max_buy));
                        }
                    } else {
                        helper.setImageResource(R.id.img_plus, R.mipmap.icon_black_plus);
                        int currentInputNum = AllUtils.StringToInt(message);
                        if (cartShopEntity.getIs_multiple() != null && cartShopEntity.getIs_multiple().equals("1")) {//可视倍数
                            if (currentInputNum % min_buy == 0) {
                                cartShopEntity.setTotal(String.valueOf(currentInputNum));
                                editText.setText(message);
                            } else {
                                if (currentInputNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                    cartShopEntity.setTotal(cartShopEntity.getMin_buy());
                                    editText.setText(cartShopEntity.getMin_buy());
                                } else {
                                    cartShopEntity.setTotal(String.valueOf(currentInputNum - currentInputNum % min_buy));
                                    editText.setText(String.valueOf(currentInputNum - currentInputNum % min_buy));
                                }
                            }
                        } else {
                            if (currentInputNum < AllUtils.StringToInt(cartShopEntity.getMin_buy())) {
                                cartShopEntity.setTotal(cartShopEntity.getMin_buy());
                                editText.setText(cartShopEntity.getMin_buy());
                            } else {
                                cartShopEntity.setTotal(String.valueOf(currentInputNum));
                                editText.setText(message);
                            }
                        }
                    }
                }
                // Reported on every non-empty input. Clearing focus afterwards ends editing
                // without a separate keyboard call.
                editCartProcuctNum.setEditChange(cartShopEntity);
                editText.clearFocus();
            }
        });


    }

    /**
     * Returning the position gives every row its own view type. RecyclerView only reuses a
     * recycled holder for a row of the same type, so each holder is only ever rebound to the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Implemented by the adapter's owner and called once per committed quantity edit, with the
     * entity after its total has been rewritten.
     */
    public interface EditCartProcuctNum {
        void setEditChange(CartShopEntity cartShopEntity);
    }

}
