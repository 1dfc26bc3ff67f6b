/*
 * Checks SchoolTabActivity's recommendation tabs against the test backend. Before each test a
 * fresh process is set up. Each test signs in a device user with a stored province, subject and
 * score through FormTestUsers and opens the screen on tab 0. The tests tap views through
 * FormTestUsers.tap and read rows and tab counts back from the RecyclerView and TabLayout. They
 * then compare what they read with the requests TestBackend.SERVER recorded and with the sample
 * data. BANDS follows the backend's rule for which school belongs to which tab, so assertInBand
 * can check any row from the minimum line it shows.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.FormTestUsers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.config.LoginManager;
import support.ScoreUser;
import support.TestBackend;

/** Job 9: smart recommendation (冲 / 稳 / 保) on SchoolTabActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SchoolTabActivityTest {

    /** The stand-in's bands (data.json config "bands"): a school's latest line minus the score. */
    private static final int[][] BANDS = {{1, 30}, {-20, 0}, {-70, -21}};

    @Before
    public void setUp() {
        FormTestUsers.freshProcess();
    }

    @Test
    public void rushStableAndSafeTabsListTheSchoolsInEachBandOfTheStoredScore() {
        // A score of 560 for 河南 理科 decides which schools each band holds; the names and counts
        // expected below follow from the backend's data for that score.
        Activity home = FormTestUsers.deviceUser("河南", "理科", 560);
        ActivityController<SchoolTabActivity> controller = FormTestUsers.recommend(home, 0);
        SchoolTabActivity tab = controller.get();

        // 河南 理科 lines 584, 576 and 568 are 1-30 above 560; the highest comes first.
        assertEquals(Arrays.asList("河南示例大学", "北京示例语言大学", "湖北示例农林大学"), names(tab));
        assertEquals(Arrays.asList("3", "3", "2"), tabCounts(tab));

        // 稳 needs a signed-in VIP: a device user gets the login banner and no list.
        selectTab(tab, 1);
        assertEquals("您还没有登录", text(tab, R.id.id_no_txt));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_no_ll).getVisibility());
        assertTrue(names(tab).isEmpty());
        // No request on v2024/wen shows that the banner replaces the load itself, rather than
        // following an empty reply.
        assertTrue(TestBackend.SERVER.received("v2024/wen").isEmpty());

        tap(tab.findViewById(R.id.id_no_btn));
        Activity login = TestBackend.startNext(tab);
        assertTrue(login instanceof LoginActivityV2);
        // The tab screen is paused and stopped while the login screen is in front, then restarted
        // and resumed, so its return runs through the same lifecycle a device would.
        controller.pause().stop();
        FormTestUsers.signInVip(login);
        controller.restart().resume();
        // settle lets the reload's reply land before any rows are read.
        TestBackend.settle();
        // Back as a VIP, the list is loaded once: no school shows twice.
        List<String> back = names(tab);
        assertFalse(back.isEmpty());
        // The set size equals the list size only if no name repeats, so a list loaded twice and
        // appended would fail here.
        assertEquals(new HashSet<>(back).size(), back.size());
        // 推荐院校 reloads the counts for the signed-in user.
        tap(tab.findViewById(R.id.id_fl_tuijian_yx));

        // The VIP account's own stored score, not 560, is used for the band checks that follow.
        int score = LoginManager.getInstance().getUserInfo().getScore();
        List<String> counts = tabCounts(tab);
        assertInBand(tab, score, 1);
        assertFalse(names(tab).isEmpty());
        // The counts were read before switching tabs, so each tab's count must equal the number of
        // rows that tab lists.
        assertEquals(counts.get(1), String.valueOf(names(tab).size()));
        selectTab(tab, 2);
        assertInBand(tab, score, 2);
        assertFalse(names(tab).isEmpty());
        assertEquals(counts.get(2), String.valueOf(names(tab).size()));
        assertEquals(View.GONE, tab.findViewById(R.id.id_no_ll).getVisibility());
    }

    @Test
    public void aUserWithAnExpertOrderGetsTheQuestionnaireOnceFromTheMasterButton() {
        ActivityController<MainActivity> main = ScoreUser.signedInMain();
        PurchaseSteps.phoneLogin(main.get(), FormTestUsers.VIP_PHONE);
        // Back on the main screen, the home tab reads the user's details (v3/me); this user has an expert order.
        main.pause().resume();
        // Polls until MMKV holds spf_show_expert = 1, which the home tab's read of the user's
        // details sets for this account; tapping the master tab before that would test a different
        // path.
        TestBackend.idleUntil(() -> MMKV.defaultMMKV().decodeInt("spf_show_expert", 0) == 1);
        tap(main.get().findViewById(R.id.id_rl_cc));
        Activity tab = TestBackend.startNext(main.get());

        tap(tab.findViewById(R.id.rl_tab_master));
        // The first tap starts a screen whose intent carries type 8. The second tap, after the
        // questionnaire has been offered once, goes straight to ExpertConsultationActivity.
        assertEquals(8, shadowOf(tab).getNextStartedActivity().getIntExtra("type", 0));
        tap(tab.findViewById(R.id.rl_tab_master));
        assertEquals(ExpertConsultationActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void majorAndCareerFiltersOpenTheVipScreenForANonVipUser() {
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();

        tap(tab.findViewById(R.id.id_fl_tuijian_zhuany));
        tap(tab.findViewById(R.id.id_ll_select_left));
        // getNextStartedActivity takes the intent off the queue, so the check after the career
        // filter sees only the start that filter caused.
        Intent vip = shadowOf(tab).getNextStartedActivity();
        assertEquals(Vip2Activity.class.getName(), vip.getComponent().getClassName());
        assertEquals("SchoolTabActivity--稳保冲", vip.getStringExtra("fromContent"));

        tap(tab.findViewById(R.id.id_fl_tuijian_zhiy));
        tap(tab.findViewById(R.id.id_ll_select_left));
        assertEquals(Vip2Activity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortingByPlanSizeAsksTheServerAndReordersTheList() {
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();

        // The sort dialog's list uses the id id_rv_province; row 1 is the descending plan-size
        // order.
        tap(tab.findViewById(R.id.id_ll_sort));
        Dialog sort = ShadowDialog.getLatestDialog();
        tap(FormTestUsers.row(sort.findViewById(R.id.id_rv_province), 1));

        assertEquals("按招生人数降序", text(tab, R.id.id_ll_sort_txt));
        List<Map<String, String>> sent = TestBackend.SERVER.received("v2024/chong");
        // The newest chong request must carry sort 3 for that order.
        assertEquals("3", sent.get(sent.size() - 1).get("sort"));
        List<Integer> plans = new ArrayList<>();
        for (View row : rows(tab)) {
            // The plan column shows a number followed by 人; stripping the suffix leaves the
            // integer, so 120人 becomes 120.
            plans.add(Integer.parseInt(((TextView) row.findViewById(R.id.id_sl_jh)).getText().toString().replace("人", "")));
        }
        assertEquals(3, plans.size());
        // Checks for non-increasing order and prints the whole list on failure.
        assertTrue(plans.toString(), plans.get(0) >= plans.get(1) && plans.get(1) >= plans.get(2));
    }

    @Test
    public void theSchoolTypeFilterNarrowsTheList() {
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();

        tap(tab.findViewById(R.id.id_ll_select_left));
        RecyclerView types = tab.findViewById(R.id.rv_major_classification);
        // The position comes from the activity's own typeNames, so the test does not depend on the
        // order of the types.
        int language = tab.typeNames.indexOf("语言");
        tap(FormTestUsers.row(types, language));

        assertEquals("语言", text(tab, R.id.tv_triangle_left));
        List<Map<String, String>> sent = TestBackend.SERVER.received("v2024/chong");
        // type_name is sent exactly as the label shown.
        assertEquals("语言", sent.get(sent.size() - 1).get("type_name"));
        assertEquals(Arrays.asList("北京示例语言大学"), names(tab));
        assertEquals(View.GONE, tab.findViewById(R.id.id_no_data_ll).getVisibility());

        // No 医药 school in the 冲 band: the list gives way to the no-data notice.
        tap(tab.findViewById(R.id.id_ll_select_left));
        tap(FormTestUsers.row(tab.findViewById(R.id.rv_major_classification), tab.typeNames.indexOf("医药")));
        assertTrue(names(tab).isEmpty());
        // The no-data layout becomes visible once the filtered answer is empty.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_no_data_ll).getVisibility());
        // texts collects only visible TextViews, so the notice must actually be on screen, not
        // merely present in the layout.
        assertTrue(SchoolTestSupport.texts(tab.findViewById(R.id.id_no_data_ll)).contains("暂无数据"));
    }

    @Test
    public void cityAndIntentionDialogReloadsTheListWithTheChosenProvinceAndIntention() {
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();

        // 筛选 → 城市: 北京 in the province grid, 确定 there, then 确定 in the dialog.
        SelectProvinceActivity provinces = (SelectProvinceActivity) openFromDialog(tab, R.id.id_ll_sel_school_city);
        for (int i = 0; i < provinces.provinces.size(); i++) {
            if (provinces.provinces.get(i).getProvince().equals("北京")) {
                // The loop does not break on a match; it taps only the rows whose province is 北京.
                tap(FormTestUsers.row(provinces.mRvProvince, i));
            }
        }
        tap(provinces.findViewById(R.id.id_iv_success));
        // Choices made on the other screens reach the list only after 确定 is tapped in the reopened
        // dialog.
        confirmDialog(tab);
        assertEquals("北京", lastChong().get("province"));
        assertEquals(Arrays.asList("北京示例语言大学"), names(tab));

        // 全国 sends no province; the intention (双一流) chosen in the same dialog narrows the reload.
        tap(openFromDialog(tab, R.id.id_ll_sel_school_city).findViewById(R.id.id_iv_all_success));
        Activity screens = openFromDialog(tab, R.id.id_ll_sel_school_type);
        RecyclerView features = screens.findViewById(R.id.id_rv_yxts);
        for (int i = 0; i < features.getAdapter().getItemCount(); i++) {
            // Feature rows are matched by any visible text they show.
            if (SchoolTestSupport.texts(FormTestUsers.row(features, i)).contains("双一流")) {
                tap(FormTestUsers.row(features, i));
            }
        }
        tap(screens.findViewById(R.id.id_tv_sel_success));
        confirmDialog(tab);
        // Nationwide is sent as an empty province, not as a missing key.
        assertEquals("", lastChong().get("province"));
        assertEquals("双一流", lastChong().get("feature_name"));
        assertEquals(Arrays.asList("河南示例大学"), names(tab));
    }

    /** Opens 筛选 (CityAndIntentionDialog) and taps one of its rows; returns the screen that row opens. */
    private static Activity openFromDialog(SchoolTabActivity tab, int row) {
        tap(tab.findViewById(R.id.id_ll_thing));
        tap(ShadowDialog.getLatestDialog().findViewById(row));
        // Tapping a dialog row starts another activity; startNext takes it, and settle lets its
        // data load before the caller taps inside it.
        Activity opened = TestBackend.startNext(tab);
        TestBackend.settle();
        return opened;
    }

    private static void confirmDialog(SchoolTabActivity tab) {
        tap(tab.findViewById(R.id.id_ll_thing));
        // Confirms the dialog through its id_iv_success button, an id the province screen's
        // confirm button also uses.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_iv_success));
    }

    private static Map<String, String> lastChong() {
        // With no recorded chong request, get(-1) throws and the test fails.
        List<Map<String, String>> sent = TestBackend.SERVER.received("v2024/chong");
        return sent.get(sent.size() - 1);
    }

    private static void selectTab(SchoolTabActivity tab, int index) {
        TabLayout tabs = tab.findViewById(R.id.tl_select);
        // Tapping the tab's own view goes through the same click path a touch would.
        tap(tabs.getTabAt(index).view);
    }

    private static List<String> tabCounts(SchoolTabActivity tab) {
        TabLayout tabs = tab.findViewById(R.id.tl_select);
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab is expected to have a custom view holding title_num; a tab without one
            // would throw here.
            counts.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title_num)).getText().toString());
        }
        return counts;
    }

    private static List<View> rows(SchoolTabActivity tab) {
        RecyclerView list = tab.findViewById(R.id.id_rv_school_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // One view for each adapter item, so names and assertInBand cover every item the
            // adapter holds.
            rows.add(FormTestUsers.row(list, i));
        }
        return rows;
    }

    private static List<String> names(SchoolTabActivity tab) {
        List<String> names = new ArrayList<>();
        for (View row : rows(tab)) {
            names.add(((TextView) row.findViewById(R.id.id_sl_name)).getText().toString());
        }
        return names;
    }

    private static void assertInBand(SchoolTabActivity tab, int score, int band) {
        for (View row : rows(tab)) {
            int min = Integer.parseInt(((TextView) row.findViewById(R.id.id_sl_min)).getText().toString());
            // min - score is how far the line sits above the score. For a score of 600 and a line
            // of 584, -16 lies in band 1 (-20..0) but not in band 2 (-70..-21).
            assertTrue(min + " for " + score, min - score >= BANDS[band][0] && min - score <= BANDS[band][1]);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
