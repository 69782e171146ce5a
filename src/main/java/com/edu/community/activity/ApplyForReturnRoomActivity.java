/*
 * Lets the user apply to move out of a rented room. The rental record arrives as the parcelable
 * data extra and fills in the address, rent period and deposit. The user picks a return date, and
 * Apply, once a date is set, loads the move-out terms through statute and shows them in an
 * overlay. Agree hides the overlay and submits applyRoomCheckout, while Disagree only hides it. A
 * successful submit posts RefreshReturnRoom and closes the screen, and a terms reply with any code
 * other than success or token-invalid brings up a plain confirm dialog instead.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.ReturnRoomBackBean;
import com.edu.community.bean.StatuteBackBean;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.customview.custompicker.picker.DatePicker;
import com.edu.community.customview.custompicker.util.ConvertUtils;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyForReturnRoomActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewAddress)
    TextView textViewAddress;
    @BindView(R.id.textViewContractPeriod)
    TextView textViewContractPeriod;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.layoutReturnDate)
    LinearLayout layoutReturnDate;
    @BindView(R.id.buttonApply)
    Button buttonApply;
    @BindView(R.id.layoutStatute)
    RelativeLayout layoutStatute;
    @BindView(R.id.textStatuteTitle)
    TextView textStatuteTitle;
    @BindView(R.id.textStatuteContent)
    TextView textStatuteContent;
    @BindView(R.id.buttonAgree)
    Button buttonAgree;
    @BindView(R.id.buttonDisAgree)
    Button buttonDisAgree;

    /**
     * Must be passed under the data extra; initView reads it without a null check.
     */
    private ReturnRoomBackBean.DataEntity data;

    @Override
    protected int initContentView() {
        return R.layout.activity_apply_for_return_room;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("退房申请");

        data = getIntent().getParcelableExtra("data");
        textViewAddress.setText(data.getAddress());
        textViewContractPeriod.setText(data.getRentDate());
        // The status field shows the deposit, prefixed by the currency sign string resource.
        textViewStatus.setText(getResources().getString(R.string.rmb) + data.getDeposit());
    }

    @OnClick({R.id.imageViewBack, R.id.layoutReturnDate, R.id.buttonApply, R.id.buttonAgree, R.id.buttonDisAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.layoutReturnDate:
                // The picker is the only thing that fills textViewDate, and the Apply check relies
                // on that.
                dateTimePicker(textViewDate);
                break;
            case R.id.buttonApply:
                // An empty text means no date has been picked yet.
                if (textViewDate.getText().toString().equals("")) {
                    EToastUtils.show("请选择退房日期");
                } else {
                    svProgressHUD.show();
                    // The progress HUD shown here is dismissed by either statute callback.
                    statute();
                }
                break;
            case R.id.buttonAgree:
                // The overlay is hidden before the request is sent; applyRoomCheckout's callbacks
                // dismiss the HUD.
                svProgressHUD.show();
                layoutStatute.setVisibility(View.GONE);
                applyRoomCheckout();
                break;
            case R.id.buttonDisAgree:
                layoutStatute.setVisibility(View.GONE);
                break;
        }
    }

    private void dateTimePicker(TextView textView) {
        DatePicker picker = new DatePicker(this, 0);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setResetWhileWheel(false);
        // Writes year-month-day as the picker gives them. Hour and minute are ignored because
        // applyRoomCheckout adds midnight itself.
        picker.setOnDateTimePickListener((year, month, day, hour, minute) -> textView.setText(year + "-" + month + "-" + day));
        picker.show();
    }

    /**
     * 退房申请
     */
    private void applyRoomCheckout() {
        // Sends the picked date with a midnight time appended, so the server receives a full
        // date-time string. Both the Agree path and the dialog path run only after the Apply
        // check, so the date text is already set.
        RetrofitFactory.getInstance().getService().applyRoomCheckout(textViewDate.getText().toString() + " 00:00:00").enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        // Posted before finishing so that a subscriber can refresh its data.
                        EventBus.getDefault().post(new MessageEvent.RefreshReturnRoom());
                        finish();
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        // A token-invalid reply asks the user to log in again instead of showing
                        // the message.
                        AndroidUtil.showReLoginAlertView(ApplyForReturnRoomActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    // For a non-success HTTP status, the toast shows the response's status
                    // message.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                EToastUtils.show("申请失败");
                svProgressHUD.dismiss();
            }
        });
    }

    /**
     * 退房条款
     */
    private void statute() {
        // Asks for the terms with argument 2; its callbacks dismiss the HUD shown by the Apply
        // click.
        RetrofitFactory.getInstance().getService().statute(2).enqueue(new Callback<StatuteBackBean>() {
            @Override
            public void onResponse(Call<StatuteBackBean> call, Response<StatuteBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    StatuteBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        textStatuteTitle.setText(bean.getData().getStatuteTitle());
                        // The content is rendered as rich text into the overlay's content view.
                        RichText.from(bean.getData().getStatuteContent()).into(textStatuteContent);
                        layoutStatute.setVisibility(View.VISIBLE);
                        // Apply is hidden while the terms are shown, so Agree or Disagree is the
                        // next step.
                        buttonApply.setVisibility(View.GONE);
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(ApplyForReturnRoomActivity.this);
                    } else {
                        // Any other code falls back to a confirm dialog asking whether to apply
                        // for move-out; the confirm button is the only entry of the button array,
                        // hence index 0.
                        new AlertView("提示", "是否要申请退房？", "取消", new String[]{"确定"},
                                null, ApplyForReturnRoomActivity.this, AlertView.Style.Alert, (o, position) -> {
                            if (position == 0) {
                                svProgressHUD.show();
                                applyRoomCheckout();
                            }
                        }).setCancelable(true).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatuteBackBean> call, Throwable t) {
                // A network failure only dismisses the HUD, with no message shown.
                svProgressHUD.dismiss();
            }
        });
    }
}
