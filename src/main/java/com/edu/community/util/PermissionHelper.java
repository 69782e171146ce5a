package com.edu.community.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. A request whose permissions are all granted already answers at
 * once; otherwise the system dialog is asked for, and the result, which the activity forwards to
 * onRequestPermissionsResult (BaseActivity, BaseFragment), goes to the callback that is waiting.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE_STORAGE = 0x5101;

    public interface PermissionVerifyCallBack {
        void onPermissionGet();

        void onPermissionLost();
    }

    private static PermissionHelper instance;

    private WeakReference<Activity> activityRef;
    private PermissionVerifyCallBack pendingCallBack;
    private int pendingRequestCode = -1;

    private PermissionHelper() {
    }

    /** One helper for the app; the activity given becomes the one that requests. */
    public static synchronized PermissionHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        instance.activityRef = new WeakReference<>(activity);
        return instance;
    }

    /**
     * Permissions for reading the chosen pictures, as the running Android version names them (the
     * app targets API 29).
     */
    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public void requestStoragePermission(PermissionVerifyCallBack callBack) {
        requestPermissions(activityRef.get(), storagePermissions(), REQUEST_CODE_STORAGE, callBack);
    }

    private void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                    PermissionVerifyCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGet();
            return;
        }
        pendingCallBack = callBack;
        pendingRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /** Hands a permission result to the callback of the request with the same code. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != pendingRequestCode) {
            return;
        }
        PermissionVerifyCallBack callBack = pendingCallBack;
        pendingCallBack = null;
        pendingRequestCode = -1;
        boolean granted = grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callBack.onPermissionGet();
        } else {
            callBack.onPermissionLost();
        }
    }
}
