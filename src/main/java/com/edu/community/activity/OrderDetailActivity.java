/*
 * Shows one store order, found by the id passed in the starting Intent, and offers the actions
 * that the order's state allows. initView binds the views, registers with EventBus, sets up the
 * goods list and calls getDetail. getDetail fills the header, address, goods and price views and,
 * when the order has a logistics number, chains getDetailLogistics to show a tracking line. The
 * fetched detail is kept in data, and the click handler reads it to decide what each button does.
 * Cancelling an order or confirming receipt posts RefreshOrderList and closes the screen, and a
 * PaySuccess event closes it too.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.OrderDetailGoodsAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.CityBean;
import com.edu.community.bean.CountyBean;
import com.edu.community.bean.LogisticsBackBean;
import com.edu.community.bean.OrderDetailBackBean;
import com.edu.community.bean.ProvinceBean;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textVIewTitle1)
    TextView textVIewTitle1;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewIcon2)
    ImageView imageViewIcon2;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewLogisticsMessage)
    TextView textViewLogisticsMessage;
    @BindView(R.id.imageViewNext)
    ImageView imageViewNext;
    @BindView(R.id.layoutLogistics)
    RelativeLayout layoutLogistics;
    @BindView(R.id.textViewAddressName)
    TextView textViewAddressName;
    @BindView(R.id.textViewAddressPhone)
    TextView textViewAddressPhone;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.textViewFreight)
    TextView textViewFreight;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewCopyOrder)
    TextView textViewCopyOrder;
    @BindView(R.id.textViewCreateTime)
    TextView textViewCreateTime;
    @BindView(R.id.textViewPayTime)
    TextView textViewPayTime;
    @BindView(R.id.textViewSendTime)
    TextView textViewSendTime;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.buttonCancel)
    Button buttonCancel;
    @BindView(R.id.buttonPay)
    Button buttonPay;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;

    /**
     * Shows the order's goods. It starts with an empty list, and getDetail replaces that list once
     * the detail arrives.
     */
    private OrderDetailGoodsAdapter orderGoodsAdapter;
    /**
     * Order id taken from the Intent extra "orderId" and used by every request here. It stays 0
     * when the extra is absent.
     */
    private int orderId = 0;
    /**
     * Starts as an empty bean, so the logistics screen still gets an object when no tracking
     * response has replaced it.
     */
    private LogisticsBackBean.LogisticsBean logisticsBean = new LogisticsBackBean.LogisticsBean();
    /**
     * Last detail returned with body code "200". It is null until then, and after a failed
     * request.
     */
    private OrderDetailBackBean.DataEntity data;


    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Runs the setup in order: bind the views, register for EventBus, read the order id, build the
     * list, then start the first request.
     */
    @Override
    protected void initView() {  ButterKnife.bind(this);
        // Registering lets onMessageEvent receive PaySuccess. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("订单详情");

        // Read before any request, because getDetail, cancelOrder and confirmStoreOrder all use
        // this id.
        orderId = getIntent().getIntExtra("orderId", 0);

        orderGoodsAdapter = new OrderDetailGoodsAdapter(R.layout.adapter_order_goods, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderGoodsAdapter.openLoadAnimation();
        recyclerViewGoods.setLayoutManager(layoutManager);
        // Nested scrolling is left on, so the goods list scrolls together with its parent.
        recyclerViewGoods.setNestedScrollingEnabled(true);
        recyclerViewGoods.setAdapter(orderGoodsAdapter);

        // Tapping a goods row opens that item's page. The row's getOrderGoodsId is passed as "id".
        orderGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(this, GoodsInfoActivity.class);
            intent.putExtra("id",((OrderDetailBackBean.DataEntity.DetailListEntity)adapter.getData().get(position)).getOrderGoodsId());
            startActivity(intent);
        });

        // The HUD stays up until one of getDetail's callbacks dismisses it.
        svProgressHUD.show();
        getDetail();
    }


    @OnClick({R.id.imageViewBack,R.id.textViewCopyOrder,R.id.layoutLogistics,R.id.buttonCancel,R.id.buttonPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            // Cancelling asks first. Only position 0 of the dialog starts the request and shows
            // the HUD, and cancelOrder dismisses the HUD when it answers.
            case R.id.buttonCancel:
                new AlertView("提示", "确认取消该订单？", "取消", new String[]{"确定"}, null, this
                        , AlertView.Style.Alert, (o, position) -> {
                    if (position == 0) {
                        svProgressHUD.show();
                        cancelOrder(orderId);
                    }
                }).show();
                break;
            // The meaning of this button comes from the order state set by getDetail. State 3
            // confirms receipt, state 9 opens the review screen, and any other state opens
            // payment. getDetail only shows the bottom bar for states 1, 3 and 9.
            case R.id.buttonPay:
                if (data.getHead().getState()==3){
                    new AlertView("提示", "是否确定已经收到货？", "取消", new String[]{"确定"}, null, this
                            , AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            svProgressHUD.show();
                            confirmStoreOrder(orderId);
                        }
                    }).show();
                }else{
                    Intent intent;
                    // For a state 9 order, the review screen gets the cover image of the first
                    // goods entry as "headUrl".
                    if (data.getHead().getState()==9){
                        intent=new Intent(this,AddGoodsCommentActivity.class);
                        intent.putExtra("headUrl",data.getDetailList().get(0).getGoods_cover());
                    }else{
                        intent=new Intent(this, PayActivity.class);
                        // Payment gets the order amount, with type fixed at 2.
                        intent.putExtra("amount",data.getHead().getAmount());
                        intent.putExtra("type",2);
                    }
                    // Both screens read the order id as an int under "id".
                    intent.putExtra("id",orderId);
                    startActivity(intent);
                }
                break;
            case R.id.layoutLogistics:
                // Before the detail has arrived, or when it failed, there is nothing to show.
                if (data==null){
                    break;
                }
                Intent intent = new Intent(this, LogisticsActivity.class);
                // The logistics bean is passed whole, together with the courier company name from
                // the order head, so the next screen can show the tracking list without fetching
                // it again.
                intent.putExtra("logisticsBean", logisticsBean);
                intent.putExtra("type",data.getHead().getLogistics_company_name());
                startActivity(intent);
                break;
            case R.id.textViewCopyOrder:
                if (data==null){
                    break;
                }
                // Copies the order number shown in textViewOrderNo.
                AndroidUtil.CopyToClipboard(this,data.getHead().getOrderSn());
                break;
        }
    }



    /**
     * Loads the order detail asynchronously. A result only counts as success when the HTTP status
     * equals SUCCESS_CODE and the body code is the string "200". A body code equal to
     * TOKEN_INVALID_CODE asks the user to log in again. Any other code shows the server's message.
     */
    private void getDetail() {
        RetrofitFactory.getInstance().getService().getDetailOrder(orderId).enqueue(new Callback<OrderDetailBackBean>() {
            @Override
            public void onResponse(Call<OrderDetailBackBean> call, Response<OrderDetailBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    OrderDetailBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {

                        // Stored before the views are filled, because the address thread, the
                        // click handler and the logistics row all read it later.
                        data= bean.getData();

                        // An order with no logistics number, or an empty one, hides the tracking
                        // row and makes no second request. Otherwise getDetailLogistics fills that
                        // row.
                        if (data.getHead().getLogistics_no()==null||data.getHead().getLogistics_no().equals("")){
                            layoutLogistics.setVisibility(View.GONE);
                        }else{
                            getDetailLogistics();
                        }

                        textViewAddressName.setText(data.getOrderAddress().getDelivery_name());
                        textViewAddressPhone.setText(data.getOrderAddress().getDelivery_tel());

                        // area names are looked up in the local database off the main thread
                        new Thread(() -> {
                            String province="";
                            String city="";
                            String county="";
                            // Each of the three lookups has its own try. A failure in one, such as
                            // a code with no matching row, leaves only that part as "". For
                            // example, a province and county found but no city code gives province
                            // + "" + county.
                            try {
                                if (data.getOrderAddress().getDelivery_province_code()!=null&&!data.getOrderAddress().getDelivery_province_code().equals("")){
                                    ProvinceBean provinceBean=LitePal.where("areaId = ?",data.getOrderAddress().getDelivery_province_code()).findFirst(ProvinceBean.class);
                                    province=provinceBean.getAreaName();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (data.getOrderAddress().getDelivery_city_code()!=null&&!data.getOrderAddress().getDelivery_city_code().equals("")){
                                    CityBean cityBean=LitePal.where("areaId = ?",data.getOrderAddress().getDelivery_city_code()).findFirst(CityBean.class);
                                    city=cityBean.getAreaName();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (data.getOrderAddress().getDelivery_county_code()!=null&&!data.getOrderAddress().getDelivery_county_code().equals("")){
                                    CountyBean areaBean=LitePal.where("areaId = ?",data.getOrderAddress().getDelivery_county_code()).findFirst(CountyBean.class);
                                    county=areaBean.getAreaName();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The names are joined with no separator and come before the street
                            // address from the order.
                            String area = province + city + county;
                            // The TextView is set through runOnUiThread because this code runs on
                            // the worker thread.
                            runOnUiThread(() -> textViewAddress.setText(area + data.getOrderAddress().getDelivery_address()));

                        }).start();





                        // Replaces the adapter's list with this order's goods. It does not add to
                        // the old list.
                        orderGoodsAdapter.setNewData(data.getDetailList());

                        // The postage and the amount are shown as given, with "¥" in front. A
                        // postage of 8.00 shows as ¥8.00.
                        textViewFreight.setText("¥" + data.getHead().getPostage());
                        textViewStatus.setText(data.getHead().getStateDes());
                        textViewPrice.setText("¥" + data.getHead().getAmount());
                        textViewOrderNo.setText(data.getHead().getOrderSn());
                        textViewCreateTime.setText(data.getHead().getCreateTimeDes());
                        textViewPayTime.setText(data.getHead().getOrderPayTime());

                        // State picks the bottom bar. State 1 shows both buttons as laid out.
                        // State 9 shows only the review button, and only when getCanPJ is 1. State
                        // 3 shows only the confirm-receipt button. Any other state leaves the bar
                        // as the layout defines it.
                        if (data.getHead().getState()==1){
                            layoutBottom.setVisibility(View.VISIBLE);
                        }else if (data.getHead().getState()==9&&data.getCanPJ()==1){
                            layoutBottom.setVisibility(View.VISIBLE);
                            buttonCancel.setVisibility(View.GONE);
                            buttonPay.setText("评价");
                        }else if (data.getHead().getState()==3){
                            layoutBottom.setVisibility(View.VISIBLE);
                            buttonCancel.setVisibility(View.GONE);
                            buttonPay.setText("确认收货");
                        }


                    } else {
                        // Same split as the other requests: an expired token asks the user to log
                        // in again, and any other code shows the server's message.
                        if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(OrderDetailActivity.this);
                        } else {
                            EToastUtils.show(bean.getMessage());
                        }
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderDetailBackBean> call, Throwable t) {
                // A network failure hides the HUD and says so. The fields stay empty.
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * Fetches tracking for the same order id. Only the first entry of the returned list fills the
     * time and message texts. A null or empty list leaves those texts as they are, but still
     * replaces logisticsBean, which goes to LogisticsActivity.
     */
    private void getDetailLogistics() {
        RetrofitFactory.getInstance().getService().getDetailLogistics(orderId).enqueue(new Callback<LogisticsBackBean>() {
            @Override
            public void onResponse(Call<LogisticsBackBean> call, Response<LogisticsBackBean> response) {
                // The HUD may already be down from getDetail, and this dismiss runs either way.
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    LogisticsBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        logisticsBean = bean.getData();
                        if (logisticsBean.getData() != null) {
                            if (logisticsBean.getData().size() > 0) {
                                LogisticsBackBean.LogisticsBean.LogisticsMessageBean logisticsMessage = logisticsBean.getData().get(0);

                                textViewLogisticsMessage.setText(logisticsMessage.getContext());
                                textViewTime.setText(logisticsMessage.getTime());
                            }
                        }

                    } else {
                        if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(OrderDetailActivity.this);
                        } else {
                            EToastUtils.show(bean.getMessage());
                        }
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<LogisticsBackBean> call, Throwable t) {
                // A tracking failure only dismisses the HUD. The row keeps whatever it showed.
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * The parameter has the same name as the field and carries the same value from the click
     * handler. On success it posts RefreshOrderList so that list subscribers reload, then closes
     * this screen.
     */
    private void cancelOrder(int orderId) {
        RetrofitFactory.getInstance().getService().cancelStoreOrder(orderId).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        // Posted before finish so the order list learns of the change even though
                        // this screen is going away.
                        EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
                        finish();
                    } else {
                        if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(OrderDetailActivity.this);
                        } else {
                            EToastUtils.show(bean.getMessage());
                        }
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // Like the detail request, a failed cancel tells the user with a toast.
                EToastUtils.show("取消失败");
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * Confirms receipt for a state 3 order. On success it posts RefreshOrderList and closes, the
     * same as cancelOrder. Its failure toast is the only difference in handling.
     */
    private void confirmStoreOrder(int orderId) {
        RetrofitFactory.getInstance().getService().confirmStoreOrder(orderId).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        EventBus.getDefault().post(new MessageEvent.RefreshOrderList());
                        finish();
                    } else {
                        if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(OrderDetailActivity.this);
                        } else {
                            EToastUtils.show(bean.getMessage());
                        }
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EToastUtils.show("确认收货失败");
                svProgressHUD.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to balance the register in initView, so EventBus stops delivering PaySuccess
        // to an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A payment finished from PayActivity closes this detail screen
     * as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess paySuccess) {
        finish();
    }
}
