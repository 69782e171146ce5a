package com.edu.community.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.util.SharedPreferencesHelper;

/**
 * 引导页: shown on the first start only. "立即体验" stores ISFIRSTIN = false (a Boolean, read back by
 * WelcomeActivity with a boolean cast) and goes on to the login screen with the "start" data that
 * WelcomeActivity passed in.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonStart)
    public void onViewClicked(View view) {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(GuideActivity.this, "COMMUNITY_SHAREDPREFERENCES");
        sharedPreferencesHelper.put("ISFIRSTIN", Boolean.FALSE);

        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
        Parcelable start = getIntent().getParcelableExtra("start");
        intent.putExtra("start", start);
        startActivity(intent);
        finish();
    }
}
