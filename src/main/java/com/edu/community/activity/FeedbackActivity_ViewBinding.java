/*
 * Binds the feedback screen's views to fields of FeedbackActivity and sends clicks on the back
 * image and the add button to its onViewClicked, passing the clicked view so the activity can tell
 * the two apart. A binding is built once, against the activity's window or a given root view.
 * unbind clears every field it set and both click listeners, and it can run only once, since a
 * second call finds target null and throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can still detach the back image's listener after the target's own imageViewBack
   * field has been nulled.
   */
  private View imageViewBackView;

  private View buttonAddView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, ids are looked up in the whole window's decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The quoted description is what the required-view lookup reports if the id is missing or has
    // the wrong type, so a layout without this id fails here at bind time rather than later on a
    // click.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextProblem = Utils.findRequiredViewAsType(source, R.id.editTextProblem, "field 'editTextProblem'", EditText.class);
    target.textViewTextCount = Utils.findRequiredViewAsType(source, R.id.textViewTextCount, "field 'textViewTextCount'", TextView.class);
    target.recyclerViewTakePhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewTakePhoto, "field 'recyclerViewTakePhoto'", RecyclerView.class);
    target.textViewImageCount = Utils.findRequiredViewAsType(source, R.id.textViewImageCount, "field 'textViewImageCount'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.editTextProblem = null;
    target.textViewTextCount = null;
    target.recyclerViewTakePhoto = null;
    target.textViewImageCount = null;
    target.editTextPhone = null;
    target.buttonAdd = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
