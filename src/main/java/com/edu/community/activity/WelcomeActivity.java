/*
 * Startup screen: reads the first-open flag from local preferences and picks the next screen, the
 * guide on first open and login otherwise. It then calls the startup service and opens that screen
 * only when the answer's code is "200", passing the returned data along. A token-invalid code
 * shows the re-login dialog instead. Any other answer or a network failure shows a message and
 * keeps this screen open.
 */
package com.edu.community.activity;

import android.content.Intent;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.StartBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected int initContentView() {
        return R.layout.activity_welcome;
    }


    private boolean isFirstOpen = true;
    @Override
    protected void initView() {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(WelcomeActivity.this, "COMMUNITY_SHAREDPREFERENCES");
        // The default true sends a user with no stored flag to GuideActivity; the value is stored
        // as an object, hence the cast.
        isFirstOpen = (boolean) sharedPreferencesHelper.getSharedPreference("ISFIRSTIN", true);
        // Built before the request so the callback can add the startup data to it; each branch
        // assigns it once, keeping it usable inside the callback.
        Intent intent;
        if (isFirstOpen) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        // Only a "200" result moves on, passing the startup data as the "start" extra. Any other
        // outcome leaves the user on this screen with a message.
        RetrofitFactory.getInstance().getService().startup("YOUR_APP_KEY","YOUR_APP_SECRET",1).enqueue(new Callback<StartBackBean>() {
            @Override
            public void onResponse(Call<StartBackBean> call, Response<StartBackBean> response) {

                //启动接口
                if(response.code() == SUCCESS_CODE ){
                    StartBackBean bean = response.body();
                    if (bean.getCode().equals("200")){
                        // Whatever getData returns is attached under "start", so its type must be
                        // one an Intent extra can carry.
                        intent.putExtra("start",bean.getData());
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the next one does not
                        // return here.
                        finish();
                    }else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(WelcomeActivity.this);
                    }else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    // For a non-success HTTP status, the HTTP reason text is shown and the user
                    // stays here.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<StartBackBean> call, Throwable t) {
                // The user stays on this screen and is told why.
                t.printStackTrace();
                EToastUtils.show("启动失败，请检查网络");
            }
        });
    }

}
