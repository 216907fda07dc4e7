/*
 * Shows a list of image slots in a grid or list. An empty entry shows the default camera icon with
 * the close button hidden. Any other entry is treated as an image location and loaded with rounded
 * corners, with its close button shown.
 */
package com.melnotro.shop.adapter.oneimage;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnotro.shop.R;

import java.util.List;

public class ImgDeleteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgDeleteAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes the placeholder
        // slot rather than a Glide load of a missing path.
        if (TextUtils.isEmpty(item)){
            helper.setGone(R.id.img_close,true);
            Glide.with(getContext()).load(R.mipmap.icon_camera_default).into((ImageView)helper.getView(R.id.img_show));
        }else {
            helper.setGone(R.id.img_close,false);
            // RoundedCorners takes a pixel radius, so the corner size is 5 px whatever the screen
            // density.
            Glide.with(getContext()).load(item).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into((ImageView)helper.getView(R.id.img_show));
        }
    }
}
