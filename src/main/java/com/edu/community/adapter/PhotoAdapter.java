/*
 * Fills a photo grid where an item typed "ADDNEW" shows the add_photo drawable and every other
 * item loads its URL through Glide.
 */
package com.edu.community.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.PhotoBean;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public PhotoAdapter(int layoutResId, List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {

        // The constant is the receiver of equals, so an item with a null type is drawn as a photo
        // and does not throw.
        if ("ADDNEW".equals(item.getType())) {

            helper.setImageResource(R.id.imageViewPhoto, R.drawable.add_photo);
        } else {

            Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.imageViewPhoto));
        }
    }
}
