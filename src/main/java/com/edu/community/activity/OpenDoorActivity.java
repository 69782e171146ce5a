/*
 * Lets the user submit the text in the password field to the openDoor service and shows the
 * outcome on OpenDoorResultActivity. The button handler checks that the field is not empty, shows
 * the progress HUD and calls openDoor; the Retrofit callback dismisses the HUD and picks the next
 * screen from the reply. A success starts the result screen with isSuccess true and closes this
 * one. A rejection starts it with isSuccess false and any server message, leaving this screen
 * underneath, while an expired login shows the re-login prompt instead.
 */
package com.edu.community.activity;

import android.content.Intent;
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
import com.edu.community.bean.OpenDoorBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenDoorActivity extends BaseActivity {


    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.buttonGetPassword)
    Button buttonGetPassword;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("开门密码");

    }





    /**
     * Both the back image and the submit button route here; the view id chooses the action.
     */
    @OnClick({R.id.imageViewBack, R.id.buttonGetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonGetPassword:
                // Only an empty field is rejected; a field holding just spaces is still sent.
                if (!editTextPassword.getText().toString().equals("")){
                    // The HUD is dismissed in both callbacks, so every finished request clears it.
                    svProgressHUD.show();
                    openDoor();
                }else {
                    EToastUtils.show("请输入登入密码");
                }

                break;
        }
    }

    private void openDoor() {
        RetrofitFactory.getInstance().getService().openDoor(editTextPassword.getText().toString()).enqueue(new Callback<OpenDoorBackBean>() {
            @Override
            public void onResponse(Call<OpenDoorBackBean> call, Response<OpenDoorBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    OpenDoorBackBean openDoorBackBean = response.body();
                    // Created before the branch but started only for the success and rejection
                    // cases.
                    Intent intent = new Intent(OpenDoorActivity.this, OpenDoorResultActivity.class);
                    if (openDoorBackBean.getCode().equals("200")) {
                        intent.putExtra("isSuccess", true);

                        startActivity(intent);
                        // This screen closes only after success. After a rejection, going back
                        // returns to it so the user can try again.
                        finish();
                    } else if (openDoorBackBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(OpenDoorActivity.this);
                    } else {
                        intent.putExtra("isSuccess", false);
                        // With no message the extra is left out, and the result screen falls back
                        // to its generic text.
                        if (openDoorBackBean.getMessage() != null) {
                            intent.putExtra("message", openDoorBackBean.getMessage());

                        }
                        startActivity(intent);
                    }
                } else {
                    // A non-success HTTP status shows the response's status message and opens no
                    // result screen.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<OpenDoorBackBean> call, Throwable t) {
                EToastUtils.show("获取失败");
                svProgressHUD.dismiss();
            }
        });
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_open_door;
    }


}
