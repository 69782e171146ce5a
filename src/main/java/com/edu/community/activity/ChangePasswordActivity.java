/*
 * Checks the three password fields locally, then sends the old and new password through
 * updatePassword and handles the reply. When the HTTP status equals SUCCESS_CODE and the body code
 * is "200", it clears the stored token, opens LoginActivity and posts close events for the setting
 * and main screens before finishing itself. A body code equal to TOKEN_INVALID_CODE shows the
 * re-login alert, and any other answer is toasted. The progress HUD is shown before the request
 * and dismissed first in both callbacks.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码 (opened from SettingActivity). After a change the user logs in again with the new
 * password: the token is removed, the login screen opens and the setting and main screens close.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextOldPassword)
    EditText editTextOldPassword;
    @BindView(R.id.editTextNewPassword)
    EditText editTextNewPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("修改密码");
    }

    @OnClick({R.id.imageViewBack, R.id.buttonSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.buttonSubmit:
                // Not trimmed: a leading or trailing space is part of the password sent.
                String oldPassword = editTextOldPassword.getText().toString();
                String newPassword = editTextNewPassword.getText().toString();
                String confirmPassword = editTextConfirmPassword.getText().toString();
                if (oldPassword.equals("")) {
                    EToastUtils.show("请输入原密码");
                    return;
                }
                if (newPassword.equals("")) {
                    EToastUtils.show("请输入新密码");
                    return;
                }
                // Only the new password is compared with the confirmation. An empty confirmation
                // is caught here, since the new password is already known to be non-empty.
                if (!newPassword.equals(confirmPassword)) {
                    EToastUtils.show("两次输入的密码不一致");
                    return;
                }
                // Shown before the call; each callback path dismisses it.
                svProgressHUD.show();
                updatePassword(oldPassword, newPassword);
                break;
        }
    }

    private void updatePassword(String oldPassword, String newPassword) {
        RetrofitFactory.getInstance().getService().updatePassword(oldPassword, newPassword).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                // Two levels of success: first the HTTP status against SUCCESS_CODE, then the code
                // string inside the body.
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean bean = response.body();
                    if (bean.getCode().equals("200")) {
                        EToastUtils.show("密码修改成功，请重新登录");
                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(ChangePasswordActivity.this, "COMMUNITY_SHAREDPREFERENCES");
                        // Removes "token" from the "COMMUNITY_SHAREDPREFERENCES" file, so a later
                        // read of that key from the file finds nothing.
                        sharedPreferencesHelper.remove("token");
                        startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                        EventBus.getDefault().post(new MessageEvent.CloseSettingActivity());
                        EventBus.getDefault().post(new MessageEvent.CloseMainActivity());
                        finish();
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(ChangePasswordActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // A network or parsing failure lands here instead of in onResponse, so the HUD has
                // to be dismissed here too.
                t.printStackTrace();
                svProgressHUD.dismiss();
                EToastUtils.show("修改失败");
            }
        });
    }
}
