/*
 * Lists the user's one-to-one service orders across four tabs and opens a page for each order.
 * initParams reads the start tab, wraps the list in a PageLoader, builds the adapter over
 * orderList and loads the first tab. From left to right the tabs map to demand values 5, 1, 2 and
 * 3. A tab tap or pull-to-refresh clears orderList and calls loadOrdersByDemand, whose callbacks
 * ignore replies for a demand that no longer equals selectedTab. onResume fetches the flag that
 * decides the banner and installs the refresh listener.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IsNoInfoZjOrderBean;
import com.alvabex.treasy.bean.OrderDetailBean;
import com.alvabex.treasy.bean.UserOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

import org.json.JSONException;

/*
* 订单列表**/
public class ExoOrderListActivity extends BaseActivity {

    @BindView(R.id.id_rv)
    public RecyclerView idRv;
    @BindView(R.id.id_srl_order)
    public SwipeRefreshLayout idSrlOrder;
    @BindView(R.id.id_iv_1v1_success)
    public ImageView idIV1v1Success;
    @BindView(R.id.id_ll_flag1)
    public View idLlFlag1;
    @BindView(R.id.id_ll_type1)
    public LinearLayout idLlType1;
    @BindView(R.id.id_ll_flag2)
    public View idLlFlag2;
    @BindView(R.id.id_ll_type2)
    public LinearLayout idLlType2;
    @BindView(R.id.id_ll_flag3)
    public View idLlFlag3;
    @BindView(R.id.id_ll_type3)
    public LinearLayout idLlType3;
    @BindView(R.id.id_ll_flag4)
    public View idLlFlag4;
    @BindView(R.id.id_ll_type4)
    public LinearLayout idLlType4;

