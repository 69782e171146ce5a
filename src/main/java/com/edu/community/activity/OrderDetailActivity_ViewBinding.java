/*
 * Binds the views of an order detail screen from a layout onto an OrderDetailActivity's fields and
 * routes clicks on five of them to its onViewClicked method. The constructor looks up every view
 * by id, casts it to the field's type and stores it; the five clickable views are also kept in
 * this object's own fields. unbind reverses the work by clearing the activity's fields and
 * detaching the five listeners, and it may run only once per binding.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release all its bound views with a
 * single unbind call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the back image, because the activity's own
   * field is cleared separately.
   */
  private View imageViewBackClickView;

  private View layoutLogisticsClickView;

  private View textViewCopyOrderClickView;

  private View buttonPayClickView;

  private View buttonCancelClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source or the view has another type. A layout change that drops or retypes any of these ids
   * stops binding at that point and leaves the later fields unset.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into the
    // field, remembered for unbind and given a listener.
    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickView = view;
    // The debouncing listener drops any debounced click, on this view or another, until the
    // current click's re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked and pass the clicked view, so the
        // activity has to branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.imageViewNext, "field 'imageViewNext'", ImageView.class);
    target.textViewLogisticsMessage = Utils.findRequiredViewAsType(source, R.id.textViewLogisticsMessage, "field 'textViewLogisticsMessage'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    // The whole logistics row takes the click, not only its text.
    view = Utils.findRequiredView(source, R.id.layoutLogistics, "field 'layoutLogistics' and method 'onViewClicked'");
    target.layoutLogistics = Utils.castView(view, R.id.layoutLogistics, "field 'layoutLogistics'", RelativeLayout.class);
    layoutLogisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon2 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon2, "field 'imageViewIcon2'", ImageView.class);
    target.textViewAddressName = Utils.findRequiredViewAsType(source, R.id.textViewAddressName, "field 'textViewAddressName'", TextView.class);
    target.textViewAddressPhone = Utils.findRequiredViewAsType(source, R.id.textViewAddressPhone, "field 'textViewAddressPhone'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.textViewFreight = Utils.findRequiredViewAsType(source, R.id.textViewFreight, "field 'textViewFreight'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    target.textVIewTitle1 = Utils.findRequiredViewAsType(source, R.id.textVIewTitle1, "field 'textVIewTitle1'", TextView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textViewOrderNo, "field 'textViewOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewCopyOrder, "field 'textViewCopyOrder' and method 'onViewClicked'");
    target.textViewCopyOrder = Utils.castView(view, R.id.textViewCopyOrder, "field 'textViewCopyOrder'", TextView.class);
    textViewCopyOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCreateTime = Utils.findRequiredViewAsType(source, R.id.textViewCreateTime, "field 'textViewCreateTime'", TextView.class);
    target.textViewPayTime = Utils.findRequiredViewAsType(source, R.id.textViewPayTime, "field 'textViewPayTime'", TextView.class);
    target.textViewSendTime = Utils.findRequiredViewAsType(source, R.id.textViewSendTime, "field 'textViewSendTime'", TextView.class);
    // Pay and cancel share the handler, and the debounce noted above also blocks a quick second
    // tap on either button.
    view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'onViewClicked'");
    target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", Button.class);
    buttonPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call fail fast with the
    // exception below instead of touching cleared views.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's hold on the view hierarchy; afterwards every bound
    // field reads null, and any use of one throws NullPointerException.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewStatus = null;
    target.imageViewNext = null;
    target.textViewLogisticsMessage = null;
    target.textViewTime = null;
    target.layoutLogistics = null;
    target.imageViewIcon2 = null;
    target.textViewAddressName = null;
    target.textViewAddressPhone = null;
    target.textViewAddress = null;
    target.recyclerViewGoods = null;
    target.textViewFreight = null;
    target.textViewPrice = null;
    target.textVIewTitle1 = null;
    target.textViewOrderNo = null;
    target.textViewCopyOrder = null;
    target.textViewCreateTime = null;
    target.textViewPayTime = null;
    target.textViewSendTime = null;
    target.buttonPay = null;
    target.buttonCancel = null;
    target.layoutBottom = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null here. The listener objects reach the activity through target, so detaching them lets
    // the activity be collected even if the views live on.
    imageViewBackClickView.setOnClickListener(null);
    imageViewBackClickView = null;
    layoutLogisticsClickView.setOnClickListener(null);
    layoutLogisticsClickView = null;
    textViewCopyOrderClickView.setOnClickListener(null);
    textViewCopyOrderClickView = null;
    buttonPayClickView.setOnClickListener(null);
    buttonPayClickView = null;
    buttonCancelClickView.setOnClickListener(null);
    buttonCancelClickView = null;
  }
}
