/*
 * Binds one goods line inside an order row for OrderAdapter's nested list. It shows the cover,
 * name, quantity and a price of plain two decimals with no currency sign, and forces colorText1 on
 * the price and on textView1.
 */
package com.edu.community.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.OrderBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class OrderGoodsListAdapter extends BaseQuickAdapter<OrderBean.DetailListEntity, BaseViewHolder> {
    public OrderGoodsListAdapter(int layoutResId, List<OrderBean.DetailListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DetailListEntity item) {

        Glide.with(mContext).load(item.getGoods_cover()).placeholder(R.drawable.placeholder).into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));

        helper.setText(R.id.textViewGoodsName, item.getGoods_name());
        helper.setText(R.id.textViewPrice, String.format("%.2f", item.getPrice()));
        helper.setText(R.id.textViewCount, "X" + item.getQuantity());

        // Both colours are set on every bind, so the colour does not depend on which view is
        // reused.
        helper.setTextColor(R.id.textView1, mContext.getResources().getColor(R.color.colorText1));
        helper.setTextColor(R.id.textViewPrice, mContext.getResources().getColor(R.color.colorText1));

        // Hides the divider under the last goods line of the order only. For a single-line order,
        // position 0 gives 1 == 0 + 1, so no divider is shown.
        if (mData.size() == helper.getAdapterPosition() + 1) {
            helper.getView(R.id.layoutSplit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutSplit).setVisibility(View.VISIBLE);
        }
    }
}
