/*
 * Exercises the major catalogue screens under Robolectric against the test server: the list screen
 * and the tree screen, keyword filtering, the vocational tab, the detail pages with their schools
 * tab and province filter, recreation from saved state, and the sign-in overlay in front of a
 * major's schools. Before each test signIn runs, and after each test closeAll runs. Each test
 * opens its screen through ScreenSteps.open and waits with TestBackend.idleUntil until server data
 * fills the lists. It then renders the screen before reading rows with texts or withText. findList
 * is a recursive helper that locates the drop-down's ListView.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lb.ykzyonline.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestBackend;
import support.ToastText;

/** Job 17, majors: the major catalogue (list and tree), a major's detail, the schools offering it and the gate before them. */
@RunWith(RobolectricTestRunner.class)
public class FindMajorActivityTest {

    @Before
    public void signIn() {
        // Every test starts from the session that ScreenSteps.signIn sets up.
        ScreenSteps.signIn();
    }

    @After
    public void close() {
        // JUnit runs this after each test, even one that fails.
        ScreenSteps.closeAll();
    }

    @Test
    public void aCategoryShowsItsMajorsAndAMajorsDetailShowsItsDescriptionAndTheSchoolsOfferingIt() {
        FindMajorActivity screen = ScreenSteps.open(FindMajorActivity::launch);
        RecyclerView categories = screen.findViewById(R.id.rv);
        // The categories come from the server, so the test waits for adapter items before it
        // renders or taps.
        TestBackend.idleUntil(() -> categories.getAdapter().getItemCount() > 0);
        // Rows are rendered before they are looked up by text, and again after each tap changes
        // them.
        render(screen);
        tap(withText(categories, "医学"));
        render(screen);
        RecyclerView classes = screen.findViewById(R.id.rv2);
        // The second list shows the chosen category's classes in textTv2, and the first major
        // under each class in text, in order.
        assertEquals(List.of("临床医学类", "药学类"), texts(classes, R.id.textTv2));
        assertEquals(List.of("临床医学", "药学"), texts(classes, R.id.text));

        tap(withText(classes, "临床医学"));
        // ScreenSteps.next returns the screen started from this one.
        ProfessionDetailActivityV2 detail = ScreenSteps.next(screen);
        // Tapping the major passes its id "6" as arg_sId.
        assertEquals("6", detail.getIntent().getStringExtra("arg_sId"));
        // The null check comes first because the schools list sits on a pager page that may not be
        // inflated yet; the wait then needs both schools and the description text.
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fs_recycler) != null
                && ((RecyclerView) detail.findViewById(R.id.fs_recycler)).getAdapter().getItemCount() > 0
                && ((TextView) detail.findViewById(R.id.id_text_view)).getText().length() > 0);
        RecyclerView schools = detail.findViewById(R.id.fs_recycler);
        View root = render(detail);
        assertEquals("临床医学", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("医学/临床医学类/临床医学>临床医学", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("临床医学专业的示例综合介绍。", ((TextView) detail.findViewById(R.id.id_text_view)).getText().toString());

        // Tapping the tab label moves the pager to page 1, as checked below.
        tap(withText(root, "开设院校"));
        render(detail);
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager_major_detail)).getCurrentItem());
        // The schools are compared as a set, so their order is not part of the test.
        assertEquals(Set.of("北京示例综合大学", "河南示例医科大学", "浙江示例大学"), new HashSet<>(texts(schools, R.id.id_tv_name)));
    }

    /** The tree screen: a category row opens into its classes, a class into its majors; only a major with detail data opens. */
    @Test
    public void treeRowsExpandAndOnlyAMajorWithDetailDataOpens() {
        // This screen is started with a plain intent.
        FindMajorActivityV2 screen = ScreenSteps.open(host -> host.startActivity(new Intent(host, FindMajorActivityV2.class)));
        RecyclerView tree = screen.findViewById(R.id.rv);
        TestBackend.idleUntil(() -> tree.getAdapter().getItemCount() > 0);
        render(screen);
        // At first only the six categories show, all collapsed.
        assertEquals(List.of("工学", "医学", "经济学", "文学", "教育学", "艺术学"), texts(tree, R.id.textTv));

        tap(withText(tree, "工学"));
        render(screen);
        tap(withText(tree, "电子信息类"));
        render(screen);
        // After expanding 工学 and then 电子信息类, each class row follows its category and its majors
        // follow it, while 计算机类 stays collapsed, so the first six rows read as shown.
        assertEquals(List.of("工学", "计算机类", "电子信息类", "电子信息工程", "通信工程", "医学"), texts(tree, R.id.textTv).subList(0, 6));

        tap(withText(tree, "通信工程"));
        // The toast is shown asynchronously, so the test waits for it before checking that no
        // screen was started.
        TestBackend.idleUntil(() -> ToastText.latest() != null);
        assertEquals("无该专业详细数据", ToastText.latest());
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(withText(tree, "电子信息工程"));
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MajorDetailActivity.class.getName(), next.getComponent().getClassName());
        // The major with detail data opens MajorDetailActivity with its id "4" as arg_params.
        assertEquals("4", next.getStringExtra("arg_params"));
    }

    /** The search box keeps the categories whose own name or one of whose classes contains the keyword. */
    @Test
    public void theKeywordKeepsCategoriesByTheirOwnOrTheirClassesNames() {
        FindMajorActivity screen = ScreenSteps.open(FindMajorActivity::launch);
        RecyclerView categories = screen.findViewById(R.id.rv);
        RecyclerView classes = screen.findViewById(R.id.rv2);
        TestBackend.idleUntil(() -> categories.getAdapter().getItemCount() > 0);
        TextView search = screen.findViewById(R.id.id_et_search);

        // Filtering happens as the text changes, with no submit; the categories then keep only
        // 经济学, and the classes list shows that category's classes.
        search.setText("金融");
        render(screen);
        assertEquals(List.of("经济学"), texts(categories, R.id.textTv));
        assertEquals(List.of("金融学类", "经济学类"), texts(classes, R.id.textTv2));

        search.setText("没有这个");
        render(screen);
        // A keyword that matches nothing empties both lists.
        assertEquals(0, categories.getAdapter().getItemCount());
        assertEquals(0, classes.getAdapter().getItemCount());
    }

    @Test
    public void theVocationalTabAsksForTheVocationalCatalogue() {
        FindMajorActivity screen = ScreenSteps.open(FindMajorActivity::launch);
        RecyclerView categories = screen.findViewById(R.id.rv);
        TestBackend.idleUntil(() -> categories.getAdapter().getItemCount() > 0);
        tap(screen.findViewById(R.id.ll_level_zk));
        TestBackend.idleUntil(() -> withText(render(screen), "电子与信息大类") != null);
        // The newest v1/level request must ask for level "专科", and the list then holds the
        // vocational categories.
        List<Map<String, String>> asked = TestBackend.SERVER.received("v1/level");
        assertEquals("专科", asked.get(asked.size() - 1).get("level"));
        assertEquals(List.of("电子与信息大类", "医药卫生大类", "财经商贸大类"), texts(categories, R.id.textTv));
    }

    /** Rotation rebuilds a major's detail and both its pages from the saved state; they still show the major. */
    @Test
    public void aRecreatedMajorDetailStillShowsItsPages() {
        ProfessionDetailActivityV2 opened = ScreenSteps.open(host -> ProfessionDetailActivityV2.launch(host, "6", 1));
        TestBackend.idleUntil(() -> opened.findViewById(R.id.fs_recycler) != null);
        // recreate returns a new activity rebuilt from the saved state, so only detail is used
        // from here on, never opened.
        ProfessionDetailActivityV2 detail = ScreenSteps.recreate(opened);
        // Three schools and a filled description show that both pages reloaded after recreation.
        TestBackend.idleUntil(() -> ((RecyclerView) detail.findViewById(R.id.fs_recycler)).getAdapter().getItemCount() == 3
                && ((TextView) detail.findViewById(R.id.id_text_view)).getText().length() > 0);
        assertEquals("临床医学专业的示例综合介绍。", ((TextView) detail.findViewById(R.id.id_text_view)).getText().toString());
        render(detail);
        // A positive height shows that the pager was laid out again after recreation.
        assertTrue(detail.findViewById(R.id.viewPager_major_detail).getHeight() > 0);
    }

    /** The province picked in the drop-down is sent as province_school and narrows the schools offering the major. */
    @Test
    public void theSchoolsOfferingAMajorNarrowToThePickedProvince() {
        ProfessionDetailActivityV2 detail = ScreenSteps.open(host -> ProfessionDetailActivityV2.launch(host, "6", 1));
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fs_recycler) != null
                && ((RecyclerView) detail.findViewById(R.id.fs_recycler)).getAdapter().getItemCount() == 3);
        RecyclerView schools = detail.findViewById(R.id.fs_recycler);
        View root = render(detail);
        tap(withText(root, "开设院校"));
        // Tapping the "全国" label opens the drop-down, whose ListView findList then finds inside
        // fs_drop.
        tap(withText(detail.findViewById(R.id.fs_drop), "全国"));
        ListView provinces = findList(detail.findViewById(R.id.fs_drop));
        // Scans every province item for "河南" to get its position for the click below.
        int henan = -1;
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if ("河南".equals(provinces.getAdapter().getItem(i))) {
                henan = i;
            }
        }
        // performItemClick gets the row view from the adapter, with that position used both as
        // position and as id, as a real tap on the row would.
        provinces.performItemClick(provinces.getAdapter().getView(henan, null, provinces), henan, henan);
        TestBackend.idleUntil(() -> schools.getAdapter().getItemCount() == 1);
        render(detail);
        assertEquals(List.of("河南示例医科大学"), texts(schools, R.id.id_tv_name));
        assertNotNull(withText(detail.findViewById(R.id.fs_drop), "河南"));
        List<Map<String, String>> asked = TestBackend.SERVER.received("v4/special_detail");
        // The newest v4/special_detail request must carry the chosen province as province_school.
        assertEquals("河南", asked.get(asked.size() - 1).get("province_school"));
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, else the first ListView
     * among its children in order, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newer detail page: the stand-in's figures as the page formats them, and a question about the major opens its answer. */
    @Test
    public void theMajorDetailPageShowsTheStandInsFiguresAndOpensAQuestion() {
        MajorDetailNewActivity screen = ScreenSteps.open(host -> MajorDetailNewActivity.start(host, "1"));
        RecyclerView questions = screen.findViewById(R.id.rv_bk);
        // The courses text and the question list load separately, so the wait needs both.
        TestBackend.idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_kecheng)).getText().length() > 0
                && questions.getAdapter().getItemCount() > 0);
        View root = render(screen);
        assertEquals("示例课程一、示例课程二、示例课程三", ((TextView) screen.findViewById(R.id.tv_kecheng)).getText().toString());
        // "5.6K" is shown as 5,600.
        assertEquals("5,600", ((TextView) screen.findViewById(R.id.tv_avg_money)).getText().toString());
        RecyclerView cities = screen.findViewById(R.id.rv_citys);
        assertEquals(List.of("示例一市", "示例二市", "示例三市"), texts(cities, R.id.tv_text));
        // Each city's count is read in the same order as the city names above.
        assertEquals(List.of("310", "220", "150"), texts(cities, R.id.tv_num));

        tap(withText(root, "计算机科学与技术专业学什么？"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GptActivity.class.getName(), next.getComponent().getClassName());
        // The tapped question's id arrives as QUEIT_ID; the fallback of 0 would mean the extra is
        // missing.
        assertEquals(304, next.getIntExtra("QUEIT_ID", 0));
    }

    /** A major the server has no detail for: its error reaches the page as the error state. */
    @Test
    public void aMajorWithoutDetailShowsTheErrorState() {
        MajorDetailNewActivity screen = ScreenSteps.open(host -> MajorDetailNewActivity.start(host, "5"));
        // The whole decor view is searched because the error state replaces the page's normal
        // content.
        TestBackend.idleUntil(() -> withText(screen.getWindow().getDecorView(), "加载失败，点击重试") != null);
        // Checks that a request for major_id "5" was sent, so the error came from the server's
        // answer for this major.
        assertTrue(TestBackend.SERVER.received("v1_1/majorDesc").stream().anyMatch(m -> "5".equals(m.get("major_id"))));
    }

    /** The schools for a major (from the rankings) stay behind the sign-in overlay for a device that has not signed in by phone, and show once a VIP signs in. */
    @Test
    public void theSchoolsForAMajorStayBehindTheSignInOverlayUntilAVipSignsIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MajorToCollegesActivityV2.start(host, "010111", 3);
        ActivityController<MajorToCollegesActivityV2> controller =
                Robolectric.buildActivity(MajorToCollegesActivityV2.class, shadowOf(host).getNextStartedActivity()).setup();
        MajorToCollegesActivityV2 screen = controller.get();
        TextView intro = screen.findViewById(R.id.major_context_tv);
        TestBackend.idleUntil(() -> intro.getText().length() > 0);
        render(screen);
        assertTrue(intro.getText().toString().startsWith("计算机科学与技术是示例数据中的计算机类专业"));
        // Before a VIP signs in, the overlay linear_mohu shows and the schools list fs_smart is
        // gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_mohu).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fs_smart).getVisibility());
        TextView open = screen.findViewById(R.id.tv_open);
        assertEquals("立即登录", open.getText().toString());

        tap(open);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivityV2.class.getName(), next.getComponent().getClassName());

        // The screen is paused while the login screen, built from the started intent, signs in a
        // VIP; on resume it must hide the overlay and show the schools.
        controller.pause();
        FormTestUsers.signInVip(Robolectric.buildActivity(LoginActivityV2.class, next).setup().get());
        controller.resume();
        assertEquals(View.GONE, screen.findViewById(R.id.linear_mohu).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fs_smart).getVisibility());
    }
}
