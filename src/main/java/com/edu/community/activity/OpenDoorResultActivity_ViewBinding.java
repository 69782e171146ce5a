/*
 * Connects OpenDoorResultActivity's view fields to its layout and sends back-image clicks to
 * onViewClicked. The constructor looks up each view by id, throwing if one is missing or of the
 * wrong type. unbind nulls the fields, removes the click listener and throws if called a second
 * time.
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

public class OpenDoorResultActivity_ViewBinding implements Unbinder {
  private OpenDoorResultActivity target;

  private View imageViewBackView;

  public OpenDoorResultActivity_ViewBinding(OpenDoorResultActivity target) {
    // The decor view is the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorResultActivity_ViewBinding(final OpenDoorResultActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, since only one view is wired to it.
        target.onViewClicked();
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // Both result views must exist in the layout, because initView sets them without null checks.
    target.imageViewResult = Utils.findRequiredViewAsType(source, R.id.imageViewResult, "field 'imageViewResult'", ImageView.class);
    target.textViewResult = Utils.findRequiredViewAsType(source, R.id.textViewResult, "field 'textViewResult'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenDoorResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.imageViewResult = null;
    target.textViewResult = null;

    // Detaching the listener stops later clicks from reaching the activity after unbinding.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
