/*
 * Stand-in for the Android host: runs the app under Robolectric against the server stand-in. It
 * starts the manifest's launcher activity, follows each activity that the app starts (typing the
 * seed account at login, pressing the guide's button, opening each tab of the main screen) and saves
 * a screenshot of each screen under target/screens/.
 * Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package communitylauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.edu.community.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import communityserver.CommunityServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CommunityServer server = CommunityServer.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        screens.mkdirs();
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                settle();
                save(activity, activity.getClass().getSimpleName());
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    act(activity);
                    settle();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** What a user does on a screen that waits for them. */
    private void act(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        // On a device a user would do these steps; here they are done with a fixed account and
        // direct clicks, and any other screen that starts nothing ends the loop in run.
        if (name.equals("GuideActivity")) {
            activity.findViewById(R.id.buttonStart).performClick();
        } else if (name.equals("LoginActivity")) {
            ((EditText) activity.findViewById(R.id.editTextPhone)).setText("13800000000");
            ((EditText) activity.findViewById(R.id.editTextPassword)).setText("123456");
            activity.findViewById(R.id.buttonLogin).performClick();
        } else if (name.equals("MainActivity")) {
            for (int tab : new int[]{R.id.layoutShop, R.id.layoutMessage, R.id.layoutMine}) {
                activity.findViewById(tab).performClick();
                settle();
                save(activity, name + "-" + activity.getResources().getResourceEntryName(tab));
            }
        }
    }

    /**
     * On a device the main looper runs by itself, but here queued work runs only when it is idled,
     * so this idles it 100 times, 20 ms apart (about 2 s), letting work posted from other threads
     * arrive.
     */
    private static void settle() {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
