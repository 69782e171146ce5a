/*
 * Registers a visitor. The form takes name, phone, plate number and remarks, and two rows open a
 * date-time picker that writes the start or end time into its label. Submit checks the inputs in
 * order and shows the first problem as a toast; otherwise it calls saveVisitor with both times
 * extended by ":00". A successful save posts RefreshVisitorList on EventBus and closes the screen.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.customview.custompicker.picker.DateTimePicker;
import com.edu.community.customview.custompicker.util.ConvertUtils;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.etoast2.EToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVisitorActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextVisitorName)
    EditText editTextVisitorName;
    @BindView(R.id.editTextVisitorPhone)
    EditText editTextVisitorPhone;
    @BindView(R.id.editTextVisitorCarNo)
    EditText editTextVisitorCarNo;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.layoutVisitorTime)
    RelativeLayout layoutVisitorTime;
    @BindView(R.id.textViewTimeEnd)
    TextView textViewTimeEnd;
    @BindView(R.id.layoutVisitorTimeEnd)
    RelativeLayout layoutVisitorTimeEnd;
    @BindView(R.id.editTextRemarks)
    EditText editTextRemarks;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_visitor;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this,layoutStatusBar);

        textViewTitle.setText("访客");
    }

    /**
     * Both time rows share one picker method: the argument 1 targets the start label and 2 the end
     * label.
     */
    @OnClick({R.id.imageViewBack, R.id.layoutVisitorTime, R.id.layoutVisitorTimeEnd, R.id.buttonAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutVisitorTime:
                dateTimePicker(1);
                break;
            case R.id.layoutVisitorTimeEnd:
                dateTimePicker(2);
                break;
            case R.id.imageViewBack:
                finish();
                break;
            // Checks run in order and stop at the first failure: name and phone, then both times,
            // then their order. Plate number and remarks may be empty.
            case R.id.buttonAdd:
                //验证传参，提交
                if(editTextVisitorName.getText().toString().equals("") ||
                        editTextVisitorPhone.getText().toString().equals("")){

                    EToastUtils.show("必须填写姓名和电话");

                }else if(textViewTime.getText().toString().equals("") ||
                    textViewTimeEnd.getText().toString().equals("")){
                    EToastUtils.show("必须填写日期");
                }else if(textViewTime.getText().toString().compareTo(textViewTimeEnd.getText().toString())>=0){

                    EToastUtils.show("开始时间必须小于结束时间");
                }else {
                    // Dismissed in both callbacks of addVisitor.
                    svProgressHUD.show();
                    addVisitor();
                }
                break;
        }
    }

    private void addVisitor() {

        // The labels hold hour and minute, so ":00" adds the seconds, e.g. a start ending "9:30"
        // is sent ending "9:30:00".
        RetrofitFactory.getInstance().getService().saveVisitor(editTextVisitorName.getText().toString(),editTextVisitorPhone.getText().toString(),
                editTextVisitorCarNo.getText().toString(),textViewTime.getText().toString()+":00"
                        ,textViewTimeEnd.getText().toString()+":00",editTextRemarks.getText().toString())
                .enqueue(new Callback<BaseBackBean>() {
                    @Override
                    public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                        // Dismissed before any branch, so the HUD closes however the response
                        // turns out.
                        svProgressHUD.dismiss();

                        // HTTP status first, then the body's code "200"; an invalid-token code
                        // asks the user to sign in again.
                        if(response.code()==SUCCESS_CODE){
                            BaseBackBean baseBackBean = response.body();
                            if(baseBackBean.getCode().equals("200")){
                               EToastUtils.show("提交完成");
                               EventBus.getDefault().post(new MessageEvent.RefreshVisitorList());
                               finish();
                            }else if(baseBackBean.getCode().equals(TOKEN_INVALID_CODE)){
                                AndroidUtil.showReLoginAlertView(AddVisitorActivity.this);
                            }else {
                                EToastUtils.show(baseBackBean.getMessage());
                            }
                        }else {
                            EToastUtils.show(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBackBean> call, Throwable t) {
                        EToastUtils.show("创建失败");
                        svProgressHUD.dismiss();
                    }
                });

    }

    private void dateTimePicker(int type) {
            DateTimePicker picker = new DateTimePicker(this, 0, 3);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10f));
        picker.setResetWhileWheel(false);

        // The picked values are joined as year-month-day hour:minute into the label chosen by
        // type, and that label switches to colorText1.
        picker.setOnDateTimePickListener((year, month, day, hour, minute) -> {
            if(type==1){
                textViewTime.setText(year + "-"
                        + month + "-"
                        + day+" "
                        + hour+":"
                        + minute
                );
                textViewTime.setTextColor(getResources().getColor(R.color.colorText1));
            }else {
                textViewTimeEnd.setText(year + "-"
                        + month + "-"
                        + day+" "
                        + hour+":"
                        + minute

                );
                textViewTimeEnd.setTextColor(getResources().getColor(R.color.colorText1));
            }
        });
        picker.show();
    }

}
