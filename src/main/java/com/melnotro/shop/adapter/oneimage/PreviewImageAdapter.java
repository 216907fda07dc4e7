/*
 * Backs a ViewPager that shows full-screen zoomable photos, one page per URL in the given list.
 * Each page is built fresh in instantiateItem, filled by Glide, and added to the container.
 * destroyItem takes it out again. A tap on any photo closes the screen only when the adapter was
 * built with a PreviewImageActivity as its context.
 */
package com.melnotro.shop.adapter.oneimage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenbevan.previewimage.OnPhotoTapListener;
import com.fenbevan.previewimage.PhotoView;
import com.melnotro.shop.activity.imagepreview.PreviewImageActivity;

import java.util.List;

public class PreviewImageAdapter extends PagerAdapter {
    /**
     * Used both for Glide loads and to find the activity to finish on tap.
     */
    private Context mContext;
    /**
     * Page order follows this list; it is kept by reference, so changing it needs
     * notifyDataSetChanged on the pager.
     */
    private List<String> imgUrlList;

    public PreviewImageAdapter(Context mContext, List<String> imgUrlList) {
        this.mContext = mContext;
        this.imgUrlList = imgUrlList;
    }

    @Override
    public int getCount() {
        return imgUrlList.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // A new PhotoView per page, so pinch-zoom state is never shared between pages.
        PhotoView mImageView = new PhotoView(container.getContext());
        mImageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                // With any other context a tap does nothing, letting the adapter be hosted
                // elsewhere without closing that screen.
                if(mContext instanceof PreviewImageActivity){
                    ((PreviewImageActivity)mContext).finish();
                }
            }
        });
        Glide.with(mContext).load(imgUrlList.get(position)).into(mImageView);
        // The view must be added to the container here, because the pager does not add the
        // returned object itself.
        container.addView(mImageView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        // The page view itself is the key object, which is why isViewFromObject can compare by
        // identity.
        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
