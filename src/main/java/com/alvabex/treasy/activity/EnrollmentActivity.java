/*
 * Shows a school's enrollment plan as a table for the logged-in user's province, together with a
 * year picker. Each onResume shows either the VIP prompt or the year row, then calls
 * loadYearOptions. That method requests the plan with a fixed year only to read the list of
 * available years, shows the first year and passes it to loadEnrollmentPlans. Choosing a year in
 * the popup, opened from the year row, reloads the plans for that year. The headers, planRows and
 * tableAdapter fields persist between loads: the first load sets the headers and cells, and later
 * loads replace only the cells.
 */
package com.alvabex.treasy.activity;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evrencoskun.tableview.TableView;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolEnrollmentPlanBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.table.ScheduleTableAdapter;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class EnrollmentActivity extends BaseActivity {

    @BindView(R.id.tableview)
    TableView tableView;
    @BindView(R.id.linear_govip)
    LinearLayout linearGovip;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpen;
    @BindView(R.id.linear_year)
    LinearLayout mLlYear;
    /**
     * Created on the first successful plan response and reused for every later load.
     */
    private ScheduleTableAdapter tableAdapter;
    /**
     * Holds one inner list per plan with six strings in header order, and is the same list
     * instance across all loads.
     */
    List<List<String>> planRows = new ArrayList<>();

    /**
     * Filled once; while it is still empty, the next successful load counts as the first one.
     */
    List<String> headers = new ArrayList<>();
    /**
     * Holds the years from the latest loadYearOptions response; it is the list passed to the popup
     * adapter when the popup is first built.
     */
    private List<String> yearList = new ArrayList<>();

    private int schoolId;
    /**
     * Built on the first open and reused afterwards, so its adapter and item handler keep the list
     * and TextView from that first call.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the arrow of the year row that was clicked last; the popup's dismiss listener resets
     * it to 0 degrees.
     */
    private ImageView arrowIcon;

    @Override
    public void initPresenter() {

    }

    /**
     * Sends schoolId and year as strings along with the user's province, then rebuilds planRows
     * from the response.
     */
    private void loadEnrollmentPlans(String year){
        ApiRequests.getSchoolEnrollmentPlan(this, schoolId + "", LoginManager.getInstance().getUserInfo().getProvince()
                , year+ "", new ResultCallback<BaseBean<SchoolEnrollmentPlanBean>>() {
            @Override
            public void onSuccess(BaseBean<SchoolEnrollmentPlanBean> response) {
                // When data is null nothing changes, and the table keeps its previous rows.
                if (response.getData() != null) {
                    boolean first = false;
                    if (tableAdapter == null) {
                        tableAdapter = new ScheduleTableAdapter();
                        tableView.setAdapter(tableAdapter);
                    }
                    if (headers.size() == 0) {
                        first = true;
                        headers.add("代码");
                        headers.add("院校/专业名称");
                        headers.add("选科");
                        headers.add("计划");
                        headers.add("学制");
                        headers.add("学费");
                    } else {
                        // Old rows are cleared only on later loads; on the first load planRows is
                        // still empty.
                        planRows.clear();
                    }

                    // Non-VIP users get no rows, so the table shows the headers over an empty
                    // body.
                    if (LoginManager.getInstance().isVip()){
                        // A null plan list is treated as zero rows.
                        final int size = response.getData().getData() != null ? response.getData().getData().size() : 0;
                        for (int i = 0; i < size; i++) {
                            final List<String> row = new ArrayList<>();
                            final SchoolEnrollmentPlanBean.DataBean dataBean = response.getData().getData().get(i);
                            row.add(dataBean.getSpcode());
                            row.add(dataBean.getSpname());
                            final String sgInfo = dataBean.getSg_info();
                            // A null or empty selection string shows as "-", so "" becomes "-"
                            // while "物理" stays as it is.
                            row.add(TextUtils.isEmpty(sgInfo)?"-":sgInfo);
                            row.add(""+dataBean.getNum());
                            final String length = dataBean.getLength();
                            row.add(TextUtils.isEmpty(length)?"-":length);
                            row.add(""+dataBean.getTuition());
                            planRows.add(row);
                        }
                    }
                    // The same planRows instance is given on the first load and again to
                    // setCellItems on later loads.
                    if (first) {
                        // The row header list is passed as null; only the column headers and the
                        // cells are supplied.
                        tableAdapter.setAllItems(headers, null, planRows);
                    } else {
                        tableAdapter.setCellItems(planRows);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void loadYearOptions() {
        // The year "2022" is fixed for this request because only the response's year list (getF1)
        // is used here, not its plan rows.
        ApiRequests.getSchoolEnrollmentPlan(this, schoolId + ""
                , LoginManager.getInstance().getUserInfo().getProvince()
                , "2022", new ResultCallback<BaseBean<SchoolEnrollmentPlanBean>>() {
            @Override
            public void onSuccess(BaseBean<SchoolEnrollmentPlanBean> response) {
                if (response.getData() != null) {
                    yearList.clear();
                    yearList.addAll(response.getData().getF1());
                    // If the year list is empty, the label is left alone and no plan load starts.
                    if (yearList.size() > 0){
                        tvYear.setText(yearList.get(0));
                        // Loads the first year in the list; for example, years ["2023","2022"]
                        // show "2023" and load the 2023 plans.
                        loadEnrollmentPlans(yearList.get(0));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getErrorMessage());
            }
        });
    }

    @Override
    public void initParams() {
        setTitle("招生计划");
        // Falls back to school id 102 when the intent carries no "arg_sid" extra.
        schoolId = getIntent().getIntExtra("arg_sid", 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrollment;
    }

    @OnClick({R.id.linear_year,R.id.linear_govip})
    public void OnClick(View view) {
        // Ignore rapid repeated clicks
        if(!ClickThrottle.allowClick()){
            return;
        }
        switch (view.getId()){
            // Logs a login event with this screen's tags, then opens the VIP screen.
            case R.id.linear_govip:
                LoginManager.getInstance().reportLoginEvent(this, "EnrollmentActivity"
                        ,"1","招生计划-VIP","");
                VipActivity.start(this, "EnrollmentActivity-招生计划");
                break;
            // Given the two ids in @OnClick, this branch is reached only for the year row.
            default:
                // This step depends on the layout of the year row: child 0 must be the year
                // TextView and child 1 the arrow ImageView, otherwise the casts throw.
                LinearLayout linearLayout = (LinearLayout) view;
                ImageView ivArrow = (ImageView)linearLayout.getChildAt(1);
                arrowIcon = ivArrow;
                // Flips the arrow between 0 and 180 degrees; any rotation other than 0 becomes 0.
                ivArrow.setRotation(ivArrow.getRotation() == 0 ? 180f : 0f);
                TextView tvYear = (TextView) linearLayout.getChildAt(0);
                showYearPopup(view, yearList, tvYear);
                break;
        }
    }

    private void showYearPopup( View anchor, final List<String> years, final TextView textView) {
        // The popup is built only on the first call; later calls go straight to showAsDropDown and
        // keep using the years list and textView captured here.
        if (popupWindow == null) {

            // 加载布局
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_select_zsjh_year, null);

            RecyclerView rvData = popupView.findViewById(R.id.id_rv_data);
            CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.vw_point_subject_tv_item, years) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.id_tv_item,s);
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if(!ClickThrottle.allowClick()){
                        return;
                    }
                    // Loads the chosen year and updates the label before dismissing; the dismiss
                    // then resets the arrow.
                    loadEnrollmentPlans(years.get(position));
                    if (textView !=null){
                        textView.setText(years.get(position));
                    }
                    popupWindow.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rvData.setAdapter(adapter);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(popupView, SizeUtils.dp2px(65), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // 设置按空白处消失
            popupWindow.setOutsideTouchable(true);
            // 设置背景（这里是透明背景，没有影响）
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupView.measure(0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // arrowIcon is assigned in OnClick before the popup is shown, so it is set by
                    // the time the popup is dismissed.
                    arrowIcon.setRotation(0f);
                }
            });
        }
        popupWindow.showAsDropDown(anchor, 0, 0);

    }

    @Override
    protected void onResume() {
        mTvOpen.setText("成为会员");
        // VIP users see the year picker and no upgrade prompt; other users see the reverse.
        linearGovip.setVisibility(LoginManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        mLlYear.setVisibility(LoginManager.getInstance().isVip() ? View.VISIBLE : View.GONE);
        // Runs on every resume, for example after returning from the VIP screen, and always
        // reselects the first year, which replaces any year picked earlier.
        loadYearOptions();
        super.onResume();
    }

    @Override
    public void initData() {

    }


}
