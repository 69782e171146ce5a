/*
 * Shows one image full screen in a zoomable subsampling view, taking either a local file path or a
 * remote URL from the launching intent; tapping the image closes the screen.
 */
package com.edu.community.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu.community.util.etoast2.EToastUtils;

import java.io.File;

public class ShowImageActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_show_image;
    }

    @Override
    protected void initView() {
        SubsamplingScaleImageView subsamplingScaleImageView=findViewById(R.id.subsamplingScaleImageView);
        // A missing extra comes back as null, which the checks below treat the same as an empty
        // string.
        String path=getIntent().getStringExtra("ImagePath");//本地路径
        String imageUrl=getIntent().getStringExtra("ImageUrl");
        // A non-empty local path takes priority: if that file does not exist, a toast is shown and
        // the URL is not tried.
        if (path!=null&&!path.isEmpty()) {
            if (new File(path).exists()){
                subsamplingScaleImageView.setImage(ImageSource.uri(path));
            }else {
                EToastUtils.show("未获取到本地照片");
            }
        } else {
            if (imageUrl!=null&&!imageUrl.isEmpty()){
                //Glide拉取照片
                Glide.with(this).asBitmap().load(imageUrl).placeholder(R.drawable.placeholder).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        subsamplingScaleImageView.setImage(ImageSource.bitmap(resource));
                    }
                });
            }else {
                EToastUtils.show("未获取到照片");
            }
        }
        //照片点击事件
        subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
            // Attached whether or not an image was loaded, so a tap can close the screen even when
            // the view is empty.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
