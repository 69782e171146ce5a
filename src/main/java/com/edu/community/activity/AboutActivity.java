/*
 * Shows the about screen and opens the text pages from it. initView fills the title and the
 * version line once. onViewClicked turns each row into a type number and hands it to openText,
 * which starts TextActivity; the back icon only closes this screen.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.util.AndroidUtil;

/**
 * 关于我们 (opened from SettingActivity): the app version and the text pages shown by TextActivity
 * ("type" 3 功能介绍, 1 用户使用协议, 4 隐私政策和法律声明).
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewVersion)
    TextView textViewVersion;

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // Must run before any field below is used: it fills the @BindView fields and hooks the
        // clicks, and it throws if a required view is missing from activity_about.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("关于我们");
        // For a version name of 1.2.0 this reads 当前版本 V1.2.0.
        textViewVersion.setText("当前版本 V" + AndroidUtil.getVersionName(this));
    }

    @OnClick({R.id.imageViewBack, R.id.layoutIntroduce, R.id.layoutAgreement, R.id.layoutPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.layoutIntroduce:
                openText(3);
                break;
            case R.id.layoutAgreement:
                openText(1);
                break;
            case R.id.layoutPrivacy:
                openText(4);
                break;
        }
    }

    /**
     * Only the "type" extra travels with the intent, so that number is all the opened screen gets
     * to tell the pages apart; each tap starts a new TextActivity.
     */
    private void openText(int type) {
        Intent intent = new Intent(AboutActivity.this, TextActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
