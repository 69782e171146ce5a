package com.edu.community.customview.swipebacklayout;

import android.app.Activity;

/**
 * Swipe-back helper for the activities (BaseActivity). It closes the page on
 * {@link #swipeBackward()} and {@link #backward()}.
 * <p>
 * NOT implemented: the edge-drag gesture itself (no sliding layout, shadow or animation is
 * installed), so {@link #isSliding()} is always false and
 * {@link Delegate#onSwipeBackLayoutSlide(float)} etc. are never called by this helper. The
 * settings are ignored.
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

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    public void setSwipeBackEnable(boolean swipeBackEnable) {
    }

    public void setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
    }

    public void setIsWeChatStyle(boolean isWeChatStyle) {
    }

    public void setShadowResId(int shadowResId) {
    }

    public void setIsNeedShowShadow(boolean isNeedShowShadow) {
    }

    public void setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
    }

    public void setSwipeBackThreshold(float threshold) {
    }

    public void setIsNavigationBarOverlap(boolean overlap) {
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
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
