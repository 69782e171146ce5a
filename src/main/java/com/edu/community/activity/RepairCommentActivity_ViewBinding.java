/*
 * Connects RepairCommentActivity's annotated fields and its click handler to the views in its
 * layout. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id, failing through Utils when a required view is missing or has the
 * wrong type, and routes clicks on the back image and the publish text to onViewClicked. unbind
 * undoes all of this and may only be called once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.edu.community.customview.StarBar;

public class RepairCommentActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the activity's fields; unbind sets it to null, which marks the
   * bindings as cleared.
   */
  private RepairCommentActivity target;

  /**
   * The two clickable views are also kept here, apart from the target's fields, so that unbind can
   * still remove their listeners after it has nulled those fields.
   */
  private View imageViewBackView;

  private View textViewEditView;

  @UiThread
  public RepairCommentActivity_ViewBinding(RepairCommentActivity target) {
    // The decor view is the root of the whole window, so lookups from it reach every view in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairCommentActivity_ViewBinding(final RepairCommentActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The description names both the field and the method, so an error about a missing view points
    // to both places that use it.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops taps that follow too quickly after an earlier one, so a fast
    // double tap on publish reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    // The publish text uses the same pattern as the back image: it is bound as a field and also
    // gets a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewQuestionTitle = Utils.findRequiredViewAsType(source, R.id.textViewQuestionTitle, "field 'textViewQuestionTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewFeedback = Utils.findRequiredViewAsType(source, R.id.textViewFeedback, "field 'textViewFeedback'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.textGrade = Utils.findRequiredViewAsType(source, R.id.textGrade, "field 'textGrade'", TextView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairCommentActivity target = this.target;
    // Guard for repeated calls: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.imageViewIcon = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewQuestionTitle = null;
    target.textViewTime = null;
    target.textViewFeedback = null;
    target.starBar = null;
    target.textGrade = null;
    target.editComment = null;

    // Each listener captures target, so removing them drops the views' references to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
  }
}
