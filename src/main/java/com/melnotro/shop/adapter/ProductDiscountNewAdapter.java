/*
 * Binds ShopEntity items into discounted-product cards through BaseQuickAdapter's per-row convert
 * call, with LoadMoreModule for paging. Each card shows ta_price in white, the remark, a "lowest
 * online price" line built from price, the down_price text, an sku_name with a seller icon, a cart
 * badge, a sold-out overlay, a rounded product image and a horizontal label strip. Tapping the
 * image or the name logs a DiscountProductClicked event carrying goods_name and opens
 * ProductDetailActivity with the item's goods_spu_id and an add_cart_source of "15". Every branch
 * sets its views on each bind, because rows are recycled.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.ui.CommonImageSpan;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDiscountNewAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {
    public ProductDiscountNewAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        // ta_price is drawn in opaque white (#ffffffff). blackPriceTv puts 全网低价 ¥ in front of the
        // plain price, so a price of "19.9" reads 全网低价 ¥19.9.
        helper.setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getTa_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney),"#ffffffff"))
          .setText(R.id.remarkTv,item.getRemark())
        .setText(R.id.blackPriceTv,"全网低价 ¥"+item.getPrice())
          .setText(R.id.downPriceTv,item.getDown_price());
        TextView textView = helper.getView(R.id.tv_shop_name);
        CommonImageSpan span;
        // Type "2" gives the vendor icon, and null or any other value gives the self-operated
        // icon.
        if (item.getPlatform_type() != null && "2".equals(item.getPlatform_type()))
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        else
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        // The displayed name comes from sku_name, with the icon span taking the place of the
        // leading space.
        SpannableString nameText = new SpannableString(" " + item.getSku_name());
        nameText.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(nameText);
        // A zero or negative cart count hides the badge, and a positive count is converted with
        // String.valueOf so it is not taken as a resource id.
        if (item.getCart_count() <= 0) {
            helper.setGone(R.id.tv_num_cart, true);
        }else{
            helper.setGone(R.id.tv_num_cart, false);
            helper.setText(R.id.tv_num_cart,String.valueOf(item.getCart_count()));
            // bringToFront moves the badge to the top of its parent's drawing order, so it stays
            // above the sibling views it overlaps.
            helper.getView(R.id.tv_num_cart).bringToFront();
        }
        // Only stock of zero or below shows the sold-out overlay.
        if (item.getSpu_stock() <= 0){
            helper.setGone(R.id.img_sale_out, false);
        }else{
            helper.setGone(R.id.img_sale_out, true);
        }

        // RoundedCorners(10) is a radius of 10 pixels, and it is applied as a bitmap transform
        // after decoding, with the default image used for both loading and error.
        Glide.with(getContext())
                .load(item.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product)
                .error(R.mipmap.icon_default_product)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView)helper.getView(R.id.img_product));
        // A non-empty label list shows the strip with a new horizontal adapter. An empty list only
        // makes it INVISIBLE through setVisible, which keeps its space, while a null list makes it
        // GONE.
        if (item.getLabel()!=null)
        {
            if (item.getLabel().size()>0)
            {
                helper.setVisible(R.id.recycler_label,true);
                ShopLabelListAdapter adapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
                RecyclerView recyclerView=helper.getView(R.id.recycler_label);
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//线性
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }else
            {
                helper.setVisible(R.id.recycler_label,false);
            }
        }else
        {
            helper.setGone(R.id.recycler_label,true);
        }
        // The analytics map records goods_name even though the card displays sku_name. The name
        // listener below repeats this event and the navigation.
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name",item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "DiscountProductClicked", map);
                Intent intent  = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id",item.getGoods_spu_id());
                intent.putExtra("add_cart_source","15");
                getContext().startActivity(intent);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name",item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "DiscountProductClicked", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id",item.getGoods_spu_id());
                intent.putExtra("add_cart_source","15");
                getContext().startActivity(intent);
            }
        });
    }
}
