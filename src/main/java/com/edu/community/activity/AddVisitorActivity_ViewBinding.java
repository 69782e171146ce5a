/*
 * Connects an AddVisitorActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. Clicks on the back image, the two time
 * rows and the add button are routed to the activity's onViewClicked. Those four clickable views
 * are also kept here, so unbind can detach their listeners; unbind may run only once and leaves
 * the activity's view fields null.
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

public class AddVisitorActivity_ViewBinding implements Unbinder {
  private AddVisitorActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the three View fields below serve
   * the same purpose for their views.
   */
  private View imageViewBackView;

  private View layoutVisitorTimeView;

  private View layoutVisitorTimeEndView;

  private View buttonAddView;

  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    View view;
    // The required lookup throws, naming the field and method from the given text, when the id is
    // absent; castView then throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first one, so a quick double tap reaches onViewClicked once; every listener passes the
    // clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextVisitorName = Utils.findRequiredViewAsType(source, R.id.editTextVisitorName, "field 'editTextVisitorName'", EditText.class);
    target.editTextVisitorPhone = Utils.findRequiredViewAsType(source, R.id.editTextVisitorPhone, "field 'editTextVisitorPhone'", EditText.class);
    target.editTextVisitorCarNo = Utils.findRequiredViewAsType(source, R.id.editTextVisitorCarNo, "field 'editTextVisitorCarNo'", EditText.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutVisitorTime, "field 'layoutVisitorTime' and method 'onViewClicked'");
    target.layoutVisitorTime = Utils.castView(view, R.id.layoutVisitorTime, "field 'layoutVisitorTime'", RelativeLayout.class);
    layoutVisitorTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTimeEnd = Utils.findRequiredViewAsType(source, R.id.textViewTimeEnd, "field 'textViewTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutVisitorTimeEnd, "field 'layoutVisitorTimeEnd' and method 'onViewClicked'");
    target.layoutVisitorTimeEnd = Utils.castView(view, R.id.layoutVisitorTimeEnd, "field 'layoutVisitorTimeEnd'", RelativeLayout.class);
    layoutVisitorTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextRemarks = Utils.findRequiredViewAsType(source, R.id.editTextRemarks, "field 'editTextRemarks'", EditText.class);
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
    AddVisitorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above catches any later call.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.editTextVisitorName = null;
    target.editTextVisitorPhone = null;
    target.editTextVisitorCarNo = null;
    target.textViewTime = null;
    target.layoutVisitorTime = null;
    target.textViewTimeEnd = null;
    target.layoutVisitorTimeEnd = null;
    target.editTextRemarks = null;
    target.buttonAdd = null;

    // Each anonymous listener holds a reference to the activity, so detaching it from its view and
    // then releasing the stored view breaks that link.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    layoutVisitorTimeView.setOnClickListener(null);
    layoutVisitorTimeView = null;
    layoutVisitorTimeEndView.setOnClickListener(null);
    layoutVisitorTimeEndView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
