/*
 * Binds each order row in an order list: a nested list of the order's goods lines, the state text,
 * the line count, the total, and action buttons picked from the order state. State 1 shows cancel
 * and pay, state 9 with getCanPJ() == 1 shows review, state 3 shows confirm-receipt, and every
 * other case hides both buttons. Cancel and confirm-receipt each ask in an AlertView first, then
 * send an asynchronous Retrofit call. On success that call posts RefreshOrderList on the default
 * EventBus so a listening screen reloads the list. Tapping any goods line opens the detail screen
 * for the whole order.
 */
package com.edu.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.edu.community.R;
import com.edu.community.activity.AddGoodsCommentActivity;
import com.edu.community.activity.OrderDetailActivity;
import com.edu.community.activity.PayActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.OrderBean;
import com.edu.community.constant.Constant;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        // A new OrderGoodsListAdapter and layout manager are built on every bind, so a recycled
        // row only ever shows the goods of the order now bound to it.
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerViewGoods);

        OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(R.layout.adapter_order_goods, item.getDetailList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        adapter.openLoadAnimation();
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the inner goods list does not take scroll gestures from the
        // outer order list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);


        helper.setText(R.id.textViewStatus, item.getHead().getStateDes());
        // This counts detail lines, not units: two lines with quantities 3 and 1 show "2".
        helper.setText(R.id.textViewGoodsCount, "" + item.getDetailList().size());
        // The amount is formatted to two decimals: 12.5 becomes "¥12.50".
        helper.setText(R.id.textViewAmount, "¥" + String.format("%.2f", item.getHead().getAmount()));

        Button buttonCancel = helper.getView(R.id.buttonCancel);
        Button buttonPay = helper.getView(R.id.buttonPay);

        // Listeners are set again on every bind and replace the old ones, so each lambda acts on
        // the item of the current bind. Only choice 0 in the dialog sends the cancel request.
        buttonCancel.setOnClickListener((View view) -> {
            new AlertView("提示", "确认取消该订单？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, (Object o, int p) -> {

                if (p == 0) {
                    cancelOrder(item.getHead().getOrderId());
                }
            }).show();
        });

        // The state is read when the button is tapped, not when the row is bound; the matching
        // button text is set further below.
        buttonPay.setOnClickListener((View view) -> {

            // state 3: shipped, waiting for receipt confirmation
            if (item.getHead().getState() == 3) {
                new AlertView("提示", "是否确定已经收到货？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, (Object o, int p) -> {

                    if (p == 0) {
                        confirmStoreOrder(item.getHead().getOrderId());
                    }
                }).show();

            } else {

                Intent intent;
                // state 9: completed, can be reviewed
                if (item.getHead().getState() == 9) {

                    // The review screen receives the cover of the first goods line as "headUrl".
                    intent = new Intent(mContext, AddGoodsCommentActivity.class);
                    intent.putExtra("headUrl", item.getDetailList().get(0).getGoods_cover());
                } else {
                    intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("amount", item.getHead().getAmount());
                    intent.putExtra("type", 2);
                }

                // Both target screens get the order id under "id", while the detail screen below
                // uses the key "orderId".
                intent.putExtra("id", item.getHead().getOrderId());
                mContext.startActivity(intent);
            }
        });

        // state 1: waiting for payment
        if (item.getHead().getState() == 1) {

            // Every branch sets both buttons' visibility, because row views are reused and would
            // otherwise keep the previous order's buttons.
            buttonCancel.setVisibility(View.VISIBLE);
            buttonPay.setVisibility(View.VISIBLE);
            buttonPay.setText("去支付");

        } else if (item.getHead().getState() == 9 && item.getCanPJ() == 1) {

            // A state-9 order whose getCanPJ() is not 1 falls through to the last branch, which
            // hides both buttons.
            buttonCancel.setVisibility(View.GONE);
            buttonPay.setVisibility(View.VISIBLE);
            buttonPay.setText("评价");

        } else if (item.getHead().getState() == 3) {

            buttonCancel.setVisibility(View.GONE);
            buttonPay.setVisibility(View.VISIBLE);
            buttonPay.setText("确认收货");

        } else {

            buttonCancel.setVisibility(View.GONE);
            buttonPay.setVisibility(View.GONE);
        }

        // Tapping any goods line opens the detail of the enclosing order, not of that single item.
        adapter.setOnItemClickListener(((BaseQuickAdapter goodsListAdapter, View view, int position) -> {

            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderId", item.getHead().getOrderId());
            mContext.startActivity(intent);
        }));

    }

    /**
     * The result is checked on two levels: first the HTTP status against Constant.SUCCESS_CODE,
     * then the code string inside the body.
     */
    private void cancelOrder(int id) {

        RetrofitFactory.getInstance().getService().cancelStoreOrder(id).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(final Call<BaseBackBean> call, final Response<BaseBackBean> response) {
                if (response.code() == Constant.SUCCESS_CODE) {

                    BaseBackBean result = response.body();
                    // The body code "200" means success; the list is refreshed through the event
                    // rather than by changing this adapter's data directly.
                    if (result.getCode().equals("200")) {
                        EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
                    } else if (result.getCode().equals(Constant.TOKEN_INVALID_CODE)) {

                        // A token-invalid code in the body shows the re-login dialog instead of a
                        // toast.
                        AndroidUtil.showReLoginAlertView(mContext);
                    } else {

                        EToastUtils.show(result.getMessage());
                    }
                } else {
                    // A non-success HTTP status shows the response's status message.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(final Call<BaseBackBean> call, final Throwable t) {
                // Network errors and exceptions raised while handling the call end here with a
                // fixed toast.
                EToastUtils.show("取消失败");
            }
        });
    }

    /**
     * Follows the same handling as cancelOrder; only the endpoint and the failure text differ.
     */
    private void confirmStoreOrder(int id) {

        RetrofitFactory.getInstance().getService().confirmStoreOrder(id).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(final Call<BaseBackBean> call, final Response<BaseBackBean> response) {
                if (response.code() == Constant.SUCCESS_CODE) {

                    BaseBackBean result = response.body();
                    if (result.getCode().equals("200")) {
                        EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
                    } else if (result.getCode().equals(Constant.TOKEN_INVALID_CODE)) {

                        AndroidUtil.showReLoginAlertView(mContext);
                    } else {

                        EToastUtils.show(result.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(final Call<BaseBackBean> call, final Throwable t) {
                EToastUtils.show("确认收货失败");
            }
        });
    }
}
