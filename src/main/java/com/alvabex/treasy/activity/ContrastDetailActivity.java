/*
 * Shows a comparison table for the school ids passed in the "arg_ids" extra. initPresenter starts
 * a chain of requests, one id at a time. Each success appends the school's name and details, then
 * requests the next id. After the last one, the table is built with ConTableAdapter. fillTableData
 * turns the collected details into ten attribute rows, with one cell per school in load order.
 */
package com.alvabex.treasy.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolDetailBean;
import com.wang.avi.AVLoadingIndicatorView;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.table.ConTableAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ContrastDetailActivity extends BaseActivity {

    @BindView(R.id.tableview)
    public TableView tableView;
    @BindView(R.id.id_av_loading)
    public AVLoadingIndicatorView mLoadingView;
    public Realm realm;

    public String[] schoolIds;
    /**
     * Index of the id being fetched; it reaches schoolIds.length once every school has loaded.
     */
    public int requestIndex = 0;
    /**
     * Column header names, kept index-aligned with schoolDetails.
     */
    public List<String> schoolNames = new ArrayList<>();
    public List<SchoolDetailBean> schoolDetails = new ArrayList<>();

    public List<String> headerNames = new ArrayList<>();
    public List<List<Object>> tableRows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_contrast_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        setTitle("对比院校");
    }

    @Override
    public void initPresenter() {
        schoolIds = getIntent().getStringArrayExtra("arg_ids");
        // Expects at least one id; Integer.valueOf throws on a non-numeric id.
        requestSchoolDetail(Integer.valueOf(schoolIds[requestIndex]));
        realm = Realm.getDefaultInstance();
    }

    /**
     * Meant to run once, after all details have loaded; a second call would append another set of
     * labels and rows.
     */
    public final void fillTableData() {
        headerNames.add("所属地区");
        headerNames.add("办学性质");
        headerNames.add("学历层次");
        headerNames.add("院校类型");
        headerNames.add("是否211");
        headerNames.add("是否985");
        headerNames.add("教育部直属");
        headerNames.add("双一流院校");
        headerNames.add("硕士点数");
        headerNames.add("博士点数");

        // Each k builds one row labelled headerNames[k], with one value per school, so three
        // schools give three cells per row.
        for(int k = 0; k < headerNames.size(); k++) {
            List<Object> columns = new ArrayList<>();
            int size = schoolDetails.size();
            switch (k) {
                case 0:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getProvince());
                    }
                    break;
                case 1:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getNature_name());
                    }
                    break;
                case 2:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getLevel_name());
                    }
                    break;
                case 3:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getType_name());
                    }
                    break;
                case 4:
                    for(int i = 0; i < size; i++) {
                        // Any non-empty f211 string counts as true; these cells hold Boolean
                        // values, not text.
                        columns.add(TextUtils.isEmpty(schoolDetails.get(i).getF211()) ? false : true);
                    }
                    break;
                case 5:
                    for(int i = 0; i < size; i++) {
                        columns.add(TextUtils.isEmpty(schoolDetails.get(i).getF985()) ? false : true);
                    }
                    break;
                case 6:
                    for(int i = 0; i < size; i++) {
                        // True when the lishuyu text contains 教育部.
                        columns.add(schoolDetails.get(i).getLishuyu().contains("教育部") ? true : false);
                    }
                    break;
                case 7:
                    for(int i = 0; i < size; i++) {
                        // True only when both f211 and f985 are non-empty.
                        columns.add((TextUtils.isEmpty(schoolDetails.get(i).getF211()) || TextUtils.isEmpty(schoolDetails.get(i).getF985())) ? false : true);
                    }
                    break;
                case 8:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getShuoshi());
                    }
                    break;
                // Reached only for k equal to 9, the last label.
                default:
                    for(int i = 0; i < size; i++) {
                        columns.add(schoolDetails.get(i).getBoshi());
                    }
                    break;
            }

            tableRows.add(columns);
        }
    }

    public final void requestSchoolDetail(int sid) {
        // Each success calls back into this method for the next index, so requests never overlap.
        ApiRequests.getSchoolDetail(this, sid + "", new ResultCallback<BaseBean<SchoolDetailBean>>() {

            @Override
            public void onError(ApiException error) {
                // Only hides the indicator; requestIndex is not advanced, so the remaining ids are
                // never requested.
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
            }

            @Override
            public void onSuccess(BaseBean<SchoolDetailBean> bean) {
                if(bean.getData() != null) {
                    schoolNames.add(bean.getData().getName());
                    schoolDetails.add(bean.getData());
                    // load the schools one after another; build the table once all are in
                    requestIndex++;
                    // With two ids, the first success sets requestIndex to 1 and fetches the
                    // second. The second success sets it to 2, equal to the length, and builds the
                    // table.
                    if(requestIndex < schoolIds.length) {
                        requestSchoolDetail(Integer.valueOf(schoolIds[requestIndex]));
                    } else {
                        // setAllItems takes column headers, row headers and cells in that order,
                        // giving schools across the top and attribute labels down the side.
                        AbstractTableAdapter<String, String, Object> adapter = new ConTableAdapter();
                        tableView.setAdapter(adapter);

                        fillTableData();
                        adapter.setAllItems(schoolNames, headerNames, tableRows);
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                            mLoadingView = null;
                        }
                    }
                }
                // Runs after every success, so the indicator hides once the first school arrives.
                // Null data also ends here and stops the chain without a table.
                if (mLoadingView != null) {
                    mLoadingView.hide();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if(realm != null) {
            realm.close();
        }
        realm = null;
        super.onDestroy();
    }
}
