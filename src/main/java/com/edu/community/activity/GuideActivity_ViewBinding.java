/*
 * Finds the guide screen's start button and installs a debounced listener that forwards taps to
 * the activity. The view is kept so that unbind() can later remove the listener and release the
 * activity.
 */
package com.edu.community.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * Sends clicks on GuideActivity's start button to onViewClicked(View). unbind() undoes it, once.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The only reference to the button; the activity has no field for it.
   */
  private View buttonStartView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.buttonStart, "method 'onViewClicked'");
    buttonStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
  }
}
