/*
 * Looks up the views of ReturnRoomActivity's layout inside a root view, stores each one in the
 * matching field of the activity, and sends clicks on the back image, the apply button and the
 * progress layout to one shared onViewClicked(View) handler. The constructor must run after the
 * activity's content view is set, because every lookup is required and ButterKnife throws
 * IllegalStateException when an id is missing. unbind() undoes the binding: it nulls the
 * activity's fields and detaches the three click listeners. It can succeed only once per binding.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * 退房申请
 */
public class ReturnRoomActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind() clears it, and unbind() treats null
   * as proof that it already ran.
   */
  private ReturnRoomActivity target;

  /**
   * These three views are kept only so unbind() can remove their click listeners, because the
   * activity fields are nulled first.
   */
  private View imageViewBackView;
  private View buttonApplyView;
  private View layoutProgressView;

  public ReturnRoomActivity_ViewBinding(ReturnRoomActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnRoomActivity_ViewBinding(final ReturnRoomActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The description names both the field and the handler method, so a missing R.id.imageViewBack
    // produces an exception that points at both. castView then checks the type against ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the activity tells the three clickable views apart by
        // their id.
        target.onViewClicked(v);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewContractPeriod = Utils.findRequiredViewAsType(source, R.id.textViewContractPeriod, "field 'textViewContractPeriod'", TextView.class);
    target.textViewDeposit = Utils.findRequiredViewAsType(source, R.id.textViewDeposit, "field 'textViewDeposit'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.textViewPark = Utils.findRequiredViewAsType(source, R.id.textViewPark, "field 'textViewPark'", TextView.class);
    target.textViewParkInfo = Utils.findRequiredViewAsType(source, R.id.textViewParkInfo, "field 'textViewParkInfo'", TextView.class);
    target.textViewMark = Utils.findRequiredViewAsType(source, R.id.textViewMark, "field 'textViewMark'", TextView.class);
    // Only the RecyclerView reference is bound here. Its adapter and layout manager are left to
    // the activity.
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerViewPicture, "field 'recyclerViewPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onViewClicked'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    buttonApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutProgress, "field 'layoutProgress' and method 'onViewClicked'");
    target.layoutProgress = Utils.castView(view, R.id.layoutProgress, "field 'layoutProgress'", LinearLayout.class);
    layoutProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSplit = Utils.findRequiredViewAsType(source, R.id.layoutSplit, "field 'layoutSplit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReturnRoomActivity target = this.target;
    // A second unbind() fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewStatus = null;
    target.textViewAddress = null;
    target.textViewContractPeriod = null;
    target.textViewDeposit = null;
    target.textViewNumber = null;
    target.textViewPark = null;
    target.textViewParkInfo = null;
    target.textViewMark = null;
    target.recyclerViewPicture = null;
    target.buttonApply = null;
    target.layoutProgress = null;
    target.layoutSplit = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping a reference to it after unbinding.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
    layoutProgressView.setOnClickListener(null);
    layoutProgressView = null;
  }
}
