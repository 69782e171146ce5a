/*
 * Loads one progress record from the server and shows it as a summary line above a vertical step
 * list. initView binds the views, shows the HUD and fires one asynchronous getListCheckoutAction
 * call. The list stays empty until that call's callback fills it. The callback checks the HTTP
 * status first and then the body's code string. "200" fills the screen, TOKEN_INVALID_CODE opens
 * the re-login prompt, and any other code shows its message as a toast.
 */
package com.edu.community.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.community.R;
import com.edu.community.adapter.ReturnProgressAdapter;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.ReturnRoomProgressBackBean;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.etoast2.EToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退房订单进度
 */
public class ReturnRoomProgressActivity extends BaseActivity {
  @BindView(R.id.layoutStatusBar) RelativeLayout layoutStatusBar;
  @BindView(R.id.imageViewBack) ImageView imageViewBack;
  @BindView(R.id.textViewTitle) TextView textViewTitle;
  @BindView(R.id.textViewProgress) TextView textViewProgress;
  @BindView(R.id.recyclerViewProgress) RecyclerView recyclerViewProgress;

  @Override protected int initContentView() {
    return R.layout.activity_return_room_progress;
  }

  @Override protected void initView() {
    // Binding must come first, because the status-bar sizing and the title both use bound fields.
    ButterKnife.bind(this);
    AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
    textViewTitle.setText("退房进度");

    // Each callback of the request hides this HUD, so it is never left showing whatever the
    // outcome.
    svProgressHUD.show();
    getListCheckoutAction();
  }

  /**
   * The back image is the only click target, so the handler needs no view argument.
   */
  @OnClick({ R.id.imageViewBack }) public void onViewClicked() {
    finish();
  }

  private void getListCheckoutAction() {
    RetrofitFactory.getInstance()
        .getService()
        .getListCheckoutAction(1, 100)
        .enqueue(new Callback<ReturnRoomProgressBackBean>() {
          @Override public void onResponse(Call<ReturnRoomProgressBackBean> call,
              Response<ReturnRoomProgressBackBean> response) {
            svProgressHUD.dismiss();
            // Two checks run here: the HTTP status is compared with SUCCESS_CODE, then the code
            // string inside the body decides what happens.
            if (response.code() == SUCCESS_CODE) {
              ReturnRoomProgressBackBean body = response.body();
              if (body.getCode().equals("200")) {

                // The summary text comes from getStateDes() of the response data.
                textViewProgress.setText(body.getData().getStateDes());

                // Each successful response builds a fresh adapter over the list in the response
                // data.
                ReturnProgressAdapter adapter =
                    new ReturnProgressAdapter(R.layout.adapter_return_progress,
                        body.getData().getList());

                LinearLayoutManager layoutManager =
                    new LinearLayoutManager(ReturnRoomProgressActivity.this,
                        LinearLayoutManager.VERTICAL, false);
                adapter.openLoadAnimation();
                recyclerViewProgress.setLayoutManager(layoutManager);
                recyclerViewProgress.setNestedScrollingEnabled(true);
                recyclerViewProgress.setAdapter(adapter);
              } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                AndroidUtil.showReLoginAlertView(ReturnRoomProgressActivity.this);
              } else {
                EToastUtils.show(body.getMessage());
              }
            } else {
              EToastUtils.show(response.message());
            }
          }

          @Override
          public void onFailure(Call<ReturnRoomProgressBackBean> call, Throwable t) {
            // A network or parsing failure shows a generic failure toast and leaves the screen
            // unfilled.
            EToastUtils.show("获取失败");
            svProgressHUD.dismiss();
          }
        });
  }
}
