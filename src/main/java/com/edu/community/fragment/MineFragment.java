/*
 * Shows the signed-in user's profile and turns taps on its rows into launches of the settings,
 * order list, family, collection, address and feedback screens. initView sizes the status-bar
 * spacer and asks the server for the user's details; a successful reply is kept in userBean, and
 * setData copies name, phone, address and avatar into the views and saves name and phone to shared
 * preferences. A RefreshHead event from EventBus replaces the avatar URL in userBean and redraws.
 * Views are bound in onCreateView and unbound in onDestroyView, while the EventBus subscription
 * lasts until onDestroy.
 */
package com.edu.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.edu.community.MyApplication;
import com.edu.community.R;
import com.edu.community.activity.AddressListActivity;
import com.edu.community.activity.FamilyActivity;
import com.edu.community.activity.FeedbackActivity;
import com.edu.community.activity.MyCollectionActivity;
import com.edu.community.activity.OrderListActivity;
import com.edu.community.activity.SettingActivity;
import com.edu.community.base.BaseFragment;
import com.edu.community.bean.UserBean;
import com.edu.community.bean.UserInfoBackBean;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.retrofitUtil.RetrofitFactory;
import com.edu.community.util.AndroidUtil;
import com.edu.community.util.MessageEvent;
import com.edu.community.util.SharedPreferencesHelper;
import com.edu.community.util.etoast2.EToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：我的
 */
public class MineFragment extends BaseFragment {
  /**
   * These fields are filled by MineFragment_ViewBinding when ButterKnife.bind runs in onCreateView
   * and set back to null by unbind, so they hold views only between onCreateView and
   * onDestroyView.
   */
  @BindView(R.id.layoutStatusBar) RelativeLayout layoutStatusBar;
  @BindView(R.id.imageViewSetting) ImageView imageViewSetting;
  @BindView(R.id.imageViewHead) SelectableRoundedImageView imageViewHead;
  @BindView(R.id.textViewName) TextView textViewName;
  @BindView(R.id.textViewAddress) TextView textViewAddress;
  @BindView(R.id.textViewPhone) TextView textViewPhone;
  @BindView(R.id.layoutHead) LinearLayout layoutHead;
  @BindView(R.id.layoutAllOrder) LinearLayout layoutAllOrder;
  @BindView(R.id.layoutWaitePay) LinearLayout layoutWaitePay;
  @BindView(R.id.layoutWaiteSend) LinearLayout layoutWaiteSend;
  @BindView(R.id.layoutWaiteReceive) LinearLayout layoutWaiteReceive;
  @BindView(R.id.layoutWaiteAppraise) LinearLayout layoutWaiteAppraise;
  @BindView(R.id.layoutShop) LinearLayout layoutShop;
  @BindView(R.id.layoutFamily) RelativeLayout layoutFamily;
  @BindView(R.id.layoutMyCollection) RelativeLayout layoutMyCollection;
  @BindView(R.id.layoutAddress) RelativeLayout layoutAddress;
  @BindView(R.id.layoutFeedback) RelativeLayout layoutFeedback;


