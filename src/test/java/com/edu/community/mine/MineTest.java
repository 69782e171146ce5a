package com.edu.community.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the me-tab tests share: the tab itself, list rows and the gallery stand-in. */
abstract class MineTest extends AppTest {

    /** The me tab's view (MainActivity keeps every opened tab's views, so ids repeat across tabs). */
    View me;

    /** Logs in, opens MainActivity and its me tab, and waits for the profile to arrive. */
    MainActivity meTab() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.layoutMine).performClick();
        waitFor("the me tab", () -> main.getSupportFragmentManager().findFragmentByTag("MainMine") != null);
        me = main.getSupportFragmentManager().findFragmentByTag("MainMine").getView();
        waitFor("the profile", () -> "张明".equals(text(me, R.id.textViewName)));
        return main;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at this adapter position (waits for the list to show it). */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor("row " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** How many rows the list's adapter holds (without footer or empty view). */
    static int rows(Activity activity, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(listId)).getAdapter()).getData().size();
    }

    /** The text of view id in each shown row of the list. */
    static List<String> column(Activity activity, int listId, int id) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Answers the gallery the activity opened with these picture files (the user's choice). */
    static void pickPictures(Activity activity, String... files) {
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        waitFor("the gallery", () -> (gallery[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        Intent answer = new Intent();
        for (String file : files) {
            Uri uri = Uri.fromFile(new File("stubs/server/files", file).getAbsoluteFile());
            if (answer.getData() == null) {
                answer.setData(uri);
                answer.setClipData(ClipData.newRawUri("", uri));
            } else {
                answer.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadowOf(activity).receiveResult(gallery[0].intent, Activity.RESULT_OK, answer);
    }

    /** The picture Glide shows (or is loading) in the view: a URL or a file path (its request's model). */
    static Object picture(ImageView view) {
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        assertNotNull("no picture loaded", request);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
