/*
 * Covers the main screen's tabs and what the home tab opens: the notice marquee, the activities
 * list with its questionnaire, vote and sign-up screens, and the door-password screen. home() logs
 * in, starts the main screen and waits for the activity list to end in its footer, leaving main
 * and activities set for the tests. shownRow, listEnds and icon read laid-out rows and are shared
 * with MessageTest. A second group builds adapters inside a 300-pixel list on a bare activity, to
 * check that answers and highlights survive row reuse.
 */
package com.edu.community.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.community.AppTest;
import com.edu.community.R;
import com.edu.community.activity.MainActivity;
import com.edu.community.activity.MessageActivity;
import com.edu.community.activity.OpenDoorActivity;
import com.edu.community.activity.OpenDoorResultActivity;
import com.edu.community.activity.QuestionnaireActivity;
import com.edu.community.activity.SignUpActivity;
import com.edu.community.activity.VoteActivity;
import com.edu.community.adapter.QuestionnaireAdapter;
import com.edu.community.adapter.QuestionnaireSelectAdapter;
import com.edu.community.adapter.VoteAdapter;
import com.edu.community.bean.QuestionnaireBackBean;
import com.edu.community.bean.VoteBackBean;
import com.edu.community.fragment.ShopFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tabs, notices, the activities list, sign-up, vote, questionnaire and the door password (a tall screen shows whole lists, as scrolling would). */
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTest {

    /**
     * Set by home() or by the tab test; open() clicks rows of activities and follows from main.
     */
    private MainActivity main;
    private RecyclerView activities;

    /** The home tab once its five activities and the end of the list show. */
    private void home() {
        loggedIn();
        main = start(MainActivity.class);
        activities = main.findViewById(R.id.recyclerViewActivity);
        waitFor("five activities and the list's end", () -> listEnds(activities, 5));
    }

    /** rows data rows, then the footer showing "没有更多了". */
    static boolean listEnds(RecyclerView list, int rows) {
        // Position rows is the footer, one past the last data row, so five activities make six
        // items. The footer is null until laid out, which keeps the check false rather than
        // throwing.
        View footer = shownRow(list, rows);
        return list.getAdapter().getItemCount() == rows + 1 && footer != null
                && footer.findViewById(R.id.custom_load_more_end).getVisibility() == View.VISIBLE;
    }

    static View shownRow(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, so waitFor conditions can poll on it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Fails if the row is not laid out, so callers wait for the list first.
        return ((TextView) shownRow(list, position).findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    static int icon(View row, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was made from, so the
        // select and unselect icons compare as ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private <T extends Activity> T open(int position, Class<T> type) {
        // Rows are taken from the home activity list, so home() must have run.
        shownRow(activities, position).performClick();
        return follow(main, type);
    }

    /** Option of a questionnaire row (its nested list). */
    private static View option(RecyclerView questions, int question, int option) {
        // Each question row holds its own recyclerViewSelect; the result is null if either row is
        // not laid out.
        return shownRow(shownRow(questions, question).findViewById(R.id.recyclerViewSelect), option);
    }

    /** Taps an option once the list has laid it out (each tap redraws the question's options). */
    private static void tap(RecyclerView questions, int question, int option) {
        // A tap replaces the option rows, so each tap looks the option up again rather than
        // holding a view.
        waitFor("option " + option + " of question " + question, () -> option(questions, question, option) != null);
        option(questions, question, option).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void eachTabAddsItsFragmentOnceAndShowsOnlyIt() {
        loggedIn();
        main = start(MainActivity.class);
        // The tab bar is the screen's last row (list rows and the me tab reuse its ids).
        ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        View tabs = screen.getChildAt(screen.getChildCount() - 1);
        // Shop is tapped first and last, so a second tap on an added tab must reuse its fragment:
        // four tab fragments, with only the shop visible at the end.
        for (int tab : new int[]{R.id.layoutShop, R.id.layoutMessage, R.id.layoutMine, R.id.layoutHome, R.id.layoutShop}) {
            tabs.findViewById(tab).performClick();
            // Runs the posted fragment work before the next tap.
            ShadowLooper.idleMainLooper();
        }
        // (the shop's category lists are the shop fragment's own children)
        int tabFragments = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Tab fragments are those tagged with the "Main" prefix, as the MainHome and
            // MainMessage lookups elsewhere use.
            if (fragment.getTag() != null && fragment.getTag().startsWith("Main")) {
                tabFragments++;
                assertEquals(fragment instanceof ShopFragment, fragment.isVisible());
            }
        }
        assertEquals(4, tabFragments);
    }

    @Test
    public void tappingANoticeInTheMarqueeOpensIt() {
        home();
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        // The marquee is ready once it holds three notice views.
        waitFor("three notices", () -> marquee.getChildCount() == 3);
        marquee.getChildAt(0).performClick();
        MessageActivity notice = follow(main, MessageActivity.class);
        assertEquals("关于6月20日小区停水的通知", text(notice, R.id.textViewMessageTitle));
        assertTrue(text(notice, R.id.textViewContent).contains("因市政管网维修"));
    }

    @Test
    public void theFiveActivitiesAreOnePageEndedBy911AndOpenByType() {
        home();
        assertEquals("社区服务满意度调查", rowText(activities, 0, R.id.textViewTitle));
        Class<?>[] screens = {QuestionnaireActivity.class, VoteActivity.class, SignUpActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows 0, 1 and 2 must start the questionnaire, vote and sign-up screens, with id and
            // type both equal to the row plus one. getNextStartedActivity takes each intent off
            // the queue, so each pass sees only its own tap.
            shownRow(activities, i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The default of 0 makes a missing extra fail.
            assertEquals(i + 1, next.getIntExtra("id", 0));
            assertEquals(i + 1, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void aSignUpLocksTheFormAndCountsInTheRefreshedList() {
        home();
        SignUpActivity signUp = open(2, SignUpActivity.class);
        // The title fills in once the activity's details arrive.
        waitFor("the activity", () -> text(signUp, R.id.textViewActivityTitle).equals("端午节包粽子亲子活动"));
        type(signUp, R.id.editTextName, "李华");
        type(signUp, R.id.editTextPhone, "13900000000");
        signUp.findViewById(R.id.buttonAdd).performClick();
        waitForToast("报名成功");
        // A successful sign-up closes the form.
        assertTrue(signUp.isFinishing());
        SignUpActivity again = open(2, SignUpActivity.class);
        // Reopening the same row must show the submitted name and phone with the button disabled.
        waitFor("the form locked", () -> !again.findViewById(R.id.buttonAdd).isEnabled());
        assertEquals("李华", text(again, R.id.editTextName));
        assertEquals("13900000000", text(again, R.id.editTextPhone));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the pull refresh, the third activity's count must read 19, and the list must end
        // in its footer again.
        waitFor("19 signed up, list reloaded", () -> listEnds(activities, 5) && "19".equals(rowText(activities, 2, R.id.textViewCount)));
    }

    @Test
    public void aVoteIsCastOnceAndItsChoiceShowsAfterwards() {
        home();
        VoteActivity vote = open(1, VoteActivity.class);
        RecyclerView options = vote.findViewById(R.id.recyclerViewVote);
        // Position 2 laid out means all three options are drawn.
        waitFor("three options", () -> shownRow(options, 2) != null);
        shownRow(options, 1).performClick();
        vote.findViewById(R.id.buttonAdd).performClick();
        waitForToast("提交成功");
        assertTrue(vote.isFinishing());
        VoteActivity again = open(1, VoteActivity.class);
        RecyclerView shown = again.findViewById(R.id.recyclerViewVote);
        waitFor("the vote locked", () -> !again.findViewById(R.id.buttonAdd).isEnabled() && shownRow(shown, 2) != null);
        // Reopened, the vote shows option 1 selected and option 0 not.
        assertEquals(R.drawable.select, icon(shownRow(shown, 1), R.id.imageViewSelectIcon));
        assertEquals(R.drawable.unselect, icon(shownRow(shown, 0), R.id.imageViewSelectIcon));
    }

    @Test
    public void aVoteWithoutChoiceOrWhoseRequestFailsIsNotReportedAsDone() {
        home();
        VoteActivity vote = open(1, VoteActivity.class);
        RecyclerView options = vote.findViewById(R.id.recyclerViewVote);
        waitFor("three options", () -> shownRow(options, 2) != null);
        vote.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请选择投票选项再提交");
        // The choice made now is sent with a broken token, so the submit fails and the screen
        // stays open.
        shownRow(options, 0).performClick();
        breakToken();
        vote.findViewById(R.id.buttonAdd).performClick();
        waitForToast("提交失败");
        assertFalse(vote.isFinishing());
    }

    @Test
    public void aQuestionnaireIsAnsweredOnceAndShowsReadOnlyAfterwards() {
        home();
        QuestionnaireActivity survey = open(0, QuestionnaireActivity.class);
        RecyclerView questions = survey.findViewById(R.id.recyclerViewQuestion);
        waitFor("four questions", () -> shownRow(questions, 3) != null);
        // Question 0 takes option 1, question 1 takes options 0 and 2, question 2 takes option 2,
        // and question 3 gets a typed answer below.
        tap(questions, 0, 1);
        tap(questions, 1, 0);
        tap(questions, 1, 2);
        tap(questions, 2, 2);
        ((EditText) shownRow(questions, 3).findViewById(R.id.editTextInput)).setText("多种些树");
        survey.findViewById(R.id.buttonAdd).performClick();
        waitForToast("提交成功");
        QuestionnaireActivity again = open(0, QuestionnaireActivity.class);
        RecyclerView shown = again.findViewById(R.id.recyclerViewQuestion);
        waitFor("the answers locked", () -> !again.findViewById(R.id.buttonAdd).isEnabled() && shownRow(shown, 3) != null);
        // Each pair is {question, option} as tapped above; option 1 of question 1, never tapped,
        // must stay unselected.
        int[][] chosen = {{0, 1}, {1, 0}, {1, 2}, {2, 2}};
        for (int[] c : chosen) {
            assertEquals(R.drawable.select, icon(option(shown, c[0], c[1]), R.id.imageViewSelectIcon));
        }
        assertEquals(R.drawable.unselect, icon(option(shown, 1, 1), R.id.imageViewSelectIcon));
        EditText text = shownRow(shown, 3).findViewById(R.id.editTextInput);
        assertEquals("多种些树", text.getText().toString());
        // The typed answer is shown but cannot be edited.
        assertFalse(text.isEnabled());
    }

    @Test
    public void aMultipleChoiceTappedTwiceIsUnansweredAndTheServerSaysWhich() {
        home();
        QuestionnaireActivity survey = open(0, QuestionnaireActivity.class);
        RecyclerView questions = survey.findViewById(R.id.recyclerViewQuestion);
        waitFor("four questions", () -> shownRow(questions, 3) != null);
        tap(questions, 0, 0);
        // Tapping option 3 of question 1 twice selects it and then clears it, leaving question 1
        // unanswered. The message numbers questions from one, so index 1 becomes "第2题".
        tap(questions, 1, 3);
        tap(questions, 1, 3);
        tap(questions, 2, 0);
        survey.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请回答第2题");
        assertFalse(survey.isFinishing());
    }

    @Test
    public void theAccountPasswordGetsADoorPasswordAndAWrongOneTheServersReason() {
        home();
        RecyclerView actions = main.findViewById(R.id.recyclerViewAction);
        // The third action entry opens the door-password screen.
        shownRow(actions, 2).performClick();
        OpenDoorActivity door = follow(main, OpenDoorActivity.class);
        type(door, R.id.editTextPassword, "000000");
        door.findViewById(R.id.buttonGetPassword).performClick();
        OpenDoorResultActivity failed = follow(door, OpenDoorResultActivity.class);
        // The failure text joins the server's reason with a newline and a contact line; the door
        // screen stays open for another try.
        assertEquals("密码获取失败,原因：密码错误\n请联系物业人员", text(failed, R.id.textViewResult));
        assertFalse(door.isFinishing());
        type(door, R.id.editTextPassword, "123456");
        door.findViewById(R.id.buttonGetPassword).performClick();
        OpenDoorResultActivity opened = follow(door, OpenDoorResultActivity.class);
        assertEquals("开门密码获取成功", text(opened, R.id.textViewResult));
        // Success closes the door screen, unlike the failure above.
        assertTrue(door.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedWithAMessage() {
        home();
        // Started on its own after home(), so main is still the activity that open() follows for
        // the sign-up step.
        OpenDoorActivity door = start(OpenDoorActivity.class);
        door.findViewById(R.id.buttonGetPassword).performClick();
        waitForToast("请输入登入密码");
        SignUpActivity signUp = open(2, SignUpActivity.class);
        waitFor("the activity", () -> text(signUp, R.id.textViewActivityTitle).equals("端午节包粽子亲子活动"));
        signUp.findViewById(R.id.buttonAdd).performClick();
        waitForToast("请填写联系人和联系电话");
        assertFalse(signUp.isFinishing());
    }

    /** The adapter in a list 300 pixels tall on a screen of its own, so that scrolling reuses its rows. */
    private static RecyclerView shortList(RecyclerView.Adapter<?> adapter) {
        // A bare activity built through Robolectric hosts the list. At 300 pixels only a few rows
        // fit, so reaching later rows binds reused holders.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        return list;
    }

    /** Twelve rows of this JSON form, where %d is the row's number. */
    private static <T> List<T> twelve(String row, Class<T[]> type) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            // Both %d receive i, so for i = 3 the question form gives questionId 3 named 问题3. The
            // first entry opens the array, the rest are comma-led, and "]" is appended before Gson
            // parses.
            json.append(i == 0 ? "[" : ",").append(String.format(row, i, i));
        }
        // Copying into an ArrayList gives a list that is not fixed-size, as Arrays.asList's is.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json + "]", type)));
    }

    @Test
    public void textAnswersStayWithTheirQuestionsWhenRowsAreReused() {
        List<QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity> questions = twelve(
                "{\"questionId\":%d,\"questionName\":\"问题%d\",\"questionType\":4}",
                QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity[].class);
        RecyclerView list = shortList(new QuestionnaireAdapter(questions));
        ((EditText) row(list, 0).findViewById(R.id.editTextInput)).setText("甲");
        for (int i = 1; i < 12; i++) {
            // Every later row must show an empty answer, so a reused holder cannot carry 甲 into
            // another question.
            assertEquals("answer shown for " + i, "", ((EditText) row(list, i).findViewById(R.id.editTextInput)).getText().toString());
        }
        ((EditText) row(list, 11).findViewById(R.id.editTextInput)).setText("乙");
        // Typing into a row must write the answer back into that question's bean.
        assertEquals("甲", questions.get(0).getAnswer());
        assertEquals("乙", questions.get(11).getAnswer());
    }

    @Test
    public void multipleChoiceHighlightsStayWithTheirOptionsWhenRowsAreReused() {
        QuestionnaireSelectAdapter answered = new QuestionnaireSelectAdapter(R.layout.adapter_questionnaire_selector, twelve(
                "{\"questionItemId\":%d,\"itemName\":\"选项%d\"}",
                QuestionnaireBackBean.DataEntity.QuestionAndAnswerListEntity.QuestionItemListEntity[].class), false);
        // The questionnaire adapter starts with only option 0 selected.
        answered.setSelectList(new ArrayList<>(Arrays.asList(0)));
        VoteAdapter vote = new VoteAdapter(R.layout.adapter_questionnaire_selector, twelve(
                "{\"voteItemId\":%d,\"itemName\":\"方案%d\"}", VoteBackBean.DataEntity.VoteItemListEntity[].class), false);
        // With cancel-select on, selecting 0 and then 1 is expected to leave both chosen, hence
        // two selected rows for the vote list.
        vote.setIsCancelSelect(true);
        vote.setSelectPosition(0);
        vote.setSelectPosition(1);
        for (RecyclerView list : new RecyclerView[]{shortList(answered), shortList(vote)}) {
            // The adapter's identity picks the expected count: two leading rows for the vote, one
            // for the questionnaire.
            int selected = list.getAdapter() == vote ? 2 : 1;
            for (int i = 0; i < 12; i++) {
                // In the forward pass through all twelve rows, only the leading selected rows may
                // show the select icon.
                assertEquals("option " + i, i < selected ? R.drawable.select : R.drawable.unselect, icon(row(list, i), R.id.imageViewSelectIcon));
            }
            for (int i = 0; i < selected; i++) {
                // Revisits the selected rows after the later rows were bound, so their highlight
                // must be rebound rather than left to whatever the holder last showed.
                assertEquals("option " + i + " again", R.drawable.select, icon(row(list, i), R.id.imageViewSelectIcon));
            }
        }
    }

    @Test
    public void listAndNoticeRepliesThatComeAfterTheHomeViewIsGoneAreDropped() throws Exception {
        home();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.beginTransaction().remove(fragments.findFragmentByTag("MainHome")).commitNow();
        // There is no assertion: delivering the late replies and idling the looper must simply
        // throw nothing.
        waitForReplies();
        ShadowLooper.idleMainLooper();
    }
}
