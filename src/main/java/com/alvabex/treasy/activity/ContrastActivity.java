/*
 * Shows the schools queued for comparison and a history list, both read from Realm records of
 * ContrastCollegeRealm. The status field drives the screen: 0 means checked for comparison, 1
 * listed but unchecked, and 2 moved to history. initPresenter loads both lists and builds one
 * adapter for each. Row clicks change status inside Realm transactions and move the managed
 * objects between the two in-memory lists, refreshing both adapters. The compare button collects
 * the checked sids and opens ContrastDetailActivity.
 */
package com.alvabex.treasy.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.ContrastCollegeRealm;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.ClickThrottle;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ContrastActivity extends BaseActivity {

    @BindView(R.id.rv_schools)
    public RecyclerView rvSchools;
    @BindView(R.id.rv_historys)
    public RecyclerView rvHistorys;
    /**
     * Opened lazily by the query methods, which initPresenter calls before any click can arrive,
     * so OnClick and the row listeners rely on it being set.
     */
    public Realm realm;
    /**
     * In-memory copy of the status 0 and 1 records that row handlers edit directly, not a live
     * query.
     */
    public List<ContrastCollegeRealm> selectedSchools = new ArrayList<>();
    public CommonAdapter<ContrastCollegeRealm> selectedAdapter;
    public List<ContrastCollegeRealm> historySchools = new ArrayList<>();
    public CommonAdapter<ContrastCollegeRealm> historyAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_contrast;
    }

    @Override
    public void initData() {
    }

    /**
     * Matches status 0 or 1, which covers every school still in the comparison list, checked or
     * not.
     */
    public final RealmResults<ContrastCollegeRealm> querySelectedSchools() {
        if(realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(ContrastCollegeRealm.class).equalTo("status", 0).or().equalTo("status", 1).findAll();
    }

    /**
     * Status 2 marks schools that the delete icon moved to history.
     */
    public final RealmResults<ContrastCollegeRealm> queryHistorySchools() {
        if(realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(ContrastCollegeRealm.class).equalTo("status", 2).findAll();
    }

    @Override
    public void initParams() {
        setTitle("院校对比");
    }

    @OnClick({R.id.tv_del_all, R.id.tv_duibi})
    public void OnClick(View v) {
        // Drops clicks that ClickThrottle rejects, so rapid taps do not run a transaction or open
        // the detail screen twice.
        if(!ClickThrottle.allowClick()) {
            return;
        }
        if(v.getId() == R.id.tv_del_all) {
            // Deletes every status 2 record; the list and adapter are cleared only when Realm
            // reports the deletion succeeded.
            realm.executeTransaction(realm -> {
                RealmResults<ContrastCollegeRealm> realmResults = queryHistorySchools();
                if(realmResults.deleteAllFromRealm()) {
                    ToastUtils.showShort("删除成功");
                    historySchools.clear();
                    if(historyAdapter != null) {
                        historyAdapter.notifyDataSetChanged();
                    }
                }
            });
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Only checked rows (status 0) add their sid, each with a leading comma.
        for(int i = 0, size = selectedSchools.size(); i < size; i++) {
            if(selectedSchools.get(i).getStatus() == 0) {
                stringBuffer.append("," + selectedSchools.get(i).getSid());
            }
        }
        // Strips the first comma, so for sids 12 and 34 the text ",12,34" becomes "12,34" and
        // splits into two ids.
        String idsStr = stringBuffer.toString().replaceFirst(",", "");
        String[] ids = idsStr.split(",");
        // With nothing checked, the empty string splits into one empty element, and with one
        // school checked there is one id. Both cases show the prompt, so at least two checked
        // schools are needed.
        if(ids == null || ids.length <= 1) {
            ToastUtils.showShort("请勾选对比的院校");
            return;
        }
        Intent intent = new Intent(this, ContrastDetailActivity.class);
        intent.putExtra("arg_ids", ids);
        startActivity(intent);
    }

    @Override
    public void initPresenter() {
        RealmResults<ContrastCollegeRealm> realmResults = querySelectedSchools();
        selectedSchools.addAll(realmResults);
        selectedAdapter = new CommonAdapter<ContrastCollegeRealm>(this, R.layout.rv_item_contrast_school, selectedSchools) {
            @Override
            public void convert(ViewHolder holder, ContrastCollegeRealm item, int position) {
                holder.setImageResource(R.id.img_check, item.getStatus() == 0 ? R.drawable.icon_compare_check : R.drawable.icon_compare_uncheck);
                holder.setText(R.id.tv_sname, item.getName());
                holder.setOnClickListener(R.id.img_check, v -> {
                    // Managed objects are saved only when changed inside a transaction;
                    // notifyDataSetChanged then redraws the icon from the new status.
                    realm.executeTransaction(realm -> {
                        if(item.getStatus() == 0) {
                            item.setStatus(1);
                        } else {
                            // no more than four schools may be checked at once
                            int selectedSize = 0;
                            for(int i = 0, schoolSize = selectedSchools.size(); i < schoolSize; i++) {
                                // Counts the already-checked rows and stops at the fourth, so a
                                // fifth check is refused before setStatus runs.
                                if(selectedSchools.get(i).getStatus() == 0  && ++selectedSize > 3) {
                                    ToastUtils.showShort("最多添加4所院校");
                                    return;
                                }
                            }
                            item.setStatus(0);
                        }
                        notifyDataSetChanged();
                    });
                });
                holder.setOnClickListener(R.id.img_delete, v -> {
                    realm.executeTransaction(realm -> {
                        // Status 2 puts the record in the history query on the next load, while
                        // the list moves keep the current screen in step without querying again.
                        item.setStatus(2);
                        selectedSchools.remove(item);
                        notifyDataSetChanged();
                        historySchools.add(item);
                        if(historyAdapter != null) {
                            historyAdapter.notifyDataSetChanged();
                        }
                    });
                });
            }
        };
        rvSchools.setAdapter(selectedAdapter);

        RealmResults<ContrastCollegeRealm> historyResults = queryHistorySchools();
        historySchools.addAll(historyResults);
        LogUtils.e(historySchools.size());
        historyAdapter = new CommonAdapter<ContrastCollegeRealm>(this, R.layout.rv_item_contrast_shistory, historySchools) {
            @Override
            public void convert(ViewHolder holder, ContrastCollegeRealm item, int position) {
                holder.setText(R.id.tv_sname, item.getName());
                holder.setOnClickListener(R.id.tv_add, v -> {
                    realm.executeTransaction(realm -> {
                        // joins as checked only while fewer than four schools are checked
                        int selectedSize = 0;
                        // Counts the checked rows before the restored item joins the list.
                        for(ContrastCollegeRealm school : selectedSchools) {
                            if(school.getStatus() == 0) {
                                selectedSize++;
                            }
                        }
                        // With three or fewer checked, the restored school arrives checked; with
                        // four, it arrives unchecked.
                        item.setStatus(selectedSize < 4 ? 0 : 1);
                        historySchools.remove(item);
                        selectedSchools.add(item);
                        notifyDataSetChanged();
                        if(selectedAdapter != null) {
                            selectedAdapter.notifyDataSetChanged();
                        }
                    });
                });
            }
        };
        rvHistorys.setAdapter(historyAdapter);
    }

    @Override
    public void onDestroy() {
        // Releases the instance opened by the query methods; clearing the field makes a later
        // query open a fresh one.
        if(realm != null) {
            realm.close();
        }
        realm = null;
        super.onDestroy();
    }
}
