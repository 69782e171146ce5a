/*
 * Connects AboutActivity's layout to its fields and its click handler. The two-argument
 * constructor looks up each view in source and assigns the three view fields. It also installs a
 * listener on four clickable views that forwards to target.onViewClicked. Those four views are
 * kept in fields of this object because unbind() needs them after the activity's own references
 * are cleared.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * Binds AboutActivity's views and sends clicks on the back button and the three text rows to
 * onViewClicked(View). unbind() undoes both, once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View imageViewBackView;
  private View layoutIntroduceView;
  private View layoutAgreementView;
  private View layoutPrivacyView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Looks in the window's decor view, so it only finds the views after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so one gesture does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    // The same local is reused for each clickable view; only the field copy survives for unbind.
    view = Utils.findRequiredView(source, R.id.layoutIntroduce, "method 'onViewClicked'");
    layoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement, "method 'onViewClicked'");
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onViewClicked'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Once the first call has cleared target, any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.textViewTitle = null;
    target.textViewVersion = null;

    // Listeners are removed as well as the references dropped, since each anonymous listener holds
    // target and would keep the activity reachable from the view.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    layoutIntroduceView.setOnClickListener(null);
    layoutIntroduceView = null;
    layoutAgreementView.setOnClickListener(null);
    layoutAgreementView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
  }
}
