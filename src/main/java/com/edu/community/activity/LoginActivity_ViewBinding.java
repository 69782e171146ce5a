/*
 * Butter Knife binding object for LoginActivity. The constructor fills four view fields of the
 * activity and holds the login button for itself. It must run after the activity's layout is set,
 * since every lookup searches views that already exist under the source view. Each lookup throws
 * if a view is missing, so a failure stops the constructor partway.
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
 * Binds LoginActivity's views and sends clicks on the login button to onViewClicked(View).
 * unbind() undoes both, once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View buttonLoginView;

  /**
   * Starts the search at the window's decor view, so a view anywhere in the window with a matching
   * id is found, not only one inside the activity's own content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent under source or the view has another
    // class; the quoted text is used only in that error message.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    // The button is stored here, not in the activity, so that unbind() can still reach it to
    // detach the listener.
    View view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onViewClicked'");
    buttonLoginView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target field serves as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.textViewTitle = null;
    target.editTextPhone = null;
    target.editTextPassword = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
