package com.edu.community;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import com.edu.community.activity.AddAddressActivity;

import org.litepal.LitePal;

/**
 * The application: keeps itself in {@link #myApplication} for code that needs a Context without
 * one at hand (toasts, SharedPreferences), and sets up the libraries.
 */
public class MyApplication extends Application {

    public static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        // Cleared first: a test run creates the application once per test, and Logger is static.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // The area tables (province/city/county picker) live in SQLite through LitePal.
        LitePal.initialize(this);
        // Filled here (once; quick) so that the order and address screens find the area names even
        // when AddAddressActivity has never been opened.
        AddAddressActivity.fillAreaTables(this);
    }
}
