/*
 * Binds each school card in SchoolTabActivity's recommendation list. convert fills the card from a
 * SchoolCCBean and wires up the nested SchoolTimeAdapter and MajorListAdapter, the exam, more and
 * start-school listeners, and the major-select dialog. It shares state with the activity: each
 * bind clears and refills tabActivity.schoolsLast and selectedMajors and overwrites majorAdapter
 * and batchCode. Those fields therefore reflect the row bound most recently, not one fixed school.
 * tabActivity.topTab decides which sections show, and tabPosition decides the risk tier.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.weight.SelectMajorDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.LoginManager;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class SchoolListAdapter extends CommonAdapter<SchoolCCBean> {
    public final SchoolTabActivity tabActivity;

    public SchoolListAdapter(SchoolTabActivity tabActivity, Context context, int layoutId, List<SchoolCCBean> datas) {
        super(context, layoutId, datas);
        this.tabActivity = tabActivity;
    }

    // Exposes the adapter's context to the item click handlers
    public Context getContext() {
        return mContext;
    }

    /**
     * Reports the VIP event and opens VipActivity. It is wired to imv, which convert sets to GONE.
     */
    private void openVip(View view) {
        LoginManager.getInstance().reportLoginEvent(tabActivity, "SchoolTabActivity", "1", "稳保冲-VIP", "");
        VipActivity.start(tabActivity, "SchoolTabActivity--稳保冲");
    }

    /**
     * Runs when the major-select dialog closes, so the activity's wish count picks up any adds or
     * removals made through MajorSelectCallback.
     */
    private void handleDialogDismiss(DialogInterface dialog) {
        tabActivity.updateWishCount();
    }

    @Override
    public void convert(ViewHolder holder, SchoolCCBean o, int position) {
        LinearLayout linearLayout = holder.getView(R.id.id_ll_start_school);
        // The listener reads the school at this position of tabActivity.schoolList when clicked.
        linearLayout.setOnClickListener(new StartSchoolClickListener(this, position, linearLayout));
        LogUtils.e("TAG========" + o.getName());
        TextView nature_dual_class_d = (TextView) holder.getView(R.id.id_sl_nature_name_d);
        TextView nature_nianzheng = (TextView) holder.getView(R.id.id_sl_nature_name_d211);
        TextView nature_985 = (TextView) holder.getView(R.id.id_sl_nature_name_d985);
        LinearLayout ll_zsjh = (LinearLayout) holder.getView(R.id.ll_zsjh);
        TextView tv_dian = (TextView) holder.getView(R.id.tv_dian);
        LinearLayout ll_major = (LinearLayout) holder.getView(R.id.ll_major);
        RecyclerView rv_major = (RecyclerView) holder.getView(R.id.rv_major);
        ImageView imv = (ImageView) holder.getView(R.id.imv);
        imv.setVisibility(View.GONE);
        TextView tv_residue_num = (TextView) holder.getView(R.id.tv_residue_num);
        tv_residue_num.setText("测录取率");
        LinearLayout ll_exam_analysis = (LinearLayout) holder.getView(R.id.ll_exam_analysis);
        LinearLayout id_ll_bottom_menu = (LinearLayout) holder.getView(R.id.id_ll_bottom_menu);
        ll_exam_analysis.setOnClickListener(new ExamAnalysisClickListener(this, o));
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.id_rv_school_list_time);
        recyclerView.setLayoutManager(new LinearLayoutManager(tabActivity));
        List<SchoolCCBean.SchoolsLastBean> schoolsLast = o.getSchools_last();
        // schoolsLast on the activity is a scratch list. It is cleared at every bind and refilled
        // from this school's history before being copied into the SchoolTimeAdapter.
        tabActivity.schoolsLast.clear();
        // topTab 1 keeps the full history. Other tabs keep at most the first two entries; for
        // example, four entries become entries 0 and 1. The tag visibility set here is replaced
        // later by the data checks on the 211, 985 and dual-class labels.
        if (1 == tabActivity.topTab) {
            LogUtils.e("aaaaaaaaaa"+GsonUtils.toJson(tabActivity.schoolsLast));
            LogUtils.e("aaaaaaaaaa"+GsonUtils.toJson(schoolsLast));
            tabActivity.schoolsLast.addAll(schoolsLast);
            nature_dual_class_d.setVisibility(View.VISIBLE);
            nature_nianzheng.setVisibility(View.VISIBLE);
            nature_985.setVisibility(View.VISIBLE);
        } else {
            nature_dual_class_d.setVisibility(View.GONE);
            nature_nianzheng.setVisibility(View.GONE);
            nature_985.setVisibility(View.GONE);
            for(int position1=0;position1<schoolsLast.size();position1++){
                if(position1<2){
                    tabActivity.schoolsLast.add(schoolsLast.get(position1));
                }
            }
        }
        // The adapter gets a copy of schoolsLast, so clearing that list during the next row's bind
        // leaves this row's data intact.
        tabActivity.majorAdapter = new SchoolTimeAdapter(this, tabActivity, R.layout.rv_item_sel_school_time, new ArrayList<>(tabActivity.schoolsLast));
        recyclerView.setAdapter(tabActivity.majorAdapter);
        imv.setOnClickListener(v -> openVip(v));
        // tabPosition picks the risk tier: 2 is small risk with batchCode 90%, 1 is moderate with
        // 60%, and any other value is large with 20%. MajorSelectCallback later passes batchCode
        // to addSchoolByVolunteerType, so it reads the value set by the last bound row.
        if (tabActivity.tabPosition == 2) {
            tabActivity.bindTagHolder(holder, R.drawable.green_card_bg, "风险", "较小");
            tabActivity.batchCode = "90%";
        } else if (tabActivity.tabPosition == 1) {
            tabActivity.bindTagHolder(holder, R.drawable.yellow_card_bg, "风险", "适中");
            tabActivity.batchCode = "60%";
        } else {
            tabActivity.bindTagHolder(holder, R.drawable.red_card_bg, "风险", "较大");
            tabActivity.batchCode = "20%";
        }
        TextView nameTv = (TextView) holder.getView(R.id.id_sl_name);
        TextView province = (TextView) holder.getView(R.id.id_sl_nature_name);
        TextView zyz = (TextView) holder.getView(R.id.id_sl_zyz);
        TextView min_g = (TextView) holder.getView(R.id.id_sl_min);
        TextView min_section = (TextView) holder.getView(R.id.id_sl_min_section);
        TextView jh_zs = (TextView) holder.getView(R.id.id_sl_jh);
        TextView zskh_title = (TextView) holder.getView(R.id.id_tv_zskh_title);
        TextView tv_update = (TextView) holder.getView(R.id.id_sl_tv_update);
        // 更多参考
        LinearLayout ll_more = (LinearLayout) holder.getView(R.id.id_ll_more);
        ll_more.setOnClickListener(new MoreMajorClickListener(this, o));
        // Null 211 and 985 labels become empty strings, so the isEmpty checks below hide those
        // tags instead of throwing.
        String je211 = o.getF211();
        String je985 = o.getF985();
        if (je211 == null) {
            je211 = "";
        }
        if (je985 == null) {
            je985 = "";
        }
        // The major-group prefix appears only on topTab 2, for type 1 schools outside the five
        // listed provinces. Every other case shows the bare name.
        if (tabActivity.topTab == 2) {
            if (o.getType() == 1) {
                // 特定省份不拼专业组名
                String province_name = LoginManager.getInstance().getUserInfo().getProvince();
                if (province_name.equals("河北") || province_name.equals("山东") || province_name.equals("浙江") || province_name.equals("重庆") || province_name.equals("辽宁")) {
                    nameTv.setText("" + o.getName());
                } else {
                    nameTv.setText("专业组" + o.getSg_name() + o.getName());
                }
            } else {
                nameTv.setText("" + o.getName());
            }
        } else {
            nameTv.setText("" + o.getName());
        }
        province.setText(o.getProvince() + o.getCity() + " " + o.getNature_name());
        if (!je211.isEmpty()) {
            nature_nianzheng.setVisibility(View.VISIBLE);
            nature_nianzheng.setText(je211);
        } else {
            nature_nianzheng.setVisibility(View.GONE);
        }
        if (!je985.isEmpty()) {
            nature_985.setVisibility(View.VISIBLE);
            nature_985.setText(je985);
        } else {
            nature_985.setVisibility(View.GONE);
        }
        // getDual_class_name must return non-null, since it is read without the fallback given to
        // the 211 and 985 labels.
        if (!o.getDual_class_name().isEmpty()) {
            nature_dual_class_d.setVisibility(View.VISIBLE);
            nature_dual_class_d.setText(o.getDual_class_name());
        } else {
            nature_dual_class_d.setVisibility(View.GONE);
        }

        // topTab 2 counts the majors in the first group. Other tabs do the same for type 2 schools
        // and for the five listed provinces, and otherwise count groups; for example, three groups
        // shows 可报专业组 3.
        if (tabActivity.topTab == 2) {
            zyz.setText("符合专业 " + o.getZy_groups().get(0).getZy_list().size() + "  ");
        } else {
            if (o.getType() == 2) {
                zyz.setText("可报专业 " + o.getZy_groups().get(0).getZy_list().size() + "  ");
            } else {
                // 特定省份不拼专业组名
                String province_name = LoginManager.getInstance().getUserInfo().getProvince();
                if (province_name.equals("河北") || province_name.equals("山东") || province_name.equals("浙江") || province_name.equals("重庆") || province_name.equals("辽宁")) {
                    zyz.setText("可报专业 " + o.getZy_groups().get(0).getZy_list().size() + "  ");
                } else {
                    zyz.setText("可报专业组 " + o.getZy_groups().size() + "  ");
                }

            }

        }
        // 给了列表就拿第一个的

        String year = o.getZy_groups().get(0).getZy_list().get(0).getLasts().get(1).getYear();
        // The year is read from the second entry of the first major's lasts, so the first group,
        // its first major and at least two lasts entries must exist. A null year keeps the
        // layout's default labels.
        if (year != null) {
            holder.setText(R.id.tv_zdlqf, year + "最低录取分").setText(R.id.tv_zdwc, year + "最低位次");
        }
        min_g.setText("" + o.getMin());
        min_section.setText("" + o.getMin_section());
        jh_zs.setText(o.getZ_num() + "人");
        // The plan title uses lasts index 0, while the score labels above use index 1, so the two
        // can show different years.
        zskh_title.setText(o.getZy_groups().get(0).getZy_list().get(0).getLasts().get(0).getYear() + "招生计划 ");
        String year1 = o.getZy_groups().get(0).getZy_list().get(0).getLasts().get(0).getYear();
        // A year of 2023 or 2024 at lasts index 0 turns the plan title and count red and shows the
        // 预估 label. Other years use grey and dark text and hide the label.
        if ("2024".equals(year1) || "2023".equals(year1)) {
            zskh_title.setTextColor(tabActivity.getResources().getColor(R.color.cff0000));
            jh_zs.setTextColor(tabActivity.getResources().getColor(R.color.cff0000));
            tv_update.setText("预估");
            tv_update.setVisibility(View.VISIBLE);
        } else {
            tv_update.setVisibility(View.GONE);
            zskh_title.setTextColor(tabActivity.getResources().getColor(R.color.ff949494));
            jh_zs.setTextColor(tabActivity.getResources().getColor(R.color.c333333));
        }
        // is_theoretical overrides the label visibility chosen above: 0 hides it even for 2023 or
        // 2024, and any other value shows it even for older years.
        if (o.getIs_theoretical() == 0) {
            tv_update.setVisibility(View.GONE);
        } else {
            tv_update.setVisibility(View.VISIBLE);
        }
        LogUtils.e("schoolCCBean-->", o.getZy_groups().get(0).getZy_list().get(0).getLasts().get(0).getType());
        // Tapping the count label opens the major-select dialog, throttled in onMajorSelectClick.
        holder.getView(R.id.id_sl_zyz).setOnClickListener(v -> onMajorSelectClick(o, v));
        // topTab 1 shows the plan section, the separator and the bottom menu. Other tabs hide them
        // and show an inline list of majors instead.
        if (1 == tabActivity.topTab) {
            id_ll_bottom_menu.setVisibility(View.VISIBLE);
            ll_zsjh.setVisibility(View.VISIBLE);
            tv_dian.setVisibility(View.VISIBLE);
            ll_major.setVisibility(View.GONE);
        } else {
            id_ll_bottom_menu.setVisibility(View.GONE);
            ll_zsjh.setVisibility(View.GONE);
            tv_dian.setVisibility(View.GONE);
            ll_major.setVisibility(View.VISIBLE);
            rv_major.setLayoutManager(new LinearLayoutManager(tabActivity));
            DividerItemDecoration dividerItemDecoration3 = new DividerItemDecoration(tabActivity, DividerItemDecoration.VERTICAL);
            dividerItemDecoration3.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.shape_list_divider3));
            // Item decorations build up on recycled RecyclerViews, so the divider is added only
            // when the view has none yet.
            if (rv_major.getItemDecorationCount() == 0) {
                rv_major.addItemDecoration(dividerItemDecoration3);
            }
            List<SchoolCCBean.ZyGroupsBean.ZyListBean> zy_list = o.getZy_groups().get(0).getZy_list();
            // selectedMajors is shared on the activity and rebuilt at each bind from the first
            // group. At most four majors are kept; for example, six majors give entries 0 to 3.
            // The adapter receives a copy.
            tabActivity.selectedMajors.clear();
            for(int position1=0;position1<zy_list.size();position1++){
                if(position1<4){
                    tabActivity.selectedMajors.add(zy_list.get(position1));
                }
            }
            rv_major.setAdapter(new MajorListAdapter(this,tabActivity,R.layout.rv_item_school_home_major,new ArrayList<>(tabActivity.selectedMajors),o));
        }

    }

    /**
     * Shows SelectMajorDialog for this school only when ClickThrottle.allowInterval with 1_000
     * permits it. The analytics report uses the school's sid, and the listeners are attached after
     * show().
     */
    private void onMajorSelectClick(SchoolCCBean o, View v) {

        if (ClickThrottle.allowInterval(1_000)) {
            LoginManager.getInstance().reportLoginEvent(tabActivity, "SchoolTabActivity", "1", "推荐-可报专业", o.getSid() + "");
            LogUtils.e(GsonUtils.toJson(o));
            // The dialog receives the activity's current tabPosition and residueNum as they stand
            // at tap time.
            SelectMajorDialog dialog = new SelectMajorDialog(tabActivity, o, tabActivity.tabPosition, tabActivity.residueNum);
            dialog.show();
            dialog.setMajorSelectListener(new MajorSelectCallback(this, o));
            dialog.setOnDismissListener(dialog1 -> handleDialogDismiss(dialog1));
        }
    }

}
