/*
 * Shows one photo per String item, loaded by Glide into the row's image view.
 */
package com.edu.community.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;

import java.util.List;

public class TenantPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TenantPhotoAdapter(int layoutResId, List<String> mData) {
        super(layoutResId,mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageViewPhoto);
        // The placeholder drawable stays visible until loading finishes, and Glide replaces any
        // earlier request on this view, so a recycled row shows its current item.
        Glide.with(mContext).load(item).placeholder(R.drawable.placeholder).into(imageView);
    }
}
