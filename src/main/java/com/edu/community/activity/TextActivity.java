/*
 * Shows a text document whose kind comes from the "type" extra. initView sets the title for types
 * 3, 1 and 4, shows a toast for any other value, and in every case requests the document for that
 * type. statute renders the returned content as rich text into textContent; the back image closes
 * the screen.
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
import com.edu.community.bean.StatuteBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.zzhoujay.richtext.RichText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.layoutTitle)
    RelativeLayout layoutTitle;
    @BindView(R.id.textContent)
    TextView textContent;
    /**
     * Defaults to 0 when the extra is missing and is sent unchanged to the service.
     */
    private int type = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        type = getIntent().getIntExtra("type", 0);
        if (type==3) {
            textViewTitle.setText("功能介绍");
        } else if (type==1) {
            textViewTitle.setText("用户使用协议");
        } else if (type==4) {
            textViewTitle.setText("隐私政策和法律声明");
        } else {
            // No return follows, so the request below is still sent with the unrecognised type.
            EToastUtils.show("参数错误");
        }
        svProgressHUD.show();
        statute();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        finish();
    }

    private void statute() {

        RetrofitFactory.getInstance()
                .getService()
                .statute(type)
                .enqueue(new Callback<StatuteBackBean>() {

                    @Override
                    public void onResponse(Call<StatuteBackBean> call, Response<StatuteBackBean> response) {
                        svProgressHUD.dismiss();
                        // Only code "200" renders content; TOKEN_INVALID_CODE and every other code
                        // leave the text empty with no message, and a non-success HTTP code just
                        // hides the overlay.
                        if (response.code()==SUCCESS_CODE) {
                            StatuteBackBean bean= response.body();
                            if (bean.getCode().equals("200")) {
                                // RichText parses the content string and puts the formatted result
                                // into textContent.
                                RichText.from(bean.getData().getStatuteContent())
                                        .into(textContent);
                            } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StatuteBackBean> call, Throwable t) {
                        svProgressHUD.dismiss();
                    }
                });

    }
}
