/*
 * Shows a read-only list of family members. initView binds the views, sets the title, attaches an
 * empty adapter, shows the progress HUD and starts one asynchronous request. The callback
 * dismisses the HUD and then does one of four things: hands the returned list to the adapter,
 * shows a centered placeholder when the server reports no data, prompts for a new login on an
 * invalid token, or toasts the server or HTTP message. The back image only finishes the activity.
 */
package com.edu.community.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.FamilyAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.FamilyBackBean;
import com.edu.community.bean.FamilyBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 亲友 (opened from MineFragment): the family members registered with the tenant's room. Read only.
 */
public class FamilyActivity extends BaseActivity {

    @BindView(R.id.layoutStatusBar)
    RelativeLayout layoutStatusBar;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.recyclerViewFamily)
    RecyclerView recyclerViewFamily;

    /**
     * Created in initView with an empty list; getList replaces its data and showEmptyView attaches
     * the placeholder to it.
     */
    private FamilyAdapter familyAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_family;
    }

    @Override
    protected void initView() {
        // Must come first: every @BindView field stays null until this runs.
        ButterKnife.bind(this);
        AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
        textViewTitle.setText("我的亲友");

        // Starts empty so the RecyclerView already has an adapter before the request returns.
        familyAdapter = new FamilyAdapter(R.layout.adapter_family, new ArrayList<FamilyBean>());
        recyclerViewFamily.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewFamily.setAdapter(familyAdapter);

        // Both callbacks dismiss the HUD, whatever the outcome.
        svProgressHUD.show();
        getList();
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        finish();
    }

    private void getList() {
        // A family has only a few members: one page of 100 holds them all.
        RetrofitFactory.getInstance().getService().getListFamily(1, 100).enqueue(new Callback<FamilyBackBean>() {
            @Override
            public void onResponse(Call<FamilyBackBean> call, Response<FamilyBackBean> response) {
                // Dismissed before any branch, so the spinner stops on every outcome.
                svProgressHUD.dismiss();
                // response.code() is the HTTP status; the server's own result code is in the body
                // and is checked next.
                if (response.code() == SUCCESS_CODE) {
                    FamilyBackBean bean = response.body();
                    // Only "200" in the body fills the list; the other known codes change the
                    // screen or prompt the user, and any other code toasts the message.
                    if (bean.getCode().equals("200")) {
                        familyAdapter.setNewData(bean.getData());
                    } else if (bean.getCode().equals(NO_DATA)) {
                        showEmptyView();
                    } else if (bean.getCode().equals(TOKEN_INVALID_CODE)) {
                        AndroidUtil.showReLoginAlertView(FamilyActivity.this);
                    } else {
                        EToastUtils.show(bean.getMessage());
                    }
                } else {
                    // The HTTP status did not match SUCCESS_CODE, so Retrofit's status message is
                    // shown.
                    EToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<FamilyBackBean> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onResponse.
                t.printStackTrace();
                svProgressHUD.dismiss();
                EToastUtils.show("获取亲友列表失败");
            }
        });
    }

    /**
     * Gives the adapter a view to display in place of rows when the list is empty.
     */
    private void showEmptyView() {
        TextView emptyView = new TextView(this);
        emptyView.setText("暂无亲友信息");
        emptyView.setTextColor(getResources().getColor(R.color.colorText2));
        // setTextSize(float) takes scaled pixels, so the size follows the user's font setting.
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER);
        // Only top padding is set: the text sits 80 dp below the top, converted to pixels for this
        // screen's density.
        emptyView.setPadding(0, AndroidUtil.dip2px(this, 80), 0, 0);
        familyAdapter.setEmptyView(emptyView);
    }
}
