/*
 * Connects PayActivity's annotated fields to views found under a root view, and routes clicks on
 * the back icon, both payment select icons and the pay button to PayActivity.onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. The clickable views
 * are also kept here, so unbind can clear their listeners after the activity's fields are nulled.
 * unbind works once, and a second call throws.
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

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  private PayActivity target;

  /**
   * Kept apart from target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View imageViewBackView;

  private View imageViewAlipaySelectView;

  private View imageViewWechatSelectView;

  private View buttonAddView;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field in the error raised when the id is missing or the view has the
    // wrong type.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Found and cast in two steps because the same view also gets a click listener below.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener ignores further clicks until the main thread's next turn, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPrice1 = Utils.findRequiredViewAsType(source, R.id.textViewPrice1, "field 'textViewPrice1'", TextView.class);
    target.imageViewIcon1 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon1, "field 'imageViewIcon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect' and method 'onViewClicked'");
    target.imageViewAlipaySelect = Utils.castView(view, R.id.imageViewAlipaySelect, "field 'imageViewAlipaySelect'", ImageView.class);
    imageViewAlipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon2 = Utils.findRequiredViewAsType(source, R.id.imageViewIcon2, "field 'imageViewIcon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect' and method 'onViewClicked'");
    target.imageViewWechatSelect = Utils.castView(view, R.id.imageViewWechatSelect, "field 'imageViewWechatSelect'", ImageView.class);
    imageViewWechatSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above.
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

    // Removing the listeners drops their hold on target, which the anonymous listeners captured.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewAlipaySelectView.setOnClickListener(null);
    imageViewAlipaySelectView = null;
    imageViewWechatSelectView.setOnClickListener(null);
    imageViewWechatSelectView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
