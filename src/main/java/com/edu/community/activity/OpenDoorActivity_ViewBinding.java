/*
 * Connects OpenDoorActivity's view fields to its layout and routes clicks on the back image and
 * the submit button to onViewClicked. The constructor finds each view by id under the given root.
 * The two clickable views are kept in their own fields so unbind can detach their listeners after
 * nulling the activity's fields. unbind works once; a second call throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  private View imageViewBackView;

  /**
   * Second clickable view, held only for detaching its listener in unbind.
   */
  private View buttonGetPasswordView;

  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenDoorActivity_ViewBinding(final OpenDoorActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    // findRequiredView throws when the id is absent from the layout, so a layout without the
    // button fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.buttonGetPassword, "field 'buttonGetPassword' and method 'onViewClicked'");
    target.buttonGetPassword = Utils.castView(view, R.id.buttonGetPassword, "field 'buttonGetPassword'", Button.class);
    buttonGetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.editTextPassword = null;
    target.buttonGetPassword = null;

    // Listeners are removed so the views no longer call into the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonGetPasswordView.setOnClickListener(null);
    buttonGetPasswordView = null;
  }
}
