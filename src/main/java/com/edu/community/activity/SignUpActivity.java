/*
 * Shows the details of an activity and lets the user sign up for it with a name and a phone
 * number. initView binds the views, reads the id and type extras and calls getDetail, which fills
 * in the title, time and rich-text content. If the user has already signed up, getDetail also
 * shows the saved contact details and disables the form. The button calls postActivitySign with
 * the current text and the same type and id, and the screen closes on success. Each request shows
 * the progress HUD before it starts and hides it in its callbacks, and a TOKEN_INVALID_CODE in the
 * response body opens the re-login dialog.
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
import com.edu.community.bean.ActivityDetailBackBean;
import com.edu.community.bean.ActivityDetailBean;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;
import com.zzhoujay.richtext.RichText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewEdit)
    TextView textViewEdit;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewActivityTitle)
    TextView textViewActivityTitle;
    @BindView(R.id.textViewTime)
    TextView textViewTime;
    @BindView(R.id.textViewContent)
    TextView textViewContent;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    /**
     * Both id and type come from the intent and default to 0 when absent; they are sent unchanged
     * with the detail request and the sign-up request.
     */
    private int id = 0;
    private int type = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initView() {
        // Must run before layoutStatusBar and textViewTitle are used on the next lines, or those
        // fields are still null.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("报名活动");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Dismissed in getDetail's callbacks, so the HUD covers the screen until the detail
        // request finishes either way.
        svProgressHUD.show();
        getDetail();
    }

    /**
     * Called through SignUpActivity_ViewBinding, which passes in the clicked view; the switch
     * chooses the action by that view's id.
     */
    @OnClick({R.id.buttonAdd, R.id.imageViewBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonAdd:
                svProgressHUD.show();
                postActivitySign();
                break;
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    //获取活动详情
    private void getDetail() {
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the views below
        // can be updated directly.
        RetrofitFactory.getInstance().getService().getActivityDetail(type, id).enqueue(new Callback<ActivityDetailBackBean>() {
            @Override
            public void onResponse(Call<ActivityDetailBackBean> call, Response<ActivityDetailBackBean> response) {
                svProgressHUD.dismiss();
                // There are two levels of check: the HTTP status first, then the string code
                // inside the body, where "200" is success and TOKEN_INVALID_CODE asks for a new
                // login.
                if (response.code() == SUCCESS_CODE) {
                    ActivityDetailBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        ActivityDetailBean bean = backBean.getData();
                        textViewActivityTitle.setText(bean.getActivityTitle());
                        textViewTime.setText(bean.getDataDes());
                        // The content may be null, and RichText renders the markup into the text
                        // view only when it is present.
                        if (bean.getActivityContent() != null) {
                            RichText.from(bean.getActivityContent()).into(textViewContent);
                        }
                        // An existing sign-up locks the form and fills it with the name and phone
                        // saved for it, so the button cannot send a second sign-up.
                        if (bean.isHasSign()) {
                            buttonAdd.setEnabled(false);
                            editTextName.setEnabled(false);
                            editTextPhone.setEnabled(false);
                            editTextName.setText(bean.getSginUpLinker());
                            editTextPhone.setText(bean.getSginUpTel());
                        }
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(SignUpActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<ActivityDetailBackBean> call, Throwable t) {
                // A network failure only hides the HUD, so the detail views keep whatever the
                // layout shows.
                svProgressHUD.dismiss();
            }
        });
    }

    //提交报名
    private void postActivitySign() {
        // Name and phone are sent exactly as typed, empty strings included, together with the type
        // and id loaded in initView.
        RetrofitFactory.getInstance().getService().postActivitySign(editTextName.getText().toString(), editTextPhone.getText().toString(), type, id).enqueue(new Callback<BaseBackBean>() {
            @Override
            public void onResponse(Call<BaseBackBean> call, Response<BaseBackBean> response) {
                svProgressHUD.dismiss();
                if (response.code() == SUCCESS_CODE) {
                    BaseBackBean backBean = response.body();
                    if (backBean.getCode().equals("200")) {
                        EToastUtils.show("报名成功");
                        // The screen closes only when the body code is "200"; any other outcome
                        // leaves the form open so the user can submit again.
                        finish();
                    } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(SignUpActivity.this);
                    } else {
                        EToastUtils.show(backBean.getMessage());
                    }
                } else {
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBackBean> call, Throwable t) {
                // Unlike a failed detail request, a failed sign-up also shows a toast before the
                // HUD is hidden.
                EToastUtils.show("报名失败");
                svProgressHUD.dismiss();
            }
        });
    }
}
