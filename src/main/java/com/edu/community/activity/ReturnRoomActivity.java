/*
 * Shows the current user's room checkout record fetched from the server, and lets the user either
 * start an application or cancel an existing one. getDetail fills the views, stores the record in
 * data, and picks the button label and which rows are visible from its state. The apply button
 * opens the application form or asks to cancel, depending on that state. The progress row opens
 * the progress screen. The record reloads after a successful cancel and whenever a
 * RefreshReturnRoom event arrives, with the bus registered in initView and unregistered in
 * onDestroy.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.ReturnRoomBackBean;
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

public class ReturnRoomActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewContractPeriod)
    TextView textViewContractPeriod;
    @BindView(R.id.textViewDeposit)
    TextView textViewDeposit;
    @BindView(R.id.textViewNumber)
    TextView textViewNumber;
    @BindView(R.id.textViewPark)
    TextView textViewPark;
    @BindView(R.id.textViewParkInfo)
    TextView textViewParkInfo;
    @BindView(R.id.textViewMark)
    TextView textViewMark;
    @BindView(R.id.recyclerViewPicture)
    RecyclerView recyclerViewPicture;
    @BindView(R.id.layoutProgress)
    LinearLayout layoutProgress;
    @BindView(R.id.layoutSplit)
    RelativeLayout layoutSplit;
    @BindView(R.id.buttonApply)
    Button buttonApply;

    /**
     * Null until the first successful getDetail and replaced on every reload. The click handlers
     * read it and pass it to the next screens as the "data" extra.
     */
    private ReturnRoomBackBean.DataEntity data;

    @Override
    protected int initContentView() {
        return R.layout.activity_return_room;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);

        textViewTitle.setText("退房");

        // The progress HUD shown here is dismissed in both callbacks of getDetail, whatever the
        // outcome.
        svProgressHUD.show();
        getDetail();
    }

    @OnClick({R.id.imageViewBack, R.id.buttonApply, R.id.layoutProgress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonApply:
                // Does nothing until a detail has loaded. State 0 opens the application form with
                // the loaded data. Any other state treats the button as cancel, matching the label
                // getDetail sets.
                if (data == null) {
                    break;
                }
                if (data.getState() == 0) {
                    Intent intent = new Intent(ReturnRoomActivity.this, ApplyForReturnRoomActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {
                    // The handler acts only on position 0, the first and only entry of the
                    // other-buttons array. It shows the HUD before cancelling, and
                    // cancelRoomCheckout's callbacks dismiss it.
                    new AlertView("提示", "确认取消退房？", "取消", new String[]{"确定"}, null, ReturnRoomActivity.this, AlertView.Style.Alert,
                            (object,position)->{
                                if (position == 0) {
                                    svProgressHUD.show();
                                    cancelRoomCheckout();
                                }
                            }).show();
                }
                break;
            // This row is made visible only for non-zero states after a load, and it passes
            // whatever record is currently held.
            case R.id.layoutProgress:
                Intent intent = new Intent(ReturnRoomActivity.this, ReturnRoomProgressActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the record asynchronously. Success needs two checks: the HTTP code must equal
     * SUCCESS_CODE, and then the body's code string must be "200". A TOKEN_INVALID_CODE body
     * prompts a new login, and any other code shows the server's message. Transport errors show a
     * generic failure toast.
     */
    private void getDetail() {
        Call<ReturnRoomBackBean> call = RetrofitFactory.getInstance().getService().getDetailRoomCheckout();
        call.enqueue(new Callback<ReturnRoomBackBean>() {
            @Override
            public void onResponse(Call<ReturnRoomBackBean> call, Response<ReturnRoomBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    ReturnRoomBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        data = bean.getData();
                        textViewName.setText(data.getName());
                        textViewPhone.setText(data.getTel());
                        textViewStatus.setText(data.getStateDes());
                        textViewAddress.setText(data.getAddress());
                        textViewContractPeriod.setText(data.getRentDate());
                        // Prefixes the deposit with the currency-symbol string resource.
                        textViewDeposit.setText(getResources().getString(R.string.rmb) + data.getDeposit());
                        // Appending "" turns the value into a String, so setText never receives an
                        // int, which TextView would read as a resource id.
                        textViewNumber.setText(data.getLiveNum()+"");
                        textViewPark.setText(data.getHasParking());
                        textViewParkInfo.setText(data.getParkingSpace());
                        textViewMark.setText(data.getRemark());
                        // State 0 hides the progress row and its divider and offers to apply. Any
                        // other state shows them and relabels the button as cancel, which the
                        // click handler mirrors.
                        if (data.getState() == 0) {
                            layoutProgress.setVisibility(View.GONE);
                            layoutSplit.setVisibility(View.GONE);
                            buttonApply.setText("申请退房");
                        } else {
                            layoutProgress.setVisibility(View.VISIBLE);
                            layoutSplit.setVisibility(View.VISIBLE);
                            buttonApply.setText("取消申请");
                        }
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(ReturnRoomActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReturnRoomBackBean> call, Throwable t) {
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * Reads data's checkout id, so it may run only after a record has loaded; the button branch
     * that calls it returns early while data is null. On a "200" reply it reloads the record, so
     * the label and visible rows follow the new state.
     */
    private void cancelRoomCheckout() {
        Call<BaseBackBean> call = RetrofitFactory.getInstance().getService().cancelRoomCheckout(data.getCheckOutId());
        call.enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        EToastUtils.show("取消成功");
                        getDetail();
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(ReturnRoomActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EToastUtils.show("取消失败");
                svProgressHUD.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so getDetail's view updates happen there; no HUD is shown for this
     * reload, but dismissing an unshown HUD is harmless to the flow here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshReturnRoom refreshReturnRoom) {
        getDetail();
    }
}
