package com.edu.community.activity;

import android.view.View;
import android.widget.ImageView;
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
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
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
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutIntroduce, "field 'layoutIntroduce' and method 'onViewClicked'");
    target.layoutIntroduce = Utils.castView(view, R.id.layoutIntroduce, "field 'layoutIntroduce'", RelativeLayout.class);
    layoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAgreement, "field 'layoutAgreement' and method 'onViewClicked'");
    target.layoutAgreement = Utils.castView(view, R.id.layoutAgreement, "field 'layoutAgreement'", RelativeLayout.class);
    layoutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "field 'layoutPrivacy' and method 'onViewClicked'");
    target.layoutPrivacy = Utils.castView(view, R.id.layoutPrivacy, "field 'layoutPrivacy'", RelativeLayout.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStatusBar = null;
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.textViewVersion = null;
    target.layoutIntroduce = null;
    target.layoutAgreement = null;
    target.layoutPrivacy = null;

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
