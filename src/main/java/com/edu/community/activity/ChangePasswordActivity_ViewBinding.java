/*
 * Connects the password-change screen's Java fields to its layout. The constructor looks up each
 * view by id, assigns the required ones to the activity and puts debounced click listeners on the
 * back image and the submit button. The two clickable views are kept here so that unbind() can
 * detach their listeners. unbind() also nulls the activity's fields and drops the activity
 * reference.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * Binds ChangePasswordActivity's views and sends clicks on the back and submit buttons to
 * onViewClicked(View). unbind() undoes both, once.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the binding is already released.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity has no field for either clickable
   * view.
   */
  private View imageViewBackView;
  private View buttonSubmitView;

  /**
   * Looks up views under the window's decor view, so the content view must be set before this
   * runs.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    // Both listeners call the same method, which must tell the back view and the submit view apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the class, so a layout widget of another type fails here
    // rather than at first use.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onViewClicked'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.textViewTitle = null;
    target.editTextOldPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
