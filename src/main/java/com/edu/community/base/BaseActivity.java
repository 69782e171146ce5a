/*
 * Base for the app's activities. onCreate hides the action bar, locks portrait, sets the layout
 * named by initContentView, styles the status bar, calls initView, and finally builds the
 * swipe-back helper. Touches outside a focused EditText close the soft keyboard. Back presses and
 * swipe gestures both go through BGASwipeBackHelper, and permission results are forwarded to
 * PermissionHelper.
 */
package com.edu.community.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.edu.community.R;
import com.edu.community.constant.Constant;
import com.edu.community.customview.swipebacklayout.BGASwipeBackHelper;
import com.edu.community.flyn.Eyes;
import com.edu.community.util.PermissionHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate, Constant {

    /**
     * Built in onCreate with a spinning style but never displayed by this class; subclasses show
     * and dismiss it.
     */
    protected KProgressHUD svProgressHUD;
    protected Bundle mSavedInstanceState = null;
    /**
     * Null until the last step of onCreate, so the back and swipe callbacks rely on onCreate
     * having finished.
     */
    private BGASwipeBackHelper mSwipeBackHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        // getSupportActionBar() returns null when the theme has no action bar, so subclasses need
        // a theme that supplies one.
        getSupportActionBar().hide();

        //等待进度条
        svProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);


        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置内容布局
        setContentView(initContentView());
        Eyes.translucentStatusBar(this, true);

        // Value 2 selects the light-status-bar flag, which draws dark status bar icons.
        setStatusBarColor(2);

        initView();

        initSwipeBackFinish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract int initContentView();

    protected abstract void initView();


    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // While a swipe is in progress the gesture owns the exit, so the helper's backward step is
        // skipped.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so hiding the keyboard
        // never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int x = leftTop[0];
            int y = leftTop[1];
            int bottom = y + v.getHeight();
            int right = x + v.getWidth();
            // Bounds are strict: for an EditText at (100, 200) sized 300 by 50, right is 400 and
            // bottom 250. A touch at (150, 220) is inside and keeps the keyboard, while one at
            // (50, 220), or exactly at x 100, is outside and hides it.
            return !(event.getX() > x && event.getX() < right
                    && event.getY() > y && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * @param stat 1-白色，2-黑色
     */
    protected void setStatusBarColor(int stat) {
        // Below API 23 nothing changes, and any stat other than 1 gets the light status bar flag,
        // the same as 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (stat == 1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    /**
     * 仿微信滑动关闭界面
     */
    private void initSwipeBackFinish() {
        // This activity is passed as the Delegate, so the swipe callbacks above receive the
        // helper's events.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }


}
