/*
 * Binds goods rows with name, sale price, a struck-through market price and a cover image.
 */
package com.edu.community.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.GoodsBean;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.textViewName, item.getGoodsName());
        // Both prices are parsed as doubles and shown with two decimals, so 9.9 becomes 9.90. Only
        // the market price gets a currency sign.
        helper.setText(R.id.textViewPrice1, String.format("%.2f", Double.valueOf(item.getGoodsPrice())));
        TextView textViewPrice2 = helper.getView(R.id.textViewPrice2);
        // The market price is drawn struck through next to the sale price.
        textViewPrice2.setText("￥" + String.format("%.2f", Double.valueOf(item.getGoodsMarketPrice())));
        // 中间横线
        textViewPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext)
                .load(item.getGoodsCover())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));
    }
}
