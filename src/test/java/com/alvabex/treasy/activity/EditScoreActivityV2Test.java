/*
 * Robolectric tests that drive the score, subject and province forms through clicks, then check
 * three things: what TestBackend.SERVER recorded for each endpoint, the profile LoginManager
 * keeps, and values stored in MMKV and SPUtils. Helpers open a form with TestBackend.startNext,
 * pick a province in SelectProvinceDialog, lay out a RecyclerView so a row can be clicked, and
 * save while checking the sent rank against the looked-up range. Later tests also cover the daily
 * edit limit, read from a channel file built on the fly, and the art-exam form whose saved scores
 * feed the formula list on the main screen.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.weight.SelectProvinceDialog;
import com.blankj.utilcode.util.SPUtils;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.LoginManager;
import app.util.ClickThrottle;
import support.ScoreUser;
import support.TestBackend;
import support.ToastText;

/**
 * Jobs 6, 7 and 8: the exam score and subjects (EditScoreActivityV2, and the older EditScoreActivity),
 * the art-exam scores and formulas (VolunteerFragment2, EditYkScoreActivity) and the province choice.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScoreActivityV2Test {

    /** A tap a while after the last one: ClickThrottle's one-second window has passed and ButterKnife's debounce re-armed. */
    private static void tap(View view) {
        // Resetting the throttle's timestamp lets this click through; idling the looper first runs
        // work the previous tap posted.
        ClickThrottle.lastTimeMillis = 0;
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * calls.get throws when nothing was recorded for the path, which fails the test.
     */
    private static Map<String, String> last(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1);
    }

    private static View item(RecyclerView list, int position) {
        // A 720-px width with up to 20000 px of height binds rows far down the list; an unbound
        // row gives a null holder, and this line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void chooseProvince(Activity activity, String province) {
        tap(activity.findViewById(R.id.id_rl_select_province));
        SelectProvinceDialog dialog = (SelectProvinceDialog) ShadowDialog.getLatestDialog();
        // No matching province name ends in an AssertionError naming it.
        for (int i = 0; i < dialog.provinces.size(); i++) {
            if (dialog.provinces.get(i).getProvince().equals(province)) {
                item(dialog.mRvProvince, i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + province + " in the province dialog");
    }

    private static EditScoreActivityV2 openEdit(Activity main) {
        EditScoreActivityV2.launch(main);
        // startNext returns the activity that the launch just started.
        return (EditScoreActivityV2) TestBackend.startNext(main);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Saves, then checks that the profile the server stored (and the app kept) carries the rank the form showed. */
    private static void saveAndCheck(EditScoreActivityV2 edit, String province, String subject, String xuanke, String score) {
        // tv_content holds "low~high"; for "1200~1350" the range is [1200, 1350], and the rank
        // sent and stored must be 1350.
        String[] range = ScoreUser.text(edit, R.id.tv_content).split("~");
        assertTrue(Integer.parseInt(range[0]) <= Integer.parseInt(range[1]));
        ScoreUser.save(edit);
        Map<String, String> sent = last("v1_1/info_entry");
        assertEquals(province, sent.get("p_name"));
        assertEquals(subject, sent.get("subject"));
        assertEquals(xuanke, sent.get("xuanke"));
        assertEquals(score, sent.get("score"));
        assertEquals(range[1], sent.get("rank"));
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        assertEquals(province, user.getProvince());
        assertEquals(Integer.parseInt(score), user.getScore());
        assertEquals(Integer.parseInt(range[1]), user.getRank());
    }

    @Test
    public void firstFillFromTheLauncherSavesTheProfileWithTheLookedUpRankAndOpensMain() {
        // The first-fill form starts on 北京 and shows the 3-of-6 subject block without the edit
        // counter.
        EditScoreActivityV2 edit = ScoreUser.openFirstFill();
        assertEquals("北京", ScoreUser.text(edit, R.id.tvProvince));
        assertTrue(shown(edit, R.id.ll3));
        assertFalse(shown(edit, R.id.id_tv_update_count));

        TagFlowLayout subjects = edit.findViewById(R.id.id_flowlayout_63);
        // Indexes 0, 2 and 4 start ticked; tapping 4 unticks it and tapping 3 ticks it.
        assertEquals(Set.of(0, 2, 4), subjects.getSelectedList());
        subjects.getChildAt(4).performClick();
        subjects.getChildAt(3).performClick();
        // A fourth subject does not tick (app:max_select).
        subjects.getChildAt(5).performClick();
        assertEquals(Set.of(0, 2, 3), subjects.getSelectedList());
        ScoreUser.enterScore(edit, "600");
        edit.findViewById(R.id.id_tv_mank).performClick();
        // Tapping id_tv_mank and then the dialog's confirm closes the dialog, so tvConfirm is
        // gone.
        edit.findViewById(R.id.tvConfirm).performClick();
        assertNull(edit.findViewById(R.id.tvConfirm));
        saveAndCheck(edit, "北京", "综合", "物理,生物,地理", "600");

        // A first fill ends by starting MainActivity.
        assertTrue(TestBackend.startNext(edit) instanceof MainActivity);
    }

    @Test
    public void threeOfSevenProvinceSendsTheThreeChosenSubjects() {
        EditScoreActivityV2 edit = openEdit(ScoreUser.signedIn());
        chooseProvince(edit, "浙江");
        assertTrue(shown(edit, R.id.ll2));
        TagFlowLayout seven = edit.findViewById(R.id.id_flowlayout_73);
        assertEquals(Set.of(0, 2, 4), seven.getSelectedList());
        // Tapping 2 unticks it and tapping 6 ticks it, leaving 0, 4 and 6.
        seven.getChildAt(2).performClick();
        seven.getChildAt(6).performClick();
        ScoreUser.enterScore(edit, "610");
        saveAndCheck(edit, "浙江", "综合", "物理,化学,技术", "610");
        // Opened from the signed-in main screen, the form returns result code 200.
        assertEquals(200, shadowOf(edit).getResultCode());
    }

    @Test
    public void onePlusTwoProvinceSendsTheFirstChoiceAndTwoElectives() {
        EditScoreActivityV2 edit = openEdit(ScoreUser.signedIn());
        chooseProvince(edit, "广东");
        assertTrue(shown(edit, R.id.ll1));
        assertTrue(edit.findViewById(R.id.tvPhysics).isSelected());
        // 历史 replaces the preselected 物理 as the first choice; electives 2 and 3 are then ticked.
        edit.findViewById(R.id.tvHistory).performClick();
        TagFlowLayout electives = edit.findViewById(R.id.id_flowlayout_42);
        electives.getChildAt(2).performClick();
        electives.getChildAt(3).performClick();
        ScoreUser.enterScore(edit, "580");
        saveAndCheck(edit, "广东", "综合", "历史,生物,政治", "580");
    }

    @Test
    public void artsOrScienceProvinceSendsTheTrackWithoutSubjects() {
        Activity main = ScoreUser.signedIn();
        EditScoreActivityV2 edit = openEdit(main);
        chooseProvince(edit, "河南");
        assertTrue(shown(edit, R.id.ll0));
        assertFalse(shown(edit, R.id.ll3));
        edit.findViewById(R.id.tvScience).performClick();
        ScoreUser.enterScore(edit, "550");
        // The 理科 track is sent as the subject, and xuanke is empty.
        saveAndCheck(edit, "河南", "理科", "", "550");

        // Opened again, the form shows the stored 理科 track.
        EditScoreActivityV2 again = openEdit(main);
        assertTrue(again.findViewById(R.id.tvScience).isSelected());
        assertFalse(again.findViewById(R.id.tvLiberal).isSelected());
    }

    @Test
    public void choosingAProvinceChangesTheScoreLimit() {
        EditScoreActivityV2 edit = openEdit(ScoreUser.signedIn());
        // Counting saves before the change proves that only the 海南 save is sent.
        int saves = TestBackend.SERVER.received("v1_1/info_entry").size();
        chooseProvince(edit, "上海");
        // Picking a province empties the score field.
        assertEquals("", ScoreUser.text(edit, R.id.id_et_grade));
        ((EditText) edit.findViewById(R.id.id_et_grade)).setText("700");
        edit.findViewById(R.id.id_sl_confirm).performClick();
        // 700 is above 上海's 660 cap, so a toast refuses it and no confirm dialog opens.
        assertEquals("请输入总分（100-660）", ToastText.latest());
        assertNull(edit.findViewById(R.id.tvConfirm));

        chooseProvince(edit, "海南");
        ScoreUser.enterScore(edit, "850");
        saveAndCheck(edit, "海南", "综合", "物理,化学,生物", "850");
        // The refused 上海 attempt sent nothing, so the count rises by exactly one.
        assertEquals(saves + 1, TestBackend.SERVER.received("v1_1/info_entry").size());
    }

    @Test
    public void missingSubjectOrRankOutsideTheLookedUpRangeIsRefused() {
        EditScoreActivityV2 edit = openEdit(ScoreUser.signedIn());
        int saves = TestBackend.SERVER.received("v1_1/info_entry").size();
        ScoreUser.enterScore(edit, "601");
        String[] range = ScoreUser.text(edit, R.id.tv_content).split("~");
        ((EditText) edit.findViewById(R.id.id_et_mank)).setText(String.valueOf(Integer.parseInt(range[1]) + 1));
        edit.findViewById(R.id.id_sl_confirm).performClick();
        assertEquals("请输入正确的位次（" + range[0] + "-" + range[1] + "）", ToastText.latest());

        ((EditText) edit.findViewById(R.id.id_et_mank)).setText("");
        chooseProvince(edit, "浙江");
        ScoreUser.enterScore(edit, "601");
        ((TagFlowLayout) edit.findViewById(R.id.id_flowlayout_73)).getChildAt(0).performClick();
        edit.findViewById(R.id.id_sl_confirm).performClick();
        assertEquals("请选择三个学科", ToastText.latest());
        assertNull(edit.findViewById(R.id.tvConfirm));
        // Neither refusal sent a save.
        assertEquals(saves, TestBackend.SERVER.received("v1_1/info_entry").size());
    }

    /**
     * Installs the app as a channel build is shipped: the channel sits in the APK's signing block,
     * where the app reads it (channel "-100", when there is none, allows 999 edits a day).
     */
    private static void installChannelApk(String channel) throws Exception {
        // For "store_1_1" the JSON is 23 bytes, so pair = 27, block = 59 and the buffer is 8 + 59
        // + 22 = 89 bytes.
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        long pair = 4 + value.length;
        long block = 8 + pair + 8 + 16;
        ByteBuffer apk = ByteBuffer.allocate((int) (8 + block + 22)).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(block).putLong(pair).putInt(0x71777777).put(value)
                .putLong(block).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);
        // After the block this is offset 67, which the trailing 22-byte record stores.
        int centralDirectory = apk.position();
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        // Pointing sourceDir at the temp file makes the app read the channel from it.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = file.getPath();
    }

    @Test
    public void aNonVipUserMayEditThreeTimesADay() throws Exception {
        installChannelApk("store_1_1");
        Activity main = ScoreUser.signedIn();
        // A save through launchWithFlag with flag 1 leaves the stored counter at 3.
        EditScoreActivityV2.launchWithFlag(main, 1);
        EditScoreActivityV2 fromWeb = (EditScoreActivityV2) TestBackend.startNext(main);
        ScoreUser.enterScore(fromWeb, "605");
        ScoreUser.save(fromWeb);
        assertEquals(3, MMKV.defaultMMKV().decodeInt("spf_edit_count", -1));
        // Example: with left = 3 the form shows "3 次", saves 613 and the counter drops to 2; after
        // three rounds it is 0.
        for (int left = 3; left > 0; left--) {
            EditScoreActivityV2 edit = openEdit(main);
            assertEquals("今日还可修改 " + left + " 次，请认真填写", ScoreUser.text(edit, R.id.id_tv_update_count));
            ScoreUser.enterScore(edit, String.valueOf(610 + left));
            ScoreUser.save(edit);
            assertEquals(left - 1, MMKV.defaultMMKV().decodeInt("spf_edit_count", -1));
        }
        int saves = TestBackend.SERVER.received("v1_1/info_entry").size();
        EditScoreActivityV2 edit = openEdit(main);
        ScoreUser.enterScore(edit, "620");
        edit.findViewById(R.id.id_sl_confirm).performClick();
        // A fourth edit opens the limit dialog instead of confirming, and nothing is sent.
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals("每天最多可修改3次分数和选科", ((TextView) limit.findViewById(R.id.tv_hint)).getText().toString());
        assertNull(edit.findViewById(R.id.tvConfirm));
        assertEquals(saves, TestBackend.SERVER.received("v1_1/info_entry").size());
    }

    @Test
    public void recommendFilterProvinceIsStoredForTheFilter() {
        Activity main = ScoreUser.signedIn();
        SelectProvinceActivity.start(main);
        SelectProvinceActivity select = (SelectProvinceActivity) TestBackend.startNext(main);
        // Every row named 广东 is clicked; there is no break after a match.
        for (int i = 0; i < select.provinces.size(); i++) {
            if (select.provinces.get(i).getProvince().equals("广东")) {
                item(select.mRvProvince, i).performClick();
            }
        }
        select.findViewById(R.id.id_iv_success).performClick();
        assertTrue(select.isFinishing());
        assertEquals("广东", SPUtils.getInstance().getString("sel_province_flag"));

        // Opened again and confirmed without a tap, the stored choice stays.
        SelectProvinceActivity.start(main);
        select = (SelectProvinceActivity) TestBackend.startNext(main);
        select.findViewById(R.id.id_iv_success).performClick();
        assertEquals("广东", SPUtils.getInstance().getString("sel_province_flag"));

        SelectProvinceActivity.start(main);
        select = (SelectProvinceActivity) TestBackend.startNext(main);
        // The all-provinces button stores 全国.
        select.findViewById(R.id.id_iv_all_success).performClick();
        assertEquals("全国", SPUtils.getInstance().getString("sel_province_flag"));
    }

    @Test
    public void olderScoreFormClearsTheFormOnAProvinceChangeAndSavesTheNewChoice() {
        Activity main = ScoreUser.signedIn();
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        // The older form is built straight from an intent and fills in the stored score and rank.
        EditScoreActivity old = Robolectric.buildActivity(EditScoreActivity.class, new Intent(main, EditScoreActivity.class)).setup().get();
        assertEquals("600", ScoreUser.text(old, R.id.id_et_grade));
        assertEquals(String.valueOf(user.getRank()), ScoreUser.text(old, R.id.id_et_position));

        chooseProvince(old, "广东");
        // A province change empties the score and resets the subjects to 物理,化学,生物.
        assertEquals("", ScoreUser.text(old, R.id.id_et_grade));
        assertEquals("物理,化学,生物", ScoreUser.text(old, R.id.id_tv_new_subject));
        tap(old.findViewById(R.id.id_ll_new_exam));
        Dialog subjects = ShadowDialog.getLatestDialog();
        tap(subjects.findViewById(R.id.id_tv_history));
        tap(subjects.findViewById(R.id.id_tv_confirm));
        assertEquals("历史,化学,生物", ScoreUser.text(old, R.id.id_tv_new_subject));
        ((EditText) old.findViewById(R.id.id_et_grade)).setText("590");
        // Entering a score starts a rank lookup; the save waits until the rank field is filled.
        TestBackend.idleUntil(() -> ScoreUser.text(old, R.id.id_et_position).length() > 0);

        tap(old.findViewById(R.id.id_sl_confirm));
        TestBackend.idleUntil(old::isFinishing);
        Map<String, String> sent = last("v1_1/info_entry");
        assertEquals("广东", sent.get("p_name"));
        assertEquals("历史,化学,生物", sent.get("xuanke"));
        // The rank sent is the looked-up value shown in the field.
        assertEquals(ScoreUser.text(old, R.id.id_et_position), sent.get("rank"));
    }

    @Test
    public void artScoresAreStoredAndTheFormulasScoreThem() {
        ActivityController<MainActivity> home = ScoreUser.signedInMain();
        MainActivity main = home.get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stabLayout_main)).getChildAt(0);
        // The second tab holds the formula list rvProvince, which fills after a request.
        tabs.getChildAt(1).performClick();
        TestBackend.idleUntil(() -> main.findViewById(R.id.rvProvince) != null
                && ((RecyclerView) main.findViewById(R.id.rvProvince)).getAdapter().getItemCount() > 0);
        RecyclerView provinceFormulas = main.findViewById(R.id.rvProvince);
        assertEquals("示例北京综合分", ((TextView) item(provinceFormulas, 0).findViewById(R.id.title)).getText().toString());
        // Before any art scores are saved, the first formula shows no score.
        assertFalse(item(provinceFormulas, 0).findViewById(R.id.score).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.edtRl).performClick();
        EditYkScoreActivity yk = (EditYkScoreActivity) TestBackend.startNext(main);
        yk.findViewById(R.id.llProvince).performClick();
        RecyclerView cities = yk.findViewById(R.id.cityList);
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++) {
            // A row matches when its text ends with 河南.
            if (((TextView) item(cities, i).findViewById(R.id.id_tv_provice)).getText().toString().endsWith("河南")) {
                item(cities, i).performClick();
                break;
            }
        }
        assertEquals("河南", ScoreUser.text(yk, R.id.tvProvince));
        yk.findViewById(R.id.llSubject).performClick();
        yk.findViewById(R.id.history).performClick();
        yk.findViewById(R.id.confirm).performClick();
        assertEquals("历史,化学,生物", ScoreUser.text(yk, R.id.tvSubject));
        // The subject choice goes to MMKV as soon as it is confirmed.
        assertEquals("历史,化学,生物", MMKV.defaultMMKV().decodeString("YK_XUANKE", ""));
        // Opened again and cancelled, the picker keeps the stored choice.
        yk.findViewById(R.id.llSubject).performClick();
        yk.findViewById(R.id.cancel).performClick();
        assertEquals("历史,化学,生物", MMKV.defaultMMKV().decodeString("YK_XUANKE", ""));
        yk.findViewById(R.id.llYears).performClick();
        // The first row of the year list is picked.
        item(yk.findViewById(R.id.cityList), 0).performClick();
        assertEquals("2025(现高三)", ScoreUser.text(yk, R.id.tvYears));
        ((EditText) yk.findViewById(R.id.zhuanEDT)).setText("240");
        ((EditText) yk.findViewById(R.id.wenEDT)).setText("500");
        yk.findViewById(R.id.tv_submit).performClick();
        assertTrue(yk.isFinishing());
        assertEquals(240, MMKV.defaultMMKV().decodeInt("YK_ZHUAN", 0));
        assertEquals(500, MMKV.defaultMMKV().decodeInt("YK_WEN", 0));

        int listed = TestBackend.SERVER.received("v1/art_score").size();
        // Pausing and resuming the main screen makes it reread the stored scores and send a new
        // art_score request.
        home.pause().resume();
        assertEquals("240", ScoreUser.text(main, R.id.edtTong));
        assertEquals("500", ScoreUser.text(main, R.id.edtGao));
        assertEquals("河南 · 历化生 · 美术与设计类", ScoreUser.text(main, R.id.edtTv));
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v1/art_score").size() > listed
                && provinceFormulas.getAdapter().getItemCount() > 0);
        int requests = TestBackend.SERVER.received("v1/art_score").size();
        main.findViewById(R.id.saveTv).performClick();
        // The wait ends only when a new request has gone out and the first formula shows its
        // score.
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v1/art_score").size() > requests
                && provinceFormulas.getAdapter().getItemCount() > 0
                && item(provinceFormulas, 0).findViewById(R.id.score).getVisibility() == View.VISIBLE);
        assertEquals("240", last("v1/art_score").get("zy_score"));
        assertEquals("500", last("v1/art_score").get("wh_score"));
        assertEquals("河南", last("v1/art_score").get("province"));
        // 500 × 50% + 240 × 2.5 × 50%
        assertEquals("550", ((TextView) item(provinceFormulas, 0).findViewById(R.id.score)).getText().toString());

        // Tapped twice before an answer, 重新计算 still lists each formula once.
        int shownFormulas = provinceFormulas.getAdapter().getItemCount();
        main.findViewById(R.id.saveTv).performClick();
        main.findViewById(R.id.saveTv).performClick();
        // settle drains every pending answer before the count is compared.
        TestBackend.settle();
        assertEquals(shownFormulas, provinceFormulas.getAdapter().getItemCount());
    }

    @Test
    public void artScoresNeedAProvinceAndBothScores() {
        Activity main = ScoreUser.signedIn();
        EditYkScoreActivity.launcher.start(main, 1);
        EditYkScoreActivity yk = (EditYkScoreActivity) TestBackend.startNext(main);
        yk.findViewById(R.id.llSubject).performClick();
        // Subjects cannot be opened before a province is picked.
        assertEquals("请先选择省份", ToastText.latest());
        ((EditText) yk.findViewById(R.id.wenEDT)).setText("500");
        yk.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择省份", ToastText.latest());

        yk.findViewById(R.id.llProvince).performClick();
        item(yk.findViewById(R.id.cityList), 0).performClick();
        yk.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入统考成绩", ToastText.latest());
        assertFalse(yk.isFinishing());
        // A refused submit stores nothing, so YK_WEN reads as the default -1.
        assertEquals(-1, MMKV.defaultMMKV().decodeInt("YK_WEN", -1));
    }
}
