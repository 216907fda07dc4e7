/*
 * Binds one ShopEntity to each row of a product list through BaseQuickAdapter, which calls convert
 * whenever a row is shown or recycled; LoadMoreModule adds paged loading. convert fills in the
 * name with a leading seller icon, the two prices with their unit, a remaining-percent bar, the
 * stock and cart-count states, the product image, and a horizontal label strip. Tapping the image
 * or the name logs an analytics event and opens ProductDetailActivity for that item's
 * goods_spu_id. Rows are reused, so each bind sets every visibility and listener again instead of
 * relying on what the row showed before.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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

public class ProductCombinedAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * layoutResId is the row layout, and it must contain every view id that convert reads.
     */
    public ProductCombinedAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity data) {
        // The suggested price goes to tv_product_price and the plain price to the struck-through
        // tv_price_yuanjia, and both are sized with the textSizeMoney dimension.
        SpannableString suggestedPriceText = AllUtils.setFirstCharScale(data.getSuggested_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        SpannableString priceText = AllUtils.setFirstCharScale(data.getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        CommonImageSpan span;
        // Platform type "2" picks the vendor icon, and null or any other value picks the
        // self-operated icon.
        if (data.getPlatform_type() != null && "2".equals(data.getPlatform_type()))
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        else
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        // The leading space is only a placeholder character: the span covers index 0 to 1, so the
        // icon draws in its place, and " Apple" shows the icon followed by Apple.
        SpannableString nameText = new SpannableString(" " + data.getSku_name());
        nameText.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The progress label joins 剩余, the surplus value and a percent sign, so a surplus of "40"
        // reads 剩余40%.
        helper.setText(R.id.tv_product_price, suggestedPriceText)
          .setText(R.id.tv_shop_name,nameText)
          .setText(R.id.tv_product_sell, "/" + data.getSku_unit())
          .setText(R.id.tv_price_yuanjia,(priceText+"/"+data.getSku_unit()))
          .setText(R.id.tv_progress, "剩余" + data.getSurplus() + "%");
        ProgressBar progressBar = helper.getView(R.id.progressbar);

        // surplus must be a numeric string, because parseDouble throws on null or on text.
        // Math.round rounds half up before the int cast, so "37.5" sets the progress to 38.
        progressBar.setProgress((int) Math.round(Double.parseDouble(data.getSurplus())));

        TextView tvYuanjia = helper.getView(R.id.tv_price_yuanjia);
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on once the strike-through is set.
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYuanjia.getPaint().setAntiAlias(true);
        // Stock of zero or below shows the sold-out image and tv_shouqing and hides tv_qianggou.
        // Positive stock reverses all three, so a recycled row never keeps the previous item's
        // state.
        if (data.getSpu_stock() <= 0) {
            helper.setGone(R.id.img_sale_out, false);
            helper.setGone(R.id.tv_shouqing,false);
            helper.setGone(R.id.tv_qianggou,true);

        } else {
            helper.setGone(R.id.img_sale_out, true);
            helper.setGone(R.id.tv_qianggou,false);
            helper.setGone(R.id.tv_shouqing,true);
        }
        // The cart badge is hidden for a zero or negative count.
        if(data.getCart_count()<= 0){
            helper.setGone(R.id.tv_num_user_cart,true);

        }
        else{
            helper.setGone(R.id.tv_num_user_cart,false);
            // The count is turned into a String first, because setText with an int argument would
            // read it as a string resource id.
            helper.setText(R.id.tv_num_user_cart,""+data.getCart_count());

        }


        // The same default image fills the view while the image loads and when it fails. RESOURCE
        // caching stores the decoded and transformed image rather than the source data.
        Glide.with(getContext())
                .load(data.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product)
                .error(R.mipmap.icon_default_product)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(R.id.img_product));


        // A new listener is attached on every bind so that it captures this row's data and not the
        // data of an earlier item in the recycled row. The name listener below does the same work.
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map=new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("spu_id",data.getGoods_spu_id());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoods-click", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", data.getGoods_spu_id());
                // A fixed add_cart_source of "6" goes with the spu id. ProductDiscountNewAdapter
                // sends "15", and ProductDiscountAdapter sends no source.
                intent.putExtra("add_cart_source","6");
                getContext().startActivity(intent);
            }
        });
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map=new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("spu_id",data.getGoods_spu_id());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoods-click", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", data.getGoods_spu_id());
                intent.putExtra("add_cart_source","6");
                getContext().startActivity(intent);
            }
        });
        // When the label list is null or empty, recycler_label is hidden.
        if(data.getLabel()!=null)
        {
            if(data.getLabel().size()>0)
            {
                helper.setGone(R.id.recycler_label,false);
                // A new label adapter and a horizontal LinearLayoutManager are built on each bind,
                // replacing whatever labels the recycled row showed before.
                ShopLabelListAdapter adapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, data.getLabel());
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
        }
        else
        {
            helper.setGone(R.id.recycler_label,true);
        }
    }

}
