/*
 * Binds the views of the return-room application screen onto the activity's fields and sends
 * clicks on five of them to the activity's single onViewClicked handler. The constructor looks up
 * each view by id and casts it to the field's type. For the clickable views it keeps the same View
 * in a field of its own, so unbind can later remove the listener it attached. unbind clears every
 * activity field and every listener. It may run only once per binding; a second call throws.
 */
package com.edu.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.community.R;

/**
 * 申请退房页面布局绑定
 *
 */

public class ApplyForReturnRoomActivity_ViewBinding implements Unbinder {

    /**
     * The activity being filled in; unbind sets it to null, and that null is how a repeated unbind
     * is detected.
     */
    private ApplyForReturnRoomActivity target;

    /**
     * Each of these holds a view that received a click listener; unbind needs them to detach the
     * listeners, because the activity fields are cleared first.
     */
    private View imageViewBackClickView, layoutReturnDateClickView, buttonApplyClickView, buttonDisAgreeClickView,
        buttonAgreeClickView;

    public ApplyForReturnRoomActivity_ViewBinding(ApplyForReturnRoomActivity activity) {
        // Using the window's decor view as the root lets the lookups reach every view in the
        // activity's layout.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is missing or the view
     * has the wrong type; the quoted field text is what that error message names.
     */
    public ApplyForReturnRoomActivity_ViewBinding(final ApplyForReturnRoomActivity target, View source) {
        this.target = target;

        //沉浸式状态栏
        target.layoutStatusBar = Utils.findRequiredViewAsType(source, R.id.layoutStatusBar, "field 'layoutStatusBar'",
            RelativeLayout.class);
        // The view is looked up once, then cast for the field, so the field and the click listener
        // refer to the same View object.
        View view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        // Kept so unbind can clear this listener.
        imageViewBackClickView = view;
        // The debouncing listener drops further clicks until the main thread's next turn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners forward the clicked view itself, so the activity has to tell
                // them apart by id inside onViewClicked.
                target.onViewClicked(p0);
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'",
            TextView.class);

        target.textViewAddress =
            Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'",
                TextView.class);
        target.textViewContractPeriod = Utils.findRequiredViewAsType(source, R.id.textViewContractPeriod,
            "field 'textViewContractPeriod'", TextView.class);
        target.textViewStatus =
            Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
        target.textViewDate =
            Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        // The local variable view is reused for each clickable view; its value is copied into a
        // per-view field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.layoutReturnDate,
            "field 'layoutReturnDate' and method 'onViewClicked'");
        target.layoutReturnDate =
            Utils.castView(view, R.id.layoutReturnDate, "field 'layoutReturnDate'", LinearLayout.class);
        layoutReturnDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonApply,
            "field 'buttonApply' and method 'onViewClicked'");
        target.buttonApply =
            Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
        buttonApplyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textStatuteTitle = Utils.findRequiredViewAsType(source, R.id.textStatuteTitle,
            "field 'textStatuteTitle'", TextView.class);
        target.textStatuteContent = Utils.findRequiredViewAsType(source, R.id.textStatuteContent,
            "field 'textStatuteContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonDisAgree,
            "field 'buttonDisAgree' and method 'onViewClicked'");
        target.buttonDisAgree =
            Utils.castView(view, R.id.buttonDisAgree, "field 'buttonDisAgree'", Button.class);
        buttonDisAgreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonAgree,
            "field 'buttonAgree' and method 'onViewClicked'");
        target.buttonAgree =
            Utils.castView(view, R.id.buttonAgree, "field 'buttonAgree'", Button.class);
        buttonAgreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layoutStatute is bound as a field only and gets no click listener.
        target.layoutStatute = Utils.findRequiredViewAsType(source, R.id.layoutStatute,
            "field 'layoutStatute'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the field clearing below
        // still has the activity to work on.
        ApplyForReturnRoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before anything else makes any later unbind call hit the exception
        // above.
        this.target = null;

        // Nulling these fields drops the activity's references to the views once the binding is
        // released.
        target.layoutStatusBar = null;
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.textViewAddress =
            null;
        target.textViewContractPeriod = null;
        target.textViewStatus =
            null;
        target.textViewDate =
            null;
        target.layoutReturnDate =
            null;
        target.buttonApply =
            null;
        target.textStatuteTitle = null;
        target.textStatuteContent = null;
        target.buttonDisAgree =
            null;
        target.buttonAgree =
            null;
        target.layoutStatute = null;
        // Removing each listener drops the anonymous listener, which holds a reference to the
        // target activity; the saved view field is then cleared.
        imageViewBackClickView.setOnClickListener(null);
        imageViewBackClickView = null;
        layoutReturnDateClickView.setOnClickListener(null);
        layoutReturnDateClickView = null;
        buttonApplyClickView.setOnClickListener(null);
        buttonApplyClickView = null;
        buttonDisAgreeClickView.setOnClickListener(null);
        buttonDisAgreeClickView = null;
        buttonAgreeClickView.setOnClickListener(null);
        buttonAgreeClickView = null;
    }
}
