/*
 * Expert selection screen with two vertical lists filled from one server request. initPresenter
 * builds both adapters over their backing lists and then calls getList. The getList callback
 * splits the returned experts by type_a, putting 2 in the bottom list and any other value in the
 * top list, and refreshes both lists. Tapping an item in either list flips its defaule_s flag
 * between 1 and 0. Each row draws the selected or unselected icon from that flag, so several items
 * can be selected at the same time.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ExoInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectExpertActivity extends BaseActivity {

    @BindView(R.id.id_rv_1v1)
    public RecyclerView idRv1v1;

    /**
     * 顶部
     */
    @BindView(R.id.id_rv_1v1_top)
    public RecyclerView idRv1v1Top;
    /**
     * 顶部数据源
     */
    public List<ExoInfoBean> mTopList = new ArrayList<>();
    /**
     * 底部数据源
     */
    public List<ExoInfoBean> mBottomList = new ArrayList<>();

    /**
     * 上部
     */
    public CommonAdapter<ExoInfoBean> mTopAdapter;

    public CommonAdapter<ExoInfoBean> mBottomAdapter;


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_expert;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
    }

    /**
     * 获取专家列表
     */
    public final void getList() {
        // The callback runs only after initPresenter has created both adapters, which onSuccess
        // relies on when it notifies them.
        ApiRequests.getExpertInfoList(SelectExpertActivity.this, 1, new ResultCallback<BaseBean<List<ExoInfoBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ExoInfoBean>> baseBean) {
                LogUtils.e("数据" + GsonUtils.toJson(baseBean));
                // A null response or an empty data list leaves both lists unchanged. Results are
                // appended without clearing, so each call adds its experts to whatever the lists
                // already hold.
                if (baseBean == null || baseBean.getData().size() <= 0) {
                    return;
                }
                List<ExoInfoBean> result = baseBean.getData();
                for (int i = 0; i < result.size(); i++) {
                    // Example: three experts with type_a 1, 2 and 0 give two top rows and one
                    // bottom row, in the server's order.
                    if (result.get(i).getType_a() == 2) {
                        mBottomList.add(result.get(i));
                    } else {
                        mTopList.add(result.get(i));
                    }
                }
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                // Failures are only logged, so the lists keep their current contents, which are
                // empty on the first load.
                LogUtils.e("获取专家数据错误" + e.getErrorMessage());
            }
        });
    }

    @Override
    public void initPresenter() {
        // Top rows show the title, the price with a yuan sign and the description; null items are
        // not drawn.
        mTopAdapter = new CommonAdapter<ExoInfoBean>(this, R.layout.item_layout_expert_info_top, mTopList) {
            @Override
            public void convert(ViewHolder holder, ExoInfoBean s, int position) {
                if (s != null) {
                    TextView tvTitle = ((TextView) holder.getView(R.id.id_tv_title));
                    TextView tvPrice = ((TextView) holder.getView(R.id.id_tv_price));
                    TextView tvContent = ((TextView) holder.getView(R.id.id_tv_content));
                    ImageView iv = ((ImageView) holder.getView(R.id.id_iv_sel));

                    tvTitle.setText(s.getTitle() + "");
                    tvPrice.setText("￥" + s.getPrice());
                    tvContent.setText(s.getDesc() + "");
                    // Only a flag of exactly 1 shows the selected icon; any other value shows the
                    // unselected one.
                    if (s.getDefaule_s() == 1) {
                        Glide.with(mContext).load(R.drawable.zj_sel_act).into(iv);
                    } else {
                        Glide.with(mContext).load(R.drawable.zj_sel_noact).into(iv);
                    }

                }
            }
        };
        idRv1v1Top.setLayoutManager(new LinearLayoutManager(this));
        idRv1v1Top.setAdapter(mTopAdapter);
        idRv1v1Top.setHasFixedSize(true);
        idRv1v1Top.setNestedScrollingEnabled(false);

        mBottomAdapter = new CommonAdapter<ExoInfoBean>(this, R.layout.item_layout_expert_info, mBottomList) {
            @Override
            public void convert(ViewHolder holder, ExoInfoBean s, int position) {
                if (s != null) {
                    ImageView iv = ((ImageView) holder.getView(R.id.id_iv_exo_ic));
                    TextView tvName = ((TextView) holder.getView(R.id.id_tv_exo_name));
                    TextView tvPrice = ((TextView) holder.getView(R.id.id_tv_price));
                    TextView tvDesc = ((TextView) holder.getView(R.id.id_tv_desc));
                    TextView tvRank = ((TextView) holder.getView(R.id.id_tv_rank));
                    TextView tvServer = ((TextView) holder.getView(R.id.server_num));
                    ImageView ivSel = ((ImageView) holder.getView(R.id.id_iv_sel));

                    // The expert photo is loaded by Glide from getImg(). Unlike the top rows, the
                    // bottom price is shown without a currency sign.
                    Glide.with(mContext).load(s.getImg()).into(iv);
                    tvName.setText(s.getName() + "");
                    tvPrice.setText(s.getPrice() + "");
                    tvDesc.setText(s.getDesc() + "");
                    tvRank.setText("评分 " + s.getRank());
                    tvServer.setText("服务量 " + s.getServer_num());
                    if (s.getDefaule_s() == 1) {
                        Glide.with(mContext).load(R.drawable.zj_sel_act).into(ivSel);
                    } else {
                        Glide.with(mContext).load(R.drawable.zj_sel_noact).into(ivSel);
                    }
                }
            }
        };
        idRv1v1.setLayoutManager(new LinearLayoutManager(this));
        idRv1v1.setAdapter(mBottomAdapter);
        idRv1v1.setHasFixedSize(true);
        idRv1v1.setNestedScrollingEnabled(false);

        // Toggles only the tapped item: 1 becomes 0, and 0 or any other value becomes 1. Other
        // items keep their flags, so the lists act as multi-select. Both adapters are refreshed
        // even though only the top list changed.
        mTopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ExoInfoBean info = mTopList.get(position);
                if (info.getDefaule_s() == 1) {
                    info.setDefaule_s(0);
                } else {
                    info.setDefaule_s(1);
                }
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same toggle for the bottom list; a selection in one list never changes items in the
        // other. The expert request is sent only after both listeners are set.
        mBottomAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ExoInfoBean info = mBottomList.get(position);
                if (info.getDefaule_s() == 1) {
                    info.setDefaule_s(0);
                } else {
                    info.setDefaule_s(1);
                }
                mTopAdapter.notifyDataSetChanged();
                mBottomAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //请求获取专家列表
        getList();
    }


    /**
     * Starts the screen with no extras; everything it shows comes from the request made in
     * initPresenter.
     */
    public static void start(Context c) {
        c.startActivity(new Intent(c, SelectExpertActivity.class));
    }


}