    /**
     * Switches the list area between loading, content and empty states.
     */
    public PageLoader loadMoreHelper;
    public CommonAdapter<UserOrderBean> orderAdapter;
    /**
     * Holds the demand value of the visible tab (5, 1, 2 or 3), and request callbacks compare
     * against it to drop stale replies.
     */
    public int selectedTab = 5;
    /**
     * Shared with the adapter and changed in place, so each change needs notifyDataSetChanged.
     */
    public List<UserOrderBean> orderList = new ArrayList<>();
    public int initialTab = 5;
    @Override
    public int getLayoutId() {
        return R.layout.activity_exo_order_list;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        // Defaults to 5, so start() without the extra opens the info-entry tab.
        initialTab = intent.getIntExtra("selTab", 5);


        // Wraps the list and shows loading until the first reply arrives.
        loadMoreHelper = PageLoader.wrap(idRv, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        loadMoreHelper.showLoading();
        //订单列表
        orderAdapter = new CommonAdapter<UserOrderBean>(this, R.layout.item_layout_order, orderList) {
            @Override
            public void convert(ViewHolder viewHolder, UserOrderBean bean, int position) {
                TextView tv_pay_time = viewHolder.getView(R.id.id_tv_pay_time);
                TextView tv_status = viewHolder.getView(R.id.id_tv_status);
                TextView tv_title = viewHolder.getView(R.id.id_tv_title);
                TextView tv_type = viewHolder.getView(R.id.id_tv_type);
                TextView tv_pay_price = viewHolder.getView(R.id.id_tv_pay_price);
                TextView tv_order_no = viewHolder.getView(R.id.id_tv_order_no);
                ImageView iv_next = viewHolder.getView(R.id.id_iv_next);

                // Concatenating with "" lets non-String values render; a null prints as "null".
                tv_pay_time.setText("" + bean.getPay_time());
                tv_status.setText("" + bean.getStatus());
                // Orders without a user show a placeholder; otherwise name, province, subject and
                // xuanke are joined by two spaces.
                if (bean.getUser() == null) {
                    tv_title.setText("待完善考生信息");
                } else {
                    OrderDetailBean.UserBean user = bean.getUser();
                    tv_title.setText(user.getName() + "  " + user.getProvince() + "  " + user.getSubject() + "  " + user.getXuanke());
                }

                tv_type.setText("1对1服务");
                tv_pay_price.setText("实付：¥" + bean.getOrder_price());

                tv_order_no.setText("" + bean.getOrder_no());
            }
        };
        idRv.setLayoutManager(new LinearLayoutManager(ExoOrderListActivity.this));
        idRv.setAdapter(orderAdapter);
        //点击订单
        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The order's demand picks the page type: 1 and 2 pass through, and anything else
                // becomes 3. Example: on tab 2 an order with demand 7 calls openOrderWebPage(3,
                // orderNo, 2, "查看信息"), while tab 3 opens ExpertDetailsType2Activity instead.
                int demand = orderList.get(position).getOrder_demand();
                if (selectedTab == 1) {
                    String orderNo = orderList.get(position).getOrder_no();
                    if(demand == 1) {
                        openOrderWebPage(1, orderNo, 1, "查看信息");
                    }else{
                        if(demand == 2) {
                            openOrderWebPage(2, orderNo, 1, "查看信息");
                        }else{
                            openOrderWebPage(3, orderNo, 1, "查看信息");
                        }
                    }
                }
                if (selectedTab == 2) {
                    String orderNo = orderList.get(position).getOrder_no();
                    if(demand == 1) {
                        openOrderWebPage(1, orderNo, 2, "查看信息");
                    }else{
                        if(demand == 2) {
                            openOrderWebPage(2, orderNo, 2, "查看信息");
                        }else{
                            openOrderWebPage(3, orderNo, 2, "查看信息");
                        }
                    }
                }
                if (selectedTab == 3) {
                    ExpertDetailsType2Activity.start(ExoOrderListActivity.this, orderList.get(position).getOrder_no());
                }
                if (selectedTab == 5) {//信息录入
                    String orderNo = orderList.get(position).getOrder_no();
                    if(demand == 1) {
                        openOrderWebPage(1, orderNo, 5, "信息录入");
                    }else{
                        if(demand == 2) {
                            openOrderWebPage(2, orderNo, 5, "信息录入");
                        }else{
                            openOrderWebPage(3, orderNo, 5, "信息录入");
                        }
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // selectedTab is set before the request so its reply passes the demand check in
        // loadOrdersByDemand.
        orderList.clear();
        orderAdapter.notifyDataSetChanged();

        selectedTab = initialTab;
        loadOrdersByDemand(initialTab);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    /*启动界面*/
    public static void start(Context context) {
        Intent intent = new Intent(context, ExoOrderListActivity.class);
        context.startActivity(intent);
    }
    /*根据tab启动*/
    public  static void startWithTab(Context context,  int selTab) {
        Intent intent = new Intent(context, ExoOrderListActivity.class);
        intent.putExtra("selTab",selTab);
        context.startActivity(intent);
    }

    /*根据needType 加载订单*/
    public final void loadOrdersByDemand(int demand) {
        if (demand == 5) {//信息录入
            setTabBackgrounds(R.color.c177DFE, R.color.trans, R.color.trans, R.color.trans);
        }

        if (demand == 1) {
            setTabBackgrounds(R.color.trans, R.color.c177DFE, R.color.trans, R.color.trans);
        }
        if (demand == 2) {
            setTabBackgrounds(R.color.trans, R.color.trans, R.color.c177DFE, R.color.trans);
        }
        if (demand == 3) {
            setTabBackgrounds(R.color.trans, R.color.trans, R.color.trans, R.color.c177DFE);
        }
        ApiRequests.getExpertOrderList(ExoOrderListActivity.this, demand, new ResultCallback<BaseBean<List<UserOrderBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<UserOrderBean>> baseBean) {
                if (demand != selectedTab) {
                    return;
                }
                if (baseBean != null) {
                    // A non-empty reply is appended and shown, and an empty one shows the empty
                    // state. A null baseBean only stops the refresh spinner.
                    if (baseBean.getData().size() > 0) {
                        orderList.addAll(baseBean.getData());
                        orderAdapter.notifyDataSetChanged();
                        loadMoreHelper.showContent();//已经加载完毕
                    } else {
                        loadMoreHelper.showEmpty();//没有数据了
                    }
                }
                idSrlOrder.setRefreshing(false);
            }

            @Override
            public void onError(ApiException e) {
                if (demand != selectedTab) {
                    return;
                }
                // An error shows the same empty state as a reply with no orders.
                loadMoreHelper.showEmpty();//加载失败
                idSrlOrder.setRefreshing(false);
            }
        });
    }
    /*设置四个tab背景*/
    public final void setTabBackgrounds(int color1,int color2,int color3,int color4){
        // The arguments are color resource ids applied to flags 1 to 4 from left to right; a color
        // id resolves to a plain color drawable.
        idLlFlag1.setBackground(getResources().getDrawable(color1));
        idLlFlag2.setBackground(getResources().getDrawable(color2));
        idLlFlag3.setBackground(getResources().getDrawable(color3));
        idLlFlag4.setBackground(getResources().getDrawable(color4));
    }
    /*打开指定订单的信息页面*/
    public final void openOrderWebPage(int orderNeedType, String orderId, int tab, String title) {
        StringBuilder url = new StringBuilder();
        // Example: demand 1, order A1 and tab 5 give baseUrl +
        // "/h5/index.html#/pages/stuMess/index?demand=1&order_no=A1&status=5".
        url.append(AppConfig.baseUrl + "/h5/index.html#/pages/stuMess/index?demand="+orderNeedType+"&order_no="+orderId+"&status="+tab);
        NormalWebZJActivity.start(ExoOrderListActivity.this, url.toString(), title);

    }

    @OnClick({R.id.id_ll_type1, R.id.id_ll_type2, R.id.id_ll_type3, R.id.id_ll_type4})
    public void OnClick(View view) {
        if (!ClickThrottle.allowClick()) {
            return;
        }
        // Each case repeats the highlight and clears the list before loading. selectedTab must be
        // set before the call so the reply is accepted.
        switch (view.getId()) {
            case R.id.id_ll_type1://信息录入
                setTabBackgrounds(R.color.c177DFE, R.color.trans, R.color.trans, R.color.trans);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                selectedTab = 5;
                loadOrdersByDemand(5);
                break;
            case R.id.id_ll_type2:
                setTabBackgrounds(R.color.trans, R.color.c177DFE, R.color.trans, R.color.trans);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                selectedTab = 1;
                loadOrdersByDemand(1);
                break;
            case R.id.id_ll_type3:
                setTabBackgrounds(R.color.trans, R.color.trans, R.color.c177DFE, R.color.trans);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                selectedTab = 2;
                loadOrdersByDemand(2);
                break;
            case R.id.id_ll_type4:
                setTabBackgrounds(R.color.trans, R.color.trans, R.color.trans, R.color.c177DFE);
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                selectedTab = 3;
                loadOrdersByDemand(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. When is_volunteer is 0, jlisshow and jlimg are read from
        // AppConfig.cacheJson, and a missing key throws a JSONException that is caught and
        // printed. Every branch sets the banner GONE, although a non-empty jlimg is still loaded
        // into it.
        ApiRequests.getCustomerServiceLink(ExoOrderListActivity.this, new ResultCallback<BaseBean<IsNoInfoZjOrderBean>>() {
            @Override
            public void onSuccess(BaseBean<IsNoInfoZjOrderBean> baseBean) {
                if (baseBean != null) {
                    if (baseBean.getData().getIs_volunteer() == 0) {
                        try {
                            if (AppConfig.cacheJson.getInt("jlisshow") == 0) {
                                idIV1v1Success.setVisibility(View.GONE);
                            } else {
                                idIV1v1Success.setVisibility(View.GONE);
                                if (!AppConfig.cacheJson.getString("jlimg").isEmpty()) {
                                    Glide.with(ExoOrderListActivity.this)
                                            .load(AppConfig.cacheJson.getString("jlimg"))
                                            .into(idIV1v1Success);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        idIV1v1Success.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });

        //订单列表下拉刷新
        idSrlOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                loadOrdersByDemand(selectedTab);
            }
        });
    }

}
