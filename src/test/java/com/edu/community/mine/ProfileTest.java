/*
 * Checks the me tab's profile header and what the settings screen changes in it. The avatar is
 * read through MineTest.picture, the model of the view's Glide request, so a server URL can be
 * told apart from a local file path. Other tests cover the cache size shown and cleared in
 * settings, and two late cases: a profile reply that arrives after the me fragment is removed, and
 * a new avatar picked after the profile failed to load.
 */
package com.edu.community.mine;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.Request;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.SettingActivity;
import com.edu.community.util.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile header, the avatar and the cache (settings). */
public class ProfileTest extends MineTest {

    @Test
    public void meTabShowsTheProfileAndStoresNameAndPhone() {
        meTab();
        assertEquals("13800000000", text(me, R.id.textViewPhone));
        assertEquals("阳光花园3栋2单元1102室", text(me, R.id.textViewAddress));
        assertEquals(context.getString(R.string.base_url) + "files/avatar.png", picture(me.findViewById(R.id.imageViewHead)));
        // The profile's name and phone are stored in this preferences file under the USERNAME and
        // PHONE keys.
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(context, "COMMUNITY_SHAREDPREFERENCES");
        assertEquals("张明", prefs.getSharedPreference("USERNAME", ""));
        assertEquals("13800000000", prefs.getSharedPreference("PHONE", ""));
    }

    @Test
    public void newAvatarIsUploadedAndShownNowAndInLaterProfiles() throws Exception {
        MainActivity main = meTab();
        me.findViewById(R.id.imageViewSetting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        setting.findViewById(R.id.layoutHead).performClick();
        pickPictures(setting, "user1.png");
        ImageView head = me.findViewById(R.id.imageViewHead);
        // Right after the pick, the header shows the local file rather than a URL.
        waitFor("the picked picture in the header", () -> new File(String.valueOf(picture(head))).isFile());
        assertPickedPicturesUnchanged();
        File picked = new File((String) picture(head));
        // The settings screen shows the same local file as the header.
        assertEquals(picked.getPath(), picture(setting.findViewById(R.id.imageViewHead)));

        // A fresh MainActivity loads the profile again, which now names the uploaded picture by
        // URL.
        meTab();
        String url = (String) picture(me.findViewById(R.id.imageViewHead));
        // The uploaded avatar's name is "head_", digits, then ".jpg", under the server's files
        // path.
        assertTrue(url, url.matches(Pattern.quote(context.getString(R.string.base_url)) + "files/head_\\d+\\.jpg"));
        try (InputStream served = new URL(url).openStream()) {
            // The server returns exactly the bytes of the file the header showed.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void clearingTheCacheShowsItsSizeAndEmptiesIt() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(context.getCacheDir(), "pictures.tmp"), "rw")) {
            // A 2 MiB file in the cache directory, shown in settings as "2MB".
            file.setLength(2 * 1024 * 1024);
        }
        MainActivity main = meTab();
        // Glide keeps the fetched avatar in the cache too: let it finish first.
        Request avatar = (Request) me.findViewById(R.id.imageViewHead).getTag(R.id.glide_custom_view_target_tag);
        waitFor("the avatar", () -> !avatar.isRunning());
        me.findViewById(R.id.imageViewSetting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        assertEquals("2MB", text(setting, R.id.textViewCache));
        setting.findViewById(R.id.layoutClearCache).performClick();
        clickInDialog("确定");
        // The size label updates as soon as the dialog is confirmed, without waiting.
        assertEquals("0B", text(setting, R.id.textViewCache));
        // Every entry is removed, the avatar Glide cached included.
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void aProfileReplyThatComesAfterTheMeViewIsGoneIsDropped() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.layoutMine).performClick();
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.executePendingTransactions();
        // Removes the me fragment before its profile request can answer.
        fragments.beginTransaction().remove(fragments.findFragmentByTag("MainMine")).commitNow();
        waitForReplies();
        // The test passes if delivering the late reply and running the main looper throw nothing.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewAvatarWhileTheProfileFailedToLoadIsTakenWithoutError() throws Exception {
        // The profile load is made to fail from the start.
        breakToken();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.layoutMine).performClick();
        waitForReplies();
        ShadowLooper.idleMainLooper();
        // Login is restored so the avatar upload that follows can go through.
        loggedIn();
        // meTab can't be used here, because it waits for a profile that never loaded; the
        // fragment's view exists anyway.
        me = main.getSupportFragmentManager().findFragmentByTag("MainMine").getView();
        me.findViewById(R.id.imageViewSetting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        setting.findViewById(R.id.layoutHead).performClick();
        pickPictures(setting, "user1.png");
        ImageView head = setting.findViewById(R.id.imageViewHead);
        // The tag is checked first because picture() fails the test when no request is set yet.
        waitFor("the picked picture in the settings", () -> head.getTag(R.id.glide_custom_view_target_tag) != null
                && new File(String.valueOf(picture(head))).isFile());
        assertFalse("a subscriber threw", eventBusLoggedAnError());
    }
}
