/*
 * Shows a second expert-details layout for one order: user fields, the expert's name and review,
 * and a list of schools, each with nested majors. Unlike the type-1 screen, zyb is parsed as a raw
 * JSON array, and rows are bound straight from JsonObject fields with quotes stripped from each
 * element's JSON text. start() puts the order number into order_noStr, which initParams reads
 * back. initPresenter builds the adapter and sends the request. The toolbar's navigation button
 * first opens an ExpertConsultationDialog and closes the screen only on a later press.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.OrderDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.dialog.ExpertConsultationDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailsType2Activity extends BaseActivity {

    /**
     * Bound from id_toolbar and used for the navigation click; initImmersionBar passes the
     * inherited super.toolbar instead.
     */
    @BindView(R.id.id_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.id_tv_name)
    public TextView idTvName;
    @BindView(R.id.id_tv_province)
    public TextView idTvProvince;
    @BindView(R.id.id_tv_score)
    public TextView idTvScore;
    @BindView(R.id.id_tv_xuanke)
    public TextView idTvXuanke;
    @BindView(R.id.id_tv_rank)
    public TextView idTvRank;
    @BindView(R.id.id_tv_zj_info)
    public TextView idTvZjInfo;
    @BindView(R.id.id_tv_zj_content)
    public TextView idTvZjContent;
    @BindView(R.id.id_rv)
    public RecyclerView idRv;

    public CommonAdapter<JsonObject> adapter;
    /**
     * Filled only in onSuccess; the adapter reads this same list.
     */
    public List<JsonObject> jsonItems = new ArrayList<>();

    public String orderNo = "";

    /**
     * The extra key must match the one initParams reads, order_noStr.
     */
    public static void start(Context context, String order_no) {
        Intent intent = new Intent(context, ExpertDetailsType2Activity.class);
        intent.putExtra("order_noStr", order_no);
        context.startActivity(intent);
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super.toolbar names the toolbar inherited from BaseActivity, not the id_toolbar field
        // declared here.
        immersionBar.titleBar(super.toolbar).init();
    }


    @Override
    public void initParams() {
        orderNo = getIntent().getStringExtra("order_noStr");
    }

    public ExpertConsultationDialog consultationDialog;
    /**
     * Never set back to 0 in this class, so the dialog appears at most once for each activity
     * instance.
     */
    public int dialogState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exp_det_type2;
    }


    @Override
    public void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First back press shows the consultation dialog, the next one closes the page
                if (dialogState == 0) {
                    dialogState = 1;
                    consultationDialog = new ExpertConsultationDialog(ExpertDetailsType2Activity.this);
                    consultationDialog.show();
                    return;
                }
                else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        adapter = new CommonAdapter<JsonObject>(this, R.layout.item_layout_exp_det_type2, jsonItems) {

            @Override
            public void convert(ViewHolder holder, JsonObject item, int position) {
                // get returns null for a missing key, so every key read here must be present in
                // each school object before toString is called on it.
                JsonElement schoolName = item.get("schoolName");//学校
                JsonElement economizeName = item.get("economizeName");//	省
                JsonElement marketName = item.get("marketName");//	市
                JsonElement divideName = item.get("divideName");//最低分
                JsonElement positionName = item.get("positionName");//位次
                JsonElement zyObj = item.get("zyObj");//专业

                TextView tv_school_name = holder.getView(R.id.id_tv_school_name);
                TextView tv_school_pro = holder.getView(R.id.id_tv_school_pro);
                TextView tv_school_score = holder.getView(R.id.id_tv_school_score);
                TextView tv_zyz_str = holder.getView(R.id.id_tv_zyz_str);

                // toString yields the element's JSON text, so replace strips the quotes of string
                // values; for example, "abc" becomes abc, while numbers pass through unchanged.
                tv_school_name.setText("" + schoolName.toString().replace("\"", ""));
                tv_school_pro.setText(economizeName.toString().replace("\"", "") + marketName.toString().replace("\"", ""));
                // For example, a divideName of 560 and a positionName of 12000 give the label
                // followed by 560/12000.
                tv_school_score.setText("最低分/位次:" + divideName.toString().replace("\"", "") + "/" + positionName.toString().replace("\"", ""));

                // zyObj must be a JSON array; getAsJsonArray throws otherwise, and each element is
                // cast to JsonObject, which throws for non-object elements.
                JsonArray asJsonArray = zyObj.getAsJsonArray();

                // Rebuilt on every bind so the nested adapter shows only this school's majors.
                List<JsonObject> ii = new ArrayList<>();
                for (int i = 0; i < asJsonArray.size(); i++) {
                    JsonElement jsonElement = asJsonArray.get(i);
                    ii.add((JsonObject) jsonElement);
                }
                RecyclerView drv = holder.getView(R.id.id_rv_item);
                drv.setLayoutManager(new LinearLayoutManager(mContext));
                drv.setAdapter(new CommonAdapter<JsonObject>(mContext, R.layout.item_layout_exp_det_type2_rv_major, ii) {

                    @Override
                    public void convert(ViewHolder holder, JsonObject item, int position) {
                        JsonElement specialityName = item.get("specialityName");
                        JsonElement headName = item.get("headName");
                        JsonElement againName = item.get("againName");
                        JsonElement beckonNum = item.get("beckonNum");
                        JsonElement first = item.get("firstName");
                        JsonElement yearName = item.get("yearName");
                        JsonElement groupName = item.get("specialityName");

                        TextView tv_zyz_str = holder.getView(R.id.id_tv_zyz_str);
                        TextView tv_major_name = holder.getView(R.id.id_tv_major_name);
                        TextView tv_xk = holder.getView(R.id.id_tv_xk);
                        TextView tv_zyz = holder.getView(R.id.id_tv_zyz);
                        TextView tv_people_num = holder.getView(R.id.id_tv_people_num);
                        // The group label is written only when the element is present; otherwise
                        // the view keeps the text it already had.
                        if (groupName != null && !groupName.toString().isEmpty())
                            tv_zyz_str.setText("专业组:" + groupName.toString().replace("\"", ""));

                        tv_major_name.setText("" + specialityName.toString().replace("\"", ""));
                        tv_xk.setText("选科" + headName.toString().replace("\"", "") + "," + againName.toString().replace("\"", ""));
                        // For example, a firstName of 5000 and a yearName of 4 give the label,
                        // then 5000, a space, 4, and the year suffix.
                        tv_zyz.setText("学费学制" + first.toString().replace("\"", "") + " " + yearName.toString().replace("\"", "") + "年");
                        tv_people_num.setText("计划招生" + beckonNum.toString().replace("\"", "") + "人");
                    }
                });
            }
        };
        idRv.setLayoutManager(new LinearLayoutManager(this));
        idRv.setAdapter(adapter);


        loadOrderDetail();

    }

    public final void loadOrderDetail() {
        // The request is sent even when orderNo is empty, and failures are only logged.
        ApiRequests.getOrderDetail(this, orderNo, 3, new ResultCallback<BaseBean<OrderDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.e("数据错误" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<OrderDetailBean> result) {
                // Once data is present, user and analysis are read without null checks.
                if (result != null && result.getData() != null) {
                    LogUtils.e("数据" + GsonUtils.toJson(result));
                    OrderDetailBean.UserBean user = result.getData().getUser();
                    OrderDetailBean.AnalysisBean zj_info = result.getData().getAnalysis();
                    idTvName.setText(user.getName() + "");
                    idTvProvince.setText(user.getProvince() + "");
                    idTvScore.setText(user.getScore() + "");
                    idTvXuanke.setText(user.getSubject() + user.getXuanke());
                    idTvRank.setText(user.getRank() + "");
                    idTvZjInfo.setText("" + zj_info.getName());
                    idTvZjContent.setText(zj_info.getPinyu() + "");
                    adapter.notifyDataSetChanged();

                    String volunteer_content = result.getData().getZyb();
                    // zyb must hold a top-level JSON array of objects. Each element is cast to
                    // JsonObject and appended to jsonItems, then the list is redrawn.
                    if (!volunteer_content.isEmpty()) {

                        JsonParser jsonParser = new JsonParser();
                        JsonArray asJsonArray = jsonParser.parse(volunteer_content).getAsJsonArray();
                        for (int i = 0; i < asJsonArray.size(); i++) {
                            JsonElement jsonElement = asJsonArray.get(i);
                            jsonItems.add((JsonObject) jsonElement);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
