/*
 * Handles sign-in. initView binds the views, opens the shared preferences file and copies the
 * community phone number from any startup data passed in. A tap on the login button checks that
 * both inputs are non-empty, shows the HUD and sends one asynchronous login request. On a body
 * code of "200", the callback writes four user values to the same preferences file, starts the
 * main screen and finishes this one. Any other outcome leaves the user on this screen with a
 * toast.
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
import com.edu.community.bean.LoginBackBean;
import com.edu.community.bean.StartBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录: phone and password. A successful login stores the token (sent with every later call) and
 * the user's name, phone and address, then opens MainActivity. The community phone number from the
 * "start" extra (WelcomeActivity / GuideActivity) is kept as COMMUNITY_TEL for the fee screen.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    /**
     * Created in initView and reused by the login callback, which always runs later.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("登录");
        sharedPreferencesHelper = new SharedPreferencesHelper(LoginActivity.this, "COMMUNITY_SHAREDPREFERENCES");

        // The startup data is only there when coming from the splash or the guide; after a
        // log-out the number stored before is kept.
        StartBackBean.DataEntity start = getIntent().getParcelableExtra("start");
        if (start != null) {
            sharedPreferencesHelper.put("COMMUNITY_TEL", start.getCommunity().getTel());
        }
    }

    @OnClick(R.id.buttonLogin)
    public void onViewClicked(View view) {
        // The phone is trimmed but the password is not, so spaces in a password are kept as typed.
        String phone = editTextPhone.getText().toString().trim();
        String password = editTextPassword.getText().toString();
        // The checks run in order, so an empty phone is reported even when the password is empty
        // too.
        if (phone.equals("")) {
            EToastUtils.show("请输入手机号");
            return;
        }
        if (password.equals("")) {
            EToastUtils.show("请输入密码");
            return;
        }
        // Shown only after validation, so a rejected tap leaves no spinner to dismiss.
        svProgressHUD.show();
        login(phone, password);
    }

    private void login(String phone, String password) {
        RetrofitFactory.getInstance().getService().login(phone, password).enqueue(new Callback<LoginBackBean>() {
            @Override
            public void onResponse(Call<LoginBackBean> call, Response<LoginBackBean> response) {
                // Dismissed before branching, which covers success and every error.
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    LoginBackBean bean = response.body();
                    // Unlike FamilyActivity and FeeListActivity, this callback has no branch for
                    // NO_DATA or TOKEN_INVALID_CODE: any body code other than "200" just toasts
                    // the message.
                    if (bean.getCode().equals("200")) {
                        LoginBackBean.DataEntity data = bean.getData();
                        // The token key is lower-case while the other keys are upper-case; code
                        // that reads these values must use the exact same keys.
                        sharedPreferencesHelper.put("token", data.getToken());
                        sharedPreferencesHelper.put("USERNAME", data.getName());
                        sharedPreferencesHelper.put("PHONE", data.getTel());
                        sharedPreferencesHelper.put("ADDRESS", data.getAddress());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish() removes the login screen, so Back from the main screen does not
                        // return to it.
                        finish();
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginBackBean> call, Throwable t) {
                // Covers network failures and unreadable responses; the input fields keep their
                // text for a retry.
                t.printStackTrace();
                svProgressHUD.dismiss();
                EToastUtils.show("登录失败，请检查网络");
            }
        });
    }
}
