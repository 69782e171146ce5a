/*
 * Drives the account screens end to end under Robolectric: each test sets or clears the token in
 * the app's preferences file, starts a screen, taps through it and waits on toasts, dialogs or the
 * next started activity. The settings helper logs in and walks from the main screen's Me tab to
 * settings, keeping that main screen in a field so a test can check it was finished. Password
 * tests log in afterwards to show which password the server now accepts. The server's state is
 * reset before every test, so a changed password does not carry into the next test.
 */
package com.edu.community.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.widget.EditText;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.AboutActivity;
import com.edu.community.activity.ChangePasswordActivity;
import com.edu.community.activity.GuideActivity;
import com.edu.community.activity.LoginActivity;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.SettingActivity;
import com.edu.community.activity.TextActivity;
import com.edu.community.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The startup data on its way to login, re-login on "1500", log out, change password, about and its text pages. */
public class AccountTest extends AppTest {

    /**
     * Set only by settings(); a test that never calls it leaves this null.
     */
    private MainActivity main;

    private SharedPreferences prefs() {
        return context.getSharedPreferences("COMMUNITY_SHAREDPREFERENCES", Context.MODE_PRIVATE);
    }

    /** Me tab → settings, as the user gets there. */
    private SettingActivity settings() {
        loggedIn();
        main = start(MainActivity.class);
        main.findViewById(R.id.layoutMine).performClick();
        // Idling lets the tab switch run before the settings icon inside that tab is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.imageViewSetting).performClick();
        return follow(main, SettingActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void logIn(LoginActivity login, String password) {
        type(login, R.id.editTextPhone, "13800000000");
        type(login, R.id.editTextPassword, password);
        // Clicked without idling the looper; callers follow with follow or waitForToast, which run
        // the looper while waiting for the answer.
        login.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void theStartupDataReachesLoginThroughTheGuideAsOnADevice() {
        GuideActivity guide = follow(start(WelcomeActivity.class), GuideActivity.class);
        guide.findViewById(R.id.buttonStart).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        // The intent is written to a Parcel and read back, so its extras go through the same
        // marshalling as between processes on a device instead of being handed over as live
        // objects.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        // Needed so any app class stored in the extras can be found when the bundle is
        // unparcelled.
        sent.setExtrasClassLoader(LoginActivity.class.getClassLoader());
        start(LoginActivity.class, sent);
        assertEquals("010-64001234", prefs().getString("COMMUNITY_TEL", null));
    }

    @Test
    public void anUnknownTokenLeadsThroughTheReLoginDialogBackIn() {
        // A token the server never issued, so the main screen's first request is refused and the
        // re-login dialog appears.
        prefs().edit().putString("token", "expired").commit();
        MainActivity main = start(MainActivity.class);
        waitFor("re-login dialog", () -> ShadowDialog.getLatestDialog() != null);
        clickInDialog("确定");
        // Confirming the dialog must already have removed the token and finished the main screen
        // before the login screen is followed.
        assertFalse(prefs().contains("token"));
        assertTrue(main.isFinishing());
        LoginActivity login = follow(main, LoginActivity.class);
        logIn(login, "123456");
        follow(login, MainActivity.class);
    }

    @Test
    public void loggingOutForgetsTheTokenAndClosesTheMainScreen() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.layoutLogout).performClick();
        clickInDialog("确定");
        assertFalse(prefs().contains("token"));
        follow(settings, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    private ChangePasswordActivity changePassword(SettingActivity settings, String old, String fresh, String again) {
        settings.findViewById(R.id.layoutChangePassword).performClick();
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        type(change, R.id.editTextOldPassword, old);
        type(change, R.id.editTextNewPassword, fresh);
        type(change, R.id.editTextConfirmPassword, again);
        change.findViewById(R.id.buttonSubmit).performClick();
        return change;
    }

    @Test
    public void afterAPasswordChangeOnlyTheNewPasswordLogsIn() {
        SettingActivity settings = settings();
        ChangePasswordActivity change = changePassword(settings, "123456", "abc12345", "abc12345");
        waitForToast("密码修改成功，请重新登录");
        LoginActivity login = follow(change, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The old password must now be refused; only after that toast is the new one tried.
        logIn(login, "123456");
        waitForToast("密码错误");
        logIn(login, "abc12345");
        follow(login, MainActivity.class);
    }

    @Test
    public void aWrongOldPasswordOrAMismatchChangesNothing() {
        SettingActivity settings = settings();
        ChangePasswordActivity change = changePassword(settings, "111111", "abc12345", "abc12345");
        waitForToast("原密码错误");
        // The new-password field keeps its earlier text, so with the old password now right the
        // confirmation differs by one character and only the mismatch check can fail.
        type(change, R.id.editTextOldPassword, "123456");
        type(change, R.id.editTextConfirmPassword, "abc12346");
        change.findViewById(R.id.buttonSubmit).performClick();
        waitForToast("两次输入的密码不一致");
        assertFalse(change.isFinishing());
        // Started directly because the change screen stays open; logging in with the original
        // password shows neither failed attempt changed it.
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "123456");
        follow(login, MainActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreementText() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.layoutAbout).performClick();
        AboutActivity about = follow(settings, AboutActivity.class);
        assertEquals("当前版本 V1.0", text(about, R.id.textViewVersion));
        about.findViewById(R.id.layoutAgreement).performClick();
        TextActivity page = follow(about, TextActivity.class);
        assertEquals("用户使用协议", text(page, R.id.textViewTitle));
        // The agreement text arrives after the page has started, so it is waited for rather than
        // read at once.
        waitFor("the agreement text", () -> text(page, R.id.textContent).contains("请妥善保管账号和密码"));
    }
}
