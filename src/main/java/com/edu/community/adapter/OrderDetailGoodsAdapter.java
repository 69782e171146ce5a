/*
 * Binds one goods line of an order-detail response: the cover is loaded through Glide with a
 * placeholder shown while it loads, then the name, the price with "¥" and two decimals, and the
 * quantity as "X" plus the count.
 */
package com.edu.community.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.OrderDetailBackBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderDetailBackBean.DataEntity.DetailListEntity, BaseViewHolder> {
    public OrderDetailGoodsAdapter(int layoutResId, List<OrderDetailBackBean.DataEntity.DetailListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBackBean.DataEntity.DetailListEntity item) {

        Glide.with(mContext).load(item.getGoods_cover()).placeholder(R.drawable.placeholder).into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));

        helper.setText(R.id.textViewGoodsName, item.getGoods_name());
        helper.setText(R.id.textViewPrice, "¥" + String.format("%.2f", item.getPrice()));
        helper.setText(R.id.textViewCount, "X" + item.getQuantity());

        // The divider is hidden only on the last row. With 3 items, position 2 gives 2 + 1 == 3,
        // so it is GONE. Both branches set it, so a reused view never keeps a stale state.
        if (mData.size() == helper.getAdapterPosition() + 1) {
            helper.getView(R.id.layoutSplit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutSplit).setVisibility(View.VISIBLE);
        }
    }
}
