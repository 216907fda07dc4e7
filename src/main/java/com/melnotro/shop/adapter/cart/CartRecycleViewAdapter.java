/*
 * Shows the cart as a RecyclerView with exactly two rows, each holding its own nested list driven
 * by a new CartListAdapter: row 0 lists dataZ under an optional tip bar built from zListTip, and
 * row 1 lists data. Taps inside either nested list toggle selection, open the product detail
 * screen, step the quantity within min_buy, max_buy and limit_num bounds, or ask for deletion.
 * Each accepted change is written into the CartShopEntity first, the nested row is redrawn, and
 * then the entity is handed to the hosting MainActivity through changeCart or deleteCart. The two
 * lists and the tip are shared fields read on every bind, so replacing them through setData only
 * shows after a notify call.
 */
package com.melnotro.shop.adapter.cart;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.shop.CartListEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.CartListAdapter;
import com.melnotro.shop.utils.AllUtils;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outer adapter whose rows are fixed sections rather than cart items; the item rows live in the
 * nested adapters built during binding.
 */
public class CartRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tip for the first section; null hides the jump bar, and its jump target is read only when
     * the bar is tapped.
     */
    public CartListEntity.DataBean.ZListTip zListTip;
    /**
     * dataZ feeds the first section and data the second; the click handlers change these entities
     * in place and use index i as a direct index into the matching list.
     */
    public List<CartShopEntity> data,dataZ;
    /**
     * Must be a MainActivity: changeCart and both delete paths cast it, so any other Context fails
     * with a ClassCastException on the first change.
     */
    private final Context context;

    /**
     * View type for row 0, the dataZ section with the tip bar.
     */
    private static final int TYPE_ONE = 1;

    /**
     * View type for row 1, the plain data section.
     */
    private static final int TYPE_TWO = 2;


    /**
     * The tip starts as null, so the first section hides its jump bar until setData supplies a
     * tip.
     */
    public CartRecycleViewAdapter(Context context, List<CartShopEntity> data,List<CartShopEntity> dataZ) {
        this.context = context;
        this.data = data;
        this.dataZ = dataZ;
    }

    /**
     * Only swaps the references and issues no notify call, so the screen keeps the old lists until
     * the caller asks the adapter to redraw.
     */
    public void setData(List<CartShopEntity> data,List<CartShopEntity> dataZ,CartListEntity.DataBean.ZListTip zListTip) {
        this.data = data;
        this.dataZ = dataZ;
        this.zListTip = zListTip;
    }

    /**
     * Inflates a different layout for each section; getItemViewType yields only TYPE_ONE or
     * TYPE_TWO, so the two branches cover every row this adapter creates.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_z, parent, false);
            return new OneViewHolder(view);
        } else if (viewType == TYPE_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_normal, parent, false);
            return new TwoViewHolder(view);
        }
        // Reached only for a view type other than the two constants.
        return null;
    }

    /**
     * Each bind builds a fresh CartListAdapter and click listener over the list reference held at
     * that moment, so a list swapped in by setData takes effect on the next bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                OneViewHolder oneViewHolder = (OneViewHolder) holder;
               
                
                // With no tip the jump bar is hidden and the tip text is left as it was.
                if(zListTip!=null){
                    // Empty or null text keeps whatever the TextView already shows instead of
                    // blanking it.
                    if(!TextUtils.isEmpty(zListTip.getText())){
                        oneViewHolder.tipTv.setText(zListTip.getText());
                    }
                    // The bar is visible only when the tip has a jump target, which keeps the
                    // click below from being reachable with a null target in normal use.
                    if(zListTip.getJumpSet()!=null){
                        oneViewHolder.goToLl.setVisibility(View.VISIBLE);
                    }else {
                        oneViewHolder.goToLl.setVisibility(View.GONE);
                    }
                }
                else {
                    oneViewHolder.goToLl.setVisibility(View.GONE);
                }
                // Reads zListTip when the tap happens, not at bind time, so a tip replaced by
                // setData is used even before a rebind.
                oneViewHolder.goToLl.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        AllUtils.jumpNext(ReflectionUtils.getActivity(),zListTip.getJumpSet());
                    }
                });
                
                // The edit callback sends the entity's current selected flag straight to
                // changeCart; the nested adapter has already changed the entity.
                CartListAdapter cartListZAdapter = new CartListAdapter(R.layout.item_cart_list, dataZ, new CartListAdapter.EditCartProcuctNum() {
                    @Override
                    public void setEditChange(CartShopEntity data) {
                        boolean selected = "1".equals(data.getSelected());
                        String flag = data.getSelected();
                        changeCart(data, flag);
                    }
                });
                
                // A null or empty dataZ hides the section; it gets new LayoutParams with 10dp
                // negative top and bottom margins and zero padding.
                if(dataZ==null||dataZ.size()==0){
                    oneViewHolder.zCategoryLl.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,-BannerUtils.dp2px(10),0,-BannerUtils.dp2px(10));
                    oneViewHolder.zCategoryLl.setLayoutParams(layoutParams);
                    oneViewHolder.zCategoryLl.setPadding(0,0,0,0);
                }
                else {
                    // A non-empty dataZ shows the section with a 10dp top margin and 10dp vertical
                    // padding. Both branches replace the LayoutParams because a recycled holder
                    // may still hold the other branch's values.
                    oneViewHolder.zCategoryLl.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,BannerUtils.dp2px(10),0,0);
                    oneViewHolder.zCategoryLl.setLayoutParams(layoutParams);
                    oneViewHolder.zCategoryLl.setPadding(0,BannerUtils.dp2px(10),0,BannerUtils.dp2px(10));
                }
                // Each bind also attaches a new LinearLayoutManager, because a RecyclerView needs
                // one before it can lay out the new adapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                oneViewHolder.zCategoryRv.setLayoutManager(linearLayoutManager);
                oneViewHolder.zCategoryRv.setAdapter(cartListZAdapter);

                // Only these child ids reach the listener below; a view id not listed here never
                // triggers a click case.
                cartListZAdapter.addChildClickViewIds(R.id.img_is_select, R.id.img_product, R.id.tv_shop_name, R.id.img_minus, R.id.img_plus, R.id.img_minus_seckill, R.id.img_plus_seckill, R.id.btnDelete);

                cartListZAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                        // Drops taps whose position falls outside dataZ, for example after the
                        // list shrank but before the nested list redrew. Every case below depends
                        // on this check.
                        if (i > dataZ.size() - 1) {
                            return;
                        }
                        switch (view.getId()) {
                            // Stock of 0 blocks toggling. "1" flips to "2" and any other value
                            // flips to "1", so a null flag becomes selected.
                            case R.id.img_is_select:
                                if (dataZ.get(i).getSku_stock() == 0) {
                                    return;
                                }
                                if ("1".equals(dataZ.get(i).getSelected())) {
                                    dataZ.get(i).setSelected("2");
                                } else {
                                    dataZ.get(i).setSelected("1");
                                }
                                // Redraws the whole nested list rather than one row, then reports
                                // the new flag to the host.
                                cartListZAdapter.notifyDataSetChanged();
                                changeCart(dataZ.get(i), dataZ.get(i).getSelected());

                                break;
                            case R.id.tv_shop_name:
                            case R.id.img_product:
                                // The detail page opens only when AllUtils.isClickAllowed() returns
                                // true.
                                if (!AllUtils.isClickAllowed()) {
                                    return;
                                }

                                // Opens the detail screen with only the SPU id of the tapped
                                // entity.
                                Intent intentCartFragment = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                                intentCartFragment.putExtra("goods_spu_id", dataZ.get(i).getGoods_spu_id());
                                ActivityUtils.startActivity(intentCartFragment);
                                break;
                            // Quantity fields are kept as strings, so total and min_buy must parse
                            // as integers or this throws NumberFormatException.
                            case R.id.img_minus:
                                if (dataZ.get(i).getSku_stock() == 0) {
                                    return;
                                }
                                int totalNum1 = Integer.parseInt(dataZ.get(i).getTotal());

                                // The count never goes below min_buy; for example total 2 with
                                // min_buy 2 returns without a change.
                                if (totalNum1 <= Integer.parseInt(dataZ.get(i).getMin_buy())) {
                                    return;
                                }

                                // When is_multiple is "1" the step is min_buy, for example 6 minus
                                // 2 gives 4. Otherwise the step is 1. Both results stay at or
                                // above min_buy only if total was a multiple of it.
                                if (dataZ.get(i).getIs_multiple() != null && dataZ.get(i).getIs_multiple().equals("1")) {
                                    totalNum1 = totalNum1 - Integer.parseInt(dataZ.get(i).getMin_buy());
                                } else {
                                    totalNum1--;
                                }
                                dataZ.get(i).setTotal(String.valueOf(totalNum1));
                                cartListZAdapter.notifyItemChanged(i);
                                changeCart(dataZ.get(i), dataZ.get(i).getSelected());
                                break;

                            // Plus on a normal item: the cap is max_buy, and hitting it shakes the
                            // price block and shows a short toast instead of changing the count.
                            case R.id.img_plus:
                                if (dataZ.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                
                                int totalNum2 = Integer.parseInt(dataZ.get(i).getTotal());

                                int maxBuy = Integer.parseInt(dataZ.get(i).getMax_buy());

                                // With is_multiple "1" the check looks ahead one step: total 4,
                                // min_buy 2, max_buy 5 gives 6 > 5, so it is refused. Total 2
                                // would become 4.
                                if (dataZ.get(i).getIs_multiple() != null && dataZ.get(i).getIs_multiple().equals("1")) {

                                    int min_buy1 = Integer.parseInt(dataZ.get(i).getMin_buy());

                                    if (totalNum2 + min_buy1 > maxBuy) {
                                        view = adapter.getViewByPosition(i, R.id.linear_yuanjia);
                                        Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                        view.startAnimation(animation);
                                        ToastUtils.showShort("不能超过限购数量~");
                                        return;
                                    }
                                    totalNum2 = totalNum2 + Integer.parseInt(dataZ.get(i).getMin_buy());
                                } else {
                                    // Single steps are refused once total reaches max_buy, for
                                    // example 5 of 5; total 4 becomes 5.
                                    if (totalNum2 >= maxBuy) {
                                        view = adapter.getViewByPosition(i, R.id.linear_yuanjia);
                                        Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                        view.startAnimation(animation);
                                        ToastUtils.showShort("不能超过限购数量~");
                                        return;
                                    }
                                    totalNum2++;
                                }

                                dataZ.get(i).setTotal(String.valueOf(totalNum2));
                                cartListZAdapter.notifyItemChanged(i);
                                changeCart(dataZ.get(i), dataZ.get(i).getSelected());
                                break;
                            // Minus for a seckill item: first hides the keyboard from the row's
                            // count field, so an edit in progress does not compete with the
                            // button.
                            case R.id.img_minus_seckill:
                                if (dataZ.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                View edit_num = cartListZAdapter.getViewByPosition(i, R.id.edit_num_seckill);
                                KeyboardUtils.hideSoftInput(edit_num);
                                
                                int totalNum3 = Integer.parseInt(dataZ.get(i).getTotal());

                                int minBuy = Integer.parseInt(dataZ.get(i).getMin_buy());

                                int seckillLimitBuy = Integer.parseInt(dataZ.get(i).getLimit_num());

                                // Counts already above limit_num are left unchanged. For limit 5,
                                // min_buy 1 and total 6 nothing happens, while total 3 becomes 2.
                                if (totalNum3 > seckillLimitBuy) {
                                    return;
                                }


                                if (totalNum3 <= minBuy) {
                                    return;
                                }

                                if (dataZ.get(i).getIs_multiple() != null && dataZ.get(i).getIs_multiple().equals("1")) {
                                    totalNum3 = totalNum3 - Integer.parseInt(dataZ.get(i).getMin_buy());
                                } else {
                                    totalNum3--;
                                }
                                // Only the two seckill steps clear this flag before writing the
                                // new total; the plain minus and plus paths leave it as it is.
                                dataZ.get(i).setExecuteCart(false);
                                dataZ.get(i).setTotal(String.valueOf(totalNum3));
                                cartListZAdapter.notifyItemChanged(i);
                                changeCart(dataZ.get(i), dataZ.get(i).getSelected());
                                break;
                            // Plus for a seckill item. The effective cap is max_buy when it does
                            // not exceed limit_num (plus min_buy in multiple mode). Otherwise a
                            // count already above limit_num is refused silently.
                            case R.id.img_plus_seckill:

                                if (dataZ.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                View edit_num1 = cartListZAdapter.getViewByPosition(i, R.id.edit_num_seckill);
                                KeyboardUtils.hideSoftInput(edit_num1);
                                
                                int maxBuy1 = Integer.parseInt(dataZ.get(i).getMax_buy());

                                int totalNum4 = Integer.parseInt(dataZ.get(i).getTotal());

                                int seckillLimitBuy1 = Integer.parseInt(dataZ.get(i).getLimit_num());

                                // The icon is looked up from the tapped view itself before view is
                                // reassigned to the shake target below.
                                ImageView imageView = view.findViewById(R.id.img_plus_seckill);

                                if (dataZ.get(i).getIs_multiple() != null && dataZ.get(i).getIs_multiple().equals("1")) {

                                    int min_buy1 = Integer.parseInt(dataZ.get(i).getMin_buy());

                                    // Multiple mode, for example max_buy 10, limit_num 8, min_buy
                                    // 2: 10 <= 10, so total 10 greys the icon, shakes the row and
                                    // toasts. Total 8 turns the icon black and becomes 10.
                                    if (maxBuy1 <= seckillLimitBuy1 + min_buy1) {
                                        if (totalNum4 >= maxBuy1) {
                                            imageView.setImageResource(R.mipmap.icon_plus_gray);
                                            view = adapter.getViewByPosition(i, R.id.linear_handle_seckill);
                                            Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                            view.startAnimation(animation);
                                            ToastUtils.showShort("不能超过限购数量~");
                                            return;
                                        } else {
                                            imageView.setImageResource(R.mipmap.icon_black_plus);
                                        }
                                    } else {
                                        // Here max_buy is above limit_num + min_buy, so only
                                        // limit_num bounds the count, and a refusal gives no icon
                                        // change, shake or toast.
                                        if (totalNum4 > seckillLimitBuy1) {
                                            return;
                                        }
                                    }
                                    totalNum4 = totalNum4 + min_buy1;
                                } else {
                                    // Single-step mode, for example max_buy 3 and limit_num 5:
                                    // total 3 is refused with the grey icon, while total 2 becomes
                                    // 3. With max_buy 10 and limit_num 5, total 6 is refused
                                    // silently and total 5 becomes 6.
                                    if (maxBuy1 <= seckillLimitBuy1) {
                                        if (totalNum4 >= maxBuy1) {
                                            imageView.setImageResource(R.mipmap.icon_plus_gray);
                                            view = adapter.getViewByPosition(i, R.id.linear_handle_seckill);
                                            Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                            view.startAnimation(animation);
                                            ToastUtils.showShort("不能超过限购数量~");
                                            return;
                                        } else {
                                            imageView.setImageResource(R.mipmap.icon_black_plus);
                                        }
                                    } else {
                                        if (totalNum4 > seckillLimitBuy1) {
                                            return;
                                        }
                                    }
                                    totalNum4++;
                                }
                                // The entity is updated before notifyItemChanged so the redrawn
                                // row shows the new count, then the change goes to the host.
                                dataZ.get(i).setExecuteCart(false);
                                dataZ.get(i).setTotal(String.valueOf(totalNum4));
                                cartListZAdapter.notifyItemChanged(i);
                                changeCart(dataZ.get(i), dataZ.get(i).getSelected());
                                break;
                            // Deletion sends the SKU id under "sku_list" with the index into
                            // dataZ; true marks this section, while the second section passes
                            // false.
                            case R.id.btnDelete:
                                MainActivity context = (MainActivity) CartRecycleViewAdapter.this.context;
                                Map<String, String> map = new HashMap<>();
                                map.put("sku_list", dataZ.get(i).getGoods_sku_id());
                                context.deleteCart(map, i, true);
                                break;
                            default:
                                break;
                        }
                    }
                });

                break;
            // Second section: the same click rules as the first, applied to data; it has no tip
            // bar and no margin or padding changes.
            case TYPE_TWO:
                TwoViewHolder twoViewHolder = (TwoViewHolder) holder;

                // Same callback as the first section: the entity's current selected flag goes to
                // changeCart.
                CartListAdapter cartListAdapter = new CartListAdapter(R.layout.item_cart_list, data, new CartListAdapter.EditCartProcuctNum() {
                    @Override
                    public void setEditChange(CartShopEntity data) {
                        boolean selected = "1".equals(data.getSelected());
                        String flag = data.getSelected();
                        changeCart(data, flag);
                    }
                });
                LinearLayoutManager normalLayoutManager = new LinearLayoutManager(context);
                twoViewHolder.normalRv.setLayoutManager(normalLayoutManager);
                twoViewHolder.normalRv.setAdapter(cartListAdapter);
                // Registers the same child ids as the first section, so both nested lists answer
                // the same taps.
                cartListAdapter.addChildClickViewIds(R.id.img_is_select, R.id.img_product, R.id.tv_shop_name, R.id.img_minus, R.id.img_plus, R.id.img_minus_seckill, R.id.img_plus_seckill, R.id.btnDelete);

                cartListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                        // Positions past the end of data are ignored, which protects each
                        // data.get(i) below.
                        if (i > data.size() - 1) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.img_is_select:
                                if (data.get(i).getSku_stock() == 0) {
                                    return;
                                }
                                if ("1".equals(data.get(i).getSelected())) {
                                    data.get(i).setSelected("2");
                                } else {
                                    data.get(i).setSelected("1");
                                }
                                // Stock 0 blocks the toggle; otherwise "1" becomes "2" and
                                // anything else becomes "1", and then the whole list redraws.
                                cartListAdapter.notifyDataSetChanged();
                                changeCart(data.get(i), data.get(i).getSelected());

                                break;
                            case R.id.tv_shop_name:
                            case R.id.img_product:
                                if (!AllUtils.isClickAllowed()) {
                                    return;
                                }

                                Intent intentCartFragment = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                                intentCartFragment.putExtra("goods_spu_id", data.get(i).getGoods_spu_id());
                                ActivityUtils.startActivity(intentCartFragment);
                                break;
                            // Floor at min_buy, with a step of min_buy when is_multiple is "1" and
                            // 1 otherwise, as in the first section.
                            case R.id.img_minus:
                                if (data.get(i).getSku_stock() == 0) {
                                    return;
                                }
                                int totalNum1 = Integer.parseInt(data.get(i).getTotal());

                                if (totalNum1 <= Integer.parseInt(data.get(i).getMin_buy())) {
                                    return;
                                }

                                if (data.get(i).getIs_multiple() != null && data.get(i).getIs_multiple().equals("1")) {
                                    totalNum1 = totalNum1 - Integer.parseInt(data.get(i).getMin_buy());
                                } else {
                                    totalNum1--;
                                }
                                data.get(i).setTotal(String.valueOf(totalNum1));
                                cartListAdapter.notifyItemChanged(i);
                                changeCart(data.get(i), data.get(i).getSelected());
                                break;

                            // Cap at max_buy: look ahead by min_buy in multiple mode, or refuse at
                            // total >= max_buy, with a shake and toast on refusal.
                            case R.id.img_plus:
                                if (data.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                int totalNum2 = Integer.parseInt(data.get(i).getTotal());

                                int maxBuy = Integer.parseInt(data.get(i).getMax_buy());

                                if (data.get(i).getIs_multiple() != null && data.get(i).getIs_multiple().equals("1")) {

                                    int min_buy1 = Integer.parseInt(data.get(i).getMin_buy());

                                    if (totalNum2 + min_buy1 > maxBuy) {
                                        view = adapter.getViewByPosition(i, R.id.linear_yuanjia);
                                        Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                        view.startAnimation(animation);
                                        ToastUtils.showShort("不能超过限购数量~");
                                        return;
                                    }
                                    totalNum2 = totalNum2 + Integer.parseInt(data.get(i).getMin_buy());
                                } else {
                                    if (totalNum2 >= maxBuy) {
                                        view = adapter.getViewByPosition(i, R.id.linear_yuanjia);
                                        Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                        view.startAnimation(animation);
                                        ToastUtils.showShort("不能超过限购数量~");
                                        return;
                                    }
                                    totalNum2++;
                                }

                                data.get(i).setTotal(String.valueOf(totalNum2));
                                cartListAdapter.notifyItemChanged(i);
                                changeCart(data.get(i), data.get(i).getSelected());
                                break;
                            // Keyboard hidden first; counts above limit_num or at or below min_buy
                            // are left unchanged.
                            case R.id.img_minus_seckill:
                                if (data.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                View edit_num = cartListAdapter.getViewByPosition(i, R.id.edit_num_seckill);
                                KeyboardUtils.hideSoftInput(edit_num);
                                
                                int totalNum3 = Integer.parseInt(data.get(i).getTotal());

                                int minBuy = Integer.parseInt(data.get(i).getMin_buy());

                                int seckillLimitBuy = Integer.parseInt(data.get(i).getLimit_num());

                                if (totalNum3 > seckillLimitBuy) {
                                    return;
                                }

                                if (totalNum3 <= minBuy) {
                                    return;
                                }

                                if (data.get(i).getIs_multiple() != null && data.get(i).getIs_multiple().equals("1")) {
                                    totalNum3 = totalNum3 - Integer.parseInt(data.get(i).getMin_buy());
                                } else {
                                    totalNum3--;
                                }
                                data.get(i).setExecuteCart(false);
                                data.get(i).setTotal(String.valueOf(totalNum3));
                                cartListAdapter.notifyItemChanged(i);
                                changeCart(data.get(i), data.get(i).getSelected());
                                break;
                            // Cap is max_buy when it does not exceed limit_num (plus min_buy in
                            // multiple mode) and shows the grey icon on refusal; otherwise a count
                            // above limit_num is refused silently.
                            case R.id.img_plus_seckill:

                                if (data.get(i).getSku_stock() == 0) {
                                    return;
                                }

                                View edit_num1 = cartListAdapter.getViewByPosition(i, R.id.edit_num_seckill);
                                KeyboardUtils.hideSoftInput(edit_num1);
                                
                                int maxBuy1 = Integer.parseInt(data.get(i).getMax_buy());

                                int totalNum4 = Integer.parseInt(data.get(i).getTotal());

                                int seckillLimitBuy1 = Integer.parseInt(data.get(i).getLimit_num());

                                ImageView imageView = view.findViewById(R.id.img_plus_seckill);

                                if (data.get(i).getIs_multiple() != null && data.get(i).getIs_multiple().equals("1")) {

                                    int min_buy1 = Integer.parseInt(data.get(i).getMin_buy());

                                    if (maxBuy1 <= seckillLimitBuy1 + min_buy1) {
                                        if (totalNum4 >= maxBuy1) {
                                            imageView.setImageResource(R.mipmap.icon_plus_gray);
                                            view = adapter.getViewByPosition(i, R.id.linear_handle_seckill);
                                            Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                            view.startAnimation(animation);
                                            ToastUtils.showShort("不能超过限购数量~");
                                            return;
                                        } else {
                                            imageView.setImageResource(R.mipmap.icon_black_plus);
                                        }
                                    } else {
                                        if (totalNum4 > seckillLimitBuy1) {
                                            return;
                                        }
                                    }
                                    totalNum4 = totalNum4 + min_buy1;
                                } else {
                                    if (maxBuy1 <= seckillLimitBuy1) {
                                        if (totalNum4 >= maxBuy1) {
                                            imageView.setImageResource(R.mipmap.icon_plus_gray);
                                            view = adapter.getViewByPosition(i, R.id.linear_handle_seckill);
                                            Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                            view.startAnimation(animation);
                                            ToastUtils.showShort("不能超过限购数量~");
                                            return;
                                        } else {
                                            imageView.setImageResource(R.mipmap.icon_black_plus);
                                        }
                                    } else {
                                        if (totalNum4 > seckillLimitBuy1) {
                                            return;
                                        }
                                    }
                                    totalNum4++;
                                }
                                data.get(i).setExecuteCart(false);
                                data.get(i).setTotal(String.valueOf(totalNum4));
                                cartListAdapter.notifyItemChanged(i);
                                changeCart(data.get(i), data.get(i).getSelected());
                                break;
                            // Same request as the first section's delete, except that i indexes
                            // data and the flag is false.
                            case R.id.btnDelete:
                                MainActivity context = (MainActivity) CartRecycleViewAdapter.this.context;
                                Map<String, String> map = new HashMap<>();
                                map.put("sku_list", data.get(i).getGoods_sku_id());
                                context.deleteCart(map, i, false);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Single route to the host for every quantity and selection change; the flag passed is the
     * entity's selected value after the change.
     */
    private void changeCart(CartShopEntity data, String flag) {
        MainActivity context = (MainActivity) this.context;
        context.changeCart(data, flag);
    }


    /**
     * Always two rows, even when both lists are empty; the first section hides itself when dataZ
     * is empty, and the second shows an empty nested list.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Position 0 is the dataZ section and every other position is the data section; with a count
     * of two, only position 1 reaches the else branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    /**
     * Holds the first section's nested list, its container whose margins change with dataZ, and
     * the tip text and jump bar.
     */
    public static class OneViewHolder extends RecyclerView.ViewHolder {
        RecyclerView zCategoryRv;
        LinearLayout zCategoryLl;
        TextView tipTv;
        LinearLayout goToLl;

        public OneViewHolder(View itemView) {
            super(itemView);
            zCategoryRv = itemView.findViewById(R.id.zCategoryRv);
            zCategoryLl = itemView.findViewById(R.id.zCategoryLl);
            tipTv = itemView.findViewById(R.id.tipTv);
            goToLl = itemView.findViewById(R.id.goToLl);
        }
    }


    /**
     * Holds only the nested list for the data section.
     */
    public static class TwoViewHolder extends RecyclerView.ViewHolder {
        RecyclerView normalRv;

        public TwoViewHolder(View itemView) {
            super(itemView);
            normalRv = itemView.findViewById(R.id.normalRv);
        }
    }


}
