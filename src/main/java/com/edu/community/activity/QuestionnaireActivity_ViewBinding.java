/*
 * Connects QuestionnaireActivity's annotated fields to views found under a root view, and sends
 * clicks on the back icon and the submit button to onViewClicked. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls the fields and removes both listeners,
 * and it throws if called twice.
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

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private QuestionnaireActivity target;

  /**
   * Held so unbind can still remove the listeners after target's fields are cleared.
   */
  private View imageViewBackView;

  private View buttonAddView;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // Any layout id of the activity can be found under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails with a message that names this field.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    // The back icon is looked up, cast and stored here, and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn.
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
    target.recyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recyclerViewQuestion, "field 'recyclerViewQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    // Routes submit taps to the same handler as the back icon; onViewClicked tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewEdit = null;
    target.textViewTitle = null;
    target.textViewActivityTitle = null;
    target.textViewTime = null;
    target.recyclerViewQuestion = null;
    target.buttonAdd = null;

    // Removing the listeners releases the activity that the anonymous listeners captured.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