  /**
   * Binding handle from onCreateView; its unbind may run once per bind, as a second call throws
   * IllegalStateException.
   */
  Unbinder unbinder;
  /**
   * Null until the first successful detailTenantInfo reply; the settings click and the RefreshHead
   * handler check it before use.
   */
  private UserBean userBean;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    // 初始化View视图
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    // 加载ButterKnife
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, which is why the network callback checks getView
    // before touching them.
    unbinder.unbind();
  }

  @Override
  protected void initView() {
    // Paired with the unregister in onDestroy, not onDestroyView. EventBus throws if the same
    // subscriber registers twice, so a recreated view does not register it again.
    if (!EventBus.getDefault().isRegistered(MineFragment.this)) {
      EventBus.getDefault().register(MineFragment.this);
    }
    // 设置状态栏高度
    AndroidUtil.setLinearLayoutStatusBarViewHeight(getActivity(), layoutStatusBar);
    // The request is asynchronous, so the views show the layout's own text until the reply
    // arrives.
    detailTenantInfo();
  }


  /**
   * imageViewHead, textViewName and textViewPhone are wired to this handler too, but the switch
   * has no case for their ids, so a tap on them does nothing.
   */
  @OnClick({
    R.id.imageViewSetting, R.id.imageViewHead, R.id.textViewName, R.id.textViewPhone, R.id.layoutAllOrder, R.id.layoutWaitePay, R.id.layoutWaiteSend,
    R.id.layoutWaiteReceive, R.id.layoutWaiteAppraise, R.id.layoutFamily, R.id.layoutMyCollection, R.id.layoutAddress, R.id.layoutFeedback,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imageViewSetting:
        // 设置
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        // Before the profile has loaded, SettingActivity is started without an avatar extra.
        if (userBean != null) {
          intent.putExtra("avatar", userBean.getAccountAvatar());
        }
        startActivity(intent);
        break;
      case R.id.layoutAllOrder:
        // 全部订单
        startActivity(new Intent(getActivity(), OrderListActivity.class));
        break;
      case R.id.layoutWaitePay:
        // 待付款
        Intent waitPayIntent = new Intent(getActivity(), OrderListActivity.class);
        // Each pending-state row opens the same activity and differs only in the tab extra, 1 to 4
        // in the order pay, send, receive, appraise; the all-orders row sends none.
        waitPayIntent.putExtra("tab", 1);
        startActivity(waitPayIntent);
        break;
      case R.id.layoutWaiteSend:
        // 待发货
        Intent waitSendIntent = new Intent(getActivity(), OrderListActivity.class);
        waitSendIntent.putExtra("tab", 2);
        startActivity(waitSendIntent);
        break;
      case R.id.layoutWaiteReceive:
        // 待收货
        Intent waitReceiveIntent = new Intent(getActivity(), OrderListActivity.class);
        waitReceiveIntent.putExtra("tab", 3);
        startActivity(waitReceiveIntent);
        break;
      case R.id.layoutWaiteAppraise:
        // 待评价
        Intent waitAppraiseIntent = new Intent(getActivity(), OrderListActivity.class);
        waitAppraiseIntent.putExtra("tab", 4);
        startActivity(waitAppraiseIntent);
        break;
      case R.id.layoutFamily:
        // 亲友
        startActivity(new Intent(getActivity(), FamilyActivity.class));
        break;
      case R.id.layoutMyCollection:
        // 我的收藏
        startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        break;
      case R.id.layoutAddress:
        //地址管理
        startActivity(new Intent(getActivity(), AddressListActivity.class));
        break;
      case R.id.layoutFeedback:
        //反馈建议
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
    }


  }


  /**
   * An HTTP status equal to SUCCESS_CODE leads to a check of the body's own code: "200" stores the
   * data and fills the views, TOKEN_INVALID_CODE opens the re-login alert, and any other code
   * shows the server's message as a toast; any other HTTP status shows the response's status
   * message.
   */
  private void detailTenantInfo() {
    RetrofitFactory.getInstance().
      getService().
      detailTenantInfo().
      enqueue(new Callback<UserInfoBackBean>() {
        @Override
        public void onResponse(Call<UserInfoBackBean> call, Response<UserInfoBackBean> response) {
          // A reply that comes after the view was destroyed is dropped.
          if (getView() == null) {
            return;
          }

          if (response.code() == SUCCESS_CODE) {
            UserInfoBackBean backBean = response.body();
            if (backBean.getCode().equals("200")) { // 获取成功
              userBean = backBean.getData();
              setData();
            } else if (backBean.getCode().equals(TOKEN_INVALID_CODE)) { // 失效
              AndroidUtil.showReLoginAlertView(getActivity());
            } else {
              EToastUtils.show(backBean.getMessage());
            }
          } else {
            EToastUtils.show(response.message());
          }
        }

        // A network or conversion failure is ignored: the views keep what they show and no message
        // appears.
        @Override
        public void onFailure(Call<UserInfoBackBean> call, Throwable t) {

        }
      });
  }

  private void setData() {
    // The store is opened through the application object rather than the activity, so it does not
    // depend on the fragment's context.
    SharedPreferencesHelper helper = new SharedPreferencesHelper(MyApplication.myApplication, "COMMUNITY_SHAREDPREFERENCES");
    // 判断是否有用户名称
    if (userBean.getName() != null) {
      textViewName.setText(userBean.getName());
      helper.put("USERNAME", userBean.getName());
    }

    // 判断是否有用户电话
    if (userBean.getTel() != null) {
      textViewPhone.setText(userBean.getTel());
      helper.put("PHONE", userBean.getTel());
    }

    // 判断是否有地址
    if (userBean.getAddress() != null) {
      textViewAddress.setText(userBean.getAddress());
    }

    // 判断是否有头像
    if (userBean.getAccountAvatar() != null && !userBean.getAccountAvatar().equals("")) {
      Glide.
        with(getActivity()).
        load(userBean.getAccountAvatar()).
        placeholder(R.drawable.placeholder).
        into(imageViewHead);
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(MineFragment.this);
  }

  /**
   * Runs on the main thread because setData touches views. It does nothing while userBean is not
   * loaded, and it redraws all fields, not just the avatar.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent.RefreshHead refreshHead) {
    if (userBean == null) {
      return;
    }
    // Writing the URL into userBean also makes the next settings launch pass the new avatar.
    userBean.setAccountAvatar(refreshHead.getUrl());
    setData();
  }
}
