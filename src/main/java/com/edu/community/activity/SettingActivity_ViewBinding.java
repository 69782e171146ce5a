/*
 * Connects SettingActivity's fields to views in its layout and sends clicks on six of those views
 * to the activity's onViewClicked method. The constructor looks up each view under a source root,
 * which defaults to the window's decor view, casts it to the field's type and stores it on the
 * activity. Each clickable view is also kept in a private field so that unbind can detach its
 * listener later. unbind may run only once; afterwards the activity's view fields are null and
 * none of the six views holds a listener pointing back at it.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.joooonho.SelectableRoundedImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is what tells a
   * second unbind that the bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * activity as imageViewBack, but that field is cleared first.
   */
  private View imageViewBackView;

  private View layoutHeadView;

  private View layoutAboutView;

  private View layoutChangePasswordView;

  private View layoutClearCacheView;

  private View layoutLogoutView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout without one of these ids fails at bind time
    // instead of leaving a null field.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // Clickable views are fetched as plain View first, so one reference can be cast into the field
    // and also keep the listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked once; the clicked view is passed on
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewCache = Utils.findRequiredViewAsType(source, R.id.textViewCache, "field 'textViewCache'", TextView.class);
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageViewHead, "field 'imageViewHead'", SelectableRoundedImageView.class);
    // This view and the ones below share the single onViewClicked, so the activity can tell them
    // apart only by view id.
    view = Utils.findRequiredView(source, R.id.layoutHead, "field 'layoutHead' and method 'onViewClicked'");
    target.layoutHead = Utils.castView(view, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layoutAbout, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChangePassword, "field 'layoutChangePassword' and method 'onViewClicked'");
    target.layoutChangePassword = Utils.castView(view, R.id.layoutChangePassword, "field 'layoutChangePassword'", RelativeLayout.class);
    layoutChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.imageViewNext, "field 'imageViewNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutClearCache, "field 'layoutClearCache' and method 'onViewClicked'");
    target.layoutClearCache = Utils.castView(view, R.id.layoutClearCache, "field 'layoutClearCache'", RelativeLayout.class);
    layoutClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogout, "field 'layoutLogout' and method 'onViewClicked'");
    target.layoutLogout = Utils.castView(view, R.id.layoutLogout, "field 'layoutLogout'", RelativeLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind is treated as an error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewCache = null;
    target.imageViewHead = null;
    target.layoutHead = null;
    target.layoutAbout = null;
    target.layoutChangePassword = null;
    target.imageViewNext = null;
    target.layoutClearCache = null;
    target.layoutLogout = null;

    // The private copies are needed here because the activity's fields were just set to null;
    // removing each listener drops the reference it holds to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutChangePasswordView.setOnClickListener(null);
    layoutChangePasswordView = null;
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
  }
}
