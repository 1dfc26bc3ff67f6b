/*
 * Robolectric tests for the question screen GptActivity. Each test starts from a new device user's
 * score form, asks a question from one of the entry points and waits until the answer and the
 * related list are in. It then checks the requests through last, which returns the most recent
 * call on a path. question() builds the screen that was asked for and records its controller, and
 * every recorded screen is destroyed after the test together with any main screen.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.fragment.HomeFragment;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.DeviceUser;
import support.ScoreUser;
import support.TestBackend;
import support.ToastText;

/**
 * Job 25, questions and answers: a question opens GptActivity, which shows the stand-in's answer
 * for a known entry at once, types out an answer delivered in parts otherwise, and then lists
 * related questions.
 */
@RunWith(RobolectricTestRunner.class)
public class GptTest {

    /** The screen the signed-in user is on (the score form the launcher opens). */
    private Activity from;

    @Before
    public void signIn() {
        // DeviceUser.start signs a new device in and returns the score form the launcher opens.
        from = DeviceUser.start();
    }

    /** Question screens opened by a test; destroyed after it, which stops their statistics timers. */
    private final List<ActivityController<GptActivity>> asked = new ArrayList<>();

    /** The main screen a test opened, if any. */
    private ActivityController<MainActivity> mainScreen;

    @After
    public void closeScreens() {
        for (ActivityController<GptActivity> c : asked) {
            // Each controller goes through pause, stop and destroy in that order, the way the
            // system would end the screen.
            c.pause().stop().destroy();
        }
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    /** The question screen that activity asked to start, started as the system would. */
    private GptActivity question(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call builds the screen from the next
        // start request.
        ActivityController<GptActivity> c = Robolectric.buildActivity(GptActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        asked.add(c);
        return c.get();
    }

    private static Map<String, String> last(String path) {
        // last expects at least one recorded call on the path.
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    private static String title(RecyclerView list, int position) {
        // findViewByPosition returns only views that are laid out, so the row must already be on
        // screen.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.id_tv_title)).getText().toString();
    }

    @Test
    public void aKnownQuestionShowsTheEntrysAnswerThenRelatedQuestions() {
        // The major page lists the questions about its major; a tap asks one.
        MajorDetailNewActivity.start(from, "1");
        MajorDetailNewActivity major = (MajorDetailNewActivity) TestBackend.startNext(from);
        RecyclerView wiki = major.findViewById(R.id.rv_bk);
        TestBackend.idleUntil(() -> wiki.getChildCount() > 0);
        wiki.getChildAt(0).performClick();
        GptActivity gpt = question(major);
        // The test waits for both a nonzero item count and attached children, so the related rows
        // can be read by position.
        TestBackend.idleUntil(() -> gpt.idRvData.getAdapter().getItemCount() > 0 && gpt.idRvData.getChildCount() > 0);

        assertEquals("计算机科学与技术专业学什么？", gpt.tvQuest.getText().toString());
        // The tapped question's id 304 is sent as issue_id. Related questions from the major page
        // are asked with type 6, while the home list uses type 2.
        assertEquals("304", last("v2/bk_gpt_task").get("issue_id"));
        assertEquals("主要学习程序设计、数据结构、操作系统与网络等课程（示例回答）。", gpt.textView.getText().toString());
        assertEquals(View.VISIBLE, gpt.idLlMore.getVisibility());
        assertEquals("6", last("v2/gk_gpt").get("type"));
        assertEquals(5, gpt.idRvData.getAdapter().getItemCount());

        // A related question opens in turn.
        String related = title(gpt.idRvData, 1);
        gpt.idRvData.getLayoutManager().findViewByPosition(1).performClick();
        GptActivity next = question(gpt);
        assertEquals(related, next.tvQuest.getText().toString());
        // The id of the related question at position 1 comes from the same position in
        // encyclopedias, and it must become the next issue_id sent.
        String asked = String.valueOf(gpt.encyclopedias.get(1).getId());
        TestBackend.idleUntil(() -> asked.equals(last("v2/bk_gpt_task").get("issue_id")));
    }

    @Test
    public void theHomeQuestionListShowsTheHomeEntriesAndAnEmptyPageKeepsThem() {
        // The gaokao home (tab 0) in the main screen of a user with a score.
        mainScreen = ScoreUser.signedInMain();
        MainActivity main = mainScreen.get();
        // fragments index 0 is the home tab.
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        RecyclerView wiki = home.getView().findViewById(R.id.id_rv_wiki);
        TestBackend.idleUntil(() -> wiki.getAdapter().getItemCount() > 0);
        assertEquals("2", last("v2/gk_gpt").get("type"));
        assertEquals(3, wiki.getAdapter().getItemCount());
        assertEquals("什么是平行志愿？", title(wiki, 0));

        wiki.getLayoutManager().findViewByPosition(0).performClick();
        GptActivity gpt = question(main);
        TestBackend.idleUntil(() -> gpt.textView.length() > 0);
        assertEquals("301", last("v2/bk_gpt_task").get("issue_id"));
        assertEquals("平行志愿是按照分数优先、遵循志愿的原则投档的一种方式（示例回答）。", gpt.textView.getText().toString());

        // The next page has no entries: the loaded entries stay and loading more ends.
        SmartRefreshLayout more = home.getView().findViewById(R.id.id_srl_wiki);
        more.autoLoadMore();
        // The wait holds until page 2 has been asked for and loading has stopped.
        TestBackend.runUntil(() -> "2".equals(last("v2/gk_gpt").get("page")) && !more.isLoading());
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.id_rl_gkbk).getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(3, wiki.getAdapter().getItemCount());
    }

    @Test
    public void aQuestionWithNoEntryTypesOutTheFallbackAnswerInPartsThenRelatedQuestions() {
        GptActivity.launch(from, "HomeFragment", "怎样才能考上理想的大学？", 0);
        GptActivity gpt = question(from);
        // A question with no entry is answered through bk_gpt_write rather than at once.
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v2/bk_gpt_write").size() > 0);
        // While the answer is typed, the related block is hidden.
        assertEquals(View.GONE, gpt.idLlMore.getVisibility());
        // A non-empty task id ties the later poll requests to this question.
        String taskId = last("v2/bk_gpt_write").get("task_id");
        assertTrue(!taskId.isEmpty());

        TestBackend.runUntil(() -> gpt.idLlMore.getVisibility() == View.VISIBLE && gpt.idRvData.getAdapter().getItemCount() > 0);
        // Each part only adds what is new, so the text is the answer once.
        assertEquals("暂时没有找到与这个问题相关的解答，请换个问法试试（示例回答）。", gpt.textView.getText().toString());
        // At least two write requests show that the answer came in parts, and every one of them
        // carries the same task id.
        assertTrue(TestBackend.SERVER.received("v2/bk_gpt_write").size() >= 2);
        assertEquals(taskId, last("v2/bk_gpt_write").get("task_id"));
        assertEquals(View.VISIBLE, gpt.idLlMore.getVisibility());
    }

    @Test
    public void anEmptyQuestionAsksNothing() {
        // The request count is taken before launch, so an empty question that makes no new request
        // leaves it unchanged.
        int asked = TestBackend.SERVER.received("v2/bk_gpt_task").size();
        GptActivity.launch(from, "SearchAllFragment", "", 0);
        GptActivity gpt = question(from);
        TestBackend.settle();
        assertEquals("问题为空", ToastText.latest());
        assertEquals(asked, TestBackend.SERVER.received("v2/bk_gpt_task").size());
        // The empty question only shows the toast, and no answer text is written.
        assertEquals("", gpt.textView.getText().toString());
    }
}
