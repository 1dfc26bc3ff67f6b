/*
 * Shows a two-column drop-down for picking a major: the left list holds first-level categories and
 * the right list holds the majors within the chosen category, both fetched through
 * ApiRequests.getMajorList. Each time the popup opens, onShow clears and refetches the left
 * column, but the right column is fetched only when it is empty, so it survives between openings.
 * Clicking a category highlights it and reloads the right column for it. Clicking a major records
 * it and dismisses the popup, and on dismissal the owning activity may be asked to search by the
 * recorded major.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MajorToDisciplineActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.MajorBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.blankj.utilcode.util.LogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业分类选择的阴影弹窗
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {
    public CommonAdapter<String> classificationAdapter;
    public CommonAdapter<String> detailAdapter;
    /**
     * Highlighted row per column, starting at row 0; selectedPosition picks which entry the left
     * list's convert compares each position against.
     */
    public int[] selectedIndexes = {0, 0}; // 记录每一列选中项的位置
    public List<String> classificationList = new ArrayList<>();
    public List<String> detailList = new ArrayList<>();
    public int selectedPosition = 0;
    public RecyclerView classificationView;
    /**
     * Major handed to the activity on dismissal: the first row of each freshly loaded right
     * column, or the row the user clicked; it stays null until one of these happens.
     */
    public String selectedMajor;
    public RecyclerView detailView;
    /**
     * Name of the last clicked category, reused as the filter when the right column has to be
     * loaded on opening.
     */
    public String allSubjects = "";
    /**
     * Last clicked major; unlike selectedMajor it is not overwritten when a new right column
     * loads.
     */
    public String popularMajors = "";
    public MajorToDisciplineActivity activity;
    /**
     * Education level sent with every request; getLevelOneList sets it, so loadDetailList relies
     * on that having run first.
     */
    public String level;

    public CustomPartShadowPopupView(@NonNull Context context) {
        super(context);
        // The popup must be created from a MajorToDisciplineActivity; any other context makes this
        // cast throw ClassCastException.
        activity = (MajorToDisciplineActivity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        classificationView = findViewById(R.id.rv_major_classification);
        detailView = findViewById(R.id.rv_major_detail);
        // 1：竖向分割线
        classificationView.addItemDecoration(new DividerDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.shape_list_divider), 1));
        classificationAdapter = new CommonAdapter<String>(getContext(), R.layout.rv_list_major, classificationList) {

            @Override
            public void convert(ViewHolder holder, String item, int position) {
                // The row whose position equals the stored selection gets the highlighted
                // background and darker text, and every other row is reset explicitly because
                // recycled holders keep their old colors.
                if (selectedIndexes[selectedPosition] == position) {
                    holder.setBackgroundColor(R.id.tv_text, ContextCompat.getColor(CustomPartShadowPopupView.this.getContext(), R.color.cfafafa));
                    holder.setTextColorRes(R.id.tv_text, R.color.FF313131);
                } else {
                    holder.setBackgroundColor(R.id.tv_text, ContextCompat.getColor(CustomPartShadowPopupView.this.getContext(), android.R.color.white));
                    holder.setTextColorRes(R.id.tv_text, R.color.text_64);
                }
                holder.setText(R.id.tv_text, item);
            }

        };
        classificationView.setAdapter(classificationAdapter);
        detailView.setLayoutManager(new LinearLayoutManager(getContext()));
        detailView.addItemDecoration(new DividerDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.shape_list_divider), 1));
        detailAdapter = new CommonAdapter<String>(getContext(), R.layout.rv_major_detail, detailList) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_text_detail, item);
            }
        };
        detailView.setAdapter(detailAdapter);
        initListener();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // 拿到最终选中的用于同步给标题栏
        if (activity.isShouldSyncTitles()) {
            activity.loadMajorsByKeyword(selectedMajor);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Cleared before the fetch because onSuccess appends, so repeated openings would otherwise
        // duplicate every category.
        classificationList.clear();
        getLevelOneList();
    }

    public void clearLists() {
        classificationList.clear();
        detailList.clear();
    }

    private void getLevelOneList() {
        // Any level other than 本科 is sent as 专科.
        if (activity.getEducationLevel().equals("本科")) {
            level = "本科";
        } else {
            level = "专科";
        }
        // Level-one request with an empty keyword; failures are ignored, leaving the left column
        // empty until the next opening.
        ApiRequests.getMajorList(getContext(), level, 1, "", new ResultCallback<BaseBean<List<MajorBean>>>() {

            @Override
            public void onSuccess(BaseBean<List<MajorBean>> response) {
                LogUtils.e(String.valueOf(response.getData()));
                if (response.getData() != null) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Each result adds one row in response order, duplicates included.
                        classificationList.add(response.getData().get(i).getSpname1());
                    }
                    classificationAdapter.notifyDataSetChanged();
                    // 二级列表为空时才加载二级
                    if (detailList.size() <= 0) {
                        loadDetailList(allSubjects);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Fetches the level-two majors under the given category, replaces the right column wholesale
     * and preselects its first row; failures leave the previous column and selection untouched.
     */
    public final void loadDetailList(String spName1) {
        ApiRequests.getMajorList(getContext(), level, 2, spName1, new ResultCallback<BaseBean<List<MajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MajorBean>> response) {
                if (response.getData() != null) {
                    detailList.clear();
                    for (int i = 0; i < response.getData().size(); i++) {
                        detailList.add(response.getData().get(i).getSpname2());
                    }
                    if (!detailList.isEmpty()) {
                        selectedMajor = detailList.get(0);
                    }
                    detailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void initListener() {
        classificationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 检查位置是否有效
                if (position >= 0 && position < classificationList.size()) {
                    // The highlight is stored before notifyDataSetChanged so every bound row
                    // re-evaluates against the new position.
                    selectedIndexes[selectedPosition] = position;
                    classificationAdapter.notifyDataSetChanged();
                    // The request is asynchronous and receives the name directly, so setting
                    // allSubjects afterwards does not change what is fetched.
                    loadDetailList(classificationList.get(position));
                    allSubjects = classificationList.get(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        detailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position >= 0 && position < detailList.size()) {
                    // Both fields take the clicked major before dismiss, so onDismiss passes this
                    // value rather than the preselected first row.
                    selectedMajor = detailList.get(position);
                    popularMajors = detailList.get(position);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public String getAllSubjects() {
        return allSubjects;
    }

    public String getPopularMajors() {
        return popularMajors;
    }
}
