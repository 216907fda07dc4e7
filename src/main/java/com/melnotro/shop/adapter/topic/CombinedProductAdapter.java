/*
 * RecyclerView adapter that lists the products of a combined offer. Each row shows an image, a
 * sold-out badge, a name, a quantity and a "商品N" ordinal label, and tapping the row opens
 * ProductDetailActivity. The adapter keeps the list reference it is given, so the caller's later
 * edits appear after a notify call. MyViewHolder receives its view fields from Butter Knife in its
 * constructor, before onBindViewHolder uses them.
 */
package com.melnotro.shop.adapter.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.BaseViewHolder;

import java.util.List;

public class CombinedProductAdapter extends RecyclerView.Adapter<CombinedProductAdapter.MyViewHolder> {

    /**
     * The Activity from the constructor, used to inflate rows, load images, read the dp_5
     * dimension and start the detail screen.
     */
    private Context mContext;
    private List<ShopEntity> mListData;

    public CombinedProductAdapter(Activity context, List<ShopEntity> listData) {
        mContext = context;
        mListData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_combined_product, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final ShopEntity shopEntity = mListData.get(i);
        Glide.with(mContext)
                .load(shopEntity.getOriginal_img())
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.dp_5)))
                .into(myViewHolder.productImageView);
        // The badge shows only when sku_stock equals 1, and any other value hides it. Both
        // branches set visibility, so recycled rows are always reset.
        if (shopEntity.getSku_stock() == 1) {
            myViewHolder.productSaleOutImageView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.productSaleOutImageView.setVisibility(View.GONE);
        }
        myViewHolder.productNameTextView.setText(shopEntity.getSku_name());
        // The quantity comes from getStock. For example, a stock of 3 displays "x3".
        myViewHolder.productNumberTextView.setText("x" + shopEntity.getStock());
        // The label uses the 1-based position, so position 0 displays "商品1" and position 2
        // displays "商品3".
        myViewHolder.combinedTextView.setText("商品" + (i + 1));
        // Each bind replaces the frame's listener, so the captured shopEntity always matches the
        // row as it is currently bound.
        myViewHolder.productFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                // The detail screen receives add_cart_source "6". FullGiftListItemAdapter sends
                // "14" under the same key.
                intent.putExtra("add_cart_source", "6");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Extends the project's BaseViewHolder, not the BaseQuickAdapter holder used by the other
     * adapters here.
     */
    static class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.productImageView)
        ImageView productImageView;
        @BindView(R.id.productSaleOutImageView)
        ImageView productSaleOutImageView;
        @BindView(R.id.productNameTextView)
        TextView productNameTextView;
        @BindView(R.id.productNumberTextView)
        TextView productNumberTextView;
        @BindView(R.id.combinedTextView)
        TextView combinedTextView;
        @BindView(R.id.productFl)
        FrameLayout productFl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
