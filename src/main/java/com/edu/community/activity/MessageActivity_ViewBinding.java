/*
 * Wires MessageActivity's fields to views found under a root view, and attaches a debounced click
 * listener to the back icon that calls the activity's no-argument onViewClicked. unbind nulls the
 * seven bound fields and removes that one listener. It may run only once, and a second call
 * throws.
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

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind reads it to detect a repeated call.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View imageViewBackClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * is constructed.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickView = view;
    // Only the back icon is clickable here. All other views are looked up and cast to their field
    // types without listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view is dropped; only one view
        // routes here.
        target.onViewClicked();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewMessageTitle = Utils.findRequiredViewAsType(source, R.id.textViewMessageTitle, "field 'textViewMessageTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A null target means unbind already ran, so the second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewEdit = null;
    target.textViewMessageTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;

    // Detaches the listener, whose anonymous class holds target, so the view stops referencing the
    // activity.
    imageViewBackClickView.setOnClickListener(null);
    imageViewBackClickView = null;
  }
}
