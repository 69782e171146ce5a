/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout).
 * Only the members the app calls exist, plus two for tests: autoRefresh() (a pull that reached
 * the refresh point and was released) and isRefreshing(). Pull-up loading is not implemented:
 * setEnableLoadMore is ignored (the app always passes false and pages through its adapters
 * instead). The app sets the header height, then the header, then the listener, before any pull.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down while the content (the scrollable view under the finger)
 * is at its top drags the content down and reveals the header above it; releasing past the
 * header's height keeps the header shown and calls OnRefreshListener.onRefresh; finishRefresh()
 * slides it away again. A pull that stops short slides back without refreshing.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final long ANIMATION_DURATION = 250;
    private static final long FINISH_DELAY = 300;

    private final int touchSlop;
    private int headerHeight;
    private RefreshHeader refreshHeader;
    private OnRefreshListener onRefreshListener;

    private RefreshState state = RefreshState.None;
    private float offset;
    private ValueAnimator animator;
    private final Runnable finishRunnable = () -> animateTo(0, () -> setState(RefreshState.None));

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;
    private boolean dragging;
    private float dragStartY;
    private float dragBaseOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ------------------------------------------------------------------ setup

    /**
     * Ignored: this stand-in has no pull-up loading.
     */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /**
     * The header's height in dp (as in the library); pulling past it and releasing refreshes.
     */
    public SmartRefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = dp2px(heightDp);
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        refreshHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        applyOffset(offset);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
        return this;
    }

    // ------------------------------------------------------------------ refresh control

    /**
     * Ends a refresh: the header shows "刷新完成" and slides away shortly after. Does nothing when no
     * refresh is running (the app calls it after every load).
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            removeCallbacks(finishRunnable);
            postDelayed(finishRunnable, FINISH_DELAY);
        }
        return this;
    }

    /**
     * Refreshes as a completed pull would: shows the header and calls the OnRefreshListener
     * (synchronously). Returns false when a refresh is already running. Tests use this to drive a
     * pull-to-refresh; a real drag (DOWN, MOVEs downward past the header height, UP) does the same.
     */
    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing) {
            return false;
        }
        startRefreshing();
        return true;
    }

    /**
     * True between the start of a refresh and finishRefresh().
     */
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    private void startRefreshing() {
        removeCallbacks(finishRunnable);
        setState(RefreshState.Refreshing);
        animateTo(headerHeight, null);
        onRefreshListener.onRefresh(this);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        refreshHeader.onStateChanged(this, oldState, newState);
    }

    // ------------------------------------------------------------------ offset and animation

    private View getContentView() {
        View headerView = refreshHeader.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private void applyOffset(float newOffset) {
        offset = Math.max(0, newOffset);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        View headerView = refreshHeader.getView();
        headerView.setTranslationY(offset - headerHeight);
        headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target, final Runnable endAction) {
        cancelAnimation();
        if (offset == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> applyOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
        removeCallbacks(finishRunnable);
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == RefreshState.Refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == RefreshState.Refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                }
                if (dragging) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index >= 0) {
                        moveSpinner(ev.getY(index) - dragStartY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        activePointerId = ev.getPointerId(0);
        downX = ev.getX();
        downY = ev.getY();
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        dragging = false;
    }

    private void checkStartDrag(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return;
        }
        float x = ev.getX(index);
        float y = ev.getY(index);
        float dy = y - downY;
        float dx = x - downX;
        boolean pullingDown = dy > touchSlop && dy > Math.abs(dx);
        // A finger that pulled the header out and goes back up keeps dragging it.
        boolean headerOut = offset > 0 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
        if ((pullingDown || headerOut) && !canContentScrollUp()) {
            dragging = true;
            dragStartY = y;
            dragBaseOffset = offset;
            cancelAnimation();
            removeCallbacks(finishRunnable);
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void moveSpinner(float pull) {
        float maxOffset = headerHeight * MAX_DRAG_RATE;
        float newOffset = Math.min(maxOffset, Math.max(0, dragBaseOffset + pull * DRAG_RATE));
        applyOffset(newOffset);
        if (newOffset <= 0) {
            setState(RefreshState.None);
        } else if (newOffset >= headerHeight) {
            setState(RefreshState.ReleaseToRefresh);
        } else {
            setState(RefreshState.PullDownToRefresh);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefreshing();
        } else {
            setState(RefreshState.None);
            animateTo(0, null);
        }
    }

    /**
     * Whether the view under the finger (the content or a scrollable view inside it) can still
     * scroll towards its top.
     */
    private boolean canContentScrollUp() {
        View content = getContentView();
        return content != null && canScrollUp(content, (int) downRawX, (int) downRawY);
    }

    private boolean canScrollUp(View view, int rawX, int rawY) {
        if (view.getVisibility() != VISIBLE || !isUnder(view, rawX, rawY)) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScrollUp(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isUnder(View view, int rawX, int rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
