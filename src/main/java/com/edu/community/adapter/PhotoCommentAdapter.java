/*
 * Shows the pictures attached to a comment in a row, loading each path through Glide with a
 * placeholder and spacing the images by their margins.
 */
package com.edu.community.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.CommentBean;
import com.edu.community.util.AndroidUtil;

import java.util.List;

public class PhotoCommentAdapter extends BaseQuickAdapter<CommentBean.PicBean, BaseViewHolder> {

    public PhotoCommentAdapter(int layoutResId, List<CommentBean.PicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.PicBean item) {

        Glide.with(mContext).load(item.getPicPath()).placeholder(R.drawable.placeholder).into((ImageView) helper.getView(R.id.imageViewPhoto));

        // The first picture gets no left margin and later ones get a left margin equal to dip2px
        // of 3, so gaps fall only between pictures. Every picture gets the same top margin, and
        // both branches set all four margins for reused views.
        if (helper.getAdapterPosition() == 0) {
            AndroidUtil.setMargins(helper.getView(R.id.imageViewPhoto), 0, AndroidUtil.dip2px(mContext, 3), 0, 0);
        } else {
            AndroidUtil.setMargins(helper.getView(R.id.imageViewPhoto), AndroidUtil.dip2px(mContext, 3), AndroidUtil.dip2px(mContext, 3), 0, 0);
        }
    }
}
