/*
 * Binds one OrderGoodsBean row: the cover through Glide with a placeholder, the name, the price as
 * "¥" with two decimals, and the quantity as "X" plus the count.
 */
package com.edu.community.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.OrderGoodsBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    public OrderGoodsAdapter(int layoutResId, List<OrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {

        Glide.with(mContext).load(item.getCover()).placeholder(R.drawable.placeholder).into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));

        helper.setText(R.id.textViewGoodsName, item.getGoodsName());
        helper.setText(R.id.textViewPrice, "¥" + String.format("%.2f", item.getGoods_price()));
        helper.setText(R.id.textViewCount, "X" + item.getQuantity());

        // A divider appears after every row except the last. For 4 items, only position 3
        // satisfies 4 == 3 + 1. Setting it in both branches resets reused views.
        if (mData.size() == helper.getAdapterPosition() + 1) {
            helper.getView(R.id.layoutSplit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutSplit).setVisibility(View.VISIBLE);
        }
    }
}
