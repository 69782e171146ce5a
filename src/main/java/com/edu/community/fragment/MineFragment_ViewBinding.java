/*
 * Connects MineFragment's annotated view fields and its click handler to an inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id in source, casts it to the
 * field's type and stores it in the target; views that take clicks are also kept in private fields
 * and given a debouncing listener that forwards to target.onViewClicked. unbind clears the
 * target's fields and these listeners, and can run only once per instance.
 */
package com.edu.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.joooonho.SelectableRoundedImageView;

/**
 * One instance exists per ButterKnife.bind call and keeps the target until unbind, which needs it
 * to clear the target's fields.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is also held here so unbind can remove its listener after the target's own
   * field has been cleared.
   */
  private View imageViewSettingView;

  private View imageViewHeadView;

  private View textViewNameView;

  private View textViewPhoneView;

  private View layoutAllOrderView;

  private View layoutWaitePayView;

  private View layoutWaiteSendView;

  private View layoutWaiteReceiveView;

  private View layoutWaiteAppraiseView;

  private View layoutFamilyView;

  private View layoutMyCollectionView;

  private View layoutAddressView;

  private View layoutFeedbackView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks the id or the view has another type, it throws, and
    // the quoted text names the field in the message.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // For views with a click method, lookup and cast are separate steps so the same View can be
    // stored and given a listener; the description names both the field and onViewClicked for the
    // error message.
    view = Utils.findRequiredView(source, R.id.imageViewSetting, "field 'imageViewSetting' and method 'onViewClicked'");
    target.imageViewSetting = Utils.castView(view, R.id.imageViewSetting, "field 'imageViewSetting'", ImageView.class);
    // Kept so unbind can detach the listener set next.
    imageViewSettingView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id, so every listener in this
        // constructor calls the same method.
        target.onViewClicked(p0);
      }
    });
    // The avatar is cast to SelectableRoundedImageView, the declared type of imageViewHead; a view
    // of another type in the layout fails here.
    view = Utils.findRequiredView(source, R.id.imageViewHead, "field 'imageViewHead' and method 'onViewClicked'");
    target.imageViewHead = Utils.castView(view, R.id.imageViewHead, "field 'imageViewHead'", SelectableRoundedImageView.class);
    imageViewHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewName, "field 'textViewName' and method 'onViewClicked'");
    target.textViewName = Utils.castView(view, R.id.textViewName, "field 'textViewName'", TextView.class);
    textViewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textViewAddress has no click method, so it is found and cast in one call and no listener or
    // extra reference is kept.
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewPhone, "field 'textViewPhone' and method 'onViewClicked'");
    target.textViewPhone = Utils.castView(view, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    textViewPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutHead is display-only like textViewAddress.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutAllOrder, "field 'layoutAllOrder' and method 'onViewClicked'");
    target.layoutAllOrder = Utils.castView(view, R.id.layoutAllOrder, "field 'layoutAllOrder'", LinearLayout.class);
    layoutAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four pending-state rows each get their own listener; onViewClicked tells them apart by
    // id and passes a different tab extra.
    view = Utils.findRequiredView(source, R.id.layoutWaitePay, "field 'layoutWaitePay' and method 'onViewClicked'");
    target.layoutWaitePay = Utils.castView(view, R.id.layoutWaitePay, "field 'layoutWaitePay'", LinearLayout.class);
    layoutWaitePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWaiteSend, "field 'layoutWaiteSend' and method 'onViewClicked'");
    target.layoutWaiteSend = Utils.castView(view, R.id.layoutWaiteSend, "field 'layoutWaiteSend'", LinearLayout.class);
    layoutWaiteSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWaiteReceive, "field 'layoutWaiteReceive' and method 'onViewClicked'");
    target.layoutWaiteReceive = Utils.castView(view, R.id.layoutWaiteReceive, "field 'layoutWaiteReceive'", LinearLayout.class);
    layoutWaiteReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWaiteAppraise, "field 'layoutWaiteAppraise' and method 'onViewClicked'");
    target.layoutWaiteAppraise = Utils.castView(view, R.id.layoutWaiteAppraise, "field 'layoutWaiteAppraise'", LinearLayout.class);
    layoutWaiteAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutShop is bound without a listener, so nothing here reacts to taps on it.
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layoutShop, "field 'layoutShop'", LinearLayout.class);
    // From here the four RelativeLayout rows are bound; each one's click opens a single activity
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutFamily, "field 'layoutFamily' and method 'onViewClicked'");
    target.layoutFamily = Utils.castView(view, R.id.layoutFamily, "field 'layoutFamily'", RelativeLayout.class);
    layoutFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyCollection, "field 'layoutMyCollection' and method 'onViewClicked'");
    target.layoutMyCollection = Utils.castView(view, R.id.layoutMyCollection, "field 'layoutMyCollection'", RelativeLayout.class);
    layoutMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layoutFeedback, "field 'layoutFeedback'", RelativeLayout.class);
    layoutFeedbackView = view;
    // Like the others, this listener stays attached until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree; fragment code that
    // reads them after this sees null.
    target.layoutStatusBar = null;
    target.imageViewSetting = null;
    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewPhone = null;
    target.layoutHead = null;
    target.layoutAllOrder = null;
    target.layoutWaitePay = null;
    target.layoutWaiteSend = null;
    target.layoutWaiteReceive = null;
    target.layoutWaiteAppraise = null;
    target.layoutShop = null;
    target.layoutFamily = null;
    target.layoutMyCollection = null;
    target.layoutAddress = null;
    target.layoutFeedback = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable; each view reference is then dropped.
    imageViewSettingView.setOnClickListener(null);
    imageViewSettingView = null;
    imageViewHeadView.setOnClickListener(null);
    imageViewHeadView = null;
    textViewNameView.setOnClickListener(null);
    textViewNameView = null;
    textViewPhoneView.setOnClickListener(null);
    textViewPhoneView = null;
    layoutAllOrderView.setOnClickListener(null);
    layoutAllOrderView = null;
    layoutWaitePayView.setOnClickListener(null);
    layoutWaitePayView = null;
    layoutWaiteSendView.setOnClickListener(null);
    layoutWaiteSendView = null;
    layoutWaiteReceiveView.setOnClickListener(null);
    layoutWaiteReceiveView = null;
    layoutWaiteAppraiseView.setOnClickListener(null);
    layoutWaiteAppraiseView = null;
    layoutFamilyView.setOnClickListener(null);
    layoutFamilyView = null;
    layoutMyCollectionView.setOnClickListener(null);
    layoutMyCollectionView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
  }
}
