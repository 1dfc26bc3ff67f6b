package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.LoginManager;
import support.TestBackend;

/**
 * Job 25, questions and answers: a question opens GptActivity, which shows the stand-in's answer
 * for a known entry at once, types out an answer delivered in parts otherwise, and then lists
 * related questions.
 */
@RunWith(RobolectricTestRunner.class)
public class GptTest {

    private Activity guide;

    @Before
    public void signIn() {
        // Starts the stand-in and sets app.baseUrl before the app first reads it.
        TestBackend.SERVER.port();
        MMKV.defaultMMKV().encode("spf_privacy", true);
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TestBackend.idleUntil(() -> LoginManager.getInstance().getUserInfo() != null && LoginManager.getInstance().getUserInfo().getId() > 0);
    }

    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.id_tv_title)).getText().toString();
    }

    @Test
    public void aKnownQuestionShowsTheEntrysAnswerThenRelatedQuestions() {
        // The major page lists the questions about its major; a tap asks one.
        MajorDetailNewActivity.start(guide, "1");
        MajorDetailNewActivity major = (MajorDetailNewActivity) TestBackend.startNext(guide);
        RecyclerView wiki = major.findViewById(R.id.rv_bk);
        TestBackend.idleUntil(() -> wiki.getChildCount() > 0);
        wiki.getChildAt(0).performClick();
        GptActivity gpt = (GptActivity) TestBackend.startNext(major);
        TestBackend.idleUntil(() -> gpt.idRvData.getAdapter().getItemCount() > 0 && gpt.idRvData.getChildCount() > 0);

        assertEquals("计算机科学与技术专业学什么？", gpt.tvQuest.getText().toString());
        assertEquals("304", last("v2/bk_gpt_task").get("issue_id"));
        assertEquals("主要学习程序设计、数据结构、操作系统与网络等课程（示例回答）。", gpt.textView.getText().toString());
        assertEquals(View.VISIBLE, gpt.idLlMore.getVisibility());
        assertEquals("6", last("v2/gk_gpt").get("type"));
        assertEquals(5, gpt.idRvData.getAdapter().getItemCount());

        // A related question opens in turn.
        String related = title(gpt.idRvData, 1);
        gpt.idRvData.getLayoutManager().findViewByPosition(1).performClick();
        GptActivity next = (GptActivity) TestBackend.startNext(gpt);
        assertEquals(related, next.tvQuest.getText().toString());
        assertEquals(String.valueOf(gpt.encyclopedias.get(1).getId()), last("v2/bk_gpt_task").get("issue_id"));
    }

    @Test
    public void aQuestionWithNoEntryTypesOutTheFallbackAnswerInPartsThenRelatedQuestions() {
        GptActivity.launch(guide, "HomeFragment", "怎样才能考上理想的大学？", 0);
        GptActivity gpt = (GptActivity) TestBackend.startNext(guide);
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v2/bk_gpt_write").size() > 0);
        // While the answer is typed, the related block is hidden.
        assertEquals(View.GONE, gpt.idLlMore.getVisibility());
        String taskId = last("v2/bk_gpt_write").get("task_id");
        assertTrue(!taskId.isEmpty());

        for (int i = 0; i < 300 && gpt.idLlMore.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestBackend.settle();
        }
        TestBackend.idleUntil(() -> gpt.idRvData.getAdapter().getItemCount() > 0);
        // Each part only adds what is new, so the text is the answer once.
        assertEquals("暂时没有找到与这个问题相关的解答，请换个问法试试（示例回答）。", gpt.textView.getText().toString());
        assertTrue(TestBackend.SERVER.received("v2/bk_gpt_write").size() >= 2);
        assertEquals(taskId, last("v2/bk_gpt_write").get("task_id"));
        assertEquals(View.VISIBLE, gpt.idLlMore.getVisibility());
    }

    @Test
    public void anEmptyQuestionAsksNothing() {
        int asked = TestBackend.SERVER.received("v2/bk_gpt_task").size();
        GptActivity.launch(guide, "SearchAllFragment", "", 0);
        GptActivity gpt = (GptActivity) TestBackend.startNext(guide);
        TestBackend.settle();
        assertEquals("问题为空", toast());
        assertEquals(asked, TestBackend.SERVER.received("v2/bk_gpt_task").size());
        assertEquals("", gpt.textView.getText().toString());
    }

    private static String toast() {
        // ToastUtils shows its text in a view of its own.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : findText(toast.getView());
    }

    private static String findText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = findText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
