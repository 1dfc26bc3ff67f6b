/*
 * Shows a school's score lines in two lists that share one row layout: one filtered by the wenli
 * option picked from a drop-down, and one score-line list that only VIP users request. loadData
 * sends both requests with the fragment's year and the user's province. Each success callback
 * clears and refills its own list, then refreshes that list's adapter. The drop-down's options
 * come from the first filtered response, and picking one stores it in selectedWenli and reloads.
 * position and year come from the arguments, and the created view is handed to the pager under
 * position.
 */
package com.alvabex.treasy.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.VipActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SchoolLineLimitBean;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.config.YearConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 分数线
 */

public class LineScoreFragment extends BaseFragment {
    @BindView(R.id.rv_score_line)
    RecyclerView rvScoreLine;
    @BindView(R.id.rv_wenli)
    RecyclerView rvWenli;
    @BindView(R.id.tv_wenli)
    TextView tvWenli;
    @BindView(R.id.id_ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.id_no_ll)
    LinearLayout mLlNo;
    @BindView(R.id.id_no_btn)
    TextView noBtn;
    private PopupWindow popupWindow;
    private ImageView arrowIcon;
    /**
     * Rows behind wenliAdapter; the filtered request's callback clears and refills this same list
     * rather than replacing it.
     */
    private List<SchoolLineLimitBean.DataBean> wenliData = new ArrayList<>();
    private List<SchoolLineLimitBean.DataBean> scoreLineData = new ArrayList<>();
    private CommonAdapter<SchoolLineLimitBean.DataBean> wenliAdapter;
    /**
     * "全部" stands for no filter. loadData turns it into an empty string before sending, so after
     * the first load this holds "" until a popup choice sets it again.
     */
    private String selectedWenli = "全部";
    private CommonAdapter<SchoolLineLimitBean.DataBean> scoreLineAdapter;
    /**
     * The first entry is "全部"; the rest come from getFl of a filtered response. They are only
     * filled while the list holds one entry or none, so later reloads do not add duplicates.
     */
    private List<String> wenliOptions = new ArrayList<>(); // 存储wenli选项
    private WrapContentHeightViewPager pager;
    /**
     * Index under which onViewCreated caches this page's view in the pager; read from the
     * arguments in onCreate.
     */
    private int position;
    private String year;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_line_score;
    }

    @Override
    public void initListener() {
        // Starts the first load with selectedWenli still "全部", meaning no filter.
        loadData();
    }

    @Override
    public void initData() {

        // Seeds the no-filter choice so the popup has an entry before any response arrives.
        wenliOptions.add("全部");
        // One divider decoration, drawn with shape_score_divider, is added to both lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(attachedContext, R.drawable.shape_score_divider));
        wenliAdapter = new CommonAdapter<SchoolLineLimitBean.DataBean>(attachedContext, R.layout.rv_item_school_scores, wenliData) {
            @Override
            protected void convert(ViewHolder holder, SchoolLineLimitBean.DataBean item, int position) {
                // Wenli rows put yx_zsfx in the name slot, where score-line rows put school_name.
                holder.setText(R.id.tv_year, item.getYear() + "");
                holder.setText(R.id.tv_sname, item.getYx_zsfx());
                holder.setText(R.id.tv_batch, item.getLocal_batch_name());
                holder.setText(R.id.tv_xuanke, item.getKemu());
                // Each score cell shows the value above its section, with one blank line between
                // them.
                holder.setText(R.id.tv_text1, item.getMax_score() + "\n\n" + item.getMax_section());
                holder.setText(R.id.tv_text2, item.getMin() + "\n\n" + item.getMin_section());
                // Stripes the rows: row 0 is white, row 1 transparent, row 2 white again, and so
                // on.
                if (position % 2 == 0) {
                    holder.getConvertView().setBackgroundColor(Color.WHITE);
                } else {
                    holder.getConvertView().setBackgroundColor(Color.TRANSPARENT);
                }

            }
        };
        rvWenli.addItemDecoration(dividerItemDecoration);
        rvWenli.setAdapter(wenliAdapter);

        scoreLineAdapter = new CommonAdapter<SchoolLineLimitBean.DataBean>(attachedContext, R.layout.rv_item_school_scores, scoreLineData) {
            @Override
            protected void convert(ViewHolder holder, SchoolLineLimitBean.DataBean item, int position) {
                LogUtils.e("LineScoreFragment.convert: " + item.toString());
                // The year is turned into a string and compared with YearConfig.currentYear(), so
                // tv_yugu shows only on rows from the current year.
                if ((item.getYear() + "").equals(YearConfig.currentYear())) {
                    holder.setVisible(R.id.tv_yugu, true);
                } else {
                    holder.setVisible(R.id.tv_yugu, false);
                }
                holder.setText(R.id.tv_year, item.getYear() + "");
                holder.setText(R.id.tv_sname, item.getSchool_name());
                holder.setText(R.id.tv_batch, item.getLocal_batch_name());
                holder.setText(R.id.tv_xuanke, item.getKemu());
                holder.setText(R.id.tv_text1, item.getMax_score() + "\n\n" + item.getMax_section());
                holder.setText(R.id.tv_text2, item.getMin() + "\n\n" + item.getMin_section());
                if (position % 2 == 0) {
                    holder.getConvertView().setBackgroundColor(Color.WHITE);
                } else {
                    holder.getConvertView().setBackgroundColor(Color.TRANSPARENT);
                }

            }
        };
        rvScoreLine.addItemDecoration(dividerItemDecoration);
        rvScoreLine.setAdapter(scoreLineAdapter);

        // For non-VIP users the panel with this button is visible. A tap reports a login event and
        // opens VipActivity.
        noBtn.setOnClickListener(
                view -> {
                    LoginManager.getInstance().reportLoginEvent(attachedContext,"LineScoreFragment", "1", "学校详情-VIP", "");
                    VipActivity.start(attachedContext,"学校详情");
                }
        );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public LineScoreFragment() {
    }

    /**
     * position and year go into the arguments, which a fragment rebuilt through the no-arg
     * constructor gets back; onCreate reads them. Such a fragment takes its pager from its view's
     * parent in onViewCreated.
     */
    public LineScoreFragment(WrapContentHeightViewPager pager, int positon, String year) {
        this.pager = pager;
        Bundle args = new Bundle();
        args.putInt("position", positon);
        args.putString("year", year);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so the fragment needs the pager
        // constructor or arguments restored by the system.
        position = requireArguments().getInt("position");
        year = requireArguments().getString("year");
    }

    public static LineScoreFragment newInstance(WrapContentHeightViewPager pager, int positon, String year) {
        return new LineScoreFragment(pager, positon, year);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hands this page's view to the pager under its index. A rebuilt fragment has no pager
        // from a constructor, so it takes the pager its view was added to.
        if (pager == null) pager = (WrapContentHeightViewPager) view.getParent();
        // cacheView is skipped when neither the constructor nor the view's parent gave a pager.
        if (pager != null)
            pager.cacheView(view, position);
        super.onViewCreated(view, savedInstanceState);

    }

    private void showWenliPopup(View anchorView, final TextView tv) {
        // The popup, its list and its listeners are built on the first call only and reused after
        // that.
        if (popupWindow == null) {
            // 弹出窗口
            View popupView = LayoutInflater.from(attachedContext).inflate(R.layout.popup_select_zsjh_year, null);
            RecyclerView rvData = popupView.findViewById(R.id.id_rv_data);
            CommonAdapter<String> adapter = new CommonAdapter<String>(attachedContext, R.layout.vw_point_subject_tv_item, wenliOptions) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.id_tv_item, item);

                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // A pick of "全部" reaches loadData, which turns it back into an empty filter.
                    selectedWenli = wenliOptions.get(position);
                    loadData();
                    // 表头文字
                    if (tv != null)
                        tv.setText(wenliOptions.get(position));
                    // Dismissing runs the dismiss listener, which turns the arrow back to 0.
                    popupWindow.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rvData.setAdapter(adapter);
            // The popup is 65dp wide and as tall as its content. Passing true makes it focusable,
            // and with outside-touchable plus a background drawable, a tap outside dismisses it.
            popupWindow = new PopupWindow(popupView, SizeUtils.dp2px(65), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // OnClick sets arrowIcon before it first calls showWenliPopup, so this
                    // listener finds it set.
                    arrowIcon.setRotation(0);
                }
            });
        }
        // With zero offsets the popup opens just below the anchor, lined up with its left edge.
        int x = 0;
        popupWindow.showAsDropDown(anchorView, x, 0);
    }

    @OnClick(R.id.linear_wenli)
    public void OnClick(View view) {
        // The tapped view is the linear_wenli row; its second child is taken once as the arrow
        // icon.
        LinearLayout layout = (LinearLayout) view;
        if (arrowIcon == null) {
            arrowIcon = (ImageView) layout.getChildAt(1);
        }
        // Flips the arrow between 0 and 180 degrees when the popup opens; onDismiss sets it back
        // to 0.
        arrowIcon.setRotation(arrowIcon.getRotation() == 0 ? 180 : 0); // 修改箭头方向
        showWenliPopup(view, tvWenli);

    }

    private void loadData() {
        // This rewrites the field itself, so "全部" is never sent to the server.
        if (selectedWenli.equals("全部")) {
            selectedWenli = "";
        }
        // Non-VIP users get the VIP panel and no score-line request. The filtered request below is
        // still sent for every user.
        if (!LoginManager.getInstance().isVip()) {
            mLlNo.setVisibility(View.VISIBLE);

        } else {
            mLlNo.setVisibility(View.GONE);

            ApiRequests.getSchoolScoreLimitList(attachedContext, year, LoginManager.getInstance().getUserInfo().getProvince(), new ResultCallback<BaseBean<List<SchoolLineLimitBean.DataBean>>>() {
                @Override
                public void onError(ApiException e) {
                    LogUtils.e(e.getMessage() + "");
                }

                @Override
                public void onSuccess(BaseBean<List<SchoolLineLimitBean.DataBean>> response) {
                    // A response with null data leaves the current rows in place.
                    if (response.getData() != null) {

                        scoreLineData.clear();
                        scoreLineData.addAll(response.getData());
                        scoreLineAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // selectedWenli is sent as the filter; an empty string means all options.
        ApiRequests.getSchoolScoreLimit(attachedContext, year, LoginManager.getInstance().getUserInfo().getProvince(), selectedWenli, new ResultCallback<BaseBean<SchoolLineLimitBean>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e(e.getMessage() + "");
            }

            @Override
            public void onSuccess(BaseBean<SchoolLineLimitBean> response) {
                if (response.getData() != null) {
                    wenliData.clear();
                    wenliData.addAll(response.getData().getData());
                    wenliAdapter.notifyDataSetChanged();
                    // Filled only on the first filtered response, while just the seed entry is
                    // present.
                    if (wenliOptions.size() <= 1) {
                        wenliOptions.clear();
                        wenliOptions.add("全部");
                        wenliOptions.addAll(response.getData().getFl());
                    }
                }
            }
        });
    }

}
