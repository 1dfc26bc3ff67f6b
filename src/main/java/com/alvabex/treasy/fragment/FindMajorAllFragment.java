/*
 * Shows the majors for a study level as a three-level tree and switches between two levels with a
 * pair of tab-like text views. initData builds the adapter with three row binders, wraps the list
 * in a PageLoader and loads the default level. loadMajors fetches the majors for a level, rebuilds
 * the shared nodes list in place and refreshes the adapter. Tapping a leaf first asks the server
 * whether detail data exists for that major, and only then opens the detail screen.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MajorDetailNewActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.AllMajorBean;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.bean.TreeNodeBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import loading.ItemClickListener;
import loading.PageLoader;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import md.TreeNode;
import md.TreeViewBinder;

import treenode.TreeNodeAdapter;
import treenode.ViewHolder;

public class FindMajorAllFragment extends BaseFragment {

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * nodes is the list handed to the adapter in initData; loadMajors rebuilds it in place and
     * then calls adapter.refresh.
     */
    public TreeNodeAdapter<TreeNodeBean> adapter;
    public List<TreeNode<TreeNodeBean>> nodes;

    @BindView(R.id.tv_level_bk)
    public TextView tv_level_bk;
    @BindView(R.id.tv_level_zk)
    public TextView tv_level_zk;
    /**
     * Assigned in initData; loadMajors calls showLoading on it first, so loadMajors must not run
     * before initData.
     */
    public PageLoader statusLayout;

    /**
     * Level string sent to the majors search; each tab click and initData write it again before
     * loading.
     */
    public String level="本科";

    /**
     * Each branch stores the level and starts a reload. It then gives the tapped view the
     * major_level_bg background with white text, and the other view a transparent background with
     * FF1279FD text.
     */
    @OnClick({R.id.tv_level_bk, R.id.tv_level_zk})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_level_bk:
                level = "本科";
                loadMajors(level);
                tv_level_zk.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.trans));
                tv_level_zk.setTextColor(ContextCompat.getColor(attachedContext, R.color.FF1279FD));
                tv_level_bk.setBackground(attachedContext.getDrawable(R.drawable.major_level_bg));
                tv_level_bk.setTextColor(ContextCompat.getColor(attachedContext, R.color.white));
                break;
            case R.id.tv_level_zk:
                level = "专科";
                loadMajors(level);
                tv_level_bk.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.trans));
                tv_level_bk.setTextColor(ContextCompat.getColor(attachedContext, R.color.FF1279FD));
                tv_level_zk.setBackground(attachedContext.getDrawable(R.drawable.major_level_bg));
                tv_level_zk.setTextColor(ContextCompat.getColor(attachedContext, R.color.white));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_find_major_all;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Order matters: the adapter gets its binders before the RecyclerView receives it, and
     * statusLayout is assigned before loadMajors, which uses it at once.
     */
    @Override
    public void initData() {
        nodes = new ArrayList<>();
        adapter = new TreeNodeAdapter<>(attachedContext, nodes);
        adapter.addBinder(new FindMajorAllFragment$FirstLevelBinder(this));
        adapter.addBinder(new FindMajorAllFragment$SecondLevelBinder(this));
        // Leaf-row binder; leaves are the only nodes built with an id, which the tap uses for the
        // detail lookup.
        adapter.addBinder(new TreeViewBinder<TreeNodeBean>() {
            // Leaf rows are the individual majors.
            @Override
            public boolean accepts(TreeNode<TreeNodeBean> node) {
                return node.isLeaf();
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_find_major_3;
            }

            @Override
            public void bindView(ViewHolder holder, TreeNode<TreeNodeBean> node) {
                ((LinearLayout) holder.getView(R.id.testLayout)).setPadding(50 * node.getLevel(), 0, 0, 0);
                ((TextView) holder.getView(R.id.textTv)).setText(node.getContent().getName());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when ClickThrottle.allowClick() reports false, so a
                        // rejected tap sends no request.
                        if (!ClickThrottle.allowClick()){
                            return;
                        }
                        ApiRequests.hasMajorDetail(attachedContext, node.getContent().getId() + "", new ResultCallback<BaseBean<HasMajorDetailBean>>() {
                            @Override
                            public void onSuccess(final BaseBean<HasMajorDetailBean> result) {
                                // Only an isset value of 1 opens the detail screen; any other
                                // value, like a failed request, shows the same short toast.
                                if (result.getData().getIsset() == 1) {
                                    MajorDetailNewActivity.start(attachedContext, node.getContent().getId() + "");
                                } else {
                                    ToastUtils.showShort("无该专业详细数据");
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.showShort("无该专业详细数据");
                            }
                        });
                    }
                });
            }
        });
        rv.setAdapter(adapter);

        rv.setLayoutManager(new LinearLayoutManager(attachedContext));
        statusLayout = PageLoader.wrap(rv, new ItemClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Starts on the first level and applies the same styling as that tab's click, without
        // going through OnClick.
        level = "本科";
        loadMajors(level);
        tv_level_zk.setBackgroundColor(ContextCompat.getColor(attachedContext, R.color.trans));
        tv_level_zk.setTextColor(ContextCompat.getColor(attachedContext, R.color.FF1279FD));
        tv_level_bk.setBackground(attachedContext.getDrawable(R.drawable.major_level_bg));
        tv_level_bk.setTextColor(ContextCompat.getColor(attachedContext, R.color.white));
    }

    /**
     * Each top-level bean becomes a root, each of its entries a child and each entry under those a
     * leaf with name and id. For example, 2 categories with 3 groups each give 6 middle nodes
     * under 2 roots. nodes holds only the roots.
     */
    public final void loadMajors(String level) {
        statusLayout.showLoading();
        ApiRequests.comprehensiveSearchMajors(attachedContext, level, new ResultCallback<BaseBean<List<AllMajorBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<AllMajorBean>> result) {
                // A null result or an empty data list leaves the previous nodes untouched and
                // shows the error view.
                if (result != null && result.getData().size() > 0) {
                    nodes.clear();
                    List<AllMajorBean> majors = result.getData();
                    for (int i = 0; i < majors.size(); i++) {
                        TreeNode node = new TreeNode(new TreeNodeBean(majors.get(i).getName()));
                        nodes.add(node);
                        List<AllMajorBean.DataBeanX> subs = majors.get(i).getData();
                        for (int j = 0; j < subs.size(); j++) {
                            TreeNode node1 = new TreeNode(new TreeNodeBean(subs.get(j).getName()));
                            node.addChild(node1);
                            List<AllMajorBean.DataBeanX.DataBean> leaves = subs.get(j).getData();
                            for (int k = 0; k < leaves.size(); k++) {
                                TreeNode node2 = new TreeNode(new TreeNodeBean(leaves.get(k).getName(), leaves.get(k).getId()+""));
                                node1.addChild(node2);
                            }
                        }
                    }
                    // refresh runs once, after the whole tree is built; then the loader switches
                    // to the content view.
                    adapter.refresh();
                    statusLayout.showContent();
                } else {
                    statusLayout.showError();
                }


            }

            @Override
            public void onError(ApiException e) {
                // Any request error shows the error view and leaves nodes as it was.
                statusLayout.showError();
            }
        });
    }


}
