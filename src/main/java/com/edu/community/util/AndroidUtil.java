package com.edu.community.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.edu.community.MyApplication;
import com.edu.community.activity.LoginActivity;
import com.edu.community.customview.alertview.AlertView;
import com.edu.community.util.etoast2.EToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Small helpers shared by the screens: status-bar spacing, sizes, phone and clipboard, the app's
 * version, and the dialog shown when the server no longer accepts the login (code "1500").
 */
public class AndroidUtil {

    /** The re-login dialog while it is showing, so that a second "1500" does not stack another. */
    private static AlertView reLoginAlertView;
    private static WeakReference<Activity> reLoginActivity;

    private AndroidUtil() {
    }

    /** Fits the status-bar view of a screen to the status bar's height (see setStatusBarViewHeight). */
    public static void setRelativeLayoutStatusBarViewHeight(Activity activity, RelativeLayout statusBarView) {
        setStatusBarViewHeight(activity, statusBarView);
    }

    /** Same as setRelativeLayoutStatusBarViewHeight, for any kind of view. */
    public static void setLinearLayoutStatusBarViewHeight(Activity activity, View statusBarView) {
        setStatusBarViewHeight(activity, statusBarView);
    }

    /** The (empty) spacer view gets the status bar's height. */
    private static void setStatusBarViewHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /** The system's status bar height in pixels, 0 if the system does not name one. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Sets the view's margins in pixels (its parent's layout params have margins). */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        view.requestLayout();
    }

    /** Opens the dialer with the number filled in (no call permission needed). */
    public static void callPhone(Context context, String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            EToastUtils.show("暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            EToastUtils.show("无法拨打电话");
        }
    }

    /** Puts the text on the clipboard and says so. */
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        EToastUtils.show("已复制到剪贴板");
    }

    /** The app's versionName from the package, "" if unknown. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** True while the re-login dialog is up (its screen still alive). */
    private static boolean isReLoginAlertViewShowing() {
        Activity activity = reLoginActivity == null ? null : reLoginActivity.get();
        return reLoginAlertView != null && activity != null
                && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Answer to "1500" (login no longer valid): a dialog "登录已过期，请重新登录" with one button
     * "确定", which removes the stored token, closes MainActivity (MessageEvent.CloseMainActivity)
     * and the calling screen, and opens LoginActivity in a fresh task. While the dialog is up,
     * further calls do nothing. Without a screen to show it on, the same happens without asking.
     */
    public static void showReLoginAlertView(Context context) {
        if (isReLoginAlertViewShowing()) {
            return;
        }
        reLoginAlertView = null;
        reLoginActivity = null;
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            EToastUtils.show("登录已过期，请重新登录");
            reLogin(null);
            return;
        }
        AlertView alertView = new AlertView("提示", "登录已过期，请重新登录", null, new String[]{"确定"}, null,
                activity, AlertView.Style.Alert, (o, position) -> {
            reLoginAlertView = null;
            reLoginActivity = null;
            reLogin(activity);
        });
        reLoginAlertView = alertView;
        reLoginActivity = new WeakReference<>(activity);
        alertView.setCancelable(false).show();
    }

    private static void reLogin(Activity activity) {
        Context appContext = MyApplication.myApplication;
        new SharedPreferencesHelper(appContext, "COMMUNITY_SHAREDPREFERENCES").remove("token");
        Intent intent = new Intent(appContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            appContext.startActivity(intent);
        }
        EventBus.getDefault().post(new MessageEvent.CloseMainActivity());
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
