/*
 * Fills VoteActivity's bound view fields and connects its click handler. The constructor looks up
 * each view by id in the given source view, or in the window's decor view when only the activity
 * is passed. It casts each view to its field type and assigns it to the target. Only the back
 * image and buttonAdd get click listeners, both forwarding to onViewClicked, which tells them
 * apart by view id. The title-bar text view is bound as a field but gets no listener here. unbind
 * sets every bound field to null and removes the two listeners; it may run only once.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View imageViewBackListenerView;
  private View buttonAddListenerView;

  /**
   * The one-argument form searches the whole window, so it must be called after the activity's
   * content view is set.
   */
  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing from source makes the lookup throw, so the layout must contain
   * every id bound here.
   */
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewEdit = Utils.findRequiredViewAsType(source, R.id.textViewEdit, "field 'textViewEdit'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewActivityTitle = Utils.findRequiredViewAsType(source, R.id.textViewActivityTitle, "field 'textViewActivityTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'textViewContent'", TextView.class);
    target.recyclerViewVote = Utils.findRequiredViewAsType(source, R.id.recyclerViewVote, "field 'recyclerViewVote'", RecyclerView.class);
    // Looked up first and then cast, because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddListenerView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewActivityTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;
    target.recyclerViewVote = null;
    target.buttonAdd = null;

    // Removing the listeners drops their hold on the activity, whose fields were already set to
    // null.
    imageViewBackListenerView.setOnClickListener(null);
    imageViewBackListenerView = null;
    buttonAddListenerView.setOnClickListener(null);
    buttonAddListenerView = null;
  }
}
