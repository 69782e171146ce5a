package com.edu.community.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.edu.community.R;
import com.ms.banner.holder.BannerViewHolder;

/**
 * A banner page showing one picture: an ImageView that Glide fills from the page's URL.
 */
public class CustomViewHolder implements BannerViewHolder<String> {

    @Override
    public View createView(Context context, int position, String data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(data).placeholder(R.drawable.placeholder).into(imageView);
        return imageView;
    }
}
