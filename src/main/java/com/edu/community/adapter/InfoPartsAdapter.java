/*
 * Binds repair material rows with an image, name, a price prefixed with ¥ and a quantity prefixed
 * with X, so a quantity of 2 shows as X2.
 */
package com.edu.community.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.RepairDetailBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class InfoPartsAdapter extends BaseQuickAdapter<RepairDetailBean.RepairMaterielBean, BaseViewHolder> {
    public InfoPartsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairDetailBean.RepairMaterielBean item) {
        // The image URL is read from materiel_spec, and Glide shows the placeholder until it
        // loads.
        Glide.with(mContext)
                .load(item.getMateriel_spec())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));
        helper.setText(R.id.textViewGoodsName, item.getMateriel_name());
        helper.setText(R.id.textViewPrice, "¥" + item.getMateriel_price());
        helper.setText(R.id.textViewCount, "X" + item.getMateriel_quantity());
    }
}
