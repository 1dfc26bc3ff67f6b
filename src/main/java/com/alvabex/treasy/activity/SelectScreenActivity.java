/*
 * Shows three grids of filter options fetched from the server (feature, nature and type lists),
 * lets the user toggle each option, and keeps the choice in SPUtils under keys sel_screen_flag1 to
 * sel_screen_flag3. initPresenter builds one adapter per list and then requests the options.
 * loadScreenData fills the lists with unselected entries and, when a saved JSON string exists,
 * replaces them with the saved entries. initData wires item taps, which flip one entry and refresh
 * the running count, and the two bottom buttons: reset writes empty strings, confirm writes the
 * three lists as JSON, and both close the screen.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ScreenBean;
import com.alvabex.treasy.bean.SelctScreenBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：筛选的栏</b>
 */
public class SelectScreenActivity extends BaseActivity {

    @BindView(R.id.id_rv_yxts)
    public RecyclerView idRvYxts;
    @BindView(R.id.id_rv_bxxz)
    public RecyclerView idRvBxxz;
    @BindView(R.id.id_rv_xxlx)
    public RecyclerView idRvXxlx;
    @BindView(R.id.id_tv_sel_num)
    public TextView idTvSelNum;
    @BindView(R.id.id_tv_sel_all)
    public TextView idTvSelAll;
    @BindView(R.id.id_tv_sel_success)
    public TextView idTvSelSuccess;

    //数据
    List<String> yxtsArray = new ArrayList<>();
    List<String> bxxzArray = new ArrayList<>();
    List<String> xxlxArray = new ArrayList<>();


    /**
     * Created in initPresenter; initData attaches click listeners to these, so initPresenter must
     * have run first or the calls land on null.
     */
    public CommonAdapter yxtsAdapter;
    public CommonAdapter bxxzAdapter;
    public CommonAdapter xxlxAdapter;

    /**
     * Backing lists for the three grids, in the order feature, nature, type, matching
     * sel_screen_flag1, 2 and 3; they are only changed in place (set, clear, addAll) and never
     * reassigned.
     */
    public List<ScreenBean> featureScreens = new ArrayList<>();
    public List<ScreenBean> natureScreens = new ArrayList<>();
    public List<ScreenBean> typeScreens = new ArrayList<>();

    /**
     * Writing empty strings instead of removing the keys works with loadScreenData, which skips
     * restoring when the stored flag1 string is empty, so the next visit starts with every option
     * unselected; the in-memory lists are left alone because the screen closes.
     */
    private void onResetClick(View v) {
        //清空筛选的
        SPUtils.getInstance().put("sel_screen_flag1", "");
        SPUtils.getInstance().put("sel_screen_flag2", "");
        SPUtils.getInstance().put("sel_screen_flag3", "");
        finish();
    }

    /**
     * Each list is stored whole, names and flags together, so a later restore rebuilds the options
     * from this JSON rather than from the server's names; an empty list becomes the text of an
     * empty JSON array, which is not an empty string and so still counts as saved.
     */
    private void onConfirmClick(View v) {
        //保存筛选的
        String s1 = GsonUtils.toJson(featureScreens);
        String s2 = GsonUtils.toJson(natureScreens);
        String s3 = GsonUtils.toJson(typeScreens);

        SPUtils.getInstance().put("sel_screen_flag1", s1);
        SPUtils.getInstance().put("sel_screen_flag2", s2);
        SPUtils.getInstance().put("sel_screen_flag3", s3);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_screen;
    }


