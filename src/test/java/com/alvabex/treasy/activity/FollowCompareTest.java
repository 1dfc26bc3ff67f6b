/*
 * Robolectric tests cover following a school from its detail screen and picking schools for the
 * compare screen. The helpers chain together. signIn gives a host activity. openDetail starts
 * SchoolDetailActivityV1 from it and waits for the school's name and follow label. openCompare
 * taps the detail's compare button. pick goes through the school list in pick mode and hands the
 * list's result back to the compare screen by hand. compareRow lays the compare list out tall
 * enough that every row can be found. tick() is called before every click. Each test uses its own
 * school ids, so follows stored by other tests do not change its checks.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.SchoolTestSupport.row;
import static com.alvabex.treasy.activity.SchoolTestSupport.school;
import static com.alvabex.treasy.activity.SchoolTestSupport.signIn;
import static com.alvabex.treasy.activity.SchoolTestSupport.text;
import static com.alvabex.treasy.activity.SchoolTestSupport.texts;
import static com.alvabex.treasy.activity.SchoolTestSupport.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import support.TestBackend;

/**
 * Issue 7: job 15 (follow colleges: the detail's follow button, the followed list stored in Room)
 * and job 16 (compare colleges: picks through the school list, the side-by-side screen), and the
 * rules they rest on. Room's database outlives a test here, so each test looks only at its own
 * schools.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowCompareTest {

    /** Lets the answers to this test's last requests land while its user is still signed in. */
    @After
    public void settle() {
        TestBackend.settle();
    }

    private static String name(int sid) {
        // The name comes from the school's data under "name", the same text the screens show in
        // their name views.
        return school(sid).get("name").getAsString();
    }

    private static Activity openDetail(Activity host, int sid) {
        SchoolDetailActivityV1.launch(host, sid, 0);
        Activity detail = TestBackend.startNext(host);
        View screen = detail.getWindow().getDecorView();
        // The matching name shows that this sid's detail has loaded, and a non-empty follow label
        // shows that its follow state has arrived.
        TestBackend.idleUntil(() -> name(sid).equals(text(screen, R.id.schoolName))
                && !text(screen, R.id.followTv).isEmpty());
        return detail;
    }

    /** Whether the followed screen, opened as MeFragmentV2 opens it, lists the school. */
    private static boolean followedListShows(String name) {
        // A new followed screen is built on every call, so it reads the stored follows again; a
        // hidden list counts as not listing the school.
        Activity followed = Robolectric.buildActivity(FollowCollegeActivityV1.class, new Intent()).setup().get();
        TestBackend.settle();
        RecyclerView rows = followed.findViewById(R.id.rv_follow_college);
        return rows.getVisibility() == View.VISIBLE && row(rows, R.id.lineitem_name, name) != null;
    }

    private static View followedRow(Activity followed, String name) {
        return row(followed.findViewById(R.id.rv_follow_college), R.id.lineitem_name, name);
    }

    @Test
    public void followingFromTheDetailListsTheSchoolAndUnfollowingRemovesIt() {
        Activity host = signIn("河南");
        Activity detail = openDetail(host, 110);
        TextView follow = detail.findViewById(R.id.followTv);
        assertEquals("加关注", follow.getText().toString());
        tick();
        follow.performClick();
        // The detail's label reads 加关注 when not followed and 已关注 once the follow has gone through.
        TestBackend.idleUntil(() -> "已关注".equals(follow.getText().toString()));

        Activity followed = Robolectric.buildActivity(FollowCollegeActivityV1.class, new Intent()).setup().get();
        TestBackend.settle();
        View row = followedRow(followed, name(110));
        assertEquals("已关注", text(row, R.id.followTv));
        tick();
        row.findViewById(R.id.followTv).performClick();
        // On the followed list, an unfollowed row reads 关注, not the detail's 加关注.
        TestBackend.idleUntil(() -> "关注".equals(text(followedRow(followed, name(110)), R.id.followTv)));

        // The unfollow made on the followed list must reach storage: a new followed screen omits
        // the school, and a reopened detail offers to follow again.
        assertFalse(followedListShows(name(110)));
        assertEquals("加关注", text(openDetail(host, 110).getWindow().getDecorView(), R.id.followTv));
    }

    @Test
    public void unfollowingOnTheDetailDeletesTheStoredFollow() {
        Activity host = signIn("河南");
        Activity detail = openDetail(host, 112);
        TextView follow = detail.findViewById(R.id.followTv);
        tick();
        follow.performClick();
        TestBackend.idleUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(followedListShows(name(112)));
        tick();
        follow.performClick();
        TestBackend.idleUntil(() -> "加关注".equals(follow.getText().toString()));
        assertFalse(followedListShows(name(112)));
    }

    /** The compare screen as the detail's 对比 button opens it. */
    private static Activity openCompare(Activity host) {
        // School 101's detail is only the way into the compare screen; nothing is picked by
        // opening it.
        Activity detail = openDetail(host, 101);
        tick();
        detail.findViewById(R.id.schoolPk).performClick();
        return TestBackend.startNext(detail);
    }

    /** 添加院校: the school list in pick mode, a tap on the named school, the result back to the compare screen. */
    private static void pick(Activity compare, String school) {
        tick();
        compare.findViewById(R.id.addSchool).performClick();
        // peek leaves the request in place for startNext; the school list must be asked for with
        // arg_type 3.
        ShadowActivity.IntentForResult asked = shadowOf(compare).peekNextStartedActivityForResult();
        assertEquals(3, asked.intent.getIntExtra("arg_type", 0));
        Activity list = TestBackend.startNext(compare);
        RecyclerView rows = list.findViewById(R.id.schoolList);
        TestBackend.idleUntil(() -> rows.getChildCount() > 0);
        row(rows, R.id.lineitem_name, school).performClick();
        // Once the tapped list finishes, its result code and intent are passed to the compare
        // screen by hand, because the shadow records the result but does not deliver it.
        TestBackend.idleUntil(list::isFinishing);
        shadowOf(compare).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        RecyclerView listed = compare.findViewById(R.id.rv_schools);
        TestBackend.idleUntil(() -> compareRow(listed, school) != null);
    }

    /** The compare list's row of a school, the list laid out tall enough to place every row. */
    private static View compareRow(RecyclerView listed, String school) {
        // Posted updates run first. AT_MOST 20000 lets the list lay out every row rather than only
        // those that fit, so the child scan sees each picked school; it returns null if none
        // matches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        listed.measure(View.MeasureSpec.makeMeasureSpec(listed.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        listed.layout(listed.getLeft(), listed.getTop(), listed.getRight(), listed.getTop() + listed.getMeasuredHeight());
        for (int i = 0; i < listed.getChildCount(); i++) {
            if (school.equals(text(listed.getChildAt(i), R.id.lineitem_name))) {
                return listed.getChildAt(i);
            }
        }
        return null;
    }

    private static String counter(Activity compare) {
        return text(compare.getWindow().getDecorView(), R.id.tv_duibi);
    }

    @Test
    public void pickingTwoSchoolsAndComparingShowsBothSideBySide() {
        Activity host = signIn("河南");
        Activity compare = openCompare(host);
        // The counter shows checked schools out of 4; adding a school does not check it, and only
        // tapping its row does.
        assertEquals("开始对比（0/4）", counter(compare));
        pick(compare, name(104));
        pick(compare, name(105));
        RecyclerView listed = compare.findViewById(R.id.rv_schools);
        compareRow(listed, name(104)).performClick();
        compareRow(listed, name(105)).performClick();
        assertEquals("开始对比（2/4）", counter(compare));

        tick();
        compare.findViewById(R.id.tv_duibi).performClick();
        // The checked ids go as the string list arg_ids; they are compared as a set, so their
        // order is not checked.
        assertEquals(Set.of("104", "105"), new HashSet<>(shadowOf(compare).peekNextStartedActivity().getStringArrayListExtra("arg_ids")));
        Activity sideBySide = TestBackend.startNext(compare);
        RecyclerView columns = sideBySide.findViewById(R.id.pkRv);
        // Both columns must be in before their province and boshi texts are compared with the
        // schools' data.
        TestBackend.idleUntil(() -> columns.getAdapter().getItemCount() == 2);
        TestBackend.settle();
        for (int sid : new int[] {104, 105}) {
            View column = row(columns, R.id.name, name(sid));
            assertEquals(school(sid).get("province").getAsString(), text(column, R.id.province));
            assertEquals(String.valueOf(school(sid).get("boshi").getAsInt()), text(column, R.id.boshi));
        }
        for (String sid : new String[] {"104", "105"}) {
            // Each compared id must appear in at least one android_evaluating request.
            assertTrue(TestBackend.SERVER.received("v2024/android_evaluating").stream().anyMatch(call -> call.containsValue(sid)));
        }
    }

    @Test
    public void aFifthPickIsRefused() {
        Activity host = signIn("河南");
        Activity compare = openCompare(host);
        int[] sids = {101, 102, 103, 107, 108};
        for (int sid : sids) {
            pick(compare, name(sid));
        }
        RecyclerView listed = compare.findViewById(R.id.rv_schools);
        for (int sid : sids) {
            compareRow(listed, name(sid)).performClick();
        }
        // Five rows are tapped, but the counter stops at 4/4.
        assertEquals("开始对比（4/4）", counter(compare));
        View fifth = compareRow(listed, name(sids[4]));
        // The fifth row's check mark stays hidden, and only the first four ids are sent.
        assertEquals(View.GONE, fifth.findViewById(R.id.img_check).getVisibility());

        tick();
        compare.findViewById(R.id.tv_duibi).performClick();
        assertEquals(Set.of("101", "102", "103", "107"), new HashSet<>(shadowOf(compare).peekNextStartedActivity().getStringArrayListExtra("arg_ids")));
    }

    @Test
    public void comparingWithNothingPickedOpensNothing() {
        Activity host = signIn("河南");
        Activity compare = openCompare(host);
        // School 106 is added but its row is never tapped, so nothing is checked.
        pick(compare, name(106));
        tick();
        compare.findViewById(R.id.tv_duibi).performClick();
        // Comparing with nothing checked starts no screen and leaves the counter at 0/4.
        assertNull(shadowOf(compare).getNextStartedActivity());
        assertTrue(texts(compare.getWindow().getDecorView()).contains("开始对比（0/4）"));
    }
}
