/*
 * Shows recommended colleges for the signed-in user, split into three second-level tabs (rush,
 * stable, backup) under a top tab that switches between a college view, a major view and a career
 * view. initPresenter sets up the page loader and calls loadRecommendCounts; when the counts
 * arrive, setupTabsAndList builds the tabs and the adapter and then calls reloadSchools, which
 * fetches page 1 into schoolList. onLoadMore appends later pages through loadSchoolPage. The
 * filters (sortType, cityFilter, schoolTypeFilter, hotMajor, hotCareer, filterMode) and the
 * current topTab/tabPosition are fields that every request reads, so applyFilter, setSortOrder and
 * the dialogs only update a field and reload. The add/remove buttons check the saved volunteer
 * form against the province limits, call updateVolunteerForm, and then refresh the counter with
 * updateWishCount.
 */
package com.alvabex.treasy.activity;

import com.lxj.xpopup.XPopup;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.AppConfig;
import app.config.LoginManager;
import app.util.ClickThrottle;
import app.util.DimensionUtil;
import app.util.VolunteerFormManager;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SearchResultAllBean.CareerBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.MajorBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.RecommendSchoolNumBean;
import com.alvabex.treasy.bean.ResidueNumBean;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.ScreenBean;
import com.alvabex.treasy.bean.SelctScreenBean;
import com.alvabex.treasy.bean.TjCopyBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.alvabex.treasy.weight.CityAndIntentionDialog;
import com.alvabex.treasy.weight.CommonPopupWindow;
import com.alvabex.treasy.weight.SelectDefaultDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.youth.banner.util.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 智能推荐院校主页面
 */
