/*
 * Drives the search screens end to end against the server recorded by TestBackend. It covers the
 * tabbed SearchActivity with its all, school, major and career pages, the comprehensive search
 * reached from MajorToDisciplineActivity with its stored keyword history, and the school picker
 * that returns a choice. Each test signs in first and afterwards closes every screen it opened
 * through ScreenSteps. Requests are checked by counting what SERVER received under a path before
 * and after an action, idling until that count grows, then settling so responses reach the views
 * before they are laid out and read.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.ScreenSteps.render;
import static com.alvabex.treasy.activity.ScreenSteps.tap;
import static com.alvabex.treasy.activity.ScreenSteps.texts;
import static com.alvabex.treasy.activity.ScreenSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.lujun.androidtagview.TagContainerLayout;

import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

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

/** Job 19, global search: the tabbed search, the comprehensive search with its history, and the school picker. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void signIn() {
        ScreenSteps.signIn();
    }

    @After
    public void close() {
        ScreenSteps.closeAll();
    }

    /**
     * Types the keyword, taps search, and waits for at least two more overall-search requests than
     * before. The count is taken after the first settle, so loads triggered by opening the screen
     * are not mixed in.
     */
    private static SearchActivity search(String keyword) {
        SearchActivity screen = ScreenSteps.open(SearchActivity::start);
        TestBackend.settle();
        int before = TestBackend.SERVER.received("v2/overall_search").size();
        ((TextView) screen.findViewById(R.id.edit_search)).setText(keyword);
        tap(screen.findViewById(R.id.tv_search));
        // The all tab (type 1) and the school tab (type 2) reload.
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v2/overall_search").size() >= before + 2);
        TestBackend.settle();
        return screen;
    }

    /**
     * Reads the page straight from the screen's fragments list by index; the view is null until
     * the pager has created that page.
     */
    private static View page(SearchActivity screen, int tab) {
        Fragment fragment = screen.fragments.get(tab);
        return fragment.getView();
    }

    /**
     * Taps the tab strip label with the given title and waits until that page's fragment has a
     * view. The second render lays out rows that arrived during settle. Checking the pager's
     * current item proves the tap switched pages, not just created one.
     */
    private static View showTab(SearchActivity screen, String title, int tab) {
        tap(withText(render(screen).findViewById(R.id.id_sl_tab), title));
        TestBackend.idleUntil(() -> page(screen, tab) != null);
        TestBackend.settle();
        render(screen);
        assertEquals(tab, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
        return page(screen, tab);
    }

    @Test
    public void aKeywordListsTheMatchingSchoolsMajorsAndCareersOnEachTab() {
        SearchActivity screen = search("医");
        List<Map<String, String>> asked = TestBackend.SERVER.received("v2/overall_search");
        // The last received overall-search call carries the keyword in its content field.
        assertEquals("医", asked.get(asked.size() - 1).get("content"));
        render(screen);
        View all = page(screen, 0);
        // Schools are compared as a set because their order is not asserted; majors and careers
        // are one-entry lists.
        assertEquals(Set.of("河南示例医科大学", "广东示例医药职业学院"), new HashSet<>(texts(all.findViewById(R.id.id_rv_school), R.id.id_tv_name)));
        assertEquals(List.of("临床医学"), texts(all.findViewById(R.id.id_rv_major), R.id.id_tv_name));
        // Career rows show their name in textTv, not id_tv_name.
        assertEquals(List.of("临床医生"), texts(all.findViewById(R.id.id_rv_career), R.id.textTv));

        assertEquals(Set.of("河南示例医科大学", "广东示例医药职业学院"),
                new HashSet<>(texts(showTab(screen, "院校", 1), R.id.id_tv_name)));
        assertEquals(List.of("临床医学"), texts(showTab(screen, "专业", 2), R.id.id_tv_name));
        assertEquals(List.of("临床医生"), texts(showTab(screen, "职业", 3), R.id.textTv));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyState() {
        SearchActivity screen = search("没有这个");
        render(screen);
        // Only the all page and the school tab are checked for the empty-state text.
        assertNotNull(withText(page(screen, 0), "暂无数据"));
        assertNotNull(withText(showTab(screen, "院校", 1), "暂无数据"));
    }

    @Test
    public void anEmptyKeywordOnlyPrompts() {
        SearchActivity screen = ScreenSteps.open(SearchActivity::start);
        TestBackend.settle();
        // The count is taken after settle, so only a request sent by the tap could raise it.
        int before = TestBackend.SERVER.received("v2/overall_search").size();
        tap(screen.findViewById(R.id.tv_search));
        TestBackend.settle();
        // With the field left empty, the tap only shows the prompt toast; the unchanged count
        // proves no search request went out.
        assertEquals("请输入关键词", ToastText.latest());
        assertEquals(before, TestBackend.SERVER.received("v2/overall_search").size());
    }

    /** On the all tab a major opens only when it has detail data; "more majors" switches to the majors tab. */
    @Test
    public void onlyAMajorWithDetailOpensAndMoreMajorsSwitchesTab() {
        SearchActivity screen = search("工程");
        // Searches inside the all page's scroll content, so the major rows and the more-majors
        // label are found on that page only.
        View all = render(screen).findViewById(R.id.id_ns_content);
        RecyclerView majors = all.findViewById(R.id.id_rv_major);
        tap(withText(majors, "通信工程"));
        // The toast may follow queued work, so the test idles until a toast appears.
        TestBackend.idleUntil(() -> ToastText.latest() != null);
        assertEquals("无该专业详细数据", ToastText.latest());
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(withText(majors, "软件工程"));
        // peek leaves the intent queued, so the following get still returns it.
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MajorDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // The arg_params extra holds the tapped major's id as a string, which must be 2 for this
        // row.
        assertEquals("2", next.getStringExtra("arg_params"));

        tap(withText(all, "更多专业"));
        // No wait is needed here: the pager switches to index 2 within the tap itself.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
    }

    /**
     * Opens the discipline screen with its own start method and taps its search bar. It returns
     * the comprehensive search that tap started; ScreenSteps.next registers that screen so
     * closeAll destroys it.
     */
    private static ComprehensiveSearchActivity openComprehensiveSearch() {
        MajorToDisciplineActivity discipline = ScreenSteps.open(MajorToDisciplineActivity::start);
        TestBackend.settle();
        tap(discipline.findViewById(R.id.linear_search));
        return ScreenSteps.next(discipline);
    }

    private static void searchFor(ComprehensiveSearchActivity screen, String keyword) {
        // Counts v1/search calls before typing, so the wait ends on the request this tap sends.
        int before = TestBackend.SERVER.received("v1/search").size();
        ((TextView) screen.findViewById(R.id.edit_search)).setText(keyword);
        tap(screen.findViewById(R.id.tv_search));
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v1/search").size() > before);
        TestBackend.settle();
    }

    /** The comprehensive search keeps each new keyword, newest first, once; it survives a new visit and the bin empties it. */
    @Test
    public void theSearchHistoryKeepsTheKeyword() {
        ComprehensiveSearchActivity screen = openComprehensiveSearch();
        searchFor(screen, "河南");
        render(screen);
        assertEquals(Set.of("河南示例大学", "河南示例师范大学", "河南示例医科大学", "河南示例职业技术学院"),
                new HashSet<>(texts(screen.findViewById(R.id.rv_list_search), R.id.lineitem_name)));
        searchFor(screen, "浙江");
        // Already held (as part of the stored text): not added again.
        searchFor(screen, "河南");
        // History lives in MMKV under spf_comprehensive_search as comma-terminated keywords,
        // newest first. After 河南 then 浙江 the text is "浙江,河南,", and searching 河南 again leaves it
        // unchanged.
        assertEquals("浙江,河南,", MMKV.defaultMMKV().decodeString("spf_comprehensive_search", ""));

        // A second visit is a new screen instance, so its tags can only come from the stored text.
        ComprehensiveSearchActivity again = openComprehensiveSearch();
        TagContainerLayout history = again.findViewById(R.id.tcl_historical_search);
        assertEquals(List.of("浙江", "河南"), tags(history));

        tap(again.findViewById(R.id.iv_delete));
        // Decoding with "x" as the default shows the key now holds an empty string rather than
        // being absent.
        assertEquals("", MMKV.defaultMMKV().decodeString("spf_comprehensive_search", "x"));
        assertTrue(tags(history).isEmpty());
    }

    /**
     * Reads each child's text in order; every child of the tag container must be a TextView or the
     * cast fails.
     */
    private static List<String> tags(TagContainerLayout layout) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            out.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** A keyword no school name holds lists the matching majors; a major row opens its detail. */
    @Test
    public void aKeywordWithNoSchoolListsMajors() {
        ComprehensiveSearchActivity screen = openComprehensiveSearch();
        searchFor(screen, "金融");
        render(screen);
        RecyclerView results = screen.findViewById(R.id.rv_list_search);
        // With no school match, rows use the major layout, with its title and level ids in place
        // of lineitem_name.
        assertEquals(List.of("金融学"), texts(results, R.id.tv_title_item));
        assertEquals(List.of("学历层次：经济学"), texts(results, R.id.tv_ceng_item));

        tap(withText(results, "金融学"));
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The detail intent carries the major's id as a string, 8 for this row.
        assertEquals("8", shadowOf(screen).getNextStartedActivity().getStringExtra("arg_params"));
    }

    /** The school picker (same search) returns the picked school with result 200, and refuses a major. */
    @Test
    public void theSchoolPickerReturnsThePickedSchool() {
        // The host starts the picker with a plain explicit intent; next then builds and registers
        // it.
        TestProbabilitySearchSchoolActivity screen = ScreenSteps.open(host ->
                host.startActivity(new Intent(host, TestProbabilitySearchSchoolActivity.class)));
        ((TextView) screen.findViewById(R.id.edit_search)).setText("软件");
        tap(screen.findViewById(R.id.tv_search));
        RecyclerView results = screen.findViewById(R.id.rv_list_search);
        // The wait condition is the adapter's row count, not a server count, since the picker's
        // request path is not checked.
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        render(screen);
        tap(withText(results, "软件工程"));
        // Tapping a major row is refused with a toast and the screen stays open.
        assertEquals("请选择正确的学校", ToastText.latest());

        ((TextView) screen.findViewById(R.id.edit_search)).setText("广东示例科技");
        tap(screen.findViewById(R.id.tv_search));
        // render runs inside the condition, so newly arrived rows are laid out on every check.
        TestBackend.idleUntil(() -> withText(render(screen), "广东示例科技大学") != null);
        tap(withText(results, "广东示例科技大学"));
        // Picking a school finishes the screen with result code 200 and sets schoolId and
        // schoolName on the result intent; 107 is the expected id for that school.
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        assertEquals("107", shadowOf(screen).getResultIntent().getStringExtra("schoolId"));
        assertEquals("广东示例科技大学", shadowOf(screen).getResultIntent().getStringExtra("schoolName"));
    }
}
