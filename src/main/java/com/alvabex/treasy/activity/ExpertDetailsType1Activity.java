/*
 * Shows an expert's details for one order: a user summary line, a review text, and a list of
 * volunteer entries, each with its own nested list of majors. initParams reads the order number
 * and loads the province configuration, and the row binder relies on both. initPresenter builds
 * the outer adapter over volunteerItems, attaches it, then calls loadOrderDetail. On success the
 * request fills the header views and, if the zyb string is non-empty, parses it into
 * VolunteerFormItemBean and appends its entries to the shared list before refreshing the adapter.
 */
package com.alvabex.treasy.activity;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.OrderDetailBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailsType1Activity extends BaseActivity {


    @BindView(R.id.id_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.id_tv_user_info)
    public TextView idTvUserInfo;
    @BindView(R.id.id_tv_zj_pinyu)
    public TextView idTvZjPinyu;
    public CommonAdapter adapter;
    /**
     * Shared with the adapter, which sees appended rows only after notifyDataSetChanged.
     */
    public List<VolunteerFormItemBean.DataBean> volunteerItems = new ArrayList<>();

    /**
     * Replaced by the order_noStr extra in initParams; an empty value makes loadOrderDetail send
     * no request.
     */
    public String orderNo = "";
    public ProvinceConfigBean provinceConfig;
    public String province = "";

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }


    @Override
    public void initParams() {
        orderNo = getIntent().getStringExtra("order_noStr");
        // The logged-in user's province selects the per-province config whose volunteer_type
        // decides the row titles.
        province = LoginManager.getInstance().getUserInfo().getProvince();

        provinceConfig = LoginManager.getInstance().getProvinceConfig(province);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exp_det_type1;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        adapter = new CommonAdapter<VolunteerFormItemBean.DataBean>(this, R.layout.item_layout_exp_det_type1, volunteerItems) {


            @Override
            public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean item, int position) {
                // A fresh list for each bind, so a reused holder's nested adapter never shows
                // another entry's majors.
                List<VolunteerFormItemBean.DataBean.MajorsBean> majors = new ArrayList<>();
                RecyclerView rv = holder.getView(R.id.id_rv_yes_major);
                // A layout manager and adapter are set again on every bind because holders are
                // reused for different volunteer entries.
                rv.setLayoutManager(new LinearLayoutManager(mContext));

                TextView tvTitle = holder.getView(R.id.id_tv_zy_title);
                TextView tvWater = holder.getView(R.id.id_tv_cong);

                TextView tvSchoolName = holder.getView(R.id.id_tv_school_name);
                TextView tvZY = holder.getView(R.id.id_tv_zy_code);
                RelativeLayout rl_yes_pro_bg = holder.getView(R.id.id_rl_yes_pro_bg);


                tvWater.setText(item.getProbability() + "");
                tvSchoolName.setText(item.getSchoolName() + "");
                tvZY.setText(item.getSchoolCode() + "");
                tvZY.setText("招生代码" + item.getZs_code() + "   专业服从调剂");

                // volunteer_type chooses the title wording. The index is zero-based, so an entry
                // with index 0 is shown as number 1. A type other than 1 to 3 leaves the title a
                // reused view already had.
                switch (provinceConfig.getVolunteer_type()) {
                    case 1:
                        tvTitle.setText("院校\n志愿" + (item.getIndex() + 1));

                        break;
                    case 2:
                        tvTitle.setText("志愿" + (item.getIndex() + 1));
                        break;
                    case 3:
                        tvTitle.setText("院校\n专业组" + (item.getIndex() + 1));
                        break;
                }

                // schoolProType 0, 1 and 2 pick the red, yellow and green backgrounds; other
                // values keep the view's previous background.
                switch (item.getSchoolProType()) {
                    case 0:
                        rl_yes_pro_bg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_red);
                        break;
                    case 1:
                        rl_yes_pro_bg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_yellow);
                        break;
                    case 2:
                        rl_yes_pro_bg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_green);
                        break;
                    default:
                }
                // Copies the entry's majors into the per-bind list that backs the nested adapter.
                majors.addAll(item.getMajors());
                rv.setAdapter(new CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(mContext,
                        R.layout.item_layout_exp_det_type1_rv_major, majors) {
                    @Override
                    public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean.MajorsBean item, int position) {
                        TextView tvIndex = holder.getView(R.id.id_tv_index);
                        TextView tvContent = holder.getView(R.id.id_tv_content);
                        // position is zero-based, so the first major is labelled 1.
                        tvIndex.setText("" + (position + 1));
                        // Only when tb_sp_code is non-empty is the zy_id shown in brackets before
                        // the name; for example, zy_id 12 puts [12] in front of the major name.
                        if (TextUtils.isEmpty(item.getTb_sp_code())) {
                            tvContent.setText (item.getMajorName() + item.getSp_detail());
                        }else  {
                            tvContent.setText ("["+ item.getZy_id()+"]"+item.getMajorName() + item.getSp_detail());
                        }
                    }
                });

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadOrderDetail();
    }

    public final void loadOrderDetail() {
        // Without an order number no request is made and the list stays empty.
        if (orderNo.isEmpty()) {
            return;
        }
        ApiRequests.getOrderDetail(this, orderNo, 1, new ResultCallback<BaseBean<OrderDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("错误" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<OrderDetailBean> result) {
                // Both the wrapper and its data must be present; user and analysis are then read
                // without further checks.
                if (result != null && result.getData() != null) {

                    LogUtils.e("数据" + GsonUtils.toJson(result));
                    OrderDetailBean.UserBean user = result.getData().getUser();
                    OrderDetailBean.AnalysisBean zj_info = result.getData().getAnalysis();
                    idTvUserInfo.setText(user.getName() + " · " + user.getProvince() + " · " + user.getSubject() + " · " + user.getXuanke() + " · " + user.getScore());
                    idTvZjPinyu.setText("" + zj_info.getPinyu());

                    String zyb = result.getData().getZyb();
                    // zyb carries the volunteer form as JSON text. Its parsed entries are added to
                    // volunteerItems rather than replacing them, and the adapter is refreshed once
                    // after the add.
                    if (!zyb.isEmpty()) {
                        VolunteerFormItemBean beanVolunteer = GsonUtils.fromJson(zyb, VolunteerFormItemBean.class);
                        LogUtils.e("志愿报信息" + GsonUtils.toJson(beanVolunteer));
                        volunteerItems.addAll(beanVolunteer.getData());
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }


}
