/*
 * Shows one fee record and lets the user pay it with Alipay or WeChat. initView reads the record
 * id, fee type and other-fee flag from the launching Intent, picks an icon, shows the progress HUD
 * and starts getFeeDetail, whose callback fills the text views and stores feeDetailBean. The pay
 * button calls pay only once a method is chosen and that bean is loaded. pay asks the server for
 * payment parameters and hands them to RxPay. A successful payment posts PaySuccess on EventBus,
 * and this activity's own subscriber then finishes it.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cuieney.sdk.rxpay.RxPay;
import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.FeeDetailBackBean;
import com.edu.community.bean.FeeDetailBean;
import com.edu.community.bean.PayBackBean;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * svProgressHUD, SUCCESS_CODE and TOKEN_INVALID_CODE used below come from BaseActivity; none of
 * them is declared in this class.
 */
public class FeeDetailActivity extends BaseActivity {
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.textViewType)
    TextView textViewType;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewFeeCycle)
    TextView textViewFeeCycle;
    @BindView(R.id.textViewRemark)
    TextView textViewRemark;
    @BindView(R.id.textViewAmount)
    TextView textViewAmount;

    @BindView(R.id.imageViewIcon1)
    ImageView imageViewIcon1;
    @BindView(R.id.imageViewAlipaySelect)
    ImageView imageViewAlipaySelect;
    @BindView(R.id.imageViewIcon2)
    ImageView imageViewIcon2;
    @BindView(R.id.imageViewWechatSelect)
    ImageView imageViewWechatSelect;
    @BindView(R.id.buttonPay)
    Button buttonPay;

    /**
     * Defaults to 0 when the Intent carries no "id" extra, and is sent unchanged to both the
     * detail request and payFee.
     */
    private int id;//缴费记录ID
    /**
     * Fee category from the Intent, matched against 1 to 5 in initView; an absent extra gives 0,
     * which matches no case and leaves the layout's own icon. It is also sent to the two-argument
     * getFeeDetail and to payFee.
     */
    private int type;
    /**
     * Chosen payment method: 0 means none yet, 1 Alipay, 2 WeChat. buttonPay refuses to pay while
     * it is 0, and pay both sends it to the server and branches on it.
     */
    private int payType = 0;
    /**
     * When true, the icon is forced to other_fee and the detail request uses the overload that
     * takes only the id.
     */
    private boolean isOtherFee = false;

    /**
     * Stays null until a detail response whose body code is "200" arrives; buttonPay checks it so
     * no payment starts before the details are loaded.
     */
    private FeeDetailBean feeDetailBean;

    @Override
    protected int initContentView() {
        return R.layout.activity_fee_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent can receive PaySuccess
        // for as long as the activity exists.
        EventBus.getDefault().register(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("缴费");

        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        isOtherFee = getIntent().getBooleanExtra("isOtherFee", false);

        switch (type) {
            case 1://水费
                imageViewIcon.setImageResource(R.drawable.water_fee);
                break;
            case 2://电费
                imageViewIcon.setImageResource(R.drawable.electricity_fee);
                break;
            case 3://燃气费
                imageViewIcon.setImageResource(R.drawable.gas_fee);
                break;
            case 4://物业费
                imageViewIcon.setImageResource(R.drawable.property_fee);
                break;
            case 5://其他费用
                imageViewIcon.setImageResource(R.drawable.other_fee);
                break;
        }

        // Runs after the switch, so it overrides whatever icon the type chose.
        if(isOtherFee){
            imageViewIcon.setImageResource(R.drawable.other_fee);
        }

        // Both callbacks of getFeeDetail dismiss this HUD, whether the request succeeds or fails.
        svProgressHUD.show();
        getFeeDetail();
    }

    @OnClick({R.id.buttonPay, R.id.imageViewAlipaySelect, R.id.imageViewWechatSelect, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonPay:
                // Checked in order: with no method a toast asks for one; with a method but no
                // loaded details a toast asks the user to go back and re-enter; only with both
                // does pay run.
                if (payType > 0) {
                    if (feeDetailBean != null) {
                        pay();
                    } else {
                        EToastUtils.show("加载缴费信息错误，请回退后重新进入");
                    }
                } else {
                    EToastUtils.show("请选择支付方式");
                }
                break;
            // The two selection icons act as a radio pair: each click marks one selected and the
            // other unselected, and overwrites payType. Tapping the same one again just repeats
            // this.
            case R.id.imageViewAlipaySelect:
                imageViewAlipaySelect.setImageResource(R.drawable.select);
                imageViewWechatSelect.setImageResource(R.drawable.unselect);
                payType = 1;
                break;
            case R.id.imageViewWechatSelect:
                imageViewWechatSelect.setImageResource(R.drawable.select);
                imageViewAlipaySelect.setImageResource(R.drawable.unselect);
                payType = 2;
                break;
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    /**
     * The overload is picked by isOtherFee. Retrofit delivers these callbacks on the main thread
     * on Android, so the views are updated directly inside them.
     */
    private void getFeeDetail() {
        Call<FeeDetailBackBean> call;
        if(isOtherFee){
            call = RetrofitFactory.getInstance().getService().getFeeDetail(id);
        }else {
            call = RetrofitFactory.getInstance().getService().getFeeDetail(type, id);
        }
        call.enqueue(new Callback<FeeDetailBackBean>() {
            @Override
            public void onResponse(Call<FeeDetailBackBean> call, Response<FeeDetailBackBean> response) {
                svProgressHUD.dismiss();
                // There are two levels of checks: the HTTP status against SUCCESS_CODE, then the
                // body's own code string. "200" fills the views, TOKEN_INVALID_CODE opens the
                // re-login dialog, and any other code shows the body's message.
                if (response.code() == SUCCESS_CODE) {
                    FeeDetailBackBean feeDetailBackBean = response.body();

                    if(feeDetailBackBean.getCode().equals("200")){
                        feeDetailBean = feeDetailBackBean.getData();

                        textViewName.setText(feeDetailBean.getTenantName());
                        textViewAddress.setText(feeDetailBean.getRoomName());
                        textViewFeeCycle.setText(feeDetailBean.getFeeCycle());
                        // A null remark leaves whatever text the layout already holds.
                        if (feeDetailBean.getRemark() != null) {
                            textViewRemark.setText(feeDetailBean.getRemark());
                        }
                        textViewType.setText(feeDetailBean.getTypeDes());
                        // The amount is turned into a double and formatted with two decimals, so
                        // 12.5 is shown as ￥12.50.
                        textViewAmount.setText("￥" + String.format("%.2f", Double.valueOf(feeDetailBean.getAmount())));
                    }else if(feeDetailBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                        AndroidUtil.showReLoginAlertView(FeeDetailActivity.this);
                    }else {
                        EToastUtils.show(feeDetailBackBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<FeeDetailBackBean> call, Throwable t) {
                // On a network failure feeDetailBean stays null, so later taps on Pay keep showing
                // the reload message.
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * Sends id, type and payType to payFee. The response is checked the same way as in
     * getFeeDetail, and on body code "200" the returned data goes to the RxPay call that matches
     * payType.
     */
    private void pay() {
        Call<PayBackBean> call = RetrofitFactory.getInstance().getService().payFee(id, type, payType);

        if (call != null) {
            call.enqueue(new Callback<PayBackBean>() {
                @Override
                public void onResponse(Call<PayBackBean> call, Response<PayBackBean> response) {
                    svProgressHUD.dismiss();
                    if (response.code() == SUCCESS_CODE) {
                        PayBackBean payBackBean = response.body();

                        if(payBackBean.getCode().equals("200")){
                            if (payType == 1) {
                                RxPay rxPay = new RxPay(FeeDetailActivity.this);
                                // The order string from the server is passed on as it is. RxPay
                                // emits true or false for the outcome, or an error whose message
                                // is toasted.
                                rxPay.requestAlipay(payBackBean.getData().getAlipay_str())
                                        .subscribe(aBoolean -> {
                                     // runOnUiThread puts the toast and the EventBus post on the
                                     // UI thread, whichever thread RxPay emits on.
                                     runOnUiThread(() -> {
                                         if (aBoolean) {
                                             EToastUtils.show("支付成功");
                                             // PaySuccess reaches onMessageEvent below, which
                                             // finishes this screen.
                                             EventBus.getDefault().post(new MessageEvent.PaySuccess());
                                         } else {
                                             EToastUtils.show("支付失败");
                                         }
                                     });
                                }, throwable -> {
                                    EToastUtils.show(throwable.getMessage());
                                });
                            } else if (payType == 2) {
                                // The WeChat parameters are joined into a JSON text by string
                                // concatenation. Each server value goes in as a quoted string
                                // under the keys partnerId, prepayId, timeStamp, nonceStr,
                                // packageValue and sign.
                                String wechatPay = " {\"partnerId\": \"" + payBackBean.getData().getPartnerid() + "\"," +
                                        "\"prepayId\": \"" + payBackBean.getData().getPrepay_id() + "\"," +
                                        "\"timeStamp\": \"" + payBackBean.getData().getTimestamp() + "\"," +
                                        "\"nonceStr\": \"" + payBackBean.getData().getNonce_str() + "\"," +
                                        "\"packageValue\": \"" + payBackBean.getData().getPackageX() + "\"," +
                                        "\"sign\": \"" + payBackBean.getData().getSign() + "\"}";

                                RxPay rxPay = new RxPay(FeeDetailActivity.this);
                                rxPay.requestWXpay(wechatPay)
                                        .subscribe(aBoolean -> {
                                    runOnUiThread(() -> {
                                        if (aBoolean) {
                                            EToastUtils.show("支付成功");
                                            EventBus.getDefault().post(new MessageEvent.PaySuccess());
                                        } else {
                                            EToastUtils.show("支付失败");
                                        }
                                    });
                                }, throwable -> {
                                    EToastUtils.show(throwable.getMessage());
                                });
                            }
                        }else if(payBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                            AndroidUtil.showReLoginAlertView(FeeDetailActivity.this);
                        }else {
                            EToastUtils.show(payBackBean.getMessage());
                        }
                    } else {
                        EToastUtils.show(response.message());
                    }
                }

                @Override
                public void onFailure(Call<PayBackBean> call, Throwable t) {
                    EToastUtils.show("支付失败");
                    svProgressHUD.dismiss();
                }
            });
        } else {
            // When no Call was obtained, a one-button alert is shown that cannot be cancelled, and
            // pressing its button finishes the activity.
            AlertView mAlertViewExt = new AlertView("提示",
                    "支付参数错误，请重新支付",
                    null, new String[]{"确定"},
                    null, FeeDetailActivity.this,
                    AlertView.Style.Alert,
                    (o, position) -> {
                        finish();
                    });
            mAlertViewExt.setCancelable(false).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so that EventBus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess paySuccess) {
        finish();
    }
}
