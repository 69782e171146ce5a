/*
 * Pays for several fees in one transaction. It reads a total amount, an id-list string and a type
 * from the intent, shows the amount, and lets the user pick Alipay (payType 1) or WeChat (payType
 * 2). Confirming asks the server through payFeeList for signed payment parameters and passes them
 * to RxPay to start the chosen payment flow. A successful payment posts PaySuccess on EventBus.
 * This activity also subscribes to that event and finishes on it, so it closes after its own
 * success and after any other poster's. It registers in initView and unregisters in onDestroy.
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

public class MultiplePayFeeActivity extends BaseActivity {
    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewPrice1)
    TextView textViewPrice1;
    @BindView(R.id.imageViewIcon1)
    ImageView imageViewIcon1;
    @BindView(R.id.imageViewAlipaySelect)
    ImageView imageViewAlipaySelect;
    @BindView(R.id.imageViewIcon2)
    ImageView imageViewIcon2;
    @BindView(R.id.imageViewWechatSelect)
    ImageView imageViewWechatSelect;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;

    /**
     * 0 means no method chosen yet; the pay button refuses to proceed until a tap sets 1 or 2.
     */
    private int payType = 0;
    /**
     * Used only for display; it is not sent with the payment request.
     */
    private double amount = 0;
    /**
     * Passed unchanged to payFeeList; its format is whatever the launching screen put in "idList".
     */
    private String idListStr;
    /**
     * Forwarded to the server as is, and defaults to 0 when the extra is missing.
     */
    private int type = 0;


    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Registration is paired with the unregister in onDestroy, so a later PaySuccess never
        // reaches a destroyed instance.
        EventBus.getDefault().register(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("缴费");

        amount = getIntent().getDoubleExtra("amount", 0);
        idListStr = getIntent().getStringExtra("idList");
        type = getIntent().getIntExtra("type", 0);


        // Formats to two decimals with the default locale, so an amount of 12.5 displays as 12.50.
        textViewPrice1.setText(String.format("%.2f", amount));
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewAlipaySelect, R.id.imageViewWechatSelect, R.id.buttonAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.imageViewAlipaySelect:
                // The two select icons behave as a radio pair: choosing one shows the other as
                // unselected.
                imageViewAlipaySelect.setImageResource(R.drawable.select);
                imageViewWechatSelect.setImageResource(R.drawable.unselect);
                payType = 1;
                break;
            case R.id.imageViewWechatSelect:
                imageViewWechatSelect.setImageResource(R.drawable.select);
                imageViewAlipaySelect.setImageResource(R.drawable.unselect);
                payType = 2;
                break;
            case R.id.buttonAdd:
                // The progress HUD is shown here and dismissed in every outcome of pay(): each
                // callback and the null-call branch.
                if (payType > 0) {
                    svProgressHUD.show();

                    pay();
                } else {
                    EToastUtils.show("请选择支付方式");
                }
                break;
        }
    }

    private void pay() {
        // The code treats a null Call as invalid parameters. In that case it shows a blocking
        // alert instead of sending anything.
        Call<PayBackBean> call = RetrofitFactory.getInstance().getService().payFeeList(idListStr, type, payType);
        if (call != null) {
            call.enqueue(new Callback<PayBackBean>() {
                @Override
                public void onResponse(Call<PayBackBean> call, Response<PayBackBean> response) {
                    svProgressHUD.dismiss();
                    // An HTTP status of SUCCESS_CODE is required first, then the body's code
                    // decides between launching payment, the re-login prompt, or showing the
                    // server's message.
                    if (response.code() == SUCCESS_CODE) {
                        PayBackBean back = response.body();
                        if (back.getCode().equals("200")) {
                            if (payType == 1) {

                                // The server-signed Alipay string goes straight to RxPay. The
                                // boolean result is handled inside runOnUiThread, so the toast and
                                // the event post run on the main thread whatever thread RxPay
                                // emits on.
                                new RxPay(MultiplePayFeeActivity.this).requestAlipay(back.getData().getAlipay_str())
                                        .subscribe(aBoolean -> runOnUiThread(() -> {
                                            if (aBoolean) {
                                                EToastUtils.show("支付成功");
                                                EventBus.getDefault().post(new MessageEvent.PaySuccess());

                                            } else {
                                                EToastUtils.show("支付失败");
                                            }

                                        }), throwable -> EToastUtils.show(throwable.getMessage()));

                            } else if (payType == 2) {
                                // Builds the JSON that requestWXpay reads by renaming server
                                // fields: prepay_id becomes prepayId, nonce_str becomes nonceStr,
                                // and packageX becomes packageValue. Every value, the timestamp
                                // included, is written as a quoted JSON string.
                                String wxObj = " {\"partnerId\": \"" + back.getData().getPartnerid() + "\"," +
                                        "\"prepayId\": \"" + back.getData().getPrepay_id() + "\"," +
                                        "\"timeStamp\": \"" + back.getData().getTimestamp() + "\"," +
                                        "\"nonceStr\": \"" + back.getData().getNonce_str() + "\"," +
                                        "\"packageValue\": \"" + back.getData().getPackageX() + "\"," +
                                        "\"sign\": \"" + back.getData().getSign() + "\"}";

                                new RxPay(MultiplePayFeeActivity.this).requestWXpay(wxObj)
                                        .subscribe(aBoolean -> runOnUiThread(() -> {
                                            if (aBoolean) {
                                                EToastUtils.show("支付成功");
                                                EventBus.getDefault().post(new MessageEvent.PaySuccess());

                                            } else {
                                                EToastUtils.show("支付失败");
                                            }

                                        }), throwable -> EToastUtils.show(throwable.getMessage()));

                            }


                        } else if (back.getCode().equals(TOKEN_INVALID_CODE)) {
                            AndroidUtil.showReLoginAlertView(MultiplePayFeeActivity.this);
                        } else {
                            // Any body code other than "200" or the token-invalid code shows the
                            // server's own message.
                            EToastUtils.show(back.getMessage());
                        }

                    } else {
                        // A non-success HTTP status shows the transport's status message.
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
            svProgressHUD.dismiss();
            // The alert cannot be cancelled, and its only button finishes the activity, so the
            // user must leave the screen.
            AlertView alertView = new AlertView("提示", "支付参数错误，请重新支付", null, new String[]{"确定"}, null, this, AlertView.Style.Alert, (o, position) -> finish());
            alertView.setCancelable(false).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still runs before the instance is discarded, so
        // EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so finish is called there even if
     * PaySuccess is posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.PaySuccess event) {
        finish();
    }

}