public class SchoolTabActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.id_no_img)

    public ImageView idNoImg;
    @BindView(R.id.id_no_txt)
    public TextView idNoTxt;
    @BindView(R.id.id_no_btn)
    public TextView idNoBtn;
    @BindView(R.id.id_iv_back)
    public ImageView id_iv_back;
    /**
     * Overlay that showNoDataState fills with a login or unlock prompt; the tab listener in
     * setupTabsAndList also swaps its background for tabs 1 and 2.
     */
    @BindView(R.id.id_no_ll)
    public LinearLayout idNoLl;
    /**
     * Empty-result view, shown by handleSchoolResponse when a first page comes back with no rows,
     * and hidden again when a later first page has rows.
     */
    @BindView(R.id.id_no_data_ll)
    public LinearLayout idNoDataLl;
    /**
     * Wrapped by PageLoader in initPresenter, so the loading, error and content states all replace
     * this layout.
     */
    @BindView(R.id.id_content_layout)
    public LinearLayout idContentLayout;
    @BindView(R.id.tv_blue_top)
    public TextView tv_blue_top;
    @BindView(R.id.tv_blue_bottom)
    public TextView tv_blue_bottom;
    @BindView(R.id.tv_triangle_left)
    public TextView tv_triangle_left;
    @BindView(R.id.iv_triangle_left)
    public ImageView iv_triangle_left;
    @BindView(R.id.tv_triangle_right)
    public TextView tv_triangle_right;
    @BindView(R.id.iv_triangle_right)
    public ImageView iv_triangle_right;
    /**
     * Stays null until initPresenter wraps idContentLayout; every load path calls
     * showLoading/showContent/showError on it, so those paths must not run before initPresenter.
     */
    public PageLoader pageState;
    @BindView(R.id.my_zy)
    public LinearLayout myZy;
    @BindView(R.id.id_rv_school_list)
    public RecyclerView idRvSchoolList;
    @BindView(R.id.id_ll_thing)
    public LinearLayout idLlThing;

    @BindView(R.id.id_ll_sort)
    public LinearLayout idLlSort;
    @BindView(R.id.id_ll_sort_txt)
    public TextView idLlSortTxt;
    @BindView(R.id.id_ll_select_left)
    public LinearLayout llSelectLeft;
    @BindView(R.id.id_ll_select_right)
    public LinearLayout llSelectRight;
    @BindView(R.id.id_ll_thing_tv)
    public TextView idLlThingTv;
    @BindView(R.id.fs_smart)
    public SmartRefreshLayout fsSmart;
    /**
     * Second-level tabs; positions 0, 1 and 2 are rush, stable and backup, matching the
     * tabPosition cases in reloadSchools and loadSchoolPage.
     */
    @BindView(R.id.tl_select)
    public TabLayout tlSelect;

    /**
     * Backing list handed to schoolAdapter: reloadSchools clears it, while handleSchoolResponse
     * and loadSchoolPage append to it and then notify the adapter.
     */
    public List<SchoolCCBean> schoolList = new ArrayList<>();
    /**
     * Created in setupTabsAndList, so it is null until the first count request succeeds;
     * reloadSchools checks for null for that reason.
     */
    public CommonAdapter<SchoolCCBean> schoolAdapter;
    @BindView(R.id.rl_tab_master)
    public RelativeLayout rlTabMaster;

    @BindView(R.id.call_img)
    public ImageView callImg;
    /**
     * Taken from callImg's background in initPresenter and stopped in onDestroy.
     */
    public AnimationDrawable callAnimation;

    public boolean isLoading;
    /**
     * reloadSchools and onRestart set it back to 1, and onLoadMore increments it before asking, so
     * the first load-more after a reload requests page 2.
     */
    public int pageIndex = 1;//当前（下一页的）页码
    /**
     * An empty string means no city restriction; applyFilter type 2 and the city/intention dialog
     * both set it.
     */
    public String cityFilter = "";//城市
    public String sortType = "综合排序";//排序类型
    @BindView(R.id.id_tv_tuijian_yx)
    public TextView idTvTuijianYx;
    @BindView(R.id.id_view_bottom_yx)
    public View viewBotYx;
    @BindView(R.id.id_tv_tuijian_zhiy)
    public TextView idTvTuijianZhiy;
    @BindView(R.id.id_view_bottom_zhiy)
    public View viewBotZhiy;
    @BindView(R.id.id_tv_tuijian_zhuany)
    public TextView idTvTuijianZhuany;
    @BindView(R.id.id_view_bottom_zhuany)
    public View viewBotZhuany;
    @BindView(R.id.id_top_txt_click)
    public LinearLayout idTopTxtClick;
    /**
     * Offered by SelectDefaultDialog; the chosen string is stored in sortType and sent to the list
     * requests without change.
     */
    public final String[] sortOptions = {"综合排序", "按招生人数降序", "按招生人数升序"};
    /**
     * initParams reads it from the "type" extra. reloadSchools handles 0 to 3 and throws
     * IllegalStateException for anything else.
     */
    public int tabPosition = 0;//当前二级视图的位置
    public int topTab = 1;//1院校，2专业，3职业
    @BindView(R.id.id_tv_zyb_num)
    public TextView idTvZybNum;
    @BindView(R.id.id_tv_zy_pici)
    public TextView idTvZyPici;
    @BindView(R.id.id_tv_zy_fenshu)
    public TextView idTvZyFenshu;
    @BindView(R.id.id_tv_zy_weici)
    public TextView idTvZyWeici;
    /**
     * Re-read from VolunteerFormManager on every bindWishButton call, so it reflects the form at
     * the moment a row is bound.
     */
    public VolunteerFormItemBean volunteerForm;
    public String schoolTypeFilter = "";//院校类型筛选
    /**
     * Read from the "zyb_position" extra; updateVolunteerForm passes it to the first add and then
     * resets it to -1, so any later add uses -1.
     */
    public int zybPosition = -1;
    /**
     * Read from the "zyb_pc" extra, with null turned into an empty string, and passed with every
     * add.
     */
    public String zybPc = "";
    /**
     * initParams replaces the initial 1 with the "rec_type" extra, which defaults to 0 when
     * absent; the value is sent with the count and list requests.
     */
    public int recType = 1;//推荐算法
    /**
     * Set to true wherever a reload has just been started, so that the onResume which follows
     * skips a second reload.
     */
    public boolean isFirstResume = true;//是否是第一次

    /**
     * Each popup is built by showFilterPopup on first use and kept in its field; later opens reuse
     * it and only push fresh data through updateData.
     */
    public CommonPopupWindow popupTypeLeft;//院校类型筛选
    public CommonPopupWindow popupCityRight;//城市筛选
    public CommonPopupWindow popupMajorLeft;//热门专业类型筛选
    public CommonPopupWindow popupMajorRight;//热门专业筛选
    public CommonPopupWindow popupCareerLeft;//热门职业类型筛选
    public CommonPopupWindow popupCareerRight;//热门职业筛选

    /**
     * Index layout: 0 college type, 1 city, 2 hot major, 3 second-level major, 4 hot career, 5
     * specific career. initPresenter adds all six in that order, and the top-tab clicks read them
     * by index.
     */
    public List<String> filterTitles = new ArrayList<>(); // 存储各筛选栏显示文字

    public List<SchoolCCBean.ZyGroupsBean.ZyListBean> selectedMajors = new ArrayList<>();
    public CommonAdapter<SchoolCCBean.SchoolsLastBean> majorAdapter;
    public List<SchoolCCBean.SchoolsLastBean> schoolsLast = new ArrayList<>();
    @BindView(R.id.id_fl_tuijian_yx)
    public FrameLayout idFlTuijianYx;
    @BindView(R.id.id_fl_tuijian_zhiy)
    public FrameLayout idFlTuijianZhiy;
    @BindView(R.id.id_fl_tuijian_zhuany)
    public FrameLayout idFlTuijianZhuany;
    public String batchCode;
    /**
     * Set first from the intent extras and then replaced by the getRecommendSchoolCount result
     * before setupTabsAndList shows them as tab counts.
     */
    public int rushCount;// 冲刺数
    public int safeCount;//稳妥数
    public int backupCount;//保底数
    /**
     * Set from the "residue_num" extra and then refreshed by loadResidueNum on every onResume.
     */
    public int residueNum = 0; //剩余加强分析次数
    /**
     * First-level career names for popup 5; loadCareerOptions puts "全部" first and appends the
     * server names when they arrive.
     */
    public List<String> careerNames = new ArrayList<>();
    /**
     * Careers under the chosen first-level career, used by popup 6; loadCareerNamesByMajor refills
     * it on each type-5 selection.
     */
    public List<String> careerNamesHot = new ArrayList<>();
    /**
     * First-level major names for popup 3, filled by loadMajorOptions.
     */
    public List<String> majorNames1 = new ArrayList<>();
    /**
     * Second-level major names for popup 4, refilled by loadMajorsByCategory after each type-3
     * selection.
     */
    public List<String> majorNames2 = new ArrayList<>();
    /**
     * College type names for popup 1: "全部" followed by the server's type_name list.
     */
    public List<String> typeNames = new ArrayList<>();
    /**
     * Province names for the city popup, built from the local province config in
     * loadProvinceOptions.
     */
    public List<String> provinceNames = new ArrayList<>();
    /**
     * An empty string means no major category is chosen; while empty, the right-hand filter on the
     * major tab refuses to open.
     */
    public String hotMajor = "";
    /**
     * An empty string means no career is chosen; it blocks the right-hand filter on the career
     * tab, and applyFilter type 6 later overwrites it with the specific career.
     */
    public String hotCareer = "";
    /**
     * Holds the type number (1 to 6) of the last applyFilter call; only the rush-tab request sends
     * it.
     */
    public int filterMode = 1;//最近一次筛选的类型

    /**
     * Puts no extras, so initParams falls back to tab 0, recType 0, zero counts and zybPosition
     * -1.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolTabActivity.class));
    }

    /**
     * The extra keys written here must match those read in initParams; "type" becomes tabPosition
     * and "rec_type" becomes recType.
     */
    public static void start(Context context, int rushCount, int safeCount, int backupCount, int type, int recType, int residueNum) {
        Intent intent = new Intent(context, SchoolTabActivity.class);
        intent.putExtra("ccFS", rushCount);
        intent.putExtra("wtFS", safeCount);
        intent.putExtra("bdFS", backupCount);
        intent.putExtra("type", type);
        intent.putExtra("rec_type", recType);
        intent.putExtra("residue_num", residueNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_tab;
    }

    //排序操作
    private void setSortOrder(String value) {
        // The label is updated and the event reported before the reload, which restarts from page
        // 1 with the current city, tab and type filters.
        sortType = value;
        idLlSortTxt.setText(value + "");
        LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-排序", sortType + "");
        reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
    }

    /**
     * Used by bindWishButton when the saved form has no data list. If the saved JSON parses to
     * null, the entry is added without any limit check. Otherwise the button label chooses add or
     * remove, and only adding is checked against the province rules for the user's volunteer_type:
     * type 2 checks the batch count; type 3 checks the batch count but allows a school already
     * holding the same group; any other type checks the per-school major cap and then the batch
     * count.
     */
    private void toggleSchoolWish(TextView txt, SchoolCCBean schoolItem, SchoolCCBean.ZyGroupsBean.ZyListBean zyItem, int isRev, View view) {
        // Ignores rapid repeat taps, so a double tap cannot add and then remove the same entry.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        // Reads the raw saved JSON here, while the batch checks below use getSavedForm; the two
        // must describe the same form for the counts to agree.
        VolunteerFormItemBean volunteerFormItemBean = GsonUtils.fromJson(VolunteerFormManager.getInstance(this).getSavedJson(), VolunteerFormItemBean.class);
        if (volunteerFormItemBean == null) {
            txt.setText("已加入");
            updateVolunteerForm(2, schoolItem, zyItem, isRev);
        } else {
            // The button text is the only state: "加入志愿" means not yet added, and any other text
            // means remove.
            if (txt.getText().equals("加入志愿")) {
                // The province config comes from the user's province; its volunteer_type selects
                // which of the three checking branches runs.
                ProvinceConfigBean provinceConfigBean = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
                if (provinceConfigBean.getVolunteer_type() == 2) {
                    VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
                    //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                    int num = 0;
                    // Counts the saved entries whose batch name equals the major's local batch.
                    // Example: three entries in that batch with a configured num of 3 gives 3 >=
                    // 3, so the add is refused.
                    for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                        if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            num += 1;
                        }
                    }
                    //当前批次最大允许填几个
                    int max = 0;
                    // If no configured batch has a matching name, max stays 0, so even an empty
                    // form gives 0 >= 0 and the add is refused.
                    for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                        if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            max = provinceConfigBean.getBatch().get(i).getNum();
                        }
                    }
                    if (num >= max) {
                        ToastUtils.showShort("该批次院校已填满");
                        return;
                    }
                } else if (provinceConfigBean.getVolunteer_type() == 3) {

                    VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
                    //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                    int num = 0;
                    for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                        if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            num += 1;
                        }
                    }
                    //当前批次最大允许填几个
                    int max = 0;
                    for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                        if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            max = provinceConfigBean.getBatch().get(i).getNum();
                        }
                    }
                    // When the batch is full, the add still goes ahead if some saved entry for
                    // this school holds a major whose sg_name equals the school's first group's
                    // sg_name (or if that entry has an empty major list). Only the break paths
                    // leave existsSameMajor false.
                    if (num >= max) {
                        List<VolunteerFormItemBean.DataBean> datas = volunteerFormItemBean.getData();
                        boolean existsSameMajor = true;
                        for (int i = 0; i < datas.size(); i++) {
                            VolunteerFormItemBean.DataBean data = datas.get(i);
                            if (data.getSchoolName().equals(schoolItem.getName())) {
                                existsSameMajor = false;
                                for (int j = 0; j < data.getMajors().size(); j++) {
                                    VolunteerFormItemBean.DataBean.MajorsBean major = data.getMajors().get(j);
                                    // Compares with the first group of the school item, not with
                                    // the group of zyItem.
                                    if (major.getSg_name().equals(schoolItem.getZy_groups().get(0).getSg_name())) {
                                        existsSameMajor = false;
                                        break;
                                    } else {
                                        existsSameMajor = true;
                                    }
                                }
                                if (!existsSameMajor) break;
                            } else {
                                existsSameMajor = true;
                            }
                        }
                        if (existsSameMajor) {
                            ToastUtils.showShort("该批次院校已填满");
                            return;
                        }
                    }
                } else {
                    //加入志愿前先判断院校专业数量
                    int majorNum = provinceConfigBean.getMajor_count();
                    int sameMajorNum = 0;
                    for (int i = 0; i < volunteerFormItemBean.getData().size(); i++) {
                        if (volunteerFormItemBean.getData().get(i).getSchoolName().equals(schoolItem.getName())) {
                            sameMajorNum = volunteerFormItemBean.getData().get(i).getMajors().size();
                        }
                    }
                    if (sameMajorNum >= majorNum) {
                        ToastUtils.showShort("该院校专业已填满");
                        return;
                    }
                    VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
                    //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                    int num = 0;
                    for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                        if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            num += 1;
                        }
                    }
                    //当前批次最大允许填几个
                    int max = 0;
                    for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                        if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                            max = provinceConfigBean.getBatch().get(i).getNum();
                        }
                    }
                    // When the batch is full, the add is allowed only if the school already has an
                    // entry, since the major then joins that entry and uses no new slot.
                    if (num >= max) {
                        List<VolunteerFormItemBean.DataBean> dataBeanList = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm().getData();
                        boolean isSameSchool = true;
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String schoolName = dataBeanList.get(i).getSchoolName();
                            if (schoolName.equals(schoolItem.getName())) {
                                isSameSchool = false;
                            }
                        }
                        if (isSameSchool) {
                            //本次加入的学校不在志愿表中
                            ToastUtils.showShort("该批次院校已填满");
                            return;
                        }
                    }
                }
                // The label changes before updateVolunteerForm stores the change, so it shows the
                // new state immediately.
                txt.setText("已加入");
                updateVolunteerForm(2, schoolItem, zyItem, isRev);
            } else {
                txt.setText("加入志愿");
                updateVolunteerForm(1, schoolItem, zyItem, isRev);
            }
        }
        // Runs after every add or remove, including the null-form path, so the header count
        // follows the saved form.
        updateWishCount();
    }

    /**
     * Used by bindWishButton when the saved form has a data list. It follows the same
     * add/remove-by-label rule as toggleSchoolWish, with three differences: it shows its own
     * toast, the type-3 branch also caps majors within the same group, and in that branch the
     * per-school count comes from the entry whose first major shares the school's first group
     * sg_name.
     */
    private void toggleMajorWish(TextView txt, SchoolCCBean.ZyGroupsBean.ZyListBean zyItem, SchoolCCBean schoolItem, int isRev, View view) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        if (txt.getText().equals("加入志愿")) {

            ProvinceConfigBean provinceConfigBean = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
            if (provinceConfigBean.getVolunteer_type() == 2) {
                VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();

                //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                int num = 0;
                for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                    if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        num += 1;
                    }
                }
                //当前批次最大允许填几个
                int max = 0;
                for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                    if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        max = provinceConfigBean.getBatch().get(i).getNum();
                    }
                }
                if (num >= max) {
                    ToastUtils.showShort("该批次院校已填满");
                    return;
                }
            } else if (provinceConfigBean.getVolunteer_type() == 3) {

                VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
                //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                int num = 0;
                for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                    if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        num += 1;
                    }
                }
                //当前批次最大允许填几个
                int max = 0;
                for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                    if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        max = provinceConfigBean.getBatch().get(i).getNum();
                    }
                }
                if (num >= max) {
                    // Reads the form from getSavedForm again instead of reusing
                    // volunteerFormLocal; both come from the same manager.
                    List<VolunteerFormItemBean.DataBean> datas = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm().getData();
                    boolean existsSameMajor = true;
                    for (int i = 0; i < datas.size(); i++) {
                        VolunteerFormItemBean.DataBean data = datas.get(i);
                        if (data.getSchoolName().equals(schoolItem.getName())) {
                            existsSameMajor = false;
                            for (int j = 0; j < data.getMajors().size(); j++) {
                                VolunteerFormItemBean.DataBean.MajorsBean major = data.getMajors().get(j);
                                if (major.getSg_name().equals(schoolItem.getZy_groups().get(0).getSg_name())) {
                                    existsSameMajor = false;
                                    break;
                                } else {
                                    existsSameMajor = true;
                                }
                            }
                            if (!existsSameMajor) break;
                        } else {
                            existsSameMajor = true;
                        }
                    }
                    if (existsSameMajor) {
                        ToastUtils.showShort("该批次院校已填满");
                        return;
                    }
                }
                //加入志愿前先判断院校专业数量
                int majorNum = provinceConfigBean.getMajor_count();
                // Type 3 caps majors per school group. Example: major_count 4, and the saved entry
                // for the school whose first major's sg_name matches the school's first group has
                // 4 majors, so the add is refused.
                VolunteerFormItemBean volunteerFormItemBean = GsonUtils.fromJson(VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedJson(), VolunteerFormItemBean.class);
                int sameMajorNum = 0;
                for (int i = 0; i < volunteerFormItemBean.getData().size(); i++) {
                    if (volunteerFormItemBean.getData().get(i).getSchoolName().equals(schoolItem.getName())) {
                        if (volunteerFormItemBean.getData().get(i).getMajors().get(0).getSg_name().equals(schoolItem.getZy_groups().get(0).getSg_name())) sameMajorNum = volunteerFormItemBean.getData().get(i).getMajors().size();
                    }
                }
                if (sameMajorNum >= majorNum) {
                    ToastUtils.showShort("该院校专业已填满");
                    return;
                }
            } else {
                //加入志愿前先判断院校专业数量
                int majorNum = provinceConfigBean.getMajor_count();
                // In every other volunteer type the cap counts all majors saved under the school
                // name, whatever their group.
                VolunteerFormItemBean volunteerFormItemBean = GsonUtils.fromJson(VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedJson(), VolunteerFormItemBean.class);
                int sameMajorNum = 0;
                for (int i = 0; i < volunteerFormItemBean.getData().size(); i++) {
                    if (volunteerFormItemBean.getData().get(i).getSchoolName().equals(schoolItem.getName())) {
                        sameMajorNum = volunteerFormItemBean.getData().get(i).getMajors().size();
                    }
                }
                if (sameMajorNum >= majorNum) {
                    ToastUtils.showShort("该院校专业已填满");
                    return;
                }
                VolunteerFormItemBean volunteerFormLocal = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
                //加入专业前 先判断院校数量//先计算当前批次已填院校志愿
                int num = 0;
                for (int i = 0; i < volunteerFormLocal.getData().size(); i++) {
                    if (volunteerFormLocal.getData().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        num += 1;
                    }
                }
                //当前批次最大允许填几个
                int max = 0;
                for (int i = 0; i < provinceConfigBean.getBatch().size(); i++) {
                    if (provinceConfigBean.getBatch().get(i).getBatch_name().equals(zyItem.getLocal_batch_name())) {
                        max = provinceConfigBean.getBatch().get(i).getNum();
                    }
                }
                // Same rule as the full-batch check in toggleSchoolWish: the add is refused only
                // when the school has no saved entry yet.
                if (num >= max) {
                    List<VolunteerFormItemBean.DataBean> dataBeanList = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm().getData();
                    boolean isSameSchool = true;
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        String schoolName = dataBeanList.get(i).getSchoolName();
                        if (schoolName.equals(schoolItem.getName())) {
                            isSameSchool = false;
                        }
                    }
                    if (isSameSchool) {
                        //本次加入的学校不在志愿表中
                        ToastUtils.showShort("该批次院校已填满");
                        return;
                    }
                }
            }
            // Both this toast and the one in updateVolunteerForm are requested for a single
            // action.
            txt.setText("已加入");
            ToastUtils.showShort("已加入志愿表");
            updateVolunteerForm(2, schoolItem, zyItem, isRev);
        } else {
            txt.setText("加入志愿");
            ToastUtils.showShort("已删除志愿表");
            updateVolunteerForm(1, schoolItem, zyItem, isRev);
        }
        updateWishCount();
    }

    /**
     * Handles all bound clicks behind one throttle. The three top tabs recolor their labels, set
     * topTab, and show the second-level TabLayout only for colleges; the major and career tabs
     * reset tabPosition to 0. Each then restores its two filter labels from filterTitles and
     * rebuilds the tabs through resetTabs. The left and right filter buttons open the popup for
     * the current topTab, and the major and career popups are only shown to VIP users.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.id_iv_back, R.id.id_ll_select_right, R.id.id_ll_sort, R.id.id_ll_select_left, R.id.id_top_txt_click,
            R.id.id_ll_thing, R.id.id_fl_tuijian_zhiy, R.id.id_fl_tuijian_yx, R.id.id_fl_tuijian_zhuany, R.id.id_tv_zyb_num, R.id.my_zy,
            R.id.rl_tab_master, 2131297758})
    public void OnClick(View view) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_tab_master:
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-大师", "");
                // The first tap, when the expert flag is 1, opens ExamAnalysisActivity and clears
                // spf_first_master. Every later tap, or any tap when the flag is not 1, opens
                // ExpertConsultationActivity.
                if (MMKV.defaultMMKV().decodeBool("spf_first_master", true) && MMKV.defaultMMKV().decodeInt("spf_show_expert", 0) == 1) {
                    ExamAnalysisActivity.start(SchoolTabActivity.this, 8, "", "");
                    MMKV.defaultMMKV().encode("spf_first_master", false);
                } else {
                    ExpertConsultationActivity.start(SchoolTabActivity.this);
                }
                break;
            case R.id.my_zy:
            case R.id.id_tv_zyb_num:
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-我的志愿表", "");
                VolunteerActivity.start(this);
                break;
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.id_fl_tuijian_yx:
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-顶部选项卡", "院校");
                idTvTuijianYx.setTextColor(getResources().getColor(R.color.color_177eed));
                idTvTuijianZhuany.setTextColor(getResources().getColor(R.color.color_343434));
                idTvTuijianZhiy.setTextColor(getResources().getColor(R.color.color_343434));
                viewBotYx.setVisibility(View.VISIBLE);
                viewBotZhuany.setVisibility(View.GONE);
                viewBotZhiy.setVisibility(View.GONE);
                // The college tab keeps the current tabPosition, while the major and career tabs
                // below force it to 0.
                topTab = 1;
                tlSelect.setVisibility(View.VISIBLE);
                // 更新筛选文字
                tv_triangle_left.setText(filterTitles.get(0));
                tv_triangle_right.setText(filterTitles.get(1));
                resetTabs();
                break;
            case R.id.id_fl_tuijian_zhiy:
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-顶部选项卡", "职业");
                idTvTuijianYx.setTextColor(getResources().getColor(R.color.color_343434));
                idTvTuijianZhuany.setTextColor(getResources().getColor(R.color.color_343434));
                idTvTuijianZhiy.setTextColor(getResources().getColor(R.color.color_177eed));
                viewBotYx.setVisibility(View.GONE);
                viewBotZhuany.setVisibility(View.GONE);
                viewBotZhiy.setVisibility(View.VISIBLE);
                topTab = 3;
                tabPosition = 0;
                tlSelect.setVisibility(View.GONE);
                // 更新筛选文字
                tv_triangle_left.setText(filterTitles.get(4));
                tv_triangle_right.setText(filterTitles.get(5));
                // Loads the career categories only once: loadCareerOptions adds "全部" straight
                // away, so the size is no longer 0 on later taps even if the request failed.
                resetTabs();
                // 加载职业大类
                if (careerNames.size() == 0) {
                    loadCareerOptions();
                }
                break;
            case R.id.id_fl_tuijian_zhuany:
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-顶部选项卡", "专业");
                idTvTuijianYx.setTextColor(getResources().getColor(R.color.color_343434));
                idTvTuijianZhuany.setTextColor(getResources().getColor(R.color.color_177eed));
                idTvTuijianZhiy.setTextColor(getResources().getColor(R.color.color_343434));
                viewBotYx.setVisibility(View.GONE);
                viewBotZhuany.setVisibility(View.VISIBLE);
                viewBotZhiy.setVisibility(View.GONE);
                topTab = 2;
                tabPosition = 0;
                tlSelect.setVisibility(View.GONE);
                // 更新筛选文字
                tv_triangle_left.setText(filterTitles.get(2));
                tv_triangle_right.setText(filterTitles.get(3));
                resetTabs();
                // 加载一级专业选项
                if (majorNames1.size() == 0) {
                    loadMajorOptions();
                }
                break;
            case R.id.id_ll_thing:
                CityAndIntentionDialog cityAndIntentionDialog = new CityAndIntentionDialog(this);
                // 确定 applies the province stored by SelectProvinceActivity (全国: none); the
                // intention filters stored by SelectScreenActivity are read by the requests.
                cityAndIntentionDialog.listener = () -> {
                    String province = SPUtils.getInstance().getString("sel_province_flag");
                    cityFilter = "全国".equals(province) ? "" : province;
                    reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
                };
                cityAndIntentionDialog.show();
                break;
            case R.id.id_top_txt_click:
                if (!AppConfig.emptyName.isEmpty()) {
                    NormalWebActivity.start(SchoolTabActivity.this, AppConfig.emptyName, "公司简介");
                }
                break;
            case R.id.id_ll_select_left: // 左侧筛选点击
                // 根据当前选中的顶层tab判断显示哪些筛选
                if (1 == topTab) {
                    // 院校顶层
                    showFilterPopup(view, 1);
                } else if (2 == topTab) {
                    // On the major tab a non-VIP user is reported and sent to VipActivity instead
                    // of seeing the popup.
                    if (LoginManager.getInstance().isVip()) {
                        // 专业顶层
                        showFilterPopup(view, 3);
                    } else {
                        LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "稳保冲-VIP", "");
                        VipActivity.start(SchoolTabActivity.this, "SchoolTabActivity--稳保冲");
                    }
                } else if (3 == topTab) {
                    if (LoginManager.getInstance().isVip()) {
                        // 职业顶层
                        showFilterPopup(view, 5);
                    } else {
                        LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "稳保冲-VIP", "");
                        VipActivity.start(SchoolTabActivity.this, "SchoolTabActivity--稳保冲");
                    }
                }
                break;
            case R.id.id_ll_select_right: // 右侧筛选点击
                if (1 == topTab) {
                    // 院校顶层：城市
                    showFilterPopup(view, 2);
                } else if (2 == topTab) {
                    // 专业顶层：二级专业
                    // 需要先确定一级专业
                    if ("".equals(hotMajor)) {
                        Toast.makeText(SchoolTabActivity.this, "请先选择热门专业", Toast.LENGTH_SHORT).show();
                    } else {
                        showFilterPopup(view, 4);
                    }
                } else if (3 == topTab) {
                    // 职业顶层：具体职业
                    if ("".equals(hotCareer)) {
                        Toast.makeText(SchoolTabActivity.this, "请先选择热门职业", Toast.LENGTH_SHORT).show();
                    } else {
                        showFilterPopup(view, 6);
                    }
                }
                break;

            case R.id.id_ll_sort:

                //调出排序操作
                SelectDefaultDialog selectDefaultDialog = new SelectDefaultDialog(this, "请选择排序方式", Arrays.asList(sortOptions), sortType, 1);
                selectDefaultDialog.show();

                // The listener is attached after show(); a chosen value goes through setSortOrder,
                // which reloads the list.
                selectDefaultDialog.setOnSelectListener(value -> {
                    setSortOrder(value);
                });
                break;
        }
    }

    /**
     * 处理接口返回的学校列表数据
     *
     */
    public final void handleSchoolResponse(BaseBean<List<SchoolCCBean>> bean) {
        if (bean.getData().size() <= 0) {
            schoolList.clear();
            schoolAdapter.notifyDataSetChanged(); // 提示无数据
            idNoDataLl.setVisibility(View.VISIBLE);
            idRvSchoolList.setVisibility(View.GONE);
        } else {
            idNoDataLl.setVisibility(View.GONE);
            idRvSchoolList.setVisibility(View.VISIBLE);
            schoolList.addAll(bean.getData());
            // 更新适配器显示
            schoolAdapter.notifyDataSetChanged();
            //显示内容页面
            pageState.showContent();
        }
    }

    /**
     * 根据排序、城市、当前顶部/二级分类重新加载学校列表
     *
     */
    public final void reloadSchools(String sortType, String cityFilter, int tabPosition, int topTab, String schoolTypeFilter) {
        // Reports the field cityFilter, not the parameter; every shown caller passes the field, so
        // the two hold the same value.
        LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "2", "推荐-意向", this.cityFilter + buildScreenFilter());
        //重置当前页码，准备刷新
        pageIndex = 1;
        // The first request always asks for page 1, and pageIndex is reset as well, so the next
        // load-more continues with page 2.
        int min_page = 1;
        // 清空旧数据（重新加载）
        schoolList.clear();
        // The adapter may not exist yet when a reload runs before setupTabsAndList.
        if (schoolAdapter != null) {
            schoolAdapter.notifyDataSetChanged();
        }
        //显示加载中
        pageState.showLoading();
        switch (tabPosition) {
            case 0: { // "冲刺" Tab
                // Hides the overlay for the rush tab and posts showContent after 500 ms. An empty
                // result therefore still clears the loader.
                showNoDataState(false);
                // Only the rush request sends hotMajor, hotCareer and filterMode; the stable and
                // safety requests do not.
                ApiRequests.getCollegeListByPriority(this, min_page, sortType, cityFilter, topTab, recType, hotMajor, hotCareer, schoolTypeFilter, filterMode, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                        handleSchoolResponse(bean);
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort("onFail" + error.toString());
                        pageState.showError();
                    }
                });
                break;
            }
            case 1: { // "稳妥" Tab
                showNoDataState(true);
                if (LoginManager.getInstance().isVip() && MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                    // VIP权限检查通过
                    ApiRequests.getStableColleges(this, min_page, sortType, cityFilter, topTab, recType, schoolTypeFilter, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {


                        @Override
                        public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                            handleSchoolResponse(bean);
                        }

                        @Override
                        public void onError(ApiException error) {
                            ToastUtils.showShort("onFail" + error.toString());
                            pageState.showError();
                        }
                    });
                } else {
                    //没有VIP权限或没有登录
                    schoolList.clear();
                    if (schoolAdapter != null) {
                        schoolAdapter.notifyDataSetChanged();
                    }
                    // The 300 ms delay lets the loader give way to the overlay that
                    // showNoDataState(true) has just shown.
                    new Handler().postDelayed(this::hidePageStateLaterA, 300);
                }
                break;
            }
            case 2: { // "稳保" Tab
                showNoDataState(true);
                if (LoginManager.getInstance().isVip() && MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                    ApiRequests.getSafetyColleges(this, min_page, sortType, cityFilter, topTab, recType, schoolTypeFilter, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {


                        @Override
                        public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                            handleSchoolResponse(bean);
                        }

                        @Override
                        public void onError(ApiException error) {
                            ToastUtils.showShort("onFail" + error.toString());
                            pageState.showError();
                        }
                    });
                } else {
                    //没有VIP权限或没有登录
                    schoolList.clear();
                    if (schoolAdapter != null) {
                        schoolAdapter.notifyDataSetChanged();
                    }
                    new Handler().postDelayed(this::hidePageStateLaterB, 300);
                }
                break;
            }
            case 3:
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + tabPosition);
        }
    }

    /**
     * 重置顶部和二级tab选项卡
     */
    public final void resetTabs() {
        //显示loading
        pageState.showLoading();
        tlSelect.removeAllTabs();
        // Without this, every rebuild would add one more OnTabSelectedListener, and a single tab
        // tap would start several reloads.
        tlSelect.clearOnTabSelectedListeners();
        //加载三个不同档次的数量
        loadRecommendCounts();
    }

    //更新用户志愿表里的数量
    public final void updateWishCount() {
        int beiYuan = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm().getData() != null ? VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm().getData().size() : 0;
        idTvZybNum.setText("我的志愿(" + beiYuan + ")");
    }


    //加载冲刺/稳妥/保底数量
    public final void loadRecommendCounts() {
        ApiRequests.getRecommendSchoolCount(this, LoginManager.getInstance().getUserInfo().getId() + "", recType, topTab, new ResultCallback<BaseBean<RecommendSchoolNumBean>>() {
            @Override
            public void onSuccess(BaseBean<RecommendSchoolNumBean> bean) {
                // This error state lasts only until setupTabsAndList reaches reloadSchools, which
                // calls showLoading.
                pageState.showError();
                rushCount = bean.getData().getChongci();
                safeCount = bean.getData().getWentuo();
                backupCount = bean.getData().getBaodi();
                // Reports whenever any one count is below 5. Example: counts 12, 4 and 20 report
                // "冲_12稳_4保_20".
                if (rushCount < 5 || safeCount < 5 || backupCount < 5) {
                    LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "2", "推荐数量5所以下", "冲_" + rushCount + "稳_" + safeCount + "保_" + backupCount);
                }

                setupTabsAndList();
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showShort("onFail" + error.toString());
                pageState.showError();
            }
        });
        updateWishCount();
        // Fills the two banner lines from the server copy; on error or null data the previous text
        // stays.
        ApiRequests.getRecommendTjCopy(this, new ResultCallback<BaseBean<TjCopyBean>>() {
            @Override
            public void onSuccess(BaseBean<TjCopyBean> bean) {
                if (bean.getData() != null) {
                    String desc = bean.getData().getDesc();
                    String title = bean.getData().getTitle();
                    tv_blue_top.setText(title);
                    tv_blue_bottom.setText(desc);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Posted 300 ms after the stable tab refuses access in reloadSchools; hidePageStateLaterB does
     * the same for the backup tab, and hidePageStateLaterC is posted by showNoDataState.
     */
    private void hidePageStateLaterA() {
        pageState.showContent();
    }

    private void hidePageStateLaterB() {
        pageState.showContent();
    }

    private void hidePageStateLaterC() {
        pageState.showContent();
    }

    //未登录或者没有vip权限，界面的相关展示
    public final void showNoDataState(boolean isVip) {
        new Handler().postDelayed(this::hidePageStateLaterC, 500);
        if (isVip) {
            if (MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                idNoLl.setVisibility(View.GONE);
                if (!LoginManager.getInstance().isVip()) {
                    idNoLl.setVisibility(View.VISIBLE);
                    idNoTxt.setText("您还没有查看数据的权限");
                    idNoBtn.setText("立即解锁");
                    // The click listener is replaced on each call, so the button always runs the
                    // action that matches the text shown.
                    idNoBtn.setOnClickListener(v -> {
                        onUnlockVipClick(v);
                    });
                }
            } else {
                //未登录
                idNoLl.setVisibility(View.VISIBLE);
                idNoTxt.setText("您还没有登录");
                idNoBtn.setText("立即登录");
                idNoBtn.setOnClickListener(v -> {
                    onLoginClick(v);
                });
            }
        } else {
            idNoLl.setVisibility(View.GONE);
        }
    }

    //初始化tab的布局
    public final void addCountTab(String title, int count, boolean isSelect) {
        TabLayout.Tab tab = tlSelect.newTab();
        View inflate = getLayoutInflater().inflate(R.layout.shchool_tab_item_layout, null);
        // The title view is looked up by butterknife's R.id.title, and the tab listener in
        // setupTabsAndList uses the same id, so the layout id and both lookups must match.
        TextView tvTitle = inflate.findViewById(butterknife.R.id.title);
        tvTitle.setText(title);
        TextView titleNum = inflate.findViewById(R.id.title_num);
        titleNum.setText(count + "");
        tab.setCustomView(inflate);
        if (isSelect) {
            TextView titleIn = tab.getCustomView().findViewById(R.id.title_in);
            tvTitle.setTextColor(getResources().getColor(R.color.ff096efe));
            titleNum.setTextColor(getResources().getColor(R.color.ff096efe));
            titleIn.setBackground(getResources().getDrawable(R.drawable.sel_sch_tab_item_in_bg));
        }
        tlSelect.addTab(tab);
    }

    /**
     * 跳转登录
     */
    private void onLoginClick(View v) {
        LoginManager.getInstance().goLoginActivity(SchoolTabActivity.this);
    }

    private void onUnlockVipClick(View v) {
        LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "稳保冲-VIP", "");
        VipActivity.start(SchoolTabActivity.this, "SchoolTabActivity--稳保冲");
    }

    /**
     * 绑定列表项的标签数据
     *
     */
    public final void bindTagHolder(ViewHolder holder, int bgRes, String bfb, String txt) {
        LinearLayout rlHead = holder.getView(R.id.id_ll_tag);
        TextView idLlTagBfb = holder.getView(R.id.id_ll_tag_bfb);
        TextView idLlTagTxt = holder.getView(R.id.id_ll_tag_txt);
        rlHead.setBackground(getDrawable(bgRes));
        // 院校推荐界面显示传入的标签文字
        if (1 == topTab) {
            idLlTagBfb.setText(bfb);
            idLlTagTxt.setText(txt);
            idLlTagTxt.setVisibility(View.VISIBLE);
            rlHead.setBackgroundResource(R.drawable.red_card_bg);
        } else {
            // 专业/职业推荐界面显示“独家功能”
            idLlTagBfb.setText("独家功能");
            idLlTagTxt.setVisibility(View.GONE);
            rlHead.setBackgroundResource(R.drawable.yellow_card_bg);
        }
    }

    /**
     * 绑定“加入/已加入志愿”按钮逻辑
     *
     */
    public final void bindWishButton(TextView tvOper, SchoolCCBean schoolItem, SchoolCCBean.ZyGroupsBean.ZyListBean zyItem) {
        final boolean[] isExist = {false};
        int isRev = 0;
        if (schoolItem.getIs_rev() != null) {
            isRev = Integer.parseInt(schoolItem.getIs_rev());
        }
        // 检查专业或学校是否已在志愿表中
        volunteerForm = VolunteerFormManager.getInstance(SchoolTabActivity.this).getSavedForm();
        if (volunteerForm.getData() == null) {
            int finalIsRev = isRev;
            tvOper.setOnClickListener(view -> {
                toggleSchoolWish(tvOper, schoolItem, zyItem, finalIsRev, view);
            });
        } else {
            for (int i = 0; i < volunteerForm.getData().size(); i++) {
                VolunteerFormItemBean.DataBean dataBean = volunteerForm.getData().get(i);
                if (dataBean.getSchoolName() != null && dataBean.getSchoolName().equals(schoolItem.getName())) {
                    // 找到院校，检查专业
                    for (int j = 0; j < dataBean.getMajors().size(); j++) {
                        VolunteerFormItemBean.DataBean.MajorsBean majorsBean = dataBean.getMajors().get(j);
                        String majorName = majorsBean.getMajorName();
                        String zyId = majorsBean.getZy_id();
                        // A saved major with no group name is compared as "", so it matches only
                        // when the row's group name is also "".
                        String sgName = (majorsBean.getSg_name() != null) ? majorsBean.getSg_name() : "";
                        String targetMajorName = zyItem.getSpname();
                        String targetZyId = zyItem.getSpcode();
                        String targetSgName = zyItem.getSg_name();
                        if (majorName != null && zyId != null && sgName != null &&
                                majorName.equals(targetMajorName) && zyId.equals(targetZyId) && sgName.equals(targetSgName)) {
                            isExist[0] = true;
                            break;
                        }
                    }

                }
            }
            // isExist is never reset, so once one entry matches, the label stays "已加入".
            if (isExist[0]) {
                tvOper.setText("已加入");
            } else {
                tvOper.setText("加入志愿");
            }
            int finalIsRev1 = isRev;
            tvOper.setOnClickListener(view -> {
                toggleMajorWish(tvOper, zyItem, schoolItem, finalIsRev1, view);
            });
        }
    }

    //1：从志愿表删除，其他：加入志愿表
    public final void updateVolunteerForm(int isLight, SchoolCCBean schoolItem, SchoolCCBean.ZyGroupsBean.ZyListBean zyItem, int isRev) {
        if (isLight == 1) {
            ToastUtils.showShort("已从志愿表删除");
            VolunteerFormManager.getInstance(SchoolTabActivity.this).removeMajor(schoolItem, zyItem);
        } else {
            ToastUtils.showShort("添加到志愿表");
            VolunteerFormManager.getInstance(SchoolTabActivity.this)
                    .addSchoolByVolunteerType(schoolItem, zyItem, batchCode, 0, zybPosition, zybPc, isRev);
            // zybPosition applies to a single add; after it is used, later adds fall back to -1.
            zybPosition = -1;
        }
    }

    /**
     * 显示筛选层弹出菜单
     * @param anchorView 弹窗锚定的View
     * @param filterType 筛选类型：1院校类型，2城市，3专业大类，4专业，5职业大类，6职业
     */
    public final void showFilterPopup(View anchorView, int filterType) {

        // Each filter type has its own cached popup. The first open builds it with XPopup,
        // anchored at the tapped view, with callbacks that turn the matching arrow blue while open
        // and gray when dismissed. Later opens keep that first anchor and only hand over the
        // current name list.
        switch (filterType) {
            case 1:
                if (popupTypeLeft == null) {
                    // No shadow, no drag, and touches outside pass through to the views below;
                    // asCustom returns the custom popup, which is cast back to CommonPopupWindow.
                    popupTypeLeft = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, typeNames)); //传入适配器数据
                } else {
                    // The list object is passed again because the async loaders fill these lists
                    // after the popup was first built.
                    popupTypeLeft.updateData(filterType, typeNames); //动态更新数据列表
                }

                popupTypeLeft.show();
                break;
            case 2:
                if (popupCityRight == null) {
                    // City popup on the right arrow, fed by provinceNames; its selection arrives
                    // as filter type 2.
                    popupCityRight = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, provinceNames)); //传入适配器数据
                } else {
                    popupCityRight.updateData(filterType, provinceNames); //动态更新数据列表
                }

                popupCityRight.show();
                break;
            case 3:
                if (popupMajorLeft == null) {
                    // First-level major popup on the left arrow, fed by majorNames1.
                    popupMajorLeft = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, majorNames1)); //传入适配器数据
                } else {
                    popupMajorLeft.updateData(filterType, majorNames1); //动态更新数据列表
                }

                popupMajorLeft.show();
                break;
            case 4:
                if (popupMajorRight == null) {
                    // Second-level major popup on the right arrow; majorNames2 is refilled after
                    // each first-level choice.
                    popupMajorRight = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, majorNames2)); //传入适配器数据
                } else {
                    popupMajorRight.updateData(filterType, majorNames2); //动态更新数据列表
                }

                popupMajorRight.show();
                break;
            case 5:
                if (popupCareerLeft == null) {
                    // First-level career popup on the left arrow, fed by careerNames.
                    popupCareerLeft = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_left.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, careerNames)); //传入适配器数据
                } else {
                    popupCareerLeft.updateData(filterType, careerNames); //动态更新数据列表
                }

                popupCareerLeft.show();
                break;
            case 6:
                if (popupCareerRight == null) {
                    // Specific-career popup on the right arrow, fed by careerNamesHot for the
                    // chosen category.
                    popupCareerRight = (CommonPopupWindow) new XPopup.Builder(this)
                            .atView(anchorView)
                            .hasShadowBg(Boolean.FALSE)
                            .enableDrag(false)
                            .isClickThrough(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_blue);
                                }

                                @Override
                                public void onDismiss(BasePopupView pop) {
                                    iv_triangle_right.setBackgroundResource(R.drawable.icon_dropdown_gray);
                                }


                            })
                            .asCustom(new CommonPopupWindow(this, filterType, careerNamesHot)); //传入适配器数据
                } else {
                    popupCareerRight.updateData(filterType, careerNamesHot); //动态更新数据列表
                }

                popupCareerRight.show();
                break;
        }


    }


    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex++;
        //加载更多
        //院校不判断，其他都判断。
        if (topTab == 1) {
            loadSchoolPage(sortType, cityFilter, tabPosition);
        } else {
            if (LoginManager.getInstance().isVip()) {
                loadSchoolPage(sortType, cityFilter, tabPosition);
            } else {
                finishRefresh();
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "稳保冲-VIP", "");
                VipActivity.start(SchoolTabActivity.this, "SchoolTabActivity--稳保冲");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        callAnimation.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean messageEvent) {
        if (messageEvent.getId() == 5) {
            if (tabPosition == 0) {
                showNoDataState(false);
            } else {
                showNoDataState(true);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        pageIndex = 1;
        fsSmart.setEnableLoadMore(true);
        if (tabPosition == 0) {
            if (LoginManager.getInstance().isVip()) {
                reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
                isFirstResume = true;
            }
        } else {
            if (LoginManager.getInstance().isVip() && MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {
                reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
                isFirstResume = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadResidueNum();
        // A resume is skipped when initPresenter or onRestart has already started the loads. Every
        // other resume refetches from page 1.
        if (!isFirstResume) {
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
        } else {
            isFirstResume = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        rushCount = intent.getIntExtra("ccFS", 0);
        safeCount = intent.getIntExtra("wtFS", 0);
        backupCount = intent.getIntExtra("bdFS", 0);
        tabPosition = intent.getIntExtra("type", 0);
        recType = intent.getIntExtra("rec_type", 0);
        residueNum = intent.getIntExtra("residue_num", 0);
        zybPosition = intent.getIntExtra("zyb_position", -1);
        zybPc = intent.getStringExtra("zyb_pc");
        if (zybPc == null) {
            zybPc = "";
        }
    }

    @Override
    public void initData() {

    }

    /*获取院校数据*/
    public final void loadSchoolPage(String sortType, String cityFilter, int tabPosition) {
        switch (tabPosition) {
            case 0: { // "冲刺" Tab
                ApiRequests.getCollegeListByPriority(this, pageIndex, sortType, cityFilter, topTab, recType, hotMajor, hotCareer, schoolTypeFilter, filterMode, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                        schoolList.addAll(bean.getData());
                        schoolAdapter.notifyDataSetChanged();
                        finishRefresh();
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort("onFail" + error.toString());
                        finishRefresh();
                    }
                });
                break;
            }
            case 1: { // "稳妥" Tab
                if (LoginManager.getInstance().isVip()) {
                    // VIP权限检查通过
                    ApiRequests.getStableColleges(this, pageIndex, sortType, cityFilter, topTab, recType, schoolTypeFilter, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {


                        @Override
                        public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                            schoolList.addAll(bean.getData());
                            schoolAdapter.notifyDataSetChanged();
                            finishRefresh();
                        }

                        @Override
                        public void onError(ApiException error) {
                            ToastUtils.showShort("onFail" + error.toString());
                            finishRefresh();
                        }
                    });
                }
                break;
            }
            case 2: { // "稳保" Tab
                if (LoginManager.getInstance().isVip()) {
                    ApiRequests.getSafetyColleges(this, pageIndex, sortType, cityFilter, topTab, recType, schoolTypeFilter, new ResultCallback<BaseBean<List<SchoolCCBean>>>() {


                        @Override
                        public void onSuccess(BaseBean<List<SchoolCCBean>> bean) {
                            schoolList.addAll(bean.getData());
                            schoolAdapter.notifyDataSetChanged();
                            finishRefresh();
                        }

                        @Override
                        public void onError(ApiException error) {
                            ToastUtils.showShort("onFail" + error.toString());
                            finishRefresh();
                        }
                    });
                }
                break;
            }
        }
    }

    //二级tab的坐标和适配器
    public final void setupTabsAndList() {
        //设置二级视图
        //设置当前的tab
        if (tabPosition == 0) {
            addCountTab("可冲刺 ", rushCount, true);
            addCountTab("较稳妥 ", safeCount, false);
            addCountTab("稳保底 ", backupCount, false);
        } else if (tabPosition == 1) {
            addCountTab("可冲刺 ", rushCount, false);
            addCountTab("较稳妥 ", safeCount, true);
            addCountTab("稳保底 ", backupCount, false);
        } else if (tabPosition == 2) {
            addCountTab("可冲刺 ", rushCount, false);
            addCountTab("较稳妥 ", safeCount, false);
            addCountTab("稳保底 ", backupCount, true);
        }

        // tabPosition must be 0, 1 or 2 here, because only three tabs exist.
        tlSelect.getTabAt(tabPosition).select();

        tlSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The field is updated before the reload so later load-more calls use the newly
                // selected tab.
                tabPosition = tab.getPosition();
                LoginManager.getInstance().reportLoginEvent(SchoolTabActivity.this, "SchoolTabActivity", "1", "推荐-二级选项卡", tab + "");
                reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
                TextView tvTitle = tab.getCustomView().findViewById(butterknife.R.id.title);
                TextView titleNum = tab.getCustomView().findViewById(R.id.title_num);
                TextView titleIn = tab.getCustomView().findViewById(R.id.title_in);
                tvTitle.setTextColor(getResources().getColor(R.color.ff096efe));
                titleNum.setTextColor(getResources().getColor(R.color.ff096efe));
                titleIn.setBackground(getResources().getDrawable(R.drawable.sel_sch_tab_item_in_bg));
                // Tab 0 keeps whatever overlay background was set last, since the overlay is
                // hidden on the rush tab.
                if (tabPosition == 1) {
                    idNoLl.setBackground(getResources().getDrawable(R.drawable.no_pre_wen_bg));
                } else if (tabPosition == 2) {
                    idNoLl.setBackground(getResources().getDrawable(R.drawable.no_pre_bao_bg));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = tab.getCustomView().findViewById(butterknife.R.id.title);
                TextView titleNum = tab.getCustomView().findViewById(R.id.title_num);
                TextView titleIn = tab.getCustomView().findViewById(R.id.title_in);
                tvTitle.setTextColor(getResources().getColor(R.color.FF333333));
                titleNum.setTextColor(getResources().getColor(R.color.FF333333));
                titleIn.setBackground(getResources().getDrawable(R.color.trans));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Built with this activity and the shared schoolList, so appending to schoolList and
        // notifying the adapter is enough to show new rows.
        schoolAdapter = new SchoolListAdapter(this, this, R.layout.rv_item_sel_school, schoolList);
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        idRvSchoolList.setLayoutManager(new LinearLayoutManager(this));
        idRvSchoolList.setAdapter(schoolAdapter);
        // 加载推荐列表
        reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
    }

    /**
     * Ends the load-more spinner; the null check covers a call after the bound view is gone.
     */
    public void finishRefresh() {
        SmartRefreshLayout fsSmart = this.fsSmart;
        if (fsSmart != null) {
            fsSmart.finishLoadMore();
        }
    }

    @Override
    public void initPresenter() {
        callAnimation = new AnimationDrawable();
        // The new AnimationDrawable is replaced at once by callImg's background, and the cast
        // needs that background to be an animation drawable.
        callAnimation = (AnimationDrawable) callImg.getBackground();
        callAnimation.start();
        // Enlarges the back button's touch area by 30 dp without changing its size.
        com.blankj.utilcode.util.ClickUtils.expandClickArea(id_iv_back, DimensionUtil.dpToPx(30));
        fsSmart.setOnLoadMoreListener(this);
        fsSmart.setEnableLoadMore(true);
        UserInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();
        idTvZyPici.setText(userInfoBean.getBatch() + "");
        idTvZyFenshu.setText(userInfoBean.getScore() + "");
        idTvZyWeici.setText(userInfoBean.getRank() + "");
        pageState = PageLoader.wrap(idContentLayout, new ItemClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        pageState.showLoading();
        loadRecommendCounts();
        filterTitles.add("院校类型");
        filterTitles.add("城市");
        filterTitles.add("热门专业");
        filterTitles.add("全部");
        filterTitles.add("热门职业");
        filterTitles.add("全部");
        loadSelectScreens();//院校类型列表加载
        loadProvinceOptions();//获取所有省份
    }

    /**
     * Parses AppConfig.provinceJsonPlan synchronously and keeps only entries whose isShow is true,
     * after a leading "全部". Example: entries A (shown) and B (hidden) give ["全部", A]. The list is
     * appended to, not cleared.
     */
    public final void loadProvinceOptions() {
        provinceNames.add("全部");
        List<ProvinceConfigBean> bean = GsonUtils.fromJson(AppConfig.provinceJsonPlan, (new TypeToken<List<ProvinceConfigBean>>() {
        }).getType());

        for (int i = 0; i < bean.size(); i++) {
            if (bean.get(i).isShow()) {
                provinceNames.add(bean.get(i).getProvince());
            }
        }
    }

    /**
     * Clears the list and adds "全部" at once; the careers for the chosen category (level "2") are
     * appended when the response arrives. Popup 6 holds this same list object, so it shows them on
     * the next open.
     */
    public final void loadCareerNamesByMajor(String hotMajor) {
        careerNamesHot.clear();
        careerNamesHot.add("全部");
        Log.e("asd入参===", hotCareer);
        ApiRequests.getCareerCategories(this, "2", hotMajor, new ResultCallback<BaseBean<List<CareerBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CareerBean>> bean) {
                LogUtils.e(String.valueOf(bean.getData()));
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        careerNamesHot.add(bean.getData().get(i).getName());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    // 加载一级专业选项
    public final void loadMajorOptions() {
        majorNames1.clear();
        majorNames1.add("全部");
        ApiRequests.getProfessionMajors(this, "1", "", new ResultCallback<BaseBean<List<MajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MajorBean>> bean) {
                LogUtils.e(String.valueOf(bean.getData()));
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        majorNames1.add(bean.getData().get(i).getSpname1());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    // 加载二级专业选项
    public final void loadMajorsByCategory(String spectyCategory) {
        majorNames2.clear();
        majorNames2.add("全部");
        ApiRequests.getProfessionMajors(this, "2", spectyCategory, new ResultCallback<BaseBean<List<MajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MajorBean>> bean) {
                LogUtils.e(bean.getData().toString());
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        majorNames2.add(bean.getData().get(i).getSpname2());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    // 获取剩余加强分析次数
    public final void loadResidueNum() {
        ApiRequests.getAnalysisRemainingCount(this, new ResultCallback<BaseBean<ResidueNumBean>>() {
            @Override
            public void onSuccess(BaseBean<ResidueNumBean> bean) {
                if (bean.getData() != null) {
                    residueNum = bean.getData().getTimes();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    // 查询院校类型信息
    public final void loadSelectScreens() {
        typeNames.add("全部");
        ApiRequests.getCollegeFilterOptions(this, new ResultCallback<BaseBean<SelctScreenBean>>() {
            @Override
            public void onSuccess(BaseBean<SelctScreenBean> bean) {
                List<String> type_name = bean.getData().getType_name();
                for (int i = 0; i < type_name.size(); i++) {
                    typeNames.add(type_name.get(i));
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    //拼接已选的筛选条件
    public final String buildScreenFilter() {
        StringBuffer stringBuffer1 = new StringBuffer();
        stringBuffer1.append("");
        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("");
        StringBuffer stringBuffer3 = new StringBuffer();
        stringBuffer3.append("");
        if (!SPUtils.getInstance().getString("sel_screen_flag1").isEmpty()) {
            ArrayList<ScreenBean> choiceScreenBeans = GsonUtils.fromJson(SPUtils.getInstance().getString("sel_screen_flag1"), new TypeToken<ArrayList<ScreenBean>>() {
            }.getType());
            for (int i = 0; i < choiceScreenBeans.size(); i++) {
                ScreenBean dataBean = choiceScreenBeans.get(i);

                if (dataBean.isScrrenFlag()) {
                    stringBuffer1.append(dataBean.getScreenName());
                    stringBuffer1.append(",");
                }
            }
        }
        if (!SPUtils.getInstance().getString("sel_screen_flag2").isEmpty()) {
            ArrayList<ScreenBean> choiceScreenBeans = GsonUtils.fromJson(SPUtils.getInstance().getString("sel_screen_flag2"), new TypeToken<ArrayList<ScreenBean>>() {
            }.getType());
            for (int i = 0; i < choiceScreenBeans.size(); i++) {
                ScreenBean dataBean = choiceScreenBeans.get(i);
                if (dataBean.isScrrenFlag()) {
                    stringBuffer2.append(dataBean.getScreenName());
                    if (choiceScreenBeans.size() > 0) {
                        stringBuffer2.append(",");
                    }
                }
            }
        }
        if (!SPUtils.getInstance().getString("sel_screen_flag3").isEmpty()) {
            ArrayList<ScreenBean> choiceScreenBeans = GsonUtils.fromJson(SPUtils.getInstance().getString("sel_screen_flag3"), new TypeToken<ArrayList<ScreenBean>>() {
            }.getType());
            for (int i = 0; i < choiceScreenBeans.size(); i++) {
                ScreenBean dataBean = choiceScreenBeans.get(i);
                if (dataBean.isScrrenFlag()) {
                    stringBuffer3.append(dataBean.getScreenName());
                    if (choiceScreenBeans.size() > 0) {
                        stringBuffer3.append(",");
                    }
                }
            }
        }
        return (stringBuffer1.toString().length() > 0 ? stringBuffer1.toString().substring(0, stringBuffer1.toString().length() - 1) : "") +
                (stringBuffer2.toString().length() > 0 ? stringBuffer2.toString().substring(0, stringBuffer2.toString().length() - 1) : "") +
                (stringBuffer3.toString().length() > 0 ? stringBuffer3.toString().substring(0, stringBuffer3.toString().length() - 1) : "");
    }

    //弹窗回调应用筛选
    public void applyFilter(String selected, int type) {
        // 根据筛选类型应用筛选
        filterMode = type;
        if (1 == type) {
            // 种类
            if ("全部".equals(selected)) {
                schoolTypeFilter = "";
                filterTitles.set(0, "院校类型");
            } else {
                schoolTypeFilter = selected;
                filterTitles.set(0, selected);
            }
            tv_triangle_left.setText(filterTitles.get(0));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
        } else if (2 == type) {
            // 城市
            if ("全部".equals(selected)) {
                cityFilter = "";
                filterTitles.set(1, "城市");
            } else {
                cityFilter = selected;
                filterTitles.set(1, selected);
            }
            tv_triangle_right.setText(filterTitles.get(1));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
        } else if (3 == type) {
            // 专业顶层：选择一级专业
            if ("全部".equals(selected)) {
                hotMajor = "";
                filterTitles.set(2, "热门专业");
            } else {
                hotMajor = selected;
                filterTitles.set(2, selected);
            }
            tv_triangle_left.setText(filterTitles.get(2));
            // 重置二级专业选项为“全部”
            filterTitles.set(3, "全部");
            tv_triangle_right.setText(filterTitles.get(3));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
            // 根据所选一级专业加载二级专业列表
            loadMajorsByCategory(selected);
        } else if (4 == type) {
            // 专业顶层：选择二级专业或全部
            filterTitles.set(3, selected);
            tv_triangle_right.setText(filterTitles.get(3));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
        } else if (5 == type) {
            // 职业顶层：选择一级职业
            if ("全部".equals(selected)) {
                hotCareer = "";
                filterTitles.set(4, "热门职业");
            } else {
                hotCareer = selected;
                filterTitles.set(4, selected);
            }

            tv_triangle_left.setText(filterTitles.get(4));
            filterTitles.set(5, "全部");
            tv_triangle_right.setText(filterTitles.get(5));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
            loadCareerNamesByMajor(selected);
        } else if (6 == type) {
            // 职业顶层：选择二级职业或全部
            hotCareer = selected;
            filterTitles.set(5, selected);
            tv_triangle_right.setText(filterTitles.get(5));
            reloadSchools(sortType, cityFilter, tabPosition, topTab, schoolTypeFilter);
        }
    }

    //职业大类列表查询
    public final void loadCareerOptions() {
        careerNames.clear();
        careerNames.add("全部");
        ApiRequests.getCareerCategories(this, "1", "", new ResultCallback<BaseBean<List<CareerBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CareerBean>> bean) {
                LogUtils.e(bean.getData().toString());
                if (bean.getData() != null) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        careerNames.add(bean.getData().get(i).getCat1());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }
}
