/*
 * Shows the outcome of an open-door request from the extras of the intent that started it. When
 * isSuccess is true it shows a success image and text; otherwise it shows a failure image with the
 * server message if one was passed. The back image closes the screen.
 */
package com.edu.community.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.util.AndroidUtil;

public class OpenDoorResultActivity extends BaseActivity {


    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewResult)
    ImageView imageViewResult;
    @BindView(R.id.textViewResult)
    TextView textViewResult;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("开门密码");
        // A missing isSuccess extra defaults to false, so the screen then shows the failure
        // layout.
        if (getIntent().getBooleanExtra("isSuccess",false)){
            imageViewResult.setImageResource(R.drawable.open_success);
            textViewResult.setText("开门密码获取成功");
        }else {

            imageViewResult.setImageResource(R.drawable.open_failed);
            // The message is inserted between the fixed failure prefix and the contact hint;
            // without it only the generic failure text appears.
            if (getIntent().getStringExtra("message")!=null){
                textViewResult.setText("密码获取失败,原因："+getIntent().getStringExtra("message")+"\n请联系物业人员");
            }else {
                textViewResult.setText("密码获取失败, 请联系物业人员");
            }
        }
    }



    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_open_door_result;
    }
}
