/*
 * Drives the home screen's cards, and the screens they open, under Robolectric against
 * TestBackend's server. What a screen requested is read from SERVER.received, and what it shows is
 * read from its views. tap clears ClickThrottle and flushes the main looper before a click. item
 * lays a RecyclerView out at a fixed 720-pixel width so that its view holders exist. pick clicks
 * the dialog row that carries a label, and rankingList finds a tab's page by its category. A test
 * typically opens a screen, waits with TestBackend.idleUntil for its data, then checks the shown
 * text against the parameters of the last request.
 */
package com.alvabex.treasy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alvabex.treasy.activity.BatchActivity;
import com.alvabex.treasy.activity.ExamAnalysisActivity;
import com.alvabex.treasy.activity.ExamLoadingActivity;
import com.alvabex.treasy.activity.ExamSituationActivity;
import com.alvabex.treasy.activity.HomeScoreLineActivity;
import com.alvabex.treasy.activity.JobToIntrouceActivity;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.activity.QueryPrecedenceActivity;
import com.alvabex.treasy.activity.RankingActivity;
import com.alvabex.treasy.activity.SchoolDetailActivityV1;
import com.alvabex.treasy.activity.StudentInformationActivity;
import com.alvabex.treasy.activity.TestAdmissionProbabilityActivity;
import com.alvabex.treasy.activity.TestAdmissionProbabilityDetailActivity;
import com.alvabex.treasy.activity.Vip2Activity;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.SelectProvinceDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lb.ykzyonline.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.LoginManager;
import app.tab.MainTab;
import app.util.ClickThrottle;
import support.ScoreUser;
import support.TestBackend;
import support.ToastText;

