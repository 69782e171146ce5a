package com.edu.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.bean.PhotoBean;
import com.edu.community.retrofitUtil.RetrofitFactory;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import communityserver.CommunityServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the server stand-in on the port of
 * the app's own base_url, with the server's seed state fresh for every test.
 */
@RunWith(ServerTestRunner.class)
public abstract class AppTest {
    private static CommunityServer server;

    protected Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        synchronized (AppTest.class) {
            if (server == null) {
                try {
                    server = CommunityServer.shared(Uri.parse(context.getString(R.string.base_url)).getPort());
                } catch (RuntimeException e) {
                    throw new IllegalStateException("The server port is taken, most likely by another test run: run tests "
                            + "in a network namespace of their own: unshare -n sh -c 'ip link set lo up && mvn -o ...'", e);
                }
            }
        }
        server.reset();
    }

    /** Logs the seed account in through the server, as LoginActivity would leave it. */
    protected void loggedIn() {
        context.getSharedPreferences("COMMUNITY_SHAREDPREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("token", server.issueToken()).commit();
    }

    /** Stores a token OkHttp cannot put in a header: the app's next requests fail before they are sent, as offline. */
    protected void breakToken() {
        context.getSharedPreferences("COMMUNITY_SHAREDPREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("token", "broken\n").commit();
    }

    /** Sends one call to the server with the stored token, as the app does (e.g. to add the rows a test needs). */
    protected void post(String methodAndQuery) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(context.getString(R.string.base_url) + methodAndQuery).openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("token", context.getSharedPreferences("COMMUNITY_SHAREDPREFERENCES", Context.MODE_PRIVATE)
                .getString("token", ""));
        assertEquals(methodAndQuery, HttpURLConnection.HTTP_OK, call.getResponseCode());
        call.getInputStream().close();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the server has answered every request the app sent; their callbacks are then
     * posted to the main looper, which this does not run.
     */
    protected static void waitForReplies() throws ReflectiveOperationException, InterruptedException {
        Object handler = Proxy.getInvocationHandler(RetrofitFactory.getInstance().getService());
        Field retrofit = handler.getClass().getDeclaredField("this$0");
        retrofit.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 15000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            assertTrue("timed out waiting for the replies", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** EventBus catches what a subscriber throws and logs it as an error. */
    protected static boolean eventBusLoggedAnError() {
        return ShadowLog.getLogsForTag("EventBus").stream().anyMatch(log -> log.type == Log.ERROR);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Unregisters every EventBus subscriber: the screens of a test are never destroyed, and their
     * fragments would otherwise go on answering the next test's events.
     */
    @After
    public void clearEventBus() throws ReflectiveOperationException {
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            Field field = EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(EventBus.getDefault())).clear();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    /** Waits for the activity to start another one, checks its class and starts it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the button with this text in the latest dialog (AlertView and the pickers are dialogs). */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString())); // not "是否确定…"
        assertEquals("buttons named " + text, 1, found.size());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the app's background thread has saved a JPEG copy of each picked photo of the
     * grid and pointed the photo at it, as the pause of a user before sending would.
     */
    protected static void waitForRecompressedPhotos(Activity activity, int gridId) {
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(gridId)).getAdapter();
        for (Object item : grid.getData()) {
            PhotoBean photo = (PhotoBean) item;
            if (!"ADDNEW".equals(photo.getType())) {
                waitFor("the app to recompress " + photo.getUrl(), () -> {
                    try (InputStream in = new FileInputStream(photo.getUrl())) {
                        return in.read() == 0xFF;
                    } catch (IOException e) {
                        return false;
                    }
                });
            }
        }
    }

    /** Checks that the pictures the gallery handed over (PNGs) are still as picked: only copies are compressed. */
    protected void assertPickedPicturesUnchanged() throws IOException {
        File[] picked = new File(context.getCacheDir(), "picture_selector").listFiles();
        assertTrue("nothing picked", picked != null && picked.length > 0);
        for (File file : picked) {
            try (InputStream in = new FileInputStream(file)) {
                assertEquals(file.getName(), 0x89, in.read());
            }
        }
    }

    /** The view of a list row, scrolled to once the list holds it. */
    protected static View row(View view, int position) {
        RecyclerView list = (RecyclerView) view;
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets ButterKnife's debounce (one click per main-loop turn) reset, as between two real taps. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
