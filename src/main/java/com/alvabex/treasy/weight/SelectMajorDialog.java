/*
 * Bottom-anchored dialog that shows one school's major groups as a horizontal tab strip and, below
 * it, the majors of the highlighted group, each with its past admission rows, a risk card and an
 * add/remove toggle for the saved volunteer form. The constructor takes the school data and a risk
 * level; onCreate binds the views, sizes the window and builds both adapters, and the tab adapter
 * fills selectedMajors, the list that backs the major adapter. The toggle checks the province
 * config from LoginManager against the form read through VolunteerFormManager, then hands the
 * change to the MajorSelectListener as action 2 (add) or 1 (remove). Tapping a major's body chains
 * two ApiRequests calls and opens a detail web page.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ExamAnalysisActivity;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.SpidBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.AppConfig;
import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;

import app.util.VolunteerFormManager;

/**
 * Needs an Activity rather than any Context, because onCreate reads the Activity's WindowManager
 * for the screen width and applyGroupStyle loads drawables and colours from it.
 */
public class SelectMajorDialog extends Dialog {


    /**
     * The Activity passed to the constructor, used for window metrics, resources, the saved-form
     * manager and the major list's layout manager.
     */
    Activity activity;
    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.id_zy_title)
    TextView idZyTitle;
    @BindView(R.id.id_tv_zyb_num)
    TextView idTvZybNum;
    @BindView(R.id.rv_open_vip)
    TextView rvOpenVip;
    /**
     * Index into zyGroups of the group the user last tapped. It starts at 0, so the first group is
     * assumed until a tap; it is passed to the listener and used by every same-group comparison in
     * the add checks.
     */
    private int groupIndex = 0;

    //专业组列表
    private List<SchoolCCBean.ZyGroupsBean> zyGroups;

    /**
     * Reassigned each time a major row is bound, so after a bind pass it holds the history adapter
     * of the row bound last.
     */
    private CommonAdapter<SchoolCCBean.SchoolsLastBean> schoolTimeAdapter;
    //专业组
    private CommonAdapter<SchoolCCBean.ZyGroupsBean> groupAdapter;
    /**
     * Backed by the selectedMajors list object itself, so clearing and refilling that list and
     * then calling notifyDataSetChanged is what changes the rows on screen.
     */
    private CommonAdapter<SchoolCCBean.ZyGroupsBean.ZyListBean> majorAdapter;


    @BindView(R.id.rv_sel_zydm)
    RecyclerView rvSelZydm;
    @BindView(R.id.rv_sel_major)
    RecyclerView rvSelMajor;
    /**
     * Copied from the school data's type; value 2 hides every group tab's layout and skips its
     * styling and click wiring.
     */
    private int dialogType;
    /**
     * Position drawn as the selected tab. The tab click handler keeps it equal to groupIndex, and
     * binding this position also refills selectedMajors with that group's majors.
     */
    int highlightedIndex = 0;
    /**
     * Chooses tab and card styling: 2, 1 and 0 style the tabs, while the card treats 2 and 1
     * specially and gives every other value the third style.
     */
    private int riskLevel;
    /**
     * Overwritten on every major row bind from riskLevel, so it reflects the level at the last
     * bind.
     */
    String percentLabel;
    /**
     * spid from the most recent successful getSpid reply; one field shared by all rows, read right
     * after it is set to build that page's URL.
     */
    private int spid = 0;
    /**
     * Refreshed from VolunteerFormManager at every major row bind, so each row's add state
     * reflects entries the listener has saved since the dialog opened.
     */
    private VolunteerFormItemBean volunteerForm;
    private MajorSelectListener majorSelectListener;
    /**
     * Majors of the highlighted group; cleared and refilled in place rather than replaced, so
     * majorAdapter keeps seeing the same list.
     */
    private List<SchoolCCBean.ZyGroupsBean.ZyListBean> selectedMajors = new ArrayList<>();
    /**
     * School data from the constructor; its name is the key matched against saved entries' school
     * names in every check.
     */
    private SchoolCCBean schoolInfo;

    /**
     * Called after the dialog has already switched the row's button to its new state. The click
     * handlers call it without a null check, so it must be set before the user taps an add button.
     */
    public interface MajorSelectListener {
        void onMajorSelected(SchoolCCBean.ZyGroupsBean.ZyListBean major, int action, int groupIndex, int riskLevel);
    }

    @BindView(R.id.id_tv_major_dia_d)
    TextView idTvMajorDiaD;

    /**
     * Plain setter; a later call replaces the earlier listener for all rows, including rows
     * already bound.
     */
    public void setMajorSelectListener(MajorSelectListener majorSelectListener) {
        this.majorSelectListener = majorSelectListener;
    }

    /**
     * zyInfos must be non-null, since getZy_groups and getType are called on it at once; zyGroups
     * refers to the same group list the bean returns. The saved form is read once here and again
     * at every row bind.
     */
    public SelectMajorDialog(Activity context, SchoolCCBean zyInfos, int riskLevel, int is_from) {
        super(context);
        activity = context;
        schoolInfo = zyInfos;
        zyGroups = zyInfos.getZy_groups();
        this.dialogType = zyInfos.getType();
        this.riskLevel = riskLevel;
        volunteerForm = VolunteerFormManager.getInstance(context).getSavedForm();
    }

    /**
     * Walks down the ContextWrapper chain through getBaseContext until it meets an Activity.
     * Example: a wrapper around a wrapper around an Activity returns that Activity after two
     * recursive calls; a Context that is neither, or null, gives null. Used to turn the adapter's
     * mContext into the Activity that ApiRequests takes.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_major);
        // Must run before any field annotated with BindView is used; until then ivBack, idZyTitle
        // and the two RecyclerViews are null.
        ButterKnife.bind(this);
        // Clears the default dialog background so only what the layout draws shows behind the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置弹窗显示在底部
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        // Width comes from the Activity's default display, so the sheet spans the screen width
        // while its height stays as the layout gives it.
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();//宽度铺满屏幕
        window.setAttributes(p);
        // Placed after ButterKnife.bind because it sets a listener on ivBack.
        bindCloseButton();
        // 河北、山东、浙江、重庆、辽宁 用“可报专业”，其余用“可报专业组”
        if (riskLevel == 2) {
            idZyTitle.setText("可报专业");

        } else {
            // equals is called on the province value, so user info must carry a non-null province
            // here and in the tab adapter.
            String province = LoginManager.getInstance().getUserInfo().getProvince();
            if (province.equals("河北") || province.equals( "山东") || province.equals( "浙江") || province.equals("重庆") || province.equals("辽宁") ) {
                idZyTitle.setText("可报专业");
            } else {
                idZyTitle.setText("可报专业组");
            }
        }
        // The filter note names xuanke when it is set and falls back to subject when xuanke is
        // empty or null.
        UserInfoBean UserInfoBean = LoginManager.getInstance().getUserInfo();
        if (TextUtils.isEmpty(LoginManager.getInstance().getUserInfo().getXuanke())) {
            idTvMajorDiaD.setText("已根据选科“" + UserInfoBean.getSubject() + "”过滤，专业组录取概率等于组内最低分专业概率，需服从专业组内调剂");

        } else {
            idTvMajorDiaD.setText("已根据选科“" + UserInfoBean.getXuanke() + "”过滤，专业组录取概率等于组内最低分专业概率，需服从专业组内调剂");

        }

        // Builds one tab per group in zyGroups; convert runs on each bind, so styling and the
        // refill of selectedMajors repeat whenever the strip rebinds.
        groupAdapter = new CommonAdapter<SchoolCCBean.ZyGroupsBean>(getContext(), R.layout.rv_item_sel_zydm_school, zyGroups) {

            @Override
            protected void convert(ViewHolder holder, SchoolCCBean.ZyGroupsBean t, int position) {


                LinearLayout id_ll_layout = (LinearLayout) holder.getView(R.id.id_ll_layout);
                TextView id_tv_zyz_name = (TextView) holder.getView(R.id.id_tv_zyz_name);
                TextView id_tv_zyz_bfb = (TextView) holder.getView(R.id.id_tv_zyz_bfb);
                if (t.getSg_name() != "") {
                    id_tv_zyz_name.setText(t.getSg_name() + "");
                }

                // The major list starts empty and is filled as a side effect of binding the
                // highlighted tab. Example: on first layout, binding position 0 copies group 0's
                // majors into selectedMajors.
                if (highlightedIndex == position) {
                    selectedMajors.clear();
                    selectedMajors.addAll(t.getZy_list());
                }

                // The return skips styling and the click listener, so with type 2 the tabs stay
                // hidden and cannot switch groups.
                if (dialogType == 2) {
                    id_ll_layout.setVisibility(View.GONE);
                    return;
                }

                String province = LoginManager.getInstance().getUserInfo().getProvince();
                // Unlike type 2 this branch does not return: the tab is hidden but still styled
                // and still given a click listener.
                if (province.equals( "河北") || province.equals( "山东") || province.equals("浙江") || province.equals("重庆") || province.equals("辽宁") ) {
                    id_ll_layout.setVisibility(View.GONE);
                }

                // 按风险等级设置专业组样式
                if (riskLevel == 2) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.green_action_bfb, "90%保", R.drawable.shool_tab_bfb_green_bg, R.color.FF3FBA43);
                } else if (riskLevel == 1) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.yellow_action_bfb, "60%稳", R.drawable.shool_tab_bfb_yellow_bg, R.color.FFFF8B0A);
                } else if (riskLevel == 0) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.red_action_bfb, "20%冲", R.drawable.shool_tab_bfb_red_bg, R.color.FFFF5758);
                } else if (riskLevel == 2) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.gray_action_bfb, "90%保", R.drawable.shool_tab_bfb_green_bg, R.color.FF3FBA43);
                } else if (riskLevel == 1) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.gray_action_bfb, "60%稳", R.drawable.shool_tab_bfb_yellow_bg, R.color.FFFF8B0A);
                } else if (riskLevel == 0) {
                    applyGroupStyle(highlightedIndex == position, t, id_ll_layout, id_tv_zyz_name, id_tv_zyz_bfb,
                            R.drawable.gray_action_bfb, "20%冲", R.drawable.shool_tab_bfb_red_bg, R.color.FFFF5758);
                }

                // 多于一个专业组时才可切换
                if (zyGroups.size() > 1) {
                    id_ll_layout.setOnClickListener(view -> {
                        // Reports the tap with the tapped group's name before the switch.
                        LoginManager.getInstance().reportLoginEvent(mContext, "SelectMajorDialog", "1", "推荐-可报专业-组", zyGroups.get(position).getSg_name()+"");

                        // Both indexes move together so the add checks (groupIndex) and the
                        // highlight (highlightedIndex) agree; both adapters are notified so the
                        // highlight moves and the list shows the new group's majors.
                        groupIndex = position;
                        highlightedIndex = position;
                        selectedMajors.clear();
                        selectedMajors.addAll(zyGroups.get(position).getZy_list());
                        majorAdapter.notifyDataSetChanged();
                        groupAdapter.notifyDataSetChanged();
                    });
                }
            }
        };
        // Horizontal, non-reversed strip of group tabs.
        rvSelZydm.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSelZydm.setAdapter(groupAdapter);


        // Each row shows one major of the highlighted group; convert wires the history list, the
        // add toggle, the risk card and the detail link.
        majorAdapter = new CommonAdapter<SchoolCCBean.ZyGroupsBean.ZyListBean>(getContext(), R.layout.rv_item_sel_zy_school, selectedMajors) {
            @Override
            protected void convert(ViewHolder holder, SchoolCCBean.ZyGroupsBean.ZyListBean major, int position) {
                // 基础信息
                try {

                    TextView id_zy_sg_infos = (TextView) holder.getView(R.id.id_zy_sg_infos);
                    TextView id_zy_zydm = (TextView) holder.getView(R.id.id_zy_zydm);
                    TextView id_zy_jh = (TextView) holder.getView(R.id.id_zy_jh);
                    TextView id_zy_min = (TextView) holder.getView(R.id.id_zy_min);
                    TextView id_zy_xzxf = (TextView) holder.getView(R.id.id_zy_xzxf);
                    TextView id_zy_xkyq = (TextView) holder.getView(R.id.id_zy_xkyq);
                    TextView id_zy_min_wc = (TextView) holder.getView(R.id.id_zy_min_wc);

                    LinearLayout id_ll_add_zy = (LinearLayout) holder.getView(R.id.id_ll_add_zy);
                    TextView id_zy_add_no = (TextView) holder.getView(R.id.id_zy_add_no);
                    ImageView id_zy_add_img = (ImageView) holder.getView(R.id.id_zy_add_img);
                    LinearLayout id_ll_zy = (LinearLayout) holder.getView(R.id.id_ll_zy);

                    TextView id_tv_major_num = (TextView) holder.getView(R.id.id_tv_major_num);


                    TextView id_tv_zyb_num = (TextView) holder.getView(R.id.tv_residue_num);

                    // Refreshes the header count from the saved form on every row bind, so it
                    // updates whenever rows rebind, such as after a group switch.
                    id_tv_zyb_num.setText("测录取率");
                    updateMajorCountText();

                    LinearLayout ll_exam_analysis = (LinearLayout) holder.getView(R.id.ll_exam_analysis);

                    // Opens the exam analysis screen for the school; every row gets an equivalent
                    // listener because it uses only schoolInfo.
                    ll_exam_analysis.setOnClickListener(new ExamAnalysisClickListener());

                    // 历史录取信息
                    RecyclerView id_rv_zy_time = (RecyclerView) holder.getView(R.id.rv_item_sel_zy_school_time);

                    LinearLayout id_ll_fsx_title = (LinearLayout) holder.getView(R.id.id_ll_fsx_title);


                    id_rv_zy_time.setLayoutManager(new LinearLayoutManager(mContext));
                    // Lists the major's past admission rows; the raw List cast lets getLasts feed
                    // an adapter typed to SchoolCCBean.SchoolsLastBean.
                    schoolTimeAdapter = new CommonAdapter<SchoolCCBean.SchoolsLastBean>(mContext, R.layout.rv_item_sel_school_time, (List) major.getLasts()) {
                        @Override
                        protected void convert(ViewHolder holder, SchoolCCBean.SchoolsLastBean t, int position) {
                            // Only the first history row hides the top divider, shows the estimate
                            // label when its type is "1" and is drawn bold and in the highlight
                            // colour.
                            if (position == 0) {
                                holder.setVisible(R.id.view_top, false);
                                if (t.getType().equals("1")) {
                                    holder.setVisible(R.id.id_time_tv_estimate, true);
                                } else {
                                    holder.setVisible(R.id.id_time_tv_estimate, false);

                                }
                                // Style value 1 is Typeface.BOLD, applied to the five column text
                                // views of the first row.
                                holder.setTypeface(Typeface.defaultFromStyle(1), new int[]{R.id.id_tv_year, R.id.id_tv_family, R.id.id_tv_admission, R.id.id_tv_minimum, R.id.id_tv_lowest_order});
                                holder.setTextColor(R.id.id_tv_year, mContext.getResources().getColor(R.color.FFF9565C)).setTextColor(R.id.id_tv_family, mContext.getResources().getColor(R.color.FFF9565C)).setTextColor(R.id.id_tv_admission, mContext.getResources().getColor(R.color.FFF9565C)).setTextColor(R.id.id_tv_minimum, mContext.getResources().getColor(R.color.FFF9565C)).setTextColor(R.id.id_tv_lowest_order, mContext.getResources().getColor(R.color.FFF9565C));
                            } else {
                                // Later rows reset the divider and the estimate label, which a
                                // recycled first-row holder may have changed.
                                holder.setVisible(R.id.view_top, true);
                                holder.setVisible(R.id.id_time_tv_estimate, false);
                            }

                            holder.setText(R.id.id_tv_year, t.getYear()).setText(R.id.id_tv_family, t.getNum()).setText(R.id.id_tv_admission, t.getKemu()).setText(R.id.id_tv_minimum, t.getMin()).setText(R.id.id_tv_lowest_order, t.getMin_section());
                        }
                    };
                    id_rv_zy_time.setAdapter(schoolTimeAdapter);


                    // getLasts must be non-null; with no rows the list and its column title are
                    // hidden together.
                    if (major.getLasts().size() > 0) {

                        id_rv_zy_time.setVisibility(View.VISIBLE);
                        id_ll_fsx_title.setVisibility(View.VISIBLE);

                    } else {
                        id_rv_zy_time.setVisibility(View.GONE);
                        id_ll_fsx_title.setVisibility(View.GONE);
                    }

                    // Re-read for each row so the button state matches what the listener has saved
                    // so far.
                    volunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();

                    // A null entry list means nothing is saved yet; this path does not set the
                    // button's drawn state and only wires the click handler, which re-reads the
                    // saved JSON when tapped.
                    if (volunteerForm.getData() == null) {

                        // Checks run at tap time against freshly read storage, not against the
                        // state read at bind time.
                        id_ll_add_zy.setOnClickListener(view -> {


                            // 从本地存储中获取 VolunteerFormItemBean
                            VolunteerFormItemBean localVolunteerFormItemBean = GsonUtils.fromJson(VolunteerFormManager.getInstance(mContext).getSavedJson(), VolunteerFormItemBean.class);
                            // 判断本地存储中是否有数据
                            if (localVolunteerFormItemBean == null) {
                                // When the saved JSON parses to null, the major is added at once
                                // with no batch or count limits checked.
                                id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_action_bg));
                                id_zy_add_no.setText("已加入志愿");
                                id_zy_add_img.setImageResource(R.drawable.chose_ic);
                                majorSelectListener.onMajorSelected(major, 2, groupIndex, riskLevel); // 2:表示添加
                            } else {

                                // The button's current text decides the action: the add text
                                // starts the limit checks, any other text removes.
                                if (id_zy_add_no.getText().equals("加入志愿表")) {

                                    // 获取用户信息
                                    UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                                    // The province's config decides the checks: volunteer_type 2
                                    // checks only the batch limit, 3 checks the batch limit and
                                    // then the per-group major cap, and any other value checks the
                                    // per-school major cap and then the batch limit.
                                    String province = userInfo.getProvince();
                                    // 获取省份配置信息（batch 列表）
                                    ProvinceConfigBean config = LoginManager.getInstance().getProvinceConfig(province);

                                    if (config.getVolunteer_type() == 2) {
                                        // 检查对应批次的填报限制

                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Counts saved entries whose batch name equals the major's
                                        // local batch name. Example: limit 3 with 3 such entries
                                        // gives 3 >= 3, so the add is refused.
                                        int batchCount = 0;
                                        for (int i = 0; i < savedVolunteerForm.getData().size(); i++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(i);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchCount++;
                                            }

                                        }

                                        int batchLimit = 0;
                                        // When several config batches share the name, the last
                                        // one's num is used; when none matches the limit stays 0,
                                        // so any count, even 0, meets it and the add is refused.
                                        for (int i = 0; i < config.getBatch().size(); i++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(i);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchLimit = batchBean.getNum();
                                            }
                                        }
                                        if (batchCount >= batchLimit) {
                                            // 该批次已填满，不允许添加
                                            ToastUtils.showShort("该批次院校已填满");

                                            return;
                                        }

                                    } else if (config.getVolunteer_type() == 3) {

                                        // 检查对应批次的填报限制

                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Same batch count and limit lookup as the type 2 branch,
                                        // but a full batch is not an outright refusal.
                                        int batchCount = 0;
                                        for (int i = 0; i < savedVolunteerForm.getData().size(); i++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(i);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchCount++;
                                            }

                                        }

                                        int batchLimit = 0;
                                        for (int i = 0; i < config.getBatch().size(); i++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(i);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchLimit = batchBean.getNum();
                                            }
                                        }
                                        if (batchCount >= batchLimit) {
                                            // 批次已满时，仅允许向已填报的同一专业组添加
                                            List<VolunteerFormItemBean.DataBean> savedDataBeans = localVolunteerFormItemBean.getData();

                                            // The scan stops once the flag is cleared. A full
                                            // batch still accepts the major when any entry is
                                            // this school and one of its majors has the same group
                                            // name as the group selected here (a null name
                                            // compares as "").
                                            boolean isTrueAll = true;

                                            for (int i = 0; i < savedDataBeans.size() && isTrueAll; i++) {
                                                VolunteerFormItemBean.DataBean savedDataBean = savedDataBeans.get(i);
                                                // A saved entry for this school with no majors
                                                // leaves the flag cleared and ends the scan, so the
                                                // add is allowed.
                                                if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                    isTrueAll = false;
                                                    for (int j = 0; j < savedDataBean.getMajors().size(); j++) {
                                                        String majorSgName = "";
                                                        if (savedDataBean.getMajors().get(j).getSg_name() != null) {
                                                            majorSgName = savedDataBean.getMajors().get(j).getSg_name();
                                                        }
                                                        String schoolSgName = "";
                                                        // 当前选中专业组的名称
                                                        if (schoolInfo.getZy_groups().get(groupIndex).getSg_name() != null) {
                                                            schoolSgName = schoolInfo.getZy_groups().get(groupIndex).getSg_name();
                                                        }
                                                        if (majorSgName.equals(schoolSgName)) {
                                                                isTrueAll = false;
                                                                break;
                                                            }
                                                        else{
                                                                isTrueAll = true;
                                                            }
                                                    }
                                                } else {
                                                    isTrueAll = true;
                                                }
                                            }

                                            // Here type 3 checks the batch limit first, then the
                                            // per-group major cap below.
                                            if (isTrueAll) {
                                                ToastUtils.showShort("该批次院校已填满");
                                                return;
                                            }

                                        }

                                        // 每个院校可填专业数上限
                                        if (savedGroupMajorCount(localVolunteerFormItemBean) >= config.getMajor_count()) {
                                            ToastUtils.showShort("该院校专业已填满");
                                            return;
                                        }


                                    } else {

                                        // 每个院校可填专业数上限
                                        int majorNum = config.getMajor_count();
                                        //查询当前添加的专业所属院校，是否已经达到最大专业数量
                                        int schoolMajorNum = 0;
                                        //计算当前院校的专业数量
                                        for (int i = 0; i < localVolunteerFormItemBean.getData().size(); i++) {
                                            // Takes the size of the last saved entry whose school
                                            // name matches, not a sum over entries. Example:
                                            // entries of 2 and 4 majors for this school give 4.
                                            VolunteerFormItemBean.DataBean savedDataBean = localVolunteerFormItemBean.getData().get(i);
                                            if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                schoolMajorNum = savedDataBean.getMajors().size();

                                            }
                                        }

                                        // The per-school cap is checked first, so a school already
                                        // at its cap is refused even when the batch has room.
                                        if (schoolMajorNum >= majorNum) {
                                            ToastUtils.showShort("该院校专业已填满");
                                            return;
                                        }

                                        // 检查对应批次的填报限制


                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Same batch count as the other types, over the form from
                                        // VolunteerFormManager rather than the JSON parsed at the
                                        // start of the tap.
                                        int batchCount = 0;
                                        for (int i = 0; i < savedVolunteerForm.getData().size(); i++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(i);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchCount++;
                                            }

                                        }

                                        int batchLimit = 0;
                                        for (int i = 0; i < config.getBatch().size(); i++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(i);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                batchLimit = batchBean.getNum();
                                            }
                                        }
                                        if (batchCount >= batchLimit) {
                                            // 批次已满时，仅允许向已填报的院校添加
                                            List<VolunteerFormItemBean.DataBean> savedDataBeans = VolunteerFormManager.getInstance(mContext).getSavedForm().getData();


                                            // Here there is no early stop and no reset: any saved
                                            // entry for this school clears the flag, so a full
                                            // batch still accepts majors of a school already in
                                            // the form.
                                            boolean isTrue = true;

                                            for (int i = 0; i < savedDataBeans.size(); i++) {
                                                VolunteerFormItemBean.DataBean savedDataBean = savedDataBeans.get(i);
                                                if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                    isTrue = false;
                                                }
                                            }

                                            if (isTrue) {
                                                ToastUtils.showShort("该批次院校已填满");
                                                return;
                                            }

                                        }

                                    }

                                    // Reached only when every check for the province's type
                                    // passed; the button is marked as added before the listener is
                                    // told.
                                    id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_action_bg));
                                    id_zy_add_no.setText("已加入志愿");
                                    id_zy_add_img.setImageResource(R.drawable.chose_ic);
                                    majorSelectListener.onMajorSelected(major, 2, groupIndex, riskLevel); // 2:表示添加

                                } else {
                                    // 移出志愿表
                                    id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_bg));
                                    // Removal checks no limits; it flips the button back and tells
                                    // the listener to remove.
                                    id_zy_add_no.setText("加入志愿表");
                                    id_zy_add_img.setImageResource(R.drawable.add_ic);
                                    majorSelectListener.onMajorSelected(major, 1, groupIndex, riskLevel); // 1:表示取消
                                }

                            }
                        });
                    } else {

                        // The row counts as added when a saved entry has this school's name and
                        // holds a major whose name, zy_id and sg_name equal this major's spname,
                        // spcode and sg_name, with a null sg_name compared as "".
                        boolean isCheckedTrue = false;
                        for (int i = 0; i < volunteerForm.getData().size(); i++) {
                            VolunteerFormItemBean.DataBean dataBean = volunteerForm.getData().get(i);

                            //根据院校名字 筛选出添加了同一院校下的专业组类型
                            if (dataBean.getSchoolName() != null && dataBean.getSchoolName().equals(schoolInfo.getName())) {
                                for (int j = 0; j < dataBean.getMajors().size(); j++) {

                                    String majorName = dataBean.getMajors().get(j).getMajorName();
                                    String majorZyName = dataBean.getMajors().get(j).getZy_id();
                                    String majorZySgName = "";
                                    if (dataBean.getMajors().get(j).getSg_name() != null) {
                                        majorZySgName = dataBean.getMajors().get(j).getSg_name();
                                    }

                                    String majorName2 = "";
                                    String majorZyName2 = "";
                                    String majorZySgName2 = "";
                                    majorName2 = major.getSpname();
                                    majorZyName2 = major.getSpcode();
                                    if (major.getSg_name() != null) {
                                        majorZySgName2 = major.getSg_name();
                                    }


                                    // A saved major with a null name or zy_id is never a match.
                                    if (majorName != null && majorZyName != null
                                            && majorZySgName != null) {
                                        if (majorName.equals(majorName2) && majorZyName
                                                .equals(majorZyName2) && majorZySgName.equals(majorZySgName2)) {
                                            isCheckedTrue = true;

                                            // Leaves only the inner loop; the outer loop keeps
                                            // scanning, but the flag cannot be cleared again.
                                            break;
                                        }
                                    }

                                }


                            }
                        }

                            // The state and the listener are applied once after the loop over
                            // saved entries, so an empty saved list still resets both.
                            if (isCheckedTrue) {
                                id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_action_bg));
                                id_zy_add_no.setText("已加入志愿");
                                id_zy_add_img.setImageResource(R.drawable.chose_ic);

                            } else {
                                id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_bg));
                                id_zy_add_no.setText("加入志愿表");
                                id_zy_add_img.setImageResource(R.drawable.add_ic);
                            }
                            // Same checks as the first handler, except there is no shortcut when
                            // the saved JSON is empty: the limit checks always run, and the cap
                            // counts use the freshly parsed JSON.
                            id_ll_add_zy.setOnClickListener(v2 -> {


                                if (id_zy_add_no.getText().equals("加入志愿表")) {


                                    UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
                                    String province = userInfo.getProvince();
                                    // 获取省份配置信息（batch 列表）
                                    ProvinceConfigBean config = LoginManager.getInstance().getProvinceConfig(province);

                                    if (config.getVolunteer_type() == 2) {
                                        // 检查对应批次的填报限制
                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Batch count and limit lookup as in the first handler; an
                                        // unmatched batch name leaves the limit at 0 and refuses
                                        // the add.
                                        int count = 0;
                                        for (int m = 0; m < savedVolunteerForm.getData().size(); m++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(m);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                count++;
                                            }

                                        }

                                        int num = 0;
                                        for (int m = 0; m < config.getBatch().size(); m++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(m);
                                            // Logs the running count and the limit found so far on
                                            // each pass over the config batches.
                                            LogUtils.e("xxNum---00--->" + count + "------" + num);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                num = batchBean.getNum();
                                            }
                                        }
                                        if (count >= num) {
                                            // 该批次已填满，不允许添加
                                            LogUtils.e("xxNum---11--->" + count + "------" + num);
                                            ToastUtils.showShort("该批次院校已填满");

                                            return;
                                        }

                                    } else if (config.getVolunteer_type() == 3) {

                                        // 检查对应批次的填报限制

                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Type 3, second path: batch limit first, then the
                                        // per-group cap from savedGroupMajorCount.
                                        int count = 0;
                                        for (int m = 0; m < savedVolunteerForm.getData().size(); m++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(m);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                count++;
                                            }

                                        }

                                        int num = 0;
                                        for (int m = 0; m < config.getBatch().size(); m++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(m);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                num = batchBean.getNum();
                                            }
                                        }

                                        if (count >= num) {
                                            // 批次已满时，仅允许向已填报的同一专业组添加
                                            List<VolunteerFormItemBean.DataBean> savedDataBeans = VolunteerFormManager.getInstance(mContext).getSavedForm().getData();


                                            // As in the first path, the scan stops once the flag
                                            // is cleared. The add is allowed only if some entry is
                                            // this school and holds a major from the selected group.
                                            boolean isTrue = true;

                                            for (int m = 0; m < savedDataBeans.size() && isTrue; m++) {
                                                VolunteerFormItemBean.DataBean savedDataBean = savedDataBeans.get(m);
                                                if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                    isTrue = false;
                                                    for (int j = 0; j < savedDataBean.getMajors().size(); j++) {
                                                        String majorSgName = "";
                                                        if (savedDataBean.getMajors().get(j).getSg_name() != null) {
                                                            majorSgName = savedDataBean.getMajors().get(j).getSg_name();
                                                        }
                                                        String schoolSgName = "";
                                                        // 当前选中专业组的名称
                                                        if (schoolInfo.getZy_groups().get(groupIndex).getSg_name() != null) {
                                                            schoolSgName = schoolInfo.getZy_groups().get(groupIndex).getSg_name();
                                                        }
                                                        // Logs the two group names being compared for each
                                                        // saved major of this school.
                                                        LogUtils.e("-----" + majorSgName + "----" + schoolSgName);
                                                        if (majorSgName.equals(schoolSgName)) {
                                                            isTrue = false;
                                                            break;
                                                        } else {
                                                            isTrue = true;
                                                        }


                                                    }
                                                } else {
                                                    isTrue = true;
                                                }
                                            }

                                            if (isTrue) {
                                                ToastUtils.showShort("该批次院校已填满");
                                                return;
                                            }

                                        }


                                        // 每个院校可填专业数上限
                                        int majorNum = config.getMajor_count();
                                        //查询当前添加的专业所属院校，是否已经达到最大专业数量
                                        VolunteerFormItemBean schoolVolunteerForm = GsonUtils.fromJson(VolunteerFormManager.getInstance(mContext).getSavedJson(), VolunteerFormItemBean.class);

                                        // Counts majors saved for the currently selected group of
                                        // this school, so other groups of the same school do not
                                        // use up the cap.
                                        int schoolMajorNum = savedGroupMajorCount(schoolVolunteerForm);

                                        if (schoolMajorNum >= majorNum) {
                                            ToastUtils.showShort("该院校专业已填满");
                                            return;
                                        }


                                    } else {

                                        // 每个院校可填专业数上限
                                        int majorNum = config.getMajor_count();
                                        //查询当前添加的专业所属院校，是否已经达到最大专业数量
                                        VolunteerFormItemBean schoolVolunteerForm = GsonUtils.fromJson(VolunteerFormManager.getInstance(mContext).getSavedJson(), VolunteerFormItemBean.class);

                                        // Per-school cap as in the first handler: the size of the
                                        // last matching entry, checked before the batch limit.
                                        int schoolMajorNum = 0;
                                        //计算当前院校的专业数量
                                        for (int m = 0; m < schoolVolunteerForm.getData().size(); m++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = schoolVolunteerForm.getData().get(m);
                                            if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                schoolMajorNum = savedDataBean.getMajors().size();

                                            }
                                        }

                                        if (schoolMajorNum >= majorNum) {
                                            ToastUtils.showShort("该院校专业已填满");
                                            return;
                                        }

                                        // 检查对应批次的填报限制


                                        VolunteerFormItemBean savedVolunteerForm = VolunteerFormManager.getInstance(mContext).getSavedForm();
                                        // Batch check over the manager's saved form; when full, a
                                        // school already in the form may still be added to.
                                        int count = 0;
                                        for (int m = 0; m < savedVolunteerForm.getData().size(); m++) {
                                            VolunteerFormItemBean.DataBean savedDataBean = savedVolunteerForm.getData().get(m);
                                            if (savedDataBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                count++;
                                            }

                                        }

                                        int num = 0;
                                        for (int m = 0; m < config.getBatch().size(); m++) {
                                            ProvinceConfigBean.BatchBean batchBean = config.getBatch().get(m);
                                            if (batchBean.getBatch_name().equals(major.getLocal_batch_name())) {
                                                num = batchBean.getNum();
                                            }
                                        }
                                        if (count >= num) {
                                            // 批次已满时，仅允许向已填报的院校添加


                                            List<VolunteerFormItemBean.DataBean> savedDataBeans = VolunteerFormManager.getInstance(mContext).getSavedForm().getData();


                                            // Any saved entry for this school clears the flag;
                                            // there is no early stop.
                                            boolean isTrue = true;

                                            for (int m = 0; m < savedDataBeans.size(); m++) {
                                                VolunteerFormItemBean.DataBean savedDataBean = savedDataBeans.get(m);
                                                if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                                                    isTrue = false;
                                                }
                                            }

                                            if (isTrue) {
                                                ToastUtils.showShort("该批次院校已填满");
                                                return;
                                            }

                                        }

                                    }
                                    // All checks passed; the button switches to the added state,
                                    // then the listener receives action 2 with the current
                                    // groupIndex and riskLevel.
                                    id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_action_bg));
                                    id_zy_add_no.setText("已加入志愿");
                                    id_zy_add_img.setImageResource(R.drawable.chose_ic);
                                    majorSelectListener.onMajorSelected(major, 2, groupIndex, riskLevel); // 2:表示添加


                                } else {
                                    // 移出志愿表
                                    id_ll_add_zy.setBackground(mContext.getDrawable(R.drawable.shool_tab_zy_bg));
                                    id_zy_add_no.setText("加入志愿表");
                                    id_zy_add_img.setImageResource(R.drawable.add_ic);
                                    majorSelectListener.onMajorSelected(major, 1, groupIndex, riskLevel); // 1:表示取消
                                }

                            });
                    }


                    // A major with no subject requirement shows a fixed fallback text; the same
                    // value is sent to the detail page.
                    String sgInfos = "不限";

                    if (major.getSg_infos() != null) {
                        sgInfos = major.getSg_infos();
                    }
                    // Numeric and null fields are turned into text by concatenation, so a null
                    // getter shows as the text null.
                    id_tv_major_num.setText(major.getYear() + "年计划");
                    id_zy_sg_infos.setText(major.getSpname() + "");

                    id_zy_zydm.setText(major.getSpcode() + "");
                    id_zy_xzxf.setText(major.getLength() + "/" + major.getTuition() + "元");
                    id_zy_jh.setText(major.getNum() + "");
                    id_zy_xkyq.setText(sgInfos + "");
                    id_zy_min.setText(major.getMin() + "");
                    id_zy_min_wc.setText(major.getMin_section() + "");


                    // The column labels get a year prefix only when the year field is present;
                    // otherwise they keep what the layout or a recycled holder had.
                    if (major.getSg_infos_year() != null) {
                        holder.setText(R.id.tv_zydm, major.getSg_infos_year() + "专业代码").setText(R.id.tv_xzxf, major.getSg_infos_year() + "学制学费").setText(R.id.tv_xkyq, major.getSg_infos_year() + "选科要求");
                    }

                    if (major.getSource_year() != null) {
                        holder.setText(R.id.tv_zdlqf, major.getSource_year() + "最低录取分").setText(R.id.tv_zdwc, major.getSource_year() + "最低位次");
                    }
                    LinearLayout id_c_ll = (LinearLayout) holder.getView(R.id.id_c_ll);
                    TextView id_c_bfb = (TextView) holder.getView(R.id.id_c_bfb);
                    TextView id_c_txt = (TextView) holder.getView(R.id.id_c_txt);


                    // 2 and 1 get their own card style; 0 and any other value fall to the last
                    // branch.
                    if (riskLevel == 2) {

                        id_c_ll.setBackground(mContext.getDrawable(R.drawable.green_card_bg));
                        id_c_bfb.setText("风险");
                        id_c_txt.setText("较小");
                        percentLabel = "90%";

                    } else if (riskLevel == 1) {
                        id_c_ll.setBackground(mContext.getDrawable(R.drawable.yellow_card_bg));

                        id_c_bfb.setText("风险");
                        id_c_txt.setText("适中");
                        percentLabel = "60%";

                    } else {

                        id_c_ll.setBackground(mContext.getDrawable(R.drawable.red_card_bg));
                        id_c_bfb.setText("风险");
                        id_c_txt.setText("较大");
                        percentLabel = "20%";

                    }

                    //打开专业详情
                    String finalSgInfos = sgInfos;
                    // Two chained requests: getH5Code, and when its data is non-null, getSpid. If
                    // getSpid succeeds with data the page opens with the spid; if it fails the
                    // page opens without it; if getH5Code fails nothing happens.
                    id_ll_zy.setOnClickListener(v -> {

                        ApiRequests.getH5Code(findActivity(mContext), new ResultCallback<BaseBean<String>>() {

                            @Override
                            public void onSuccess(BaseBean<String> result) {

                                if (result.getData() != null) {
                                    String result_Code = result.getData();
                                    // The major's sid must be a decimal integer string; parseInt
                                    // throws on anything else, and this handler runs outside the
                                    // row's try block.
                                    ApiRequests.getSpid(findActivity(mContext), Integer.parseInt(major.getSid()), major.getSpname(), major.getYear(), major.getTb_sn_code(), major.getSpcode(), new ResultCallback<BaseBean<SpidBean>>() {


                                        @Override
                                        public void onSuccess(BaseBean<SpidBean> result) {
                                            if (result.getData() != null) {

                                                // Stored in the shared field and read back at once
                                                // for this page's URL.
                                                spid = result.getData().getSpid();

                                                LoginManager.getInstance().reportLoginEvent(mContext, "SelectMajorDialog", "1", "推荐-可报专业-专业", major.getJob_id()+"");

                                                String providerName = LoginManager.getInstance().getUserInfo().getProvince();

                                                // 打开专业H5页面
                                                String zyPageUrl = AppConfig.zyPageUrl + "?sid=" + major.getSid() + "&spname=" + major.getSpname() + "&code=" + result_Code + "&province=" + providerName + "&spid=" + spid
                                                        + "&year=" + major.getYear() + "&spcode=" + major.getSpcode() + "&xzxf=" + major.getLength() + "/" + major.getTuition()
                                                        + "&min=" + major.getMin()  // 录取分
                                                        + "&min_section=" + major.getMin_section()  // 录取位次
                                                        + "&sg_infos=" + finalSgInfos  // 选科要求
                                                        + "&sg_infos_year=" + major.getSg_infos_year()
                                                        + "&source_year=" + major.getSource_year()
                                                        + "&num=" + major.getNum();
                                                NormalWebActivity.start(mContext,
                                                        zyPageUrl, "专业详情"
                                                );


                                            }
                                        }


                                        // Same page and event as the success path, but the URL has
                                        // no spid parameter.
                                        @Override
                                        public void onError(ApiException error) {
                                            LoginManager.getInstance().reportLoginEvent(mContext, "SelectMajorDialog", "1", "推荐-可报专业-专业", major.getJob_id()+"");
                                            String providerName = LoginManager.getInstance().getUserInfo().getProvince();
                                            String zyPageUrl = AppConfig.zyPageUrl + "?sid=" + major.getSid() + "&spname=" + major.getSpname() + "&code=" + result_Code + "&province=" + providerName
                                                    + "&year=" + major.getYear() + "&spcode=" + major.getSpcode() + "&xzxf=" + major.getLength() + "/" + major.getTuition()
                                                    + "&min=" + major.getMin()  // 录取分
                                                    + "&min_section=" + major.getMin_section()  // 录取位次
                                                    + "&sg_infos=" + finalSgInfos  // 选科要求
                                                    + "&sg_infos_year=" + major.getSg_infos_year()
                                                    + "&source_year=" + major.getSource_year()
                                                    + "&num=" + major.getNum();
                                            NormalWebActivity.start(mContext,
                                                    zyPageUrl, "专业详情"
                                            );
                                        }
                                    });
                                }


                            }


                            // A failed code request is ignored, so the tap has no visible effect.
                            @Override
                            public void onError(ApiException error) {
                            }
                        });

                    });
                } catch (Exception e){
                    e.printStackTrace();
                }}

            // One instance per row bind; it uses only schoolInfo, so every row opens the same
            // analysis for the school.
            public class ExamAnalysisClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    LogUtils.e("参数===" + schoolInfo.getName());
                    // 测录取率埋点
                    LoginManager.getInstance().reportLoginEvent(mContext, "SelectMajorDialog", "1", "可报专业弹窗-测录取率详情", "");

                    // Opens the analysis screen with mode 2, the school's sid and an empty final
                    // argument.
                    ExamAnalysisActivity.start(mContext, 2, schoolInfo.getSid(),"");
                }
            }
        };


        // Vertical list of the highlighted group's majors, laid out with the Activity as context.
        rvSelMajor.setLayoutManager(new LinearLayoutManager(activity));
        rvSelMajor.setAdapter(majorAdapter);

    }


    /**
     * Majors already saved for the selected group (groupIndex) of this school: the size of the
     * last saved entry of the school whose first major is in that group, or 0.
     */
    private int savedGroupMajorCount(VolunteerFormItemBean form) {
        // get(0) requires each matching saved entry to hold at least one major. Example: entries
        // for this school in group X with 2 majors and group Y with 4, selected group Y, give 4;
        // with several entries in group Y the last one wins.
        int schoolMajorNum = 0;
        //计算当前院校同一专业组的专业数量
        for (int m = 0; m < form.getData().size(); m++) {
            VolunteerFormItemBean.DataBean savedDataBean = form.getData().get(m);
            if (savedDataBean.getSchoolName().equals(schoolInfo.getName())) {
                String majorSgName = "";
                String schoolSgName = "";
                if (savedDataBean.getMajors().get(0).getSg_name() != null) {
                    majorSgName = savedDataBean.getMajors().get(0).getSg_name();
                }
                LogUtils.e("sg_name---->>>>00-old>>>>" + savedDataBean.getMajors().get(0).toString());
                // The selected group's name is re-read for each matching entry; groupIndex must be
                // within zyGroups.
                if (schoolInfo.getZy_groups().get(groupIndex).getSg_name() != null) {
                    schoolSgName = schoolInfo.getZy_groups().get(groupIndex).getSg_name();
                }
                LogUtils.e("sg_name---->>>>00-new>>>>" + schoolInfo.getZy_groups().get(groupIndex).toString());
                LogUtils.e("sg_name---->>>>>" + majorSgName + "--" + schoolSgName);
                if (majorSgName.equals(schoolSgName)) {
                    schoolMajorNum = savedDataBean.getMajors().size();

                }

            }
        }
        return schoolMajorNum;
    }

    private void updateMajorCountText() {
        // Counts saved entries, not majors inside them; a null entry list shows 0.
        int majorCount = 0;
        if (VolunteerFormManager.getInstance(activity).getSavedForm().getData() != null) {
            majorCount = VolunteerFormManager.getInstance(activity).getSavedForm().getData().size();
        }
        // Writes to the header view, so each row bind can refresh the same count text.
        idTvZybNum.setText("我的志愿(" + majorCount + ")");
    }

    /**
     * 公共方法：处理专业组的风险样式切换（选中/未选中 + 不同风险文案/背景/颜色）
     *
     * @param isSelected 是否为选中状态
     * @param group      当前专业组数据
     * @param layout     专业组整体布局
     * @param nameTv     专业组名称TextView
     * @param bfbTv      风险描述TextView
     * @param selectedBg 选中时的背景资源ID
     * @param bfbText    风险描述文本（如90%保/60%稳/20%冲）
     * @param bfbBg      风险描述背景资源ID
     * @param bfbTextColor 选中时专业组名称的文字颜色
     */
    private void applyGroupStyle(boolean isSelected,
                                 SchoolCCBean.ZyGroupsBean group,
                                 LinearLayout layout,
                                 TextView nameTv,
                                 TextView bfbTv,
                                 int selectedBg,
                                 String bfbText,
                                 int bfbBg,
                                 int bfbTextColor) {
        // 1. 基础设置（名称、风险描述）
        nameTv.setText("" + group.getSg_name());
        // The risk label text and its background are set the same way for selected and unselected
        // tabs; only the name colour and tab background differ.
        bfbTv.setText(bfbText);
        bfbTv.setBackground(activity.getDrawable(bfbBg));
        // Sets the risk colour first; the unselected branch then replaces it with the neutral
        // colour, so only the selected tab keeps it.
        nameTv.setTextColor(activity.getResources().getColor(bfbTextColor));

        // 2. 选中/未选中状态区分
        if (isSelected) {
            nameTv.setTextColor(activity.getResources().getColor(bfbTextColor)); // 选中时名称用风险色
            layout.setBackground(activity.getDrawable(selectedBg)); // 选中背景
        } else {
            // 未选中：名称变灰，背景变灰
            nameTv.setTextColor(activity.getResources().getColor(R.color.FF333333));
            // Unselected tabs share one background for every risk level, so the passed selectedBg
            // is used only for the highlighted tab.
            layout.setBackground(activity.getDrawable(R.drawable.grey_action_no));
        }
    }


    /**
     * ivBack must already be bound, which is why onCreate calls this after ButterKnife.bind.
     */
    private void bindCloseButton() {
        ivBack.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {

        // Closing only dismisses; the listener is not called, and adds made earlier have already
        // been passed on.
        dismiss();

    }
}
