/*
 * Binds cart goods rows with a selection icon, cover image, name, price and an AmountView quantity
 * stepper. A change made in a row is written straight into its item and then announced on the
 * default EventBus. Listeners for RefreshCartAmount and CancelSelectAll can then recompute totals
 * and the select-all state from the same list.
 */
package com.edu.community.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.bean.CartListBackBean;
import com.edu.community.customview.AmountView;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.util.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseQuickAdapter<CartListBackBean.GoodsBean, BaseViewHolder> {
    public CartGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBackBean.GoodsBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.imageViewSelect, R.drawable.select);
        } else {
            helper.setImageResource(R.id.imageViewSelect, R.drawable.unselect);
        }

        Glide.with(mContext)
                .load(item.getGoods_cover())
                .placeholder(R.drawable.placeholder)
                .into((SelectableRoundedImageView) helper.getView(R.id.imageViewGood));
        helper.setText(R.id.textViewGoodsName, item.getGoods_name());
        // The price string is parsed as a double and shown with two decimals, so "12.5" becomes
        // ¥12.50.
        helper.setText(R.id.textViewPrice, "¥" + String.format("%.2f", Double.valueOf(item.getGoods_price())));
        AmountView amountView = helper.getView(R.id.amountView);
        // A fixed 10000 is passed to the AmountView before the item's own quantity is set.
        amountView.setGoods_storage(10000);
        amountView.setAmount(item.getGoods_quantity());
        // The listener is replaced on every bind, so a recycled row only updates the item it
        // currently shows.
        amountView.setOnAmountChangeListener((view, amount) -> {
            item.setGoods_quantity(amount);
            EventBus.getDefault().post(new MessageEvent.RefreshCartAmount());
        });
        // Deselecting also posts CancelSelectAll, while selecting posts only the refresh event.
        // The icon is swapped here at once, without waiting for a rebind.
        helper.getView(R.id.imageViewSelect).setOnClickListener(v -> {
            if (item.isSelect()) {
                helper.setImageResource(R.id.imageViewSelect, R.drawable.unselect);
                item.setSelect(false);
                EventBus.getDefault().post(new MessageEvent.CancelSelectAll());
            } else {
                helper.setImageResource(R.id.imageViewSelect, R.drawable.select);
                item.setSelect(true);
            }
            EventBus.getDefault().post(new MessageEvent.RefreshCartAmount());
        });
    }
}