    @Override
    public void initParams() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectScreenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        immersionBar.titleBar(toolbar).init();
    }


    /**
     * 计算选择了几个
     */
    public final int countSelected() {
        // Counts flagged entries across all three lists, not just the grid that was tapped; for
        // example two chosen features and one chosen type give 3, and empty lists give 0.
        int i = 0;
        for (int j = 0; j < featureScreens.size(); j++) {
            ScreenBean screenBean = featureScreens.get(j);
            if (screenBean.isScrrenFlag()) {
                i++;
            }
        }
        for (int j = 0; j < natureScreens.size(); j++) {
            ScreenBean screenBean = natureScreens.get(j);
            if (screenBean.isScrrenFlag()) {
                i++;
            }
        }
        for (int j = 0; j < typeScreens.size(); j++) {
            ScreenBean screenBean = typeScreens.get(j);
            if (screenBean.isScrrenFlag()) {
                i++;
            }
        }
        return i;
    }

    @Override
    public void initData() {
        // Both buttons finish the screen; only the confirm button keeps the current toggles.
        idTvSelAll.setOnClickListener(v -> onResetClick(v));
        idTvSelSuccess.setOnClickListener(v -> onConfirmClick(v));

        // A tap replaces the entry with a new ScreenBean that has the same name and the opposite
        // flag, so a second tap on the same item turns it back off; the total is recomputed over
        // all grids and this grid is redrawn.
        yxtsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                featureScreens.set(position, new ScreenBean(featureScreens.get(position).getScreenName(), !featureScreens.get(position).isScrrenFlag()));
                idTvSelNum.setText(countSelected() + "");
                yxtsAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same toggle as the feature grid, applied to natureScreens.
        bxxzAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                natureScreens.set(position, new ScreenBean(natureScreens.get(position).getScreenName(), !natureScreens.get(position).isScrrenFlag()));
                idTvSelNum.setText(countSelected() + "");
                bxxzAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same toggle again, applied to typeScreens.
        xxlxAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                typeScreens.set(position, new ScreenBean(typeScreens.get(position).getScreenName(), !typeScreens.get(position).isScrrenFlag()));
                idTvSelNum.setText(countSelected() + "");
                xxlxAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        // All three adapters share the item layout and the rendering: a flagged entry gets the
        // shape_choose_province_blue_bg_corner background with white text, otherwise
        // sel_school_type_g_btn_bg with color c323232. The rendering reads only the flag, so a
        // change shows only after notifyDataSetChanged.
        yxtsAdapter = new CommonAdapter<ScreenBean>(this, R.layout.item_sel_screen, featureScreens) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ScreenBean s, int i) {
                TextView view = holder.getView(R.id.id_tv_sel_content);
                // Appending an empty string makes a null name display as the text null instead of
                // passing null to setText.
                view.setText(s.getScreenName() + "");
                if (s.isScrrenFlag()) {
                    view.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(R.drawable.sel_school_type_g_btn_bg);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
            }
        };
        // Three columns per row in each grid.
        idRvYxts.setLayoutManager(new GridLayoutManager(this, 3));
        idRvYxts.setAdapter(yxtsAdapter);

        bxxzAdapter = new CommonAdapter<ScreenBean>(this, R.layout.item_sel_screen, natureScreens) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ScreenBean s, int i) {
                TextView view = holder.getView(R.id.id_tv_sel_content);
                view.setText(s.getScreenName() + "");
                if (s.isScrrenFlag()) {
                    view.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(R.drawable.sel_school_type_g_btn_bg);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
            }
        };
        idRvBxxz.setLayoutManager(new GridLayoutManager(this, 3));
        idRvBxxz.setAdapter(bxxzAdapter);

        xxlxAdapter = new CommonAdapter<ScreenBean>(this, R.layout.item_sel_screen, typeScreens) {
            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ScreenBean s, int i) {
                TextView view = holder.getView(R.id.id_tv_sel_content);
                view.setText(s.getScreenName() + "");
                if (s.isScrrenFlag()) {
                    view.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(R.drawable.sel_school_type_g_btn_bg);
                    view.setTextColor(ContextCompat.getColor(mContext, R.color.c323232));
                }
            }
        };
        idRvXxlx.setLayoutManager(new GridLayoutManager(this, 3));
        idRvXxlx.setAdapter(xxlxAdapter);
        //数据
        loadScreenData();
    }

    /**
     * Called last in initPresenter, so the three adapters already exist when the callback notifies
     * them.
     */
    public final void loadScreenData() {
        ApiRequests.getCollegeFilterOptions(this, new ResultCallback<BaseBean<SelctScreenBean>>() {
            @Override
            public void onSuccess(BaseBean<SelctScreenBean> specialityIntroductionBaseBean) {
                LogUtils.e("log-->" + new Gson().toJson(specialityIntroductionBaseBean));
                //设置数据
                List<String> feature_name = specialityIntroductionBaseBean.getData().getFeature_name();
                List<String> nature_name = specialityIntroductionBaseBean.getData().getNature_name();
                List<String> type_name = specialityIntroductionBaseBean.getData().getType_name();
                // Fetched options start unselected and are appended, so the lists are expected to
                // be empty when this callback runs.
                for (int i = 0; i < feature_name.size(); i++) {
                    featureScreens.add(new ScreenBean(feature_name.get(i), false));
                }
                for (int i = 0; i < nature_name.size(); i++) {
                    natureScreens.add(new ScreenBean(nature_name.get(i), false));
                }
                for (int i = 0; i < type_name.size(); i++) {
                    typeScreens.add(new ScreenBean(type_name.get(i), false));
                }
                //恢复保存的筛选
                String s = SPUtils.getInstance().getString("sel_screen_flag1");
                // When a saved selection exists the fetched entries are dropped and the saved list
                // replaces them completely, names included; clear plus addAll keeps the same list
                // objects these fields hold.
                if (!s.isEmpty()) {
                    ArrayList<ScreenBean> result = GsonUtils.fromJson(s, new TypeToken<ArrayList<ScreenBean>>() {
                    }.getType());
                    featureScreens.clear();
                    featureScreens.addAll(result);
                }
                String s2 = SPUtils.getInstance().getString("sel_screen_flag2");
                if (!s.isEmpty()) {
                    ArrayList<ScreenBean> result2 = GsonUtils.fromJson(s2, new TypeToken<ArrayList<ScreenBean>>() {
                    }.getType());
                    natureScreens.clear();
                    natureScreens.addAll(result2);
                }
                String s3 = SPUtils.getInstance().getString("sel_screen_flag3");
                if (!s.isEmpty()) {
                    ArrayList<ScreenBean> result3 = GsonUtils.fromJson(s3, new TypeToken<ArrayList<ScreenBean>>() {
                    }.getType());
                    typeScreens.clear();
                    typeScreens.addAll(result3);
                }

                // Every grid is redrawn after both the fill and the restore, since the lists
                // changed after the adapters were built.
                yxtsAdapter.notifyDataSetChanged();
                bxxzAdapter.notifyDataSetChanged();
                xxlxAdapter.notifyDataSetChanged();
            }


            @Override
            public void onError(ApiException e) {
                // On failure the lists stay empty, so the grids show nothing and no saved
                // selection is restored.
                LogUtils.e("log_err-->" + e.getErrorMessage());
            }

        });
    }


}
