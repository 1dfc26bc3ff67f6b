/*
 * Tests the career screens with the shared ScreenSteps helpers. open launches a screen from the
 * signed-in host and returns it. The backend is then idled until a RecyclerView's adapter has
 * rows, and render lays the screen out so the rows exist as views that texts, withText and tap can
 * read and click. The flows cover the category and career lists and search by name in
 * ProfessionActivity, and ProfessionDetailActivityV2 with type 0 for a career and 1 for a major.
 * They also cover JobToIntrouceActivity and the older ProfessionDetailActivity.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.ScreenSteps.render;
import static com.alvabex.treasy.activity.ScreenSteps.tap;
import static com.alvabex.treasy.activity.ScreenSteps.texts;
import static com.alvabex.treasy.activity.ScreenSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestBackend;
import support.ToastText;

/** Job 18, careers: the career library, search by name, a career's detail and the older career pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionActivityTest {

    /**
     * Every test starts signed in through ScreenSteps.
     */
    @Before
    public void signIn() {
        ScreenSteps.signIn();
    }

    /**
     * JUnit runs this after every test, failed ones included, so ScreenSteps.closeAll always runs.
     */
    @After
    public void close() {
        ScreenSteps.closeAll();
    }

    /**
     * Opens the library, waits until the category list has rows, then lays the screen out so that
     * rows can be found by their text.
     */
    private static ProfessionActivity openLibrary() {
        ProfessionActivity screen = ScreenSteps.open(ProfessionActivity::start);
        RecyclerView categories = screen.findViewById(R.id.id_rv_profession);
        // The list fills asynchronously; checking earlier would see zero items.
        TestBackend.idleUntil(() -> categories.getAdapter().getItemCount() > 0);
        render(screen);
        return screen;
    }

    @Test
    public void aCategoryListsItsCareersAndACareersDetailShowsIt() {
        ProfessionActivity screen = openLibrary();
        RecyclerView careers = screen.findViewById(R.id.id_rv_profession_min);
        // Tapping a category fills the careers list; the screen is rendered again so the new rows
        // exist as views.
        tap(withText(screen.findViewById(R.id.id_rv_profession), "医疗卫生"));
        render(screen);
        assertEquals(List.of("临床医生", "药剂师", "护士"), texts(careers, R.id.tv_item_pro_min_name));

        tap(withText(careers, "护士"));
        // A career row opens the detail screen with the career's id as a string and type 0.
        ProfessionDetailActivityV2 detail = ScreenSteps.next(screen);
        assertEquals("206", detail.getIntent().getStringExtra("arg_sId"));
        assertEquals(0, detail.getIntent().getIntExtra("arg_type", -1));
        // The detail's views may not be inflated yet, so the null check comes before both lists
        // are checked for rows.
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fs_recycler) != null
                && ((RecyclerView) detail.findViewById(R.id.fs_recycler)).getAdapter().getItemCount() > 0
                && ((RecyclerView) detail.findViewById(R.id.rv_major)).getAdapter().getItemCount() > 0);
        View root = render(detail);
        assertEquals("护士", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("医疗卫生", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("护士的主要工作内容（示例文字）。", ((TextView) detail.findViewById(R.id.expandable_text)).getText().toString());
        assertEquals(List.of("护理"), texts(detail.findViewById(R.id.rv_major), R.id.id_tv_name));

        // The tab switches fs_recycler to schools; they are compared as a set, so their order is
        // not asserted.
        tap(withText(root, "人才高校"));
        render(detail);
        assertEquals(Set.of("河南示例职业技术学院", "广东示例医药职业学院"),
                new HashSet<>(texts(detail.findViewById(R.id.fs_recycler), R.id.id_tv_name)));
    }

    /** Search sends the name as "profession"; rows show the name split around the keyword; back leaves search mode. */
    @Test
    public void searchingByNameListsTheCareersContainingIt() {
        ProfessionActivity screen = openLibrary();
        RecyclerView results = screen.findViewById(R.id.id_rv_search);
        ((TextView) screen.findViewById(R.id.id_et_search_key)).setText("工程");
        tap(screen.findViewById(R.id.id_iv_search));
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        render(screen);
        // id_tv_name3 holds the text after the keyword, so the two names with 工程 followed by 师
        // both show 师.
        assertEquals(List.of("师", "师"), texts(results, R.id.id_tv_name3));

        // Names ending with the keyword leave nothing after it, also in the rows reused from 工程.
        ((TextView) screen.findViewById(R.id.id_et_search_key)).setText("师");
        tap(screen.findViewById(R.id.id_iv_search));
        // Waiting for exactly 6 rows ensures the second search's results replaced the first.
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() == 6);
        render(screen);
        List<Map<String, String>> asked = TestBackend.SERVER.received("v1/profession");
        assertEquals("师", asked.get(asked.size() - 1).get("profession"));
        // id_tv_name1 holds the text before the keyword; each of the six names ends in 师, so
        // id_tv_name3 is empty in all rows.
        assertEquals(List.of("软件开发工程", "数据分析", "网络运维工程", "药剂", "小学教", "幼儿教"), texts(results, R.id.id_tv_name1));
        assertEquals(List.of("", "", "", "", "", ""), texts(results, R.id.id_tv_name3));
        // Search mode hides the category list.
        assertEquals(View.GONE, screen.findViewById(R.id.id_rv_profession).getVisibility());

        tap(withText(results, "药剂"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("205", next.getStringExtra("arg_sId"));

        // In search mode, back leaves search and shows the categories again instead of finishing
        // the activity.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_rv_profession).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.id_rl_search_layout).getVisibility());
    }

    /** An empty box only prompts; a name nothing matches shows the empty state, not the error state. */
    @Test
    public void anEmptyOrUnmatchedNameFindsNoCareers() {
        ProfessionActivity screen = openLibrary();
        // Baseline count, which shows that the empty search never reaches the server.
        int before = TestBackend.SERVER.received("v1/profession").size();
        tap(screen.findViewById(R.id.id_iv_search));
        assertEquals("请输入职业名称", ToastText.latest());
        assertEquals(before, TestBackend.SERVER.received("v1/profession").size());

        ((TextView) screen.findViewById(R.id.id_et_search_key)).setText("宇航员");
        tap(screen.findViewById(R.id.id_iv_search));
        // Waits for the empty-state text to render, after which the search adapter has zero rows.
        TestBackend.idleUntil(() -> withText(render(screen), "暂无数据") != null);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.id_rv_search)).getAdapter().getItemCount());
    }

    /** A career's majors: the first three rows show fixed shares; a row opens that major's detail (type 1). */
    @Test
    public void aCareersMajorRowOpensTheMajor() {
        // Launches the detail screen for career id "201" with type 0.
        ProfessionDetailActivityV2 detail = ScreenSteps.open(host -> ProfessionDetailActivityV2.launch(host, "201", 0));
        TestBackend.idleUntil(() -> detail.findViewById(R.id.rv_major) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_major)).getAdapter().getItemCount() == 3);
        render(detail);
        RecyclerView majors = detail.findViewById(R.id.rv_major);
        assertEquals(List.of("软件工程", "计算机科学与技术", "软件技术"), texts(majors, R.id.id_tv_name));
        // texts reads rows in adapter order, so names and shares pair up by position.
        assertEquals(List.of("18%", "15%", "12%"), texts(majors, R.id.id_tv_zb));

        tap(withText(majors, "计算机科学与技术"));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProfessionDetailActivityV2.class.getName(), next.getComponent().getClassName());
        // A major row opens the same detail class with that major's id and type 1.
        assertEquals("1", next.getStringExtra("arg_sId"));
        assertEquals(1, next.getIntExtra("arg_type", -1));
    }

    /** The career introduction opened from the rankings (v3/get_occupation_detail). */
    @Test
    public void theCareerIntroductionShowsTheOccupationAndItsMajors() {
        // The occupation id is passed as an int here, unlike the string ids of the detail screens.
        JobToIntrouceActivity screen = ScreenSteps.open(host -> JobToIntrouceActivity.start(host, 204));
        RecyclerView majors = screen.findViewById(R.id.rv);
        TestBackend.idleUntil(() -> majors.getAdapter().getItemCount() > 0);
        render(screen);
        assertEquals("临床医生", ((TextView) screen.findViewById(R.id.tv1)).getText().toString());
        assertEquals("临床医生的示例职业描述。", ((TextView) screen.findViewById(R.id.tv2)).getText().toString());
        assertEquals(List.of("临床医学"), texts(majors, R.id.id_tv_major_name));
    }

    /** The older career page, which nothing starts, opens with its ARG_ID extra. */
    @Test
    public void theOlderCareerPageOpensWithItsExtra() {
        ProfessionDetailActivity screen = ScreenSteps.open(host ->
                host.startActivity(new Intent(host, ProfessionDetailActivity.class).putExtra("ARG_ID", "201")));
        TextView salary = screen.findViewById(R.id.id_tv_salary);
        // The salary text is filled asynchronously; waiting until it is non-empty avoids reading
        // it before the response arrives.
        TestBackend.idleUntil(() -> salary.getText().length() > 0);
        assertTrue(salary.getText().toString().contains("15000元/月"));
        assertNotNull(withText(render(screen), "职业定义：软件开发工程师的示例职业概述。"));
    }
}
