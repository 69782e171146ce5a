/*
 * Tests the messages tab. A message opened from the list comes back marked read, and clearing
 * empties the list to its empty view. A view detached and reattached lists the messages again, and
 * a reload whose reply lands after detach must throw nothing. messagesTab() sets the fragments
 * field that the detach tests then use.
 */
package com.edu.community.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.MessageActivity;
import com.edu.community.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import org.robolectric.shadows.ShadowLooper;

import static com.edu.community.home.HomeTest.icon;
import static com.edu.community.home.HomeTest.listEnds;
import static com.edu.community.home.HomeTest.shownRow;
import static org.junit.Assert.assertEquals;

/** The messages tab. */
@Config(qualifiers = "h2000dp")
public class MessageTest extends AppTest {

    @Test
    public void openingAMessageMarksItReadAndClearingLeavesTheEmptyView() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.layoutMessage).performClick();
        ShadowLooper.idleMainLooper();
        // The tab is found by its MainMessage tag once the looper has run the tab change.
        View tab = main.getSupportFragmentManager().findFragmentByTag("MainMessage").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerViewMessage);
        waitFor("four messages and the list's end", () -> listEnds(list, 4));
        // Row 1 starts with the unread icon; after it is opened, the reloaded list must show the
        // read icon.
        assertEquals(R.drawable.message_notice_unread, icon(shownRow(list, 1), R.id.imageIcon));
        shownRow(list, 1).performClick();
        MessageActivity message = follow(main, MessageActivity.class);
        assertEquals("物业费账单提醒", text(message, R.id.textViewMessageTitle));
        waitFor("the message read", () -> listEnds(list, 4) && icon(shownRow(list, 1), R.id.imageIcon) == R.drawable.message_notice);

        tab.findViewById(R.id.textViewEdit).performClick();
        // Clearing asks for confirmation first.
        clickInDialog("确定");
        waitForToast("清空成功");
        ArrayList<View> empty = new ArrayList<>();
        waitFor("the empty view", () -> {
            list.findViewsWithText(empty, "暂无消息", View.FIND_VIEWS_WITH_TEXT);
            return !empty.isEmpty();
        });
        // After clearing, the adapter's only item is the empty view.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private FragmentManager fragments;

    /** The messages tab once its four messages and the end of the list show. */
    private Fragment messagesTab() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutMessage);
        fragments = main.getSupportFragmentManager();
        Fragment tab = fragments.findFragmentByTag("MainMessage");
        waitFor("four messages and the list's end", () -> listEnds(tab.getView().findViewById(R.id.recyclerViewMessage), 4));
        return tab;
    }

    @Test
    public void aRecreatedMessagesViewListsTheMessagesAgain() {
        Fragment tab = messagesTab();
        // Detaching and reattaching rebuilds the fragment's view, so the list is looked up again
        // from the new view.
        fragments.beginTransaction().detach(tab).commitNow();
        fragments.beginTransaction().attach(tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerViewMessage);
        waitFor("four messages and the list's end in the new view", () -> listEnds(list, 4));
    }

    @Test
    public void aReloadWhoseReplyComesAfterTheMessagesViewIsGoneIsDropped() throws Exception {
        Fragment tab = messagesTab();
        fragments.beginTransaction().detach(tab).commitNow();
        // The refresh event is posted while the view is detached.
        EventBus.getDefault().post(new MessageEvent.RefreshMessage());
        // There is no assertion: delivering the reply and idling the looper must throw nothing.
        waitForReplies();
        ShadowLooper.idleMainLooper();
    }
}
