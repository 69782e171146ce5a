/*
 * Binds collected goods rows with a cover image, name and price, and hides the divider under the
 * last row.
 */
package com.edu.community.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.CollectionBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.DataEntity, BaseViewHolder> {
    public CollectionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.DataEntity item) {
        Glide.with(mContext)
                .load(item.getGoods_cover())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));
        helper.setText(R.id.textViewGoodsName, item.getGoods_name());
        // The price is shown exactly as the bean gives it, with no two-decimal formatting.
        helper.setText(R.id.textViewPrice, "¥" + item.getGoods_price());
        // getAdapterPosition is zero-based, so with 5 items the row at position 4 hides
        // layoutSplit. Every other row shows it, which resets a recycled row that was last.
        if (mData.size() == helper.getAdapterPosition() + 1) {
            helper.getView(R.id.layoutSplit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layoutSplit).setVisibility(View.VISIBLE);
        }
    }
}
