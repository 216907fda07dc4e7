/*
 * Binds ShopEntity items into recommended-product rows through BaseQuickAdapter's per-row convert
 * call, with LoadMoreModule for paging. Each row shows the store price with its goods_unit, the
 * goods name, a cart badge, a sold-out overlay, a rounded product image, a horizontal label strip
 * and an optional price-label image taken from a URL. No click listeners are set here.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class ProductRecommendAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {
    public ProductRecommendAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // The store price uses setFirstCharScale without a color argument, and the unit text is a
        // slash followed by goods_unit.
        helper.setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
          .setText(R.id.tv_name, item.getGoods_name())
          .setText(R.id.tv_product_sell, "/" + item.getGoods_unit());
        // Only a count of exactly zero hides the badge. Any other count is shown through
        // String.valueOf, so it is not read as a resource id.
        if (item.getCart_count() == 0) {
            helper.setGone(R.id.tv_num_cart, true);
        }else{
            helper.setGone(R.id.tv_num_cart, false);
            helper.setText(R.id.tv_num_cart,String.valueOf(item.getCart_count()));
        }
        // The overlay is shown only when spu_stock is exactly 0, so a stock of 0 shows it, while 3
        // or -1 hides it.
        helper.setGone(R.id.img_sale_out, item.getSpu_stock()==0?false:true);

        // The corner radius comes from dp_5, returned in pixels and truncated by the int cast.
        Glide.with(getContext())
          .load(item.getOriginal_img())
          .placeholder(R.mipmap.icon_default_product)
          .error(R.mipmap.icon_default_product)
          .transition(DrawableTransitionOptions.withCrossFade())
          .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_5)))
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .into((ImageView)helper.getView(R.id.img_product));
        // A non-empty label list gets a new horizontal label adapter on each bind, and a null or
        // empty list hides the strip.
        if (item.getLabel()!=null)
        {
            if (item.getLabel().size()>0)
            {
                helper.setGone(R.id.recycler_label,false);
                ShopLabelListAdapter adapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
                RecyclerView recyclerView=helper.getView(R.id.recycler_label);
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//线性
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }else
            {
                helper.setGone(R.id.recycler_label,true);
            }
        }else
        {
            helper.setGone(R.id.recycler_label,true);
        }
        // smallLabelLv is made visible before its image arrives. A null or empty URL hides it.
        if(item.getGoods_price_label()!=null&&!item.getGoods_price_label().equals(""))
        {
            helper.setGone(R.id.smallLabelLv,false);
            Glide.with(getContext())
                    .load(item.getGoods_price_label())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView)helper.getView(R.id.smallLabelLv));
        }else
        {
            helper.setGone(R.id.smallLabelLv,true);
        }
    }
}
