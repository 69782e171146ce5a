package com.edu.community.util.etoast2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.edu.community.MyApplication;

/**
 * Short toasts from any thread. The toast is shown on the main thread with the application
 * context; a new toast replaces the one still showing. Null or empty text shows nothing.
 */
public class EToastUtils {

    private static Toast toast;

    private EToastUtils() {
    }

    public static void show(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(text));
        }
    }

    private static void showNow(String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.myApplication, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
