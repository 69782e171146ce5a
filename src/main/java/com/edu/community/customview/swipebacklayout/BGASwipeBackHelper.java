package com.edu.community.customview.swipebacklayout;

import android.app.Activity;

/**
 * Swipe-back helper for the activities (BaseActivity). It keeps the swipe-back settings and closes
 * the page on {@link #swipeBackward()} and {@link #backward()}.
 * <p>
 * NOT implemented: the edge-drag gesture itself (no sliding layout, shadow or animation is
 * installed), so {@link #isSliding()} is always false and
 * {@link Delegate#onSwipeBackLayoutSlide(float)} etc. are never called by this helper. The
 * settings are only recorded.
 */
public class BGASwipeBackHelper {

    public interface Delegate {
        /**
         * Whether the page may be closed by swiping.
         */
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;

    private boolean swipeBackEnable = true;
    private boolean isOnlyTrackingLeftEdge = true;
    private boolean isWeChatStyle = true;
    private int shadowResId;
    private boolean isNeedShowShadow = true;
    private boolean isShadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private boolean isNavigationBarOverlap = false;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        this.isOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        this.isWeChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        this.isNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        this.isShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        this.isNavigationBarOverlap = overlap;
        return this;
    }

    /**
     * Always false: the drag gesture is not implemented.
     */
    public boolean isSliding() {
        return false;
    }

    /**
     * Closes the page after a completed swipe.
     */
    public void swipeBackward() {
        finishActivity();
    }

    /**
     * Closes the page (back key). Does nothing when the page is already finishing, e.g. after
     * super.onBackPressed() finished it.
     */
    public void backward() {
        finishActivity();
    }

    private void finishActivity() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
