/*
 * Binds each family member to a row with avatar, name, identity card number and relation text.
 */
package com.edu.community.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.FamilyBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    public FamilyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean item) {
        // Glide replaces any image left from a recycled row and shows the placeholder until the
        // avatar has loaded.
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewHead));
        helper.setText(R.id.textViewName, item.getName());
        helper.setText(R.id.textViewIdCard, item.getIdentity_card());
        helper.setText(R.id.textViewRelationship, item.getRelationDes());
    }
}
