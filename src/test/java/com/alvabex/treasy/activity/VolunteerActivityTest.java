/*
 * Builds application forms with the FormTestUsers helpers, by opening a recommendation screen and
 * calling addMajors for each school row. Each form is checked three ways: the JSON stored in MMKV
 * under spf_volunteer, the last volunteer upload sent to TestBackend.SERVER, and the slot list on
 * the volunteer screen. Every test begins from FormTestUsers.freshProcess, so no form carries over
 * between tests. Entries are compared as school@index strings, so both the order of entries and
 * their slot indexes count. The fixed qualifiers give every run the same screen size, so the rows
 * lay out the same way each time.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.FormTestUsers.addMajors;
import static com.alvabex.treasy.activity.FormTestUsers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.blankj.utilcode.util.GsonUtils;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import support.TestBackend;
import support.ToastText;

/** Job 10: the application ("volunteer") form, filled from the recommendation and kept on VolunteerActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VolunteerActivityTest {

    @Before
    public void setUp() {
        // Gives each test a fresh process, so no form or stored value carries over.
        FormTestUsers.freshProcess();
    }

    @Test
    public void addingMovingAndDeletingChangeTheStoredForm() {
        // Opens the recommendation for a 560-point 理科 user in 河南. School 0 then gets majors 0 and
        // 1, and school 1 gets major 0.
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();
        addMajors(tab, 0, 0, 1);
        addMajors(tab, 1, 0);

        VolunteerFormItemBean form = storedForm();
        // Each new school takes the next slot index, 0 and then 1.
        assertEquals(Arrays.asList("河南示例大学@0", "北京示例语言大学@1"), entries(form));
        assertEquals(Arrays.asList("汉语言文学", "经济学"), majors(form.getData().get(0)));
        // The counter counts schools, not majors: three majors in two schools shows 2.
        assertEquals("我的志愿(2)", ((TextView) tab.findViewById(R.id.id_tv_zyb_num)).getText().toString());
        // The upload carries exactly the JSON that was stored locally.
        assertEquals(MMKV.defaultMMKV().decodeString("spf_volunteer"), lastUpload());

        tap(tab.findViewById(R.id.my_zy));
        Activity volunteer = TestBackend.startNext(tab);
        RecyclerView slots = volunteer.findViewById(R.id.id_rv_schools);
        // 河南 本科一批 has 12 slots; the two schools sit at their indexes.
        assertEquals(12, slots.getAdapter().getItemCount());
        assertEquals("河南示例大学", slotName(slots, 0));
        assertEquals("北京示例语言大学", slotName(slots, 1));
        // Empty slots show their 1-based number, so index 2 reads 院校志愿3.
        assertEquals("院校志愿3", ((TextView) FormTestUsers.row(slots, 2).findViewById(R.id.id_tv_no_index)).getText().toString());

        // Moving a school down swaps its index with the school below, both in storage and on
        // screen.
        tap(FormTestUsers.row(slots, 0).findViewById(R.id.id_ll_yes_down));
        assertEquals(Arrays.asList("河南示例大学@1", "北京示例语言大学@0"), entries(storedForm()));
        assertEquals("北京示例语言大学", slotName(slots, 0));

        // 排序 picks the slot on a wheel that starts at 院校志愿1.
        tap(FormTestUsers.row(slots, 1).findViewById(R.id.id_ll_yes_sort));
        // Confirming without turning the wheel picks slot 1, so the two schools swap back.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm));
        assertEquals(Arrays.asList("河南示例大学@0", "北京示例语言大学@1"), entries(storedForm()));
        assertEquals("河南示例大学", slotName(slots, 0));

        tap(FormTestUsers.row(slots, 0).findViewById(R.id.id_ll_yes_delete));
        // Deleting asks for confirmation, and commondialog_openvip carries it out.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_openvip));
        assertEquals(Arrays.asList("北京示例语言大学@1"), entries(storedForm()));
        // The freed slot 0 shows the empty layout while the other school keeps index 1. Deleting
        // does not renumber the remaining entries.
        assertEquals(View.VISIBLE, FormTestUsers.row(slots, 0).findViewById(R.id.id_rl_no_volunteer).getVisibility());
        assertEquals(MMKV.defaultMMKV().decodeString("spf_volunteer"), lastUpload());

        // Deleting the last school clears the form, here and on the server.
        tap(FormTestUsers.row(slots, 1).findViewById(R.id.id_ll_yes_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_openvip));
        assertEquals("", MMKV.defaultMMKV().decodeString("spf_volunteer"));
        assertEquals("", lastUpload());
    }

    @Test
    public void aFullBatchTakesNoNewSchoolButMoreMajorsOfOneAlreadyIn() {
        // 宁夏 本科一批 holds 4 schools; five of the stand-in's schools are in reach of 510.
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("宁夏", "理科", 510), 0).get();
        // Fills all 4 slots with one major each from schools 0 to 3.
        for (int school = 0; school < 4; school++) {
            addMajors(tab, school, 0);
        }
        // Baseline count of uploads, used to prove the refused add sends nothing.
        int uploads = TestBackend.SERVER.received("v1/volunteer_add").size();

        // A fifth school is refused with a toast. Nothing is stored or uploaded.
        addMajors(tab, 4, 0);
        assertEquals("该批次院校已填满", ToastText.latest());
        assertEquals(4, storedForm().getData().size());
        assertEquals(uploads, TestBackend.SERVER.received("v1/volunteer_add").size());

        // A school already in the form still accepts more majors: school 0 now has 2 while the
        // school count stays at 4.
        addMajors(tab, 0, 1);
        VolunteerFormItemBean form = storedForm();
        assertEquals(4, form.getData().size());
        assertEquals(2, form.getData().get(0).getMajors().size());

        tap(tab.findViewById(R.id.my_zy));
        RecyclerView slots = TestBackend.startNext(tab).findViewById(R.id.id_rv_schools);
        // The slot list has as many rows as the batch has slots, 4 here against 12 in 河南, and
        // every slot is filled.
        assertEquals(4, slots.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, FormTestUsers.row(slots, i).findViewById(R.id.id_ll_yes_volunteer).getVisibility());
        }
    }

    @Test
    public void majorsInTheFormShowAsAddedWhenTheirSchoolIsOpenedAgain() {
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();
        addMajors(tab, 0, 0);
        addMajors(tab, 1, 0);
        addMajors(tab, 0, 1);

        // Both majors of school 0 show as added, including the one added after school 1.
        assertEquals(Arrays.asList("已加入志愿", "已加入志愿"), addLabels(tab, 0));
        assertEquals("已加入志愿", addLabels(tab, 1).get(0));
    }

    @Test
    public void aGroupProvinceFormOpensEmptyAndKeepsEachSchoolsMajorInItsFirstRow() {
        // 北京 fills 院校专业组 (volunteer_type 3); a new user's form is empty.
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("北京", "综合", 550), 0).get();
        tap(tab.findViewById(R.id.my_zy));
        RecyclerView slots = TestBackend.startNext(tab).findViewById(R.id.id_rv_schools);
        // Before anything is added, the first slot shows the empty layout.
        assertEquals(View.VISIBLE, FormTestUsers.row(slots, 0).findViewById(R.id.id_rl_no_volunteer).getVisibility());

        addMajors(tab, 0, 0);
        addMajors(tab, 1, 0);
        addMajors(tab, 2, 0);
        // The volunteer screen is opened again so that it reads the three stored entries.
        tap(tab.findViewById(R.id.my_zy));
        slots = TestBackend.startNext(tab).findViewById(R.id.id_rv_schools);
        // Each slot's first major row must name the first major stored for that entry. It is
        // matched with contains, so other text around the name is allowed.
        for (int i = 0; i < 3; i++) {
            VolunteerFormItemBean.DataBean entry = storedForm().getData().get(i);
            RecyclerView majorRows = FormTestUsers.row(slots, i).findViewById(R.id.id_rv_yes_major);
            assertTrue(((TextView) FormTestUsers.row(majorRows, 0).findViewById(R.id.id_tv_content)).getText().toString()
                    .contains(entry.getMajors().get(0).getMajorName()));
        }

        // Deleting the middle school leaves the other two.
        tap(FormTestUsers.row(slots, 1).findViewById(R.id.id_ll_yes_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_openvip));
        assertEquals(2, storedForm().getData().size());
    }

    /**
     * Opens a school row's major dialog and reads every row's add label. It then dismisses the
     * dialog so that the next call's getLatestDialog finds a new one.
     */
    private static List<String> addLabels(SchoolTabActivity tab, int schoolRow) {
        RecyclerView schools = tab.findViewById(R.id.id_rv_school_list);
        tap(FormTestUsers.row(schools, schoolRow).findViewById(R.id.id_sl_zyz));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_sel_major);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) FormTestUsers.row(list, i).findViewById(R.id.id_zy_add_no)).getText().toString());
        }
        dialog.dismiss();
        return labels;
    }

    /**
     * Parses the MMKV JSON afresh on each call, so every read reflects the latest save.
     */
    private static VolunteerFormItemBean storedForm() {
        return GsonUtils.fromJson(MMKV.defaultMMKV().decodeString("spf_volunteer"), VolunteerFormItemBean.class);
    }

    /**
     * Formats each entry as name@index, so both order and slot index take part in comparisons.
     */
    private static List<String> entries(VolunteerFormItemBean form) {
        List<String> entries = new ArrayList<>();
        for (VolunteerFormItemBean.DataBean entry : form.getData()) {
            entries.add(entry.getSchoolName() + "@" + entry.getIndex());
        }
        return entries;
    }

    private static List<String> majors(VolunteerFormItemBean.DataBean entry) {
        List<String> names = new ArrayList<>();
        for (VolunteerFormItemBean.DataBean.MajorsBean major : entry.getMajors()) {
            names.add(major.getMajorName());
        }
        return names;
    }

    /**
     * Reads the school name shown in a laid-out slot row.
     */
    private static String slotName(RecyclerView slots, int position) {
        return ((TextView) FormTestUsers.row(slots, position).findViewById(R.id.id_tv_yes_school_name)).getText().toString();
    }

    /**
     * Returns the volunteer parameter of the newest upload. It throws if no upload was sent.
     */
    private static String lastUpload() {
        List<Map<String, String>> sent = TestBackend.SERVER.received("v1/volunteer_add");
        return sent.get(sent.size() - 1).get("volunteer");
    }
}
