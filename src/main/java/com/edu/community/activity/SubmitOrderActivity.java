/*
 * Shows an order confirmation screen for goods passed in the launching intent, lets the user pick
 * a delivery address, then submits the order and hands off to a payment screen. initView reads the
 * "goodsList" and "isCart" extras, requests the address list, shows the goods and sums their total
 * into amount. The address lives in addressBean, filled by that request or by an EventBus
 * SetAddress event; setAddress renders it and createOrder sends it. The activity is registered
 * with EventBus from initView until onDestroy, so SetAddress and PaySuccess events only reach it
 * in between.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.OrderGoodsAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.AddressListBackBean;
import com.edu.community.bean.CityBean;
import com.edu.community.bean.CountyBean;
import com.edu.community.bean.CreateOrderBackBean;
import com.edu.community.bean.OrderGoodsBean;
import com.edu.community.bean.ProvinceBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewLeft)
    ImageView imageViewLeft;
    @BindView(R.id.layoutSelectAddress)
    RelativeLayout layoutSelectAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewFreight)
    TextView textViewFreight;
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    @BindView(R.id.textViewAddAddress)
    TextView textViewAddAddress;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    private OrderGoodsAdapter orderGoodsAdapter;
    /**
     * Goods from the "goodsList" extra; the adapter, setCountAmount and createOrder all iterate it
     * without a null check, so the launching intent must supply it.
     */
    private ArrayList<OrderGoodsBean> orderGoodsBeanList;
    /**
     * Chooses createOrderFormCart over createOrder when submitting; false when the extra is
     * absent.
     */
    private boolean isCart = false;
    /**
     * Total computed by setCountAmount and passed to PayActivity as "amount"; it is only ever
     * added to, so it is correct only if setCountAmount runs once.
     */
    private double amount = 0;
    /**
     * Address shown and submitted; null until getList or a SetAddress event fills it, and the
     * submit button refuses to create an order while it is null.
     */
    private AddressListBackBean.AddressBean addressBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        // Binding must happen before any of the bound views below are used.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("确认订单");
        orderGoodsBeanList = getIntent().getParcelableArrayListExtra("goodsList");
        isCart = getIntent().getBooleanExtra("isCart", false);
        // Dismissed by either callback of getList, on success, error code or network failure.
        svProgressHUD.show();
        getList();
        // The adapter shares orderGoodsBeanList with setCountAmount and createOrder, so all three
        // see the same items.
        orderGoodsAdapter = new OrderGoodsAdapter(R.layout.adapter_order_goods, orderGoodsBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderGoodsAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(orderGoodsAdapter);
        setCountAmount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, which setAddress needs because it updates views directly before
     * starting its worker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.SetAddress event) {
        addressBean = event.getAddressBean();
        setAddress();
    }

    /**
     * A successful payment closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess event) {
        finish();
    }

    @OnClick({R.id.imageViewBack, R.id.layoutSelectAddress, R.id.buttonSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.layoutSelectAddress:
                // Opens the address list in selection mode and adds "selectId" only when an
                // address is already set.
                Intent intent = new Intent(SubmitOrderActivity.this, AddressListActivity.class);
                intent.putExtra("isSelect", true);
                if (addressBean!=null) {
                    intent.putExtra("selectId", addressBean.getId());
                }
                startActivity(intent);
                break;
            case R.id.buttonSubmit:
                // createOrder reads addressBean.getId(), so without an address only a toast is
                // shown.
                if (addressBean!=null) {
                    svProgressHUD.show();
                    createOrder();
                } else {
                    EToastUtils.show("请先选择收货地址");
                }
                break;
        }
    }

    /**
     * Requests delivery addresses with arguments 1 and 1; on code "200" with a non-empty list the
     * first entry becomes the address. NO_DATA is ignored, TOKEN_INVALID_CODE asks the user to log
     * in again, other codes toast the server message, and a non-success HTTP code only dismisses
     * the progress overlay.
     */
    private void getList() {

        RetrofitFactory.getInstance()
                .getService()
                .getListDeliveryAddress(1,1)
                .enqueue(new Callback<AddressListBackBean>() {

                    @Override
                    public void onResponse(Call<AddressListBackBean> call, Response<AddressListBackBean> response) {
                        svProgressHUD.dismiss();
                        if (response.code()==SUCCESS_CODE) {
                            AddressListBackBean bean= response.body();
                            if (bean.getCode().equals("200")) {
                                if (bean.getData().size()>0) {
                                    addressBean = bean.getData().get(0);
                                    setAddress();
                                }
                            } else if (bean.getCode().equals(NO_DATA)) {

                            } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                                AndroidUtil.showReLoginAlertView(SubmitOrderActivity.this);
                            } else {
                                EToastUtils.show(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressListBackBean> call, Throwable t) {
                        svProgressHUD.dismiss();
                    }
                });

    }

    /**
     * Builds one map of goodsId and quantity per goods item, so two items give a two-element
     * array, and sends it with the address id to the order service.
     */
    private void createOrder() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OrderGoodsBean orderGoodsBean : orderGoodsBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", orderGoodsBean.getGoodsId());
            map.put("quantity", orderGoodsBean.getQuantity());
            list.add(map);
        }
        // The Gson round trip turns the list of maps into a JsonArray, the type both service
        // methods take.
        Gson gson = new Gson();
        String params = gson.toJson(list);
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(params);
        JsonArray jsonArray = element.getAsJsonArray();

        Call<CreateOrderBackBean> call;
        // Both endpoints receive identical arguments; only isCart picks which one is called.
        if (isCart) {
            call = RetrofitFactory.getInstance()
                    .getService()
                    .createOrderFormCart(addressBean.getId(), 3, 0.0, jsonArray);
        } else {
            call = RetrofitFactory.getInstance()
                    .getService()
                    .createOrder(addressBean.getId(), 3, 0.0, jsonArray);
        }
        call.enqueue(new Callback<CreateOrderBackBean>() {

            @Override
            public void onResponse(Call<CreateOrderBackBean> call, Response<CreateOrderBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code()==SUCCESS_CODE) {
                    CreateOrderBackBean bean= response.body();
                    // On "200", opens PayActivity with type 2, the locally summed amount and the
                    // order id parsed to int; parseInt throws NumberFormatException if the id is
                    // not a decimal integer. finish() keeps back navigation from returning here.
                    if (bean.getCode().equals("200")) {
                        Intent intent = new Intent(SubmitOrderActivity.this, PayActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("amount", amount);
                        intent.putExtra("id", Integer.parseInt(bean.getData().getOrderId()));
                        startActivity(intent);
                        finish();
                    } else if (bean.getCode().equals(NO_DATA)) {

                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(SubmitOrderActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateOrderBackBean> call, Throwable t) {
                // A network failure only logs and hides the overlay; the user sees no message.
                t.printStackTrace();
                svProgressHUD.dismiss();
            }
        });

    }

    /**
     * Shows name and phone and swaps the add-address prompt for the address layout at once, then
     * resolves the province, city and county names from codes on a worker thread.
     */
    private void setAddress() {
        imageViewLeft.setImageResource(R.drawable.address);
        layoutAddress.setVisibility(View.VISIBLE);
        textViewAddAddress.setVisibility(View.GONE);
        textViewName.setText(addressBean.getDeliveryName());
        textViewPhone.setText(addressBean.getDeliveryTel());
        // Codes and the bean are copied into locals so the worker reads a fixed snapshot even if
        // addressBean is replaced while it runs.
        String provinceCode = addressBean.getProvinceCode();
        String cityCode = addressBean.getCityCode();
        String countyCode = addressBean.getCountyCode();
        AddressListBackBean.AddressBean bean = addressBean;
        // Area names come from the local database, so look them up off the UI thread
        Thread thread = new Thread(() -> {
            String provinceName = "";
            String cityName = "";
            String countyName = "";
            try {
                // Each lookup is skipped for a null or empty code and has its own try, so an
                // exception in one leaves only that name empty while the others still run.
                if (provinceCode!=null && !provinceCode.equals("")) {
                    ProvinceBean provinceBean = LitePal.where("areaId = ?", provinceCode).findFirst(ProvinceBean.class);
                    provinceName = provinceBean.getAreaName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (cityCode!=null && !cityCode.equals("")) {
                    CityBean cityBean = LitePal.where("areaId = ?", cityCode).findFirst(CityBean.class);
                    cityName = cityBean.getAreaName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (countyCode!=null && !countyCode.equals("")) {
                    CountyBean countyBean = LitePal.where("areaId = ?", countyCode).findFirst(CountyBean.class);
                    countyName = countyBean.getAreaName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Names join with no separator: province "A", city "B", county "C" and street address
            // "D" display as "ABCD".
            String areaName = provinceName + cityName + countyName;
            // Views may only be touched on the UI thread. The text is dropped when another
            // address was set meanwhile.
            runOnUiThread(() -> {
                if (bean == addressBean) {
                    textViewAddress.setText(areaName + bean.getAddress());
                }
            });
        });
        thread.start();
    }

    /**
     * Adds price times quantity for each item: price 12 with quantity 2 plus price 3 with quantity
     * 1 gives 27, shown through string concatenation as "27.0".
     */
    private void setCountAmount() {
        for (OrderGoodsBean orderGoodsBean : orderGoodsBeanList) {
            amount = amount + orderGoodsBean.getGoods_price()*orderGoodsBean.getQuantity();
        }
        textViewPrice1.setText(amount + "");
    }
}
