/*
 * Robolectric tests that drive the app's school screens through TestBackend: the find-schools
 * menu, the school lists with paging and filters, the main screen's colleges tab, both school
 * detail screens, brochures and special lists. Each test signs in with a province and opens
 * screens through the app's own start methods and TestBackend.startNext. It waits with idleUntil
 * or settle before checking two things: the parameters recorded for a request path, read through
 * last or askedFor, and the texts the views show. Expected values come from
 * SchoolTestSupport.schools() and data(), so the assertions follow the data set rather than fixed
 * numbers.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.SchoolTestSupport.schools;
import static com.alvabex.treasy.activity.SchoolTestSupport.signIn;
import static com.alvabex.treasy.activity.SchoolTestSupport.text;
import static com.alvabex.treasy.activity.SchoolTestSupport.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.tab.MainTab;
import support.TestBackend;

/**
 * Issue 6 against the backend stand-in: job 12 (find schools with filters), job 13 (school detail and
 * its tabs), job 14 (special school lists), and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolsTest {

    /** Lets the answers to this test's last requests land while its user is still signed in. */
    @After
    public void settle() {
        TestBackend.settle();
    }

    /**
     * Counts the schools in the test data that pass filter; the tests use these counts as expected
     * adapter sizes.
     */
    private static long count(Predicate<JsonObject> filter) {
        return schools().stream().filter(filter).count();
    }

    /**
     * The list screen opened by the all-schools entry keeps its rows in schoolList;
     * SchoolListActivity's lists use fs_recycler instead, read by names().
     */
    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.schoolList);
    }

    /** Opens FindSchoolTypeActivity the app's way and taps one entry of one of its lists. */
    private static Activity openFromFindSchools(Activity host, int listId, int position) {
        FindSchoolTypeActivity.start(host);
        // The first startNext opens the find-schools screen, and the tap on the entry makes it
        // request the list screen, which the second startNext starts.
        Activity find = TestBackend.startNext(host);
        ((RecyclerView) find.findViewById(listId)).getChildAt(position).performClick();
        Activity list = TestBackend.startNext(find);
        // Settling before returning means callers get a list whose first answer has already
        // arrived; a caller that needs a later request still waits for it itself.
        TestBackend.settle();
        return list;
    }

    /**
     * Paging: the first page holds exactly ten rows and the second brings the total to min(all,
     * 20). With 14 schools that is 10 rows, then 14; with 35 it is 10, then 20.
     */
    @Test
    public void allSchoolsPageByTenAndFilterByProvinceAndType() {
        Activity host = signIn("河南");
        FindSchoolTypeActivity.start(host);
        Activity find = TestBackend.startNext(host);
        find.findViewById(R.id.id_rl_all_college).performClick();
        Activity list = TestBackend.startNext(find);
        // The wait can only end if the data holds at least ten schools.
        TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() == 10);

        // A full first page: the next one is asked for when the list is pulled up.
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        tick();
        long all = count(sc -> true);
        TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() == Math.min(all, 20));
        // The load-more call must carry page 2, whatever the page's size turned out to be.
        assertEquals("2", last("v4/school").get("page"));
        // Taken only when the second page was short, so the list has reached its end.
        if (all < 20) {
            // A page shorter than ten is the last: pulling up again asks for nothing more.
            int asked = TestBackend.SERVER.received("v4/school").size();
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
            tick();
            // No new v4/school request may appear after pulling up past the end.
            assertEquals(asked, TestBackend.SERVER.received("v4/school").size());

            // A filter change (全国 again) starts a new list, whose page 2 is asked for despite the old end.
            tick();
            list.findViewById(R.id.headerLayout).performClick();
            clickRowWithText(list.findViewById(R.id.dialogRecyclerView), "全国");
            // Picking a province again resets the query to page 1; waiting for that makes the next
            // load-more count as page 2 of the new list.
            TestBackend.idleUntil(() -> "1".equals(last("v4/school").get("page")));
            TestBackend.settle();
            ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
            tick();
            // The new list is loaded again in full: page 1 plus the load-more.
            TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() == all);
            assertEquals("2", last("v4/school").get("page"));
        }

        // Province from the header's list, then a school type from the footer's sheet.
        tick();
        list.findViewById(R.id.headerLayout).performClick();
        RecyclerView provinces = list.findViewById(R.id.dialogRecyclerView);
        clickRowWithText(provinces, "河南");
        // Each filter is checked by the newest request's parameter; the type filter only takes
        // effect once confirmButton is tapped.
        TestBackend.idleUntil(() -> "河南".equals(last("v4/school").get("area")));
        tick();
        list.findViewById(R.id.footerLayout).performClick();
        RecyclerView types = list.findViewById(R.id.typeRecyclerView);
        clickRowWithText(types, "综合");
        list.findViewById(R.id.confirmButton).performClick();
        TestBackend.idleUntil(() -> "综合".equals(last("v4/school").get("type")));
        TestBackend.settle();

        Map<String, String> sent = last("v4/school");
        assertEquals("河南", sent.get("area"));
        assertEquals("1", sent.get("page"));
        long matching = count(sc -> sc.get("province").getAsString().equals("河南") && sc.get("type_name").getAsString().equals("综合"));
        // A match count of zero would make the row checks below pass with nothing shown, so the
        // data must contain at least one such school.
        assertTrue(matching > 0);
        RecyclerView rv = rows(list);
        assertEquals(matching, rv.getAdapter().getItemCount());
        // Only the children that are laid out are checked, not every adapter item; each row's info
        // text must begin with the province and end with the type.
        for (int i = 0; i < rv.getChildCount(); i++) {
            String info = text(rv.getChildAt(i), R.id.id_tv_info);
            assertTrue(info, info.startsWith("河南") && info.endsWith("综合"));
        }
    }

    @Test
    public void theCollegesTabListsTheArtExamSchoolsAndOpensTheirDetail() {
        Activity host = signIn("河南");
        MainActivity.start(host);
        Activity main = TestBackend.startNext(host);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.stabLayout_main)).getChildAt(0)).getChildAt(MainTab.COLLEGES.ordinal()).performClick();
        RecyclerView rv = main.findViewById(R.id.rvSchool);
        long art = count(sc -> sc.get("art_exam").getAsInt() == 1);
        // The adapter is null until the tab sets it up, hence the null check before the count.
        TestBackend.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == art);
        assertEquals("1", last("v4/school").get("art_exam"));
        String first = text(rv.getChildAt(0), R.id.lineitem_name);
        rv.getChildAt(0).performClick();
        Activity detail = TestBackend.startNext(main);
        // The tapped row's school is read from the detail intent's arg_sId extra, which defaults
        // to 0 when absent.
        int sid = detail.getIntent().getIntExtra("arg_sId", 0);
        assertEquals(first, SchoolTestSupport.school(sid).get("name").getAsString());
        assertEquals(1, SchoolTestSupport.school(sid).get("art_exam").getAsInt());
    }

    @Test
    public void homeProvinceEntrySendsTheUsersProvince() {
        // Entry 0 of id_rv_condition is the entry for the user's own province; the area sent must
        // be the province given at sign-in.
        Activity list = openFromFindSchools(signIn("河南"), R.id.id_rv_condition, 0);
        RecyclerView rv = rows(list);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("河南", last("v4/school").get("area"));
        assertEquals(count(sc -> sc.get("province").getAsString().equals("河南")), rv.getAdapter().getItemCount());
        // The list's title shows the province it was opened for.
        assertEquals("河南", text(list.getWindow().getDecorView(), R.id.titleTv));
    }

    @Test
    public void aTypeWithNoSchoolsShowsTheEmptyState() {
        // Precondition: no school in the data has this type, so the list below must come back
        // empty.
        assertEquals(0, count(sc -> sc.get("type_name").getAsString().equals("军事")));
        // Entry 10 of id_rv_type is the type checked just above.
        Activity list = openFromFindSchools(signIn("河南"), R.id.id_rv_type, 10);
        TestBackend.idleUntil(() -> "军事".equals(last("v4/school").get("type")));
        TestBackend.settle();
        View refresh = list.findViewById(R.id.fs_smart);
        // The empty state hides the refresh layout as INVISIBLE, and the message is looked for
        // among the texts of its parent.
        assertEquals(View.INVISIBLE, refresh.getVisibility());
        assertTrue(SchoolTestSupport.texts((View) refresh.getParent()).contains("暂无数据"));
    }

    /** Names in the list (SchoolListActivity's fs_recycler), laid out tall enough to hold every row. */
    private static List<String> names(Activity list) {
        RecyclerView rv = list.findViewById(R.id.fs_recycler);
        // Measured at 720 wide and up to 20000 tall so that every row is laid out.
        // findViewHolderForAdapterPosition gives null for rows that were not laid out, so a list
        // taller than this would fail on the lookup below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.lineitem_name));
        }
        return names;
    }

    @Test
    public void typeAndRankingEntriesListTheirSchoolsAndRowsOpenTheDetail() {
        Activity host = signIn("河南");
        // 类型 师范: that type's schools; a row opens its detail and the list stays.
        Activity normal = openFromFindSchools(host, R.id.id_rv_type, 5);
        assertEquals("师范", last("v4/school").get("type"));
        List<String> normals = schools().stream().filter(sc -> sc.get("type_name").getAsString().equals("师范"))
                .map(sc -> sc.get("name").getAsString()).collect(Collectors.toList());
        // Compares the order as well as the names, so the list has to follow the data's order for
        // that type.
        assertEquals(normals, names(normal));
        ((RecyclerView) normal.findViewById(R.id.fs_recycler)).getChildAt(0).performClick();
        Activity detail = TestBackend.startNext(normal);
        assertTrue(detail instanceof SchoolDetailActivityV1);
        assertEquals(normals.get(0), SchoolTestSupport.school(detail.getIntent().getIntExtra("arg_sId", 0)).get("name").getAsString());
        // Opening a detail must not close the list behind it.
        assertTrue(!normal.isFinishing());

        // 排名 500以内: the school ranking's schools in its order; 500-1千 is past its end.
        List<String> ranked = new java.util.ArrayList<>();
        // The first ranking's items, in their stored order, are the expected rows of the first
        // ranking entry.
        for (com.google.gson.JsonElement item : SchoolTestSupport.data().getAsJsonArray("rankings").get(0).getAsJsonObject().getAsJsonArray("items")) {
            ranked.add(item.getAsJsonObject().get("name").getAsString());
        }
        // Reset before each further tap from the same host, so the throttle does not drop a tap
        // that comes soon after the previous one.
        app.util.ClickThrottle.lastTimeMillis = 0;
        Activity top = openFromFindSchools(host, R.id.id_rv_sort, 0);
        assertEquals(ranked, names(top));
        ((RecyclerView) top.findViewById(R.id.fs_recycler)).getChildAt(1).performClick();
        assertEquals(ranked.get(1), SchoolTestSupport.school(TestBackend.startNext(top).getIntent().getIntExtra("arg_sId", 0)).get("name").getAsString());
        app.util.ClickThrottle.lastTimeMillis = 0;
        Activity next = openFromFindSchools(host, R.id.id_rv_sort, 1);
        // The second ranking entry lies beyond the ranking's end, so its list shows the empty
        // state.
        assertTrue(SchoolTestSupport.texts((View) next.findViewById(R.id.fs_smart).getParent()).contains("暂无数据"));

        // 全部: every school, a page at a time.
        app.util.ClickThrottle.lastTimeMillis = 0;
        Activity all = openFromFindSchools(host, R.id.id_rv_sort, 4);
        // The unfiltered entry sends all four filter parameters as empty strings.
        for (String filter : new String[] {"area", "level", "type", "tese"}) {
            assertEquals(filter, "", last("v4/school").get(filter));
        }
        // Only the first page is loaded, so exactly ten names are expected.
        assertEquals(10, names(all).size());

        // The drop-down's 特色 985 narrows the list (tese) from page 1.
        ViewGroup menu = ((SchoolListActivity) all).dropDownMenu;
        ((ViewGroup) menu.getChildAt(0)).getChildAt(3).performClick();
        // The features list is found by its position in the drop-down's view tree (child 2, then
        // child 2, then child 3), so a change to the menu's layout changes this path.
        android.widget.ListView features = (android.widget.ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(3);
        for (int i = 0; i < features.getCount(); i++) {
            if ("985".equals(features.getItemAtPosition(i))) {
                // Clicked by position with a null view; any item listener on the list receives i
                // as both position and id.
                features.performItemClick(null, i, i);
            }
        }
        TestBackend.idleUntil(() -> "985".equals(last("v4/school").get("tese")));
        TestBackend.settle();
        // A new feature filter restarts the query at page 1.
        assertEquals("1", last("v4/school").get("page"));
        // Only page 1 is loaded, so the counts agree only while at most ten schools carry 985.
        assertEquals(count(sc -> sc.get("f985").getAsString().equals("985")), names(all).size());
    }

    /**
     * Looks up a major's name by id with a linear search over data()'s majors, and throws if the
     * id is not present.
     */
    private static String majorName(int majorId) {
        for (com.google.gson.JsonElement m : SchoolTestSupport.data().getAsJsonArray("majors")) {
            if (m.getAsJsonObject().get("id").getAsInt() == majorId) {
                return m.getAsJsonObject().get("name").getAsString();
            }
        }
        throw new IllegalArgumentException("no major " + majorId);
    }

    private static boolean askedFor(String path, String sid) {
        // True if any request recorded for path has sid as one of its parameter values, under any
        // key.
        return TestBackend.SERVER.received(path).stream().anyMatch(call -> call.containsValue(sid));
    }

    @Test
    public void schoolDetailShowsTheSchoolAndEachTabsDataForIt() {
        Activity host = signIn("河南");
        JsonObject school = SchoolTestSupport.school(101);
        String name = school.get("name").getAsString();
        SchoolDetailActivityV1.launch(host, 101, 0);
        Activity detail = TestBackend.startNext(host);
        View screen = detail.getWindow().getDecorView();
        // The detail is ready once the name view shows the school's name; the intro text is
        // checked only after that.
        TestBackend.idleUntil(() -> name.equals(text(screen, R.id.schoolName)));
        assertEquals(school.get("xyjj").getAsString(), text(screen, R.id.schoolInfo));

        // Intro tab: the school's majors.
        RecyclerView majors = detail.findViewById(R.id.majorList);
        // Expects the intro tab's first major row to name the school's first listed major,
        // resolved through majorName.
        TestBackend.idleUntil(() -> majors.getChildCount() > 0);
        String firstMajor = majorName(school.getAsJsonArray("majors").get(0).getAsJsonObject().get("major_id").getAsInt());
        assertEquals(firstMajor, text(majors.getChildAt(0), R.id.id_major_name));
        // Its Q&A entry (qa 306 of the stand-in: 150 views, 8 likes).
        RecyclerView wiki = detail.findViewById(R.id.encyclopediaList);
        TestBackend.idleUntil(() -> wiki.getChildCount() > 0);
        // The text must match exactly, including the spacing around the middle dot.
        assertEquals("150人 浏览过 ·  8人 赞同", text(wiki.getChildAt(0), R.id.id_tv_num));

        // Plan tab: this year's plan rows in the user's province.
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPage)).setCurrentItem(1);
        RecyclerView plans = detail.findViewById(R.id.planList);
        TestBackend.idleUntil(() -> plans.getChildCount() > 0);
        // The plan tab's first row shows the same first major as the intro tab.
        assertEquals(firstMajor, text(plans.getChildAt(0), R.id.spname));

        // Score-line tab: the school's lines.
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPage)).setCurrentItem(2);
        RecyclerView lines = detail.findViewById(R.id.schoolLineList);
        TestBackend.idleUntil(() -> lines.getChildCount() > 0);
        // Every line row that is laid out must name this school.
        for (int i = 0; i < lines.getChildCount(); i++) {
            assertEquals(name, text(lines.getChildAt(i), R.id.school_name));
        }
        // Each tab's data must have been requested for school 101 on its own path.
        for (String path : new String[] {"v1/schoolDesc", "v2024/get_school_major", "v2024/zhaoshengjihua", "v2024/scorelineEstimate"}) {
            assertTrue(path, askedFor(path, "101"));
        }
    }

    /** Rotation rebuilds the detail and its tab pages from the saved state; the pages still show the school. */
    @Test
    public void aRecreatedSchoolDetailStillShowsItsTabs() {
        Activity host = signIn("河南");
        SchoolDetailActivityV1.launch(host, 101, 2);
        // The activity is built from the started intent by hand rather than with startNext, so
        // that its controller is kept and recreate() can be called on it.
        ActivityController<SchoolDetailActivityV1> screen = Robolectric.buildActivity(SchoolDetailActivityV1.class, shadowOf(host).getNextStartedActivity()).setup();
        TestBackend.settle();
        // recreate() returns a new activity; the views are then looked up on that new one, not on
        // the old instance.
        Activity detail = screen.recreate().get();
        RecyclerView lines = detail.findViewById(R.id.schoolLineList);
        RecyclerView plans = detail.findViewById(R.id.planList);
        RecyclerView majors = detail.findViewById(R.id.majorList);
        // All three tab lists have to fill again after the rebuild.
        TestBackend.idleUntil(() -> lines.getChildCount() > 0 && plans.getChildCount() > 0 && majors.getChildCount() > 0);
        assertEquals(SchoolTestSupport.school(101).get("name").getAsString(), text(lines.getChildAt(0), R.id.school_name));
    }

    @Test
    public void withoutAnEstimateForTheProvinceTheLinesTabAsksForRecordedLines() {
        Activity host = signIn("安徽");
        SchoolDetailActivityV1.launch(host, 101, 2);
        Activity detail = TestBackend.startNext(host);
        // Waits for a recorded-lines request that carries both the user's province and school 101.
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v2024/fenshuxian").stream()
                .anyMatch(call -> "安徽".equals(call.get("province")) && call.containsValue("101")));
        TestBackend.settle();
        // Recorded lines give the lines list no rows here; the adapter stays empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.schoolLineList)).getAdapter().getItemCount());
    }

    @Test
    public void aBrochureWithoutAnAddressOpensItsArticleAndOneWithAnAddressOpensTheWebPage() {
        Activity host = signIn("河南");
        BrochureActivity.Companion.start(host, "101", "");
        Activity brochures = TestBackend.startNext(host);
        RecyclerView rows = brochures.findViewById(R.id.brochureRv);
        // School 101 is expected to have exactly two brochure rows: one article without a url and
        // one with a url.
        TestBackend.idleUntil(() -> rows.getChildCount() == 2);
        JsonObject article = null;
        JsonObject page = null;
        for (com.google.gson.JsonElement e : SchoolTestSupport.data().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("sid").getAsInt() == 101) {
                // Articles of school 101 are sorted by their url: one without becomes the in-app
                // article, one with it becomes the web page.
                if (a.get("url").getAsString().isEmpty()) {
                    article = a;
                } else {
                    page = a;
                }
            }
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            tick();
            row.findViewById(R.id.jianzhangCl).performClick();
            Activity next = TestBackend.startNext(brochures);
            // A row is matched to the article by its title; any other row is treated as the web
            // page.
            if (text(row, R.id.tv_jianzhang).equals(article.get("title").getAsString())) {
                View screen = next.getWindow().getDecorView();
                String content = article.get("content").getAsString();
                TestBackend.idleUntil(() -> SchoolTestSupport.texts(screen).contains(content));
            } else {
                assertEquals(NormalWebActivity.class, next.getClass());
                // The url extra only has to end with the article's url, so the app may put a
                // prefix before it.
                assertTrue(next.getIntent().getStringExtra("arg_url").endsWith(page.get("url").getAsString()));
            }
        }
    }

    @Test
    public void theOlderDetailKeepsPlansAndLinesForVip() {
        Activity host = signIn("河南");
        SchoolDetailActivity.start(host, 101);
        Activity detail = TestBackend.startNext(host);
        TestBackend.settle();
        detail.findViewById(R.id.rb_zsjh).performClick();
        // Without VIP, tapping the plans tab starts Vip2Activity instead of showing plans; the
        // same holds for the score tab below.
        assertEquals(Vip2Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        TestBackend.settle();
        detail.findViewById(R.id.rb_score).performClick();
        assertEquals(Vip2Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The older detail rebuilt after rotation: its pages get their school and pager back. */
    @Test
    public void aRecreatedOlderDetailStillShowsTheSchoolAndAsksForItsLines() {
        Activity host = signIn("河南");
        SchoolDetailActivity.start(host, 101);
        ActivityController<SchoolDetailActivity> screen = Robolectric.buildActivity(SchoolDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TestBackend.settle();
        // Requests are counted before the rebuild, so the check below proves a new lines request
        // was made after it.
        int asked = TestBackend.SERVER.received("v2024/fenshuxian").size();
        Activity detail = screen.recreate().get();
        TestBackend.settle();
        assertEquals(SchoolTestSupport.school(101).get("province").getAsString(), text(detail.getWindow().getDecorView(), R.id.tv_province));
        List<Map<String, String>> lines = TestBackend.SERVER.received("v2024/fenshuxian");
        assertTrue(lines.size() > asked && "101".equals(lines.get(lines.size() - 1).get("id")));
        View root = detail.getWindow().getDecorView();
        // A fixed 720 by 1280 layout gives the pager a real size; a height of zero would mean it
        // had no content after the rebuild.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        assertTrue(detail.findViewById(R.id.viewPager_major_detail).getHeight() > 0);
    }

    @Test
    public void aSpecialListOpensItsFullList() {
        Activity host = signIn("河南");
        // The first group in the authority special lists is the one the first row opens.
        JsonObject first = SchoolTestSupport.data().getAsJsonObject("special_lists").getAsJsonArray("authority").get(0).getAsJsonObject();
        SpecialSchoolListActivity.start(host, 0);
        Activity lists = TestBackend.startNext(host);
        RecyclerView groups = lists.findViewById(R.id.id_rv_data);
        TestBackend.idleUntil(() -> groups.getChildCount() > 0);
        groups.getChildAt(0).findViewById(R.id.id_sl_look).performClick();
        Activity detail = TestBackend.startNext(lists);
        RecyclerView rows = detail.findViewById(R.id.id_rv_school);
        TestBackend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        // The full list shows one row for each sid of the group, starting with its first sid's
        // school.
        assertEquals(first.getAsJsonArray("sids").size(), rows.getAdapter().getItemCount());
        List<String> shown = SchoolTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains(first.get("name").getAsString()));
        int firstSid = first.getAsJsonArray("sids").get(0).getAsInt();
        assertEquals(SchoolTestSupport.school(firstSid).get("name").getAsString(), text(rows.getChildAt(0), R.id.id_tv_name));
    }

    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        // Returns an empty map when nothing has been sent yet, so get gives null and checks such
        // as "1".equals(...) stay false instead of throwing while idleUntil waits.
        return calls.isEmpty() ? Map.of() : calls.get(calls.size() - 1);
    }

    /** Taps the row of a popup's list that shows label (scrolled into view first, as a user would). */
    private static void clickRowWithText(RecyclerView list, String label) {
        // Each position is scrolled to, then ticked, so that its view holder exists before it is
        // read.
        tick();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            tick();
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Province rows listen on itemCl and type rows on itemTypeCl, so whichever the row has
            // is used.
            View clickable = row.findViewById(R.id.itemCl) != null ? row.findViewById(R.id.itemCl) : row.findViewById(R.id.itemTypeCl);
            // The name itself takes the tap: it lies inside the part of the row that listens.
            if (SchoolTestSupport.texts(clickable).contains(label)) {
                clickable.performClick();
                return;
            }
        }
        // Fails the test when no row shows label.
        throw new AssertionError("no row " + label);
    }
}
