/*
 * Drives the app's start-up screens. A first run goes from welcome through the guide and login to
 * the main screen. A run with the first-launch flag already cleared goes from welcome straight to
 * login. A wrong password and a failed start-up request each end in a toast instead of moving on.
 */
package com.edu.community.activity;

import android.widget.EditText;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.fragment.HomeFragment;
import com.edu.community.util.SharedPreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Launch, guide, login, main tabs. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunGoesThroughTheGuideToLoginAndTheHomeTab() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        GuideActivity guide = follow(welcome, GuideActivity.class);
        guide.findViewById(R.id.buttonStart).performClick();
        // The default of true means a key that was never written reads TRUE and fails, so this
        // proves the guide's start button stored false under ISFIRSTIN.
        assertEquals(Boolean.FALSE, new SharedPreferencesHelper(context, "COMMUNITY_SHAREDPREFERENCES").getSharedPreference("ISFIRSTIN", true));
        LoginActivity login = follow(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("123456");
        login.findViewById(R.id.buttonLogin).performClick();
        MainActivity main = follow(login, MainActivity.class);
        // After login, the main screen's first fragment must be the home tab, and it must be
        // visible.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void laterRunsGoStraightToLogin() {
        // Writing the flag before the welcome screen starts is what makes it skip the guide.
        new SharedPreferencesHelper(context, "COMMUNITY_SHAREDPREFERENCES").put("ISFIRSTIN", false);
        follow(start(WelcomeActivity.class), LoginActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("654321");
        login.findViewById(R.id.buttonLogin).performClick();
        waitForToast("密码错误");
    }

    @Test
    public void aFailedStartupStaysOnTheSplashWithAMessage() {
        // Called before start so that the splash screen's own start-up request is the one that
        // fails.
        breakToken();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitForToast("启动失败，请检查网络");
        // The failure keeps the splash open rather than moving on.
        assertFalse(welcome.isFinishing());
    }
}
