/*
 * Binds the five view fields of ReturnRoomProgressActivity from a root view, sends back-image
 * clicks to its no-argument onViewClicked(), and clears the fields and that listener in unbind(),
 * which can succeed only once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * 退房进度
 */
public class ReturnRoomProgressActivity_ViewBinding implements Unbinder {
  private ReturnRoomProgressActivity target;

  private View imageViewBackView;

  public ReturnRoomProgressActivity_ViewBinding(ReturnRoomProgressActivity target) {
    // Searches the whole window's hierarchy, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnRoomProgressActivity_ViewBinding(final ReturnRoomProgressActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar,
        "field 'layoutStatusBar'", RelativeLayout.class);
    // A missing R.id.imageViewBack throws IllegalStateException naming both this field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method "
        + "'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'",
        ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument call matches the activity's handler, which serves only this one view.
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle,
        "field 'textViewTitle'", TextView.class);
    target.textViewProgress = Utils.findRequiredViewAsType(source, R.id.textViewProgress,
        "field 'textViewProgress'", TextView.class);
    target.recyclerViewProgress =
        Utils.findRequiredViewAsType(source, R.id.recyclerViewProgress, "field "
        + "'recyclerViewProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnRoomProgressActivity target = this.target;
    // A null target means unbind() already ran, so a second call fails.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewProgress = null;
    target.recyclerViewProgress = null;

    // Removing the listener drops its captured reference to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
