/*
 * Binds MultiplePayFeeActivity's fields to views under a root view and attaches debounced click
 * listeners to four of them: back, the Alipay select icon, the WeChat select icon and the pay
 * button. All four call the activity's onViewClicked(View), whose switch on the view id picks the
 * action. unbind nulls the ten bound fields, removes the four listeners, and throws if called a
 * second time.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class MultiplePayFeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; its null state is the guard against a second unbind.
   */
  private MultiplePayFeeActivity target;

  /**
   * These references are kept only so unbind can detach each listener it attached.
   */
  private View imageViewBackClickView;
  private View alipaySelectClickView;
  private View wechatSelectClickView;
  private View buttonAddClickView;

  /**
   * Searches from the decor view, so the payment layout must be set before construction, or the
   * required lookups throw.
   */
  public MultiplePayFeeActivity_ViewBinding(MultiplePayFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiplePayFeeActivity_ViewBinding(final MultiplePayFeeActivity target, View source) {
    this.target = target;

    // Each clickable view is found untyped first, so one instance both fills its field and
    // receives the listener.
    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    // The payment icons are bound without listeners. Tapping an icon does nothing; only the select
    // images change payType.
    target.imageViewIcon1 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon1, "field 'imageViewIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect' and method 'onViewClicked'");
    target.imageViewAlipaySelect = Utils.castView(view, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect'", ImageView.class);
    alipaySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon2 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon2, "field 'imageViewIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect' and method 'onViewClicked'");
    target.imageViewWechatSelect = Utils.castView(view, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect'", ImageView.class);
    wechatSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Through the shared handler, a tap here starts the payment request, provided a method has
    // been selected.
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling this.target, so the fields can still be cleared
    // while a repeated call is detected.
    MultiplePayFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewPrice1 = null;
    target.imageViewIcon1 = null;
    target.imageViewAlipaySelect = null;
    target.imageViewIcon2 = null;
    target.imageViewWechatSelect = null;
    target.buttonAdd = null;

    // Detaching the listeners drops their captured target, so none of the four views keeps the
    // activity reachable.
    imageViewBackClickView.setOnClickListener(null);
    imageViewBackClickView = null;
    alipaySelectClickView.setOnClickListener(null);
    alipaySelectClickView = null;
    wechatSelectClickView.setOnClickListener(null);
    wechatSelectClickView = null;
    buttonAddClickView.setOnClickListener(null);
    buttonAddClickView = null;
  }
}
