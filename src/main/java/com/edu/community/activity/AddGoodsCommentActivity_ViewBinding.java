/*
 * Binds the views of the review screen to the fields of an AddGoodsCommentActivity and forwards
 * clicks on the back icon and the publish text to its onViewClicked method. Each view is looked up
 * by id in the given root and cast to the field's type, and a missing view makes the lookup fail
 * while the screen is built. The two clickable views are kept so unbind can remove their
 * listeners. Unbind nulls every bound field and throws if it has already been called.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;
import com.joooonho.SelectableRoundedImageView;
import com.edu.community.customview.StarBar;

public class AddGoodsCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what the repeated-call check tests.
   */
  private AddGoodsCommentActivity target;

  /**
   * Kept separately from the activity's fields, which unbind clears before it detaches the
   * listeners from these views.
   */
  private View imageViewBackView;
  private View textViewEditView;

  public AddGoodsCommentActivity_ViewBinding(AddGoodsCommentActivity target) {
    // The decor view is the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsCommentActivity_ViewBinding(final AddGoodsCommentActivity target, View source) {
    this.target = target;

    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textViewEdit, "field 'textViewEdit' and method 'onViewClicked'");
    target.textViewEdit = Utils.castView(view, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get fields only. Star, photo and text handling is set up by the activity
    // itself.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewGood = Utils.findRequiredViewAsType(source, R.id.imageViewGood, "field 'imageViewGood'", SelectableRoundedImageView.class);
    target.textGrade = Utils.findRequiredViewAsType(source, R.id.textGrade, "field 'textGrade'", TextView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.textViewImageCount = Utils.findRequiredViewAsType(source, R.id.textViewImageCount, "field 'textViewImageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddGoodsCommentActivity target = this.target;
    // Because target is read and cleared first, a second unbind fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.imageViewIcon = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.imageViewGood = null;
    target.textGrade = null;
    target.editComment = null;
    target.recyclerViewPhoto = null;
    target.starBar = null;
    target.textViewImageCount = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
  }
}
