/*
 * Runs the payment screen for one order, identified by an id, a type and an amount read from the
 * launching intent. The user picks Alipay or WeChat with the two select icons, which sets payType,
 * and the pay button sends the order to a server endpoint chosen by type. If the server answers
 * with code "200", the returned data goes to RxPay, which opens the matching payment app. On
 * success a PaySuccess event is posted on EventBus, and this activity's own subscriber finishes
 * it. EventBus registration in initView must stay paired with the unregistration in onDestroy.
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

public class PayActivity extends BaseActivity {
   /**
    * The fields marked with BindView are filled by ButterKnife.bind in initView, so they are null
    * before that call.
    */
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
    * 0 means no method chosen yet, 1 is Alipay and 2 is WeChat; the value is also sent to the
    * server as the payment method.
    */
   private int payType=0;
   /**
    * Shown to two decimals and sent only with store-order payments; repair payments send just id
    * and payType.
    */
   private double amount=0;
   private int id=0;
   private int type=0;//1报修 2店铺订单
   @Override
   protected void initView() {
      // Must run before any bound view is used below.
      ButterKnife.bind(this);
      // Registered here so onMessageEvent can close this screen when any PaySuccess event is
      // posted, including the one this class posts itself.
      EventBus.getDefault().register(this);
      AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
      textViewTitle.setText("订单支付");
      // Missing extras fall back to 0, and a type of 0 makes pay() show the parameter-error
      // dialog.
      amount=getIntent().getDoubleExtra("amount",0);
      id=getIntent().getIntExtra("id",0);
      type=getIntent().getIntExtra("type",0);
      // For example, an amount of 12.5 is shown as "12.50".
      textViewPrice1.setText(String.format("%.2f",amount));
   }

   @Override
   protected int initContentView() {
      return R.layout.activity_pay;
   }

   @OnClick({R.id.buttonAdd, R.id.imageViewAlipaySelect, R.id.imageViewBack, R.id.imageViewWechatSelect})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.buttonAdd:
            // Blocks payment until a method icon has been tapped; payType starts at 0 and is only
            // set to 1 or 2.
            if(payType>0){
               // Each path through pay() dismisses this progress indicator: both network callbacks
               // and the invalid-type branch.
               svProgressHUD.show();
               pay();
            }else{
               EToastUtils.show("请选择支付方式");
            }
            break;
         case R.id.imageViewAlipaySelect:
            // The two icons act as a radio pair: selecting one always resets the other's image.
            imageViewAlipaySelect.setImageResource(R.drawable.select);
            imageViewWechatSelect.setImageResource(R.drawable.unselect);
            payType=1;
            break;
         case R.id.imageViewBack:
            finish();
            break;
         case R.id.imageViewWechatSelect:
            imageViewWechatSelect.setImageResource(R.drawable.select);
            imageViewAlipaySelect.setImageResource(R.drawable.unselect);
            payType=2;
            break;
      }
   }
   private void pay(){
      Call<PayBackBean> call=null;
      // Only types 1 and 2 map to an endpoint; any other value leaves call null.
      if(type==1){
         call=RetrofitFactory.getInstance().getService().payRepair(id,payType);
      }else if(type==2){
         call=RetrofitFactory.getInstance().getService().storeOrderPay(id,payType,amount);
      }
      if(call!=null){
         call.enqueue(new Callback<PayBackBean>() {
            @Override
            public void onResponse(Call<PayBackBean> call, Response<PayBackBean> response) {
               svProgressHUD.dismiss();
               // Success is checked twice: first the HTTP status against SUCCESS_CODE, then the
               // body's own code string against "200".
               if (response.code() == SUCCESS_CODE) {
                  PayBackBean payBackBean = response.body();
                  if (payBackBean.getCode().equals("200")) {
                     if(payType==1){
                        // The server-supplied Alipay order string is passed as is; the stream
                        // emits a boolean telling whether payment succeeded.
                        new RxPay(PayActivity.this).requestAlipay(payBackBean.getData().getAlipay_str())
                                .subscribe(aBoolean -> {
                                   // The result is moved to the UI thread before toasting and
                                   // posting the event.
                                   PayActivity.this.runOnUiThread(() -> {
                                       if(aBoolean){
                                          EToastUtils.show("支付成功");
                                          // The event reaches onMessageEvent, which finishes this
                                          // activity.
                                          EventBus.getDefault().post(new MessageEvent.PaySuccess());
                                       }else{
                                          EToastUtils.show("支付失败");
                                       }
                                   });
                                }, throwable -> {
                                   EToastUtils.show(throwable.getMessage());
                                });
                     }else if(payType==2){
                        // Builds a JSON object from the server's payment data, with the keys
                        // partnerId, prepayId, timeStamp, nonceStr, packageValue and sign, each
                        // value written as a quoted string.
                        String payStr=" {\"partnerId\": \""+payBackBean.getData().getPartnerid()+"\",\"prepayId\": \""+payBackBean.getData().getPrepay_id()
                                +"\",\"timeStamp\": \""+payBackBean.getData().getTimestamp()+"\",\"nonceStr\": \""
                                +payBackBean.getData().getNonce_str()+"\",\"packageValue\": \""
                                +payBackBean.getData().getPackageX()+"\",\"sign\": \""
                                +payBackBean.getData().getSign()+"\"}";
                        new RxPay(PayActivity.this).requestWXpay(payStr).subscribe(aBoolean -> {
                           PayActivity.this.runOnUiThread(() -> {
                              if(aBoolean){
                                 EToastUtils.show("支付成功");
                                 EventBus.getDefault().post(new MessageEvent.PaySuccess());
                              }else{
                                 EToastUtils.show("支付失败");
                              }
                           });
                        }, throwable -> {
                           EToastUtils.show(throwable.getMessage());
                        });
                     }
                  } else {
                     // An expired token opens the re-login dialog instead of showing the server
                     // message.
                     if(payBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                        AndroidUtil.showReLoginAlertView(PayActivity.this);
                     }else{
                        EToastUtils.show(payBackBean.getMessage());
                     }
                  }
               } else {
                  // A non-success HTTP status shows the response's status message.
                  EToastUtils.show(response.message());
               }
            }

            @Override
            public void onFailure(Call<PayBackBean> call, Throwable t) {
               svProgressHUD.dismiss();
               EToastUtils.show("支付失败");
            }
         });
      }else{
         svProgressHUD.dismiss();
         // The dialog cannot be dismissed, so the user must press its only button, and that closes
         // the screen.
         new AlertView("提示", "支付参数错误，请重新支付", null, new String[]{"确定"}, null, PayActivity.this, AlertView.Style.Alert, (o, position) -> finish())
                 .setCancelable(false).show();
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Balances the register call in initView.
      EventBus.getDefault().unregister(this);
   }
   /**
    * MAIN thread mode delivers the event on the main thread, so finish() runs there whatever
    * thread posted it.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(MessageEvent.PaySuccess paySuccess){
      finish();
   }
}
