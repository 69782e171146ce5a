/*
 * Drives a screen that shows the cache size and the current avatar and reacts to taps on back,
 * avatar, password, clear cache, about and logout. Changing the avatar takes several steps. The
 * picker result arrives in onActivityResult, a worker thread compresses the image into the cache
 * directory, and back on the UI thread updateImageList uploads it and then updateAvatar sends the
 * returned URL. The HUD appears before the worker starts and stays up across both requests until a
 * callback in updateAvatar or a failure path dismisses it. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and it finishes itself when a CloseSettingActivity event
 * arrives.
 */
package com.edu.community.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.edu.community.MyApplication;
import com.edu.community.R;
import com.edu.community.base.BaseActivity;
import com.edu.community.bean.BaseBackBean;
import com.edu.community.bean.ImageListBackBean;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.DataCleanManager;
import com.edu.community.util.ImageUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
  @BindView(R.id.layoutStatusBar) RelativeLayout layoutStatusBar;
  @BindView(R.id.imageViewBack) ImageView imageViewBack;
  @BindView(R.id.textViewTitle) TextView textViewTitle;
  @BindView(R.id.textViewEdit) TextView textViewEdit;
  @BindView(R.id.layoutHead) RelativeLayout layoutHead;
  @BindView(R.id.imageViewHead) SelectableRoundedImageView imageViewHead;
  @BindView(R.id.imageViewNext) ImageView imageViewNext;
  @BindView(R.id.layoutChangePassword) RelativeLayout layoutChangePassword;
  @BindView(R.id.layoutClearCache) RelativeLayout layoutClearCache;
  @BindView(R.id.textViewCache) TextView textViewCache;
  @BindView(R.id.layoutAbout) RelativeLayout layoutAbout;
  @BindView(R.id.layoutLogout) RelativeLayout layoutLogout;

  /**
   * The avatar URL from the "avatar" intent extra. When it is null or empty, no image is loaded
   * into imageViewHead.
   */
  private String avatar = null;

  @Override protected int initContentView() {
    return R.layout.activity_setting;
  }

  @Override protected void initView() {
    ButterKnife.bind(this);
    AndroidUtil.setRelativeLayoutStatusBarViewHeight(this, layoutStatusBar);
    // This registration pairs with unregister in onDestroy and lets onMessageEvent receive
    // CloseSettingActivity.
    EventBus.getDefault().register(this);

    avatar = getIntent().getStringExtra("avatar");

    // Reading the cache size may throw. A failure only prints the stack trace and leaves the label
    // as it was.
    try {
      textViewCache.setText(DataCleanManager.getTotalCacheSize(this));
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (avatar != null && !avatar.equals("")) {
      Glide.with(this).load(avatar).placeholder(R.drawable.placeholder).into(imageViewHead);
    }
  }

  @OnClick({
      R.id.imageViewBack, R.id.layoutHead, R.id.layoutChangePassword, R.id.layoutClearCache,
      R.id.layoutAbout, R.id.layoutLogout
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imageViewBack:
        finish();
        break;
      case R.id.layoutHead:
        // Opens the gallery with the selection capped at one image. The result returns to
        // onActivityResult under the same request code, 188.
        PictureSelector.create(SettingActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .forResult(188);
        break;
      case R.id.layoutChangePassword:
        startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
        break;
      case R.id.layoutClearCache:
        new AlertView("提示", "确认清空应用缓存？", "取消", new String[] { "确定" }, null, SettingActivity.this,
            AlertView.Style.Alert, (o, position) -> {
          // The code treats position 0, the only entry in the button array, as confirmation, so
          // cancel changes nothing.
          if (position == 0) {
            DataCleanManager.clearAllCache(SettingActivity.this);
            try {
              // Reads the size again after clearing so the label shows the new total.
              textViewCache.setText(DataCleanManager.getTotalCacheSize(this));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).show();

        break;
      case R.id.layoutAbout:
        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
        break;
      case R.id.layoutLogout:
        new AlertView("提示", "确认退出当前账号？", "取消", new String[] { "确定" }, null, SettingActivity.this,
            AlertView.Style.Alert, (o, position) -> {
          if (position == 0) {
            // Logout removes only the "token" key from this preferences file. It then opens the
            // login screen, posts CloseMainActivity to any subscriber and finishes this screen.
            SharedPreferencesHelper sharedPreferencesHelper =
                new SharedPreferencesHelper(MyApplication.myApplication, "COMMUNITY_SHAREDPREFERENCES");
            sharedPreferencesHelper.remove("token");
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            EventBus.getDefault().post(new MessageEvent.CloseMainActivity());
            finish();
          }
        }).show();
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Cancelled picks and other request codes are ignored.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
          if (selectList.size() > 0) {
            for (LocalMedia media : selectList) {
              String imagePath;
              // A compressed copy wins over a cropped one, and the plain path is used only when
              // neither exists. For example, a cropped but uncompressed image uploads from
              // getCutPath().
              if (media.isCompressed()) {
                imagePath = media.getCompressPath();
              } else {
                if (media.isCut()) {
                  imagePath = media.getCutPath();
                } else {
                  // 原图地址
                  imagePath = media.getPath();
                }
              }
              // The HUD is shown once per selected item, and the picker's cap keeps that to one.
              svProgressHUD.show();

              // 压缩图片并另存到缓存，不覆盖原图
              new Thread(() -> {
                // Decoding and compressing run off the UI thread, and runOnUiThread moves the
                // upload back onto it so the HUD and views are touched from the main thread.
                String compressedPath = ImageUtil.saveBitmapToFile(
                    ImageUtil.compressImage(BitmapFactory.decodeFile(imagePath)), getCacheDir(), imagePath);
                runOnUiThread(() -> updateImageList(compressedPath));
              }).start();
            }
          }
          break;
      }
    }
  }

  private void updateImageList(String imagePath) {
    // Wraps the compressed file in one multipart part under the form name "files", sent as
    // image/jpeg.
    List<MultipartBody.Part> parts = new ArrayList<>();
    File file = new File(imagePath);
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
    parts.add(part);

    if (parts.size() > 0) {
      // Uploads with the "head" argument. On code "200" the returned URL goes to updateAvatar
      // together with the local path.
      RetrofitFactory.getInstance()
          .getService()
          .uploadMultipleFile("head", parts)
          .enqueue(new Callback<ImageListBackBean>() {
            @Override public void onResponse(Call<ImageListBackBean> call,
                Response<ImageListBackBean> response) {
              if (response.code() == SUCCESS_CODE) {
                ImageListBackBean body = response.body();
                if (body.getCode().equals("200")) {
                  // The HUD stays visible through the second request, and both updateAvatar
                  // callbacks dismiss it.
                  svProgressHUD.show();
                  updateAvatar(body.getData().getUrl(), imagePath);
                } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                  AndroidUtil.showReLoginAlertView(SettingActivity.this);
                  svProgressHUD.dismiss();
                } else {
                  EToastUtils.show(body.getMessage());
                  svProgressHUD.dismiss();
                }
              } else {
                EToastUtils.show(response.message());
                svProgressHUD.dismiss();
              }
            }

            @Override
            public void onFailure(Call<ImageListBackBean> call, Throwable t) {
              // A failed upload hides the HUD and says so. The avatar is left unchanged.
              t.printStackTrace();
              EToastUtils.show("修改头像失败");
              svProgressHUD.dismiss();
            }
          });
    } else {
      EToastUtils.show("修改头像失败");
    }
  }

  private void updateAvatar(String avatar, String imagePath) {
    RetrofitFactory.getInstance()
        .getService()
        .updateAvatar(avatar)
        .enqueue(new Callback<BaseBackBean>() {
          @Override
          public void onResponse(Call<BaseBackBean> call,
              Response<BaseBackBean> response) {
            // The HUD is dismissed first, so it closes on every server reply, whatever the code.
            svProgressHUD.dismiss();
            if (response.code() == SUCCESS_CODE) {
              BaseBackBean body = response.body();
              if (body.getCode().equals("200")) {
                // On success the view loads the local compressed file, not the uploaded URL, and
                // RefreshHead carries that same local path to subscribers.
                Glide.with(SettingActivity.this)
                    .load(imagePath)
                    .placeholder(R.drawable.placeholder)
                    .into(imageViewHead);
                EventBus.getDefault().post(new MessageEvent.RefreshHead(imagePath));
              } else if (body.getCode().equals(TOKEN_INVALID_CODE)) {
                AndroidUtil.showReLoginAlertView(SettingActivity.this);
              } else {
                EToastUtils.show(body.getMessage());
              }
            } else {
              EToastUtils.show(response.message());
            }
          }

          @Override public void onFailure(Call<BaseBackBean> call, Throwable t) {
            t.printStackTrace();
            EToastUtils.show("修改头像失败");
            svProgressHUD.dismiss();
          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * A CloseSettingActivity posted while this screen is registered finishes it. MAIN mode delivers
   * the event on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent.CloseSettingActivity closeSettingActivity) {
    finish();
  }
}