/**
 * Jobs 20 to 23, opened from the home screen's cards: the admission probability test, the
 * score-to-rank table, the rankings and the batch (control) lines.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** A tap a while after the last one: ClickThrottle's one-second window has passed and ButterKnife's debounce re-armed. */
    private static void tap(View view) {
        // Zeroing the static timestamp makes the throttle count its window as passed, so taps made
        // in quick succession in a test are not dropped.
        ClickThrottle.lastTimeMillis = 0;
        // Queued main-thread work runs before the click, so state posted by the previous tap is in
        // place first.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The signed-in user's home tab (the gaokao hub, tab 0 of the main screen) with its card tapped; returns the screen it opens. */
    private static Activity openFromHome(int card) {
        // ScoreUser.signedIn gives the main screen, and fragments.get(0) is its home tab, whose
        // view must already exist for findViewById.
        MainActivity main = (MainActivity) ScoreUser.signedIn();
        // settle lets the home tab finish loading before its card is tapped.
        TestBackend.settle();
        tap(main.fragments.get(0).getView().findViewById(card));
        // startNext hands back the screen started by the tap, which callers cast to the type they
        // expect.
        return TestBackend.startNext(main);
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out, so without this
        // pass findViewHolderForAdapterPosition returns null. Only rows that fit within the
        // 20000-pixel limit are bound, and a position beyond them yields null and a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Map<String, String> last(String path) {
        // If the path was never called, the list is empty and get(-1) throws
        // IndexOutOfBoundsException.
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    /**
     * Only direct children of frame are searched, and the first TextView with exactly this label
     * decides. A hidden match therefore gives false even if a later child with the same label is
     * visible, and no match gives false.
     */
    private static boolean shown(ViewGroup frame, String label) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    /**
     * Each position is laid out again through item, and its id_tv_provice text is compared with
     * the label; the year, level and province dialogs all use that row id. If no row matches, an
     * AssertionError names the missing label.
     */
    private static void pick(RecyclerView list, String label) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(item(list, i), R.id.id_tv_provice).equals(label)) {
                item(list, i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + label + " to pick");
    }

    /** The analysis screen of one school, as the situation page shows it once its answer is in. */
    private static ExamSituationActivity situation(Activity from, String sid) {
        // A sid that is not a number throws NumberFormatException here; the page counts as loaded
        // once min_tv has any text.
        ExamSituationActivity.Launcher.start(from, Integer.parseInt(sid));
        ExamSituationActivity page = (ExamSituationActivity) TestBackend.startNext(from);
        TestBackend.idleUntil(() -> !text(page.getWindow().getDecorView(), R.id.min_tv).isEmpty());
        return page;
    }

    @Test
    public void admissionTestListsTheStoredScoresSchoolsWithAHigherChanceWhereLinesAreLower() {
        TestAdmissionProbabilityActivity test = (TestAdmissionProbabilityActivity) openFromHome(R.id.id_rl_test_probability);
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        // The wait ends only when the school list has rows and the score field shows 600, the
        // signed-in user's score.
        TestBackend.idleUntil(() -> test.schoolList.size() > 0 && "600".equals(text(test.getWindow().getDecorView(), R.id.tv_score)));
        assertEquals(String.valueOf(user.getRank()), text(test.getWindow().getDecorView(), R.id.tv_ranking));
        assertEquals(2, test.schoolList.size());
        SchoolCCBean first = test.schoolList.get(0);
        assertEquals(first.getName(), text(item(test.rvAdmiss, 0), R.id.lineitem_name));

        // Tapping a row's tag opens the analysis web page, whose URL must carry that school's sid
        // together with the user's id.
        item(test.rvAdmiss, 0).findViewById(R.id.id_ll_tag).performClick();
        Activity analysis = TestBackend.startNext(test);
        String url = shadowOf((WebView) analysis.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(url, url.contains("sid=" + first.getSid() + "&uid=" + user.getId()));

        // The loading screen is built directly with the first school's sid and name, since these
        // are the extras it reads.
        ExamLoadingActivity loading = Robolectric.buildActivity(ExamLoadingActivity.class, new Intent(test, ExamLoadingActivity.class)
                .putExtra("SCHOOL_SID", Integer.parseInt(first.getSid())).putExtra("SCHOOL_NAME", first.getName())).setup().get();
        assertEquals(first.getName(), text(loading.getWindow().getDecorView(), R.id.school_tv));
        assertEquals("600", text(loading.getWindow().getDecorView(), R.id.score_tv));
        // Moving the looper clock on three seconds lets the loading screen's delayed start run,
        // which opens the situation page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ExamSituationActivity a = (ExamSituationActivity) TestBackend.startNext(loading);
        TestBackend.idleUntil(() -> !text(a.getWindow().getDecorView(), R.id.min_tv).isEmpty());
        // The second school's situation page is opened directly and skips the loading screen.
        ExamSituationActivity b = situation(test, test.schoolList.get(1).getSid());
        View pa = a.getWindow().getDecorView();
        View pb = b.getWindow().getDecorView();
        int minA = Integer.parseInt(text(pa, R.id.min_tv));
        int minB = Integer.parseInt(text(pb, R.id.min_tv));
        int chanceA = Integer.parseInt(text(pa, R.id.probability_tv));
        int chanceB = Integer.parseInt(text(pb, R.id.probability_tv));
        // The two lines must differ for the comparison that follows to mean anything. If a's
        // min_tv read 580 and b's 590, then a's probability_tv must hold the larger number.
        assertNotEquals(minA, minB);
        assertEquals(minA < minB, chanceA > chanceB);
        assertTrue(text(pa, R.id.kaoqing_tv).contains("你的成绩600分，录取概率约" + chanceA + "%"));
        assertEquals(View.VISIBLE, pa.findViewById(R.id.probability_line).getVisibility());
        // avg_tv holds a signed percentage; "12%" becomes 12 once the sign is stripped, and the
        // check only keeps it strictly between -100 and 100.
        int aboveAverage = Integer.parseInt(text(pa, R.id.avg_tv).replace("%", ""));
        assertTrue(aboveAverage > -100 && aboveAverage < 100);
    }

    @Test
    public void comingBackToTheAdmissionTestListsItsSchoolsOnce() {
        TestAdmissionProbabilityActivity test = (TestAdmissionProbabilityActivity) openFromHome(R.id.id_rl_test_probability);
        TestBackend.idleUntil(() -> test.schoolList.size() > 0);
        int rows = test.schoolList.size();
        // Counting chong_and_wen requests before the pause makes it possible to wait for exactly
        // the one sent on resume.
        int sent = TestBackend.SERVER.received("v2024/chong_and_wen").size();
        // Pausing and resuming through the instrumentation reproduces a return to the screen
        // without rebuilding it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(test);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(test);
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v2024/chong_and_wen").size() > sent);
        TestBackend.settle();
        // The rows before and after the reload must be equal in both the list and the adapter, so
        // the reloaded schools replace the old ones and are not appended to them.
        assertEquals(rows, test.schoolList.size());
        assertEquals(rows, test.rvAdmiss.getAdapter().getItemCount());
    }

    @Test
    public void analysisPageCallsIntoTheAppThroughItsBridge() {
        Activity main = ScoreUser.signedIn();
        ExamAnalysisActivity.start(main, 2, "102", "");
        ExamAnalysisActivity analysis = (ExamAnalysisActivity) TestBackend.startNext(main);
        // The object the page's JavaScript sees as AppBridge is taken from the WebView shadow and
        // called the way the page would call it.
        ExamAnalysisActivity.JsBridge bridge = (ExamAnalysisActivity.JsBridge)
                shadowOf((WebView) analysis.findViewById(R.id.wv)).getJavascriptInterface("AppBridge");

        // Page type 2, with the schoolId in JSON, opens school detail with that id as arg_sId;
        // type 0 opens the VIP screen.
        bridge.goSomePage(2, "{\"schoolId\":102}");
        Intent school = shadowOf(analysis).getNextStartedActivity();
        assertEquals(SchoolDetailActivityV1.class.getName(), school.getComponent().getClassName());
        assertEquals(102, school.getIntExtra("arg_sId", 0));
        bridge.goSomePage(0, "");
        assertEquals(Vip2Activity.class.getName(), shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
        // goWebPage with 12 closes the analysis page instead of opening another screen.
        bridge.goWebPage(12, "", "");
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void admissionSearchListsTheMatchingSchoolsAndWantsAKeyword() {
        TestAdmissionProbabilityActivity test = (TestAdmissionProbabilityActivity) openFromHome(R.id.id_rl_test_probability);
        TestBackend.idleUntil(() -> test.schoolList.size() > 0);
        // With the search box empty, the tap only shows a toast asking for a keyword.
        tap(test.findViewById(R.id.iv_icon_search));
        assertEquals("请输入关键词", ToastText.latest());

        ((EditText) test.findViewById(R.id.edit_search)).setText("语言");
        tap(test.findViewById(R.id.iv_icon_search));
        // A search for 语言 replaces the whole list with its single match, and the keyword is sent
        // as search_name.
        TestBackend.idleUntil(() -> test.schoolList.size() == 1);
        assertEquals("北京示例语言大学", test.schoolList.get(0).getName());
        assertEquals("语言", last("v2024/chong_and_wen_search").get("search_name"));
    }

    @Test
    public void afterTheFreeTestTheAnalysisStaysLockedForANonVipUser() {
        Activity main = ScoreUser.signedIn();
        // The detail screen for school 102 lists a header row for each year, and the first is
        // tagged 风险.
        TestAdmissionProbabilityDetailActivity detail = Robolectric.buildActivity(TestAdmissionProbabilityDetailActivity.class,
                new Intent(main, TestAdmissionProbabilityDetailActivity.class).putExtra("schoolId", "102")).setup().get();
        TestBackend.idleUntil(() -> detail.headerList.size() > 0);
        assertEquals("北京示例理工大学", text(detail.getWindow().getDecorView(), R.id.id_tv_name));
        View year = item(detail.mRvHead, 0);
        assertEquals("风险", text(year, R.id.id_tv_fx_top));

        // School 103 has no data, so the empty label shows among the scroll view's siblings and
        // headerList stays empty.
        TestAdmissionProbabilityDetailActivity again = Robolectric.buildActivity(TestAdmissionProbabilityDetailActivity.class,
                new Intent(main, TestAdmissionProbabilityDetailActivity.class).putExtra("schoolId", "103")).setup().get();
        TestBackend.idleUntil(() -> shown((ViewGroup) again.mScroll.getParent(), "暂无数据"));
        assertTrue(again.headerList.isEmpty());

        // For this non-VIP user the situation page hides the probability line and shows the two
        // placeholder images in its place.
        ExamSituationActivity page = situation(main, "102");
        View p = page.getWindow().getDecorView();
        assertEquals(View.GONE, p.findViewById(R.id.probability_line).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.probability_img).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.kaoqing_no_img).getVisibility());
    }

    @Test
    public void rankLookupShowsMyPlaceAndTheTableAndReloadsForAnotherYearAndLevel() {
        QueryPrecedenceActivity table = (QueryPrecedenceActivity) openFromHome(R.id.id_ll_home_menu3);
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        View page = table.getWindow().getDecorView();
        TestBackend.idleUntil(() -> table.seatList.size() > 0);
        assertEquals("北京一分一段", text(page, R.id.tv_title));
        // The place text is a range that ends at the user's rank, so for a rank of 1234 it ends
        // with "-1234".
        assertTrue(text(page, R.id.tv_wcqj).endsWith("-" + user.getRank()));
        // The first row's two counts must agree; the values are kept so that a later year can be
        // shown to differ.
        String top = text(item(table.rvFRW, 0), R.id.people_num);
        assertEquals(top, text(item(table.rvFRW, 0), R.id.people_all));
        String place = text(page, R.id.tv_wcqj);

        tap(table.findViewById(R.id.sl_sel_year));
        // The year picker is a dialog whose list reuses the province list's id, so pick works on
        // it unchanged.
        Dialog years = ShadowDialog.getLatestDialog();
        pick(years.findViewById(R.id.id_rv_province), "2023");
        // A change in the place text is the sign that the 2023 table has arrived; after it, the
        // request and the top row must both reflect 2023.
        TestBackend.idleUntil(() -> !place.equals(text(page, R.id.tv_wcqj)));
        assertEquals("2023", text(page, R.id.tv_sl_year));
        assertEquals("2023", last("v1/seating").get("year"));
        assertNotEquals(top, text(item(table.rvFRW, 0), R.id.people_num));

        // Changing the level must keep the year already chosen, so the new request still carries
        // 2023.
        tap(table.findViewById(R.id.sl_sel_type));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_rv_province), "专科");
        TestBackend.idleUntil(() -> "专科".equals(last("v1/seating").get("level")));
        assertEquals("专科", text(page, R.id.tv_sl_level));
        assertEquals("2023", last("v1/seating").get("year"));
    }

    @Test
    public void rankingTabsListTheirItemsInOrderAndOpenThem() {
        Activity main = ScoreUser.signedIn();
        RankingActivity.start(main);
        RankingActivity ranking = (RankingActivity) TestBackend.startNext(main);
        TabLayout tabs = ranking.findViewById(R.id.tab);
        // The wait ends once there are three tabs and the first tab's page has a view.
        TestBackend.idleUntil(() -> tabs.getTabCount() == 3 && rankingList(ranking, 0) != null);
        assertEquals("示例院校综合榜", tabs.getTabAt(0).getText().toString());
        RankingFragment schools = rankingList(ranking, 0);
        TestBackend.idleUntil(() -> schools.rankingList.size() > 3);
        // Starting at MAX_VALUE lets the first row pass; each of the first three rows must show
        // indexes "01" to "03" and strictly fewer points than the row above it.
        int previous = Integer.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            View row = item(schools.recyclerView, i);
            assertEquals("0" + (i + 1), text(row, R.id.rank_index));
            // Every non-digit character is removed before parsing, so a row reading "98分" counts
            // as 98.
            int points = Integer.parseInt(text(row, R.id.rank_content).replaceAll("\\D", ""));
            assertTrue(points < previous);
            previous = points;
        }
        item(schools.recyclerView, 0).performClick();
        Intent school = shadowOf(main).getNextStartedActivity();
        assertEquals(SchoolDetailActivityV1.class.getName(), school.getComponent().getClassName());
        // A school row opens school detail with the row's zgjyzx_id as arg_sId, while a row on the
        // third tab opens the career page with the row's id.
        assertEquals(Integer.parseInt(schools.rankingList.get(0).getZgjyzx_id()), school.getIntExtra("arg_sId", 0));

        // Selecting the third tab is followed by a wait until that tab's page has a view and rows.
        tabs.getTabAt(2).select();
        TestBackend.idleUntil(() -> rankingList(ranking, 2) != null && rankingList(ranking, 2).rankingList.size() > 0);
        RankingFragment careers = rankingList(ranking, 2);
        item(careers.recyclerView, 0).performClick();
        Intent career = shadowOf(main).getNextStartedActivity();
        assertEquals(JobToIntrouceActivity.class.getName(), career.getComponent().getClassName());
        assertEquals(careers.rankingList.get(0).getId(), career.getIntExtra("id", 0));
    }

    /** Rotation rebuilds the ranking screen and its list pages from the saved state; a page still lists its category. */
    @Test
    public void aRecreatedRankingScreenStillListsItsItems() {
        Activity main = ScoreUser.signedIn();
        RankingActivity.start(main);
        // The ranking screen is built from the intent that main started, so that its controller
        // can recreate it afterwards.
        ActivityController<RankingActivity> screen = Robolectric.buildActivity(RankingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> rankingList(screen.get(), 0) != null);
        // recreate rebuilds the activity, and its fragments come back from saved state; the
        // restored first page must still load category 1 and number its first row "01".
        RankingActivity ranking = screen.recreate().get();
        TestBackend.idleUntil(() -> rankingList(ranking, 0) != null && rankingList(ranking, 0).rankingList.size() > 3);
        assertEquals("01", text(item(rankingList(ranking, 0).recyclerView, 0), R.id.rank_index));
    }

    /** The expert entry's second page rebuilt after rotation keeps its type: 下一步 opens the form of that type. */
    @Test
    public void aRecreatedStudentInformationPageKeepsItsType() {
        Activity main = ScoreUser.signedIn();
        StudentInformationActivity.startWithType(main, 2);
        ActivityController<StudentInformationActivity> screen = Robolectric.buildActivity(StudentInformationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Going to the second page without animation, then idling, puts the right-hand fragment in
        // place before the state is saved.
        screen.get().mViewPage.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        StudentInformationActivity info = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored right-hand fragment is found by its type, and its next handler is called
        // with the throttle cleared, so the click is not dropped.
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentInformationRightFragment) {
                ClickThrottle.lastTimeMillis = 0;
                ((StudentInformationRightFragment) f).OnClick(f.getView().findViewById(R.id.id_tv_next));
            }
        }
        // ZJ_TYPE must still be 2 after recreation, the type the page was started with.
        assertEquals(2, shadowOf(info).getNextStartedActivity().getIntExtra("ZJ_TYPE", -1));
    }

    /**
     * Idling first commits pending fragment transactions. Tab index maps to category as index plus
     * one, so tab 2 is category 3. Only a page with a view counts, so one still being restored
     * gives null and the caller keeps waiting.
     */
    private static RankingFragment rankingList(RankingActivity ranking, int tab) {
        shadowOf(Looper.getMainLooper()).idle();
        int category = tab + 1;
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && ((RankingFragment) f).category == category && f.getView() != null) {
                return (RankingFragment) f;
            }
        }
        return null;
    }

    @Test
    public void batchLinesShowTheChosenProvinceAndChangeWithTheYear() {
        BatchActivity batch = (BatchActivity) openFromHome(R.id.id_ll_home_menu4);
        View page = batch.getWindow().getDecorView();
        TestBackend.idleUntil(() -> batch.batchList.size() > 0);
        assertEquals("北京", text(page, R.id.tv_batch_province));
        assertEquals("全部", text(page, R.id.tv_batch_year));
        View own = item(batch.rvBatchItem, 0);
        // Each title is the year followed by the province, so a 2024 row for Beijing reads
        // "2024北京".
        assertEquals(batch.batchList.get(0).getYear() + "北京", text(own, R.id.rv_batch_title));
        // 分享 shares a picture of the lines as shown, not an empty strip.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // With the counter set to 0, the share's insert into MediaStore images returns the URI
        // ending in "/1", whose output stream is captured in picture.
        shadowOf(batch.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(batch.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        tap(batch.findViewById(R.id.id_rl_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(batch).getNextStartedActivity().getAction());
        Bitmap shared = BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        // The shared picture, decoded back, must be at least as tall as the laid-out list, and the
        // list's own height must not be zero; the failure message gives the picture's height.
        assertTrue(shared.getHeight() + " high", shared.getHeight() >= batch.rvBatchItem.getHeight() && batch.rvBatchItem.getHeight() > 0);

        tap(batch.findViewById(R.id.ll_batch_sel_province));
        SelectProvinceDialog provinces = (SelectProvinceDialog) ShadowDialog.getLatestDialog();
        // Province rows carry an index letter before the name, as in "H 河南".
        pick(provinces.mRvProvince, "H 河南");
        TestBackend.idleUntil(() -> batch.batchList.get(0).getProvince().equals("河南"));
        String latest = batch.batchList.get(0).getYear();
        View henan = item(batch.rvBatchItem, 0);
        assertEquals(latest + "河南", text(henan, R.id.rv_batch_title));
        RecyclerView lines = henan.findViewById(R.id.rv_batch);
        String firstLine = text(item(lines, 0), R.id.tv_batch_item_score);

        tap(batch.findViewById(R.id.ll_batch_sel_year));
        // The earlier year is the latest minus one, so a latest year of "2024" gives "2023".
        String earlier = String.valueOf(Integer.parseInt(latest) - 1);
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_rv_province), earlier);
        TestBackend.idleUntil(() -> batch.batchList.get(0).getYear().equals(earlier));
        assertEquals(earlier, text(page, R.id.tv_batch_year));
        // The year request must keep the province picked before it, together with the new year.
        Map<String, String> sent = last("v1/province_batch");
        assertEquals("河南", sent.get("province"));
        assertEquals(earlier, sent.get("year"));
        View row = item(batch.rvBatchItem, 0);
        assertEquals(earlier + "河南", text(row, R.id.rv_batch_title));
        View line = item(row.findViewById(R.id.rv_batch), 0);
        assertNotEquals(firstLine, text(line, R.id.tv_batch_item_score));
        // A difference reads as a signed number, 0 or a lone "-".
        assertTrue(text(line, R.id.tv_batch_item_diff).matches("[-+]\\d+|0|-"));
    }

    @Test
    public void pullingTheArtSchoolListDownLoadsItsFirstPageAgain() {
        MainActivity main = (MainActivity) ScoreUser.signedIn();
        // The tab layout's first child holds the tab views, and the child at COLLEGES' ordinal is
        // that tab; the fragments list is indexed by the same ordinal.
        tap(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(MainTab.COLLEGES.ordinal()));
        Fragment home = main.fragments.get(MainTab.COLLEGES.ordinal());
        TestBackend.idleUntil(() -> home.getView() != null);
        RecyclerView list = home.getView().findViewById(R.id.rvSchool);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        int rows = list.getAdapter().getItemCount();
        // The count of v4/school requests is taken before the pull, so the wait ends on the
        // request the refresh sends.
        int sent = TestBackend.SERVER.received("v4/school").size();
        ((SmartRefreshLayout) home.getView().findViewById(R.id.smartRefresh)).autoRefresh();
        TestBackend.runUntil(() -> TestBackend.SERVER.received("v4/school").size() > sent);
        TestBackend.settle();
        // A refresh asks for page "1" again, and the row count must not change, so the new rows
        // replace the old ones.
        assertEquals("1", last("v4/school").get("page"));
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void aYearPickedBeforeAnyProvinceShowsTheUsersProvinceForIt() {
        BatchActivity batch = (BatchActivity) openFromHome(R.id.id_ll_home_menu4);
        TestBackend.idleUntil(() -> batch.batchList.size() > 0);
        String earlier = String.valueOf(Integer.parseInt(batch.batchList.get(0).getYear()) - 1);
        tap(batch.findViewById(R.id.ll_batch_sel_year));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.id_rv_province), earlier);
        // Picking only a year must still send a province, the user's own, and title the rows with
        // it.
        TestBackend.idleUntil(() -> earlier.equals(last("v1/province_batch").get("year")));
        TestBackend.settle();
        assertEquals("北京", last("v1/province_batch").get("province"));
        assertEquals(earlier + "北京", text(item(batch.rvBatchItem, 0), R.id.rv_batch_title));
    }

    @Test
    public void scoreLineCardListsTheSchoolsLinesOfTheUsersProvince() {
        HomeScoreLineActivity lines = (HomeScoreLineActivity) openFromHome(R.id.id_ll_score_line);
        RecyclerView list = lines.findViewById(R.id.id_rv_score_line);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The score-line card requests the user's province, and each row's lowest score starts
        // with "最低分 ".
        assertEquals("北京", last("v2024/score_line").get("province"));
        assertTrue(text(item(list, 0), R.id.id_tv_min).startsWith("最低分 "));
    }
}
