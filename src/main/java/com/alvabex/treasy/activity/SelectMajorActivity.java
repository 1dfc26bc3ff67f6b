/*
 * Shows two three-level trees, one in rv and one in rv2. The rv tree is a fixed demo built
 * locally, and the rv2 tree holds majors filled from a server response. Each tree has its own
 * TreeNodeAdapter with a top, a middle and a leaf binder, and each binder's click listeners pass
 * the clicked node to that adapter's toggle. initParams creates both lists and both adapters. The
 * request started in initPresenter then rebuilds majorTree in its success callback and refreshes
 * majorAdapter.
 */
package com.alvabex.treasy.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.AllMajorBean;
import com.alvabex.treasy.bean.BaseBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import md.TreeNode;

import treenode.TreeNodeAdapter;

public class SelectMajorActivity extends BaseActivity {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    /**
     * nodeTree backs rv and majorTree backs rv2; majorTree starts empty and is filled only by
     * loadMajors.
     */
    public List<TreeNode<String>> nodeTree,majorTree;
    public TreeNodeAdapter<String> nodeAdapter,majorAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        nodeTree = new ArrayList<>();
        // Builds 10 top nodes, each with 10 children, each of which has 10 leaves: 10 + 100 + 1000
        // = 1110 nodes, all in place before the adapter receives the list.
        for (int i = 0; i < 10; i++) {
            TreeNode<String> firstNode = new TreeNode<>("0级:" + i);
            nodeTree.add(firstNode);
            for (int j = 0; j < 10; j++) {
                TreeNode<String> secondNode = new TreeNode<>("1级:" + j);
                firstNode.addChild(secondNode);
                for (int k = 0; k < 10; k++) {
                    TreeNode<String> thirdNode = new TreeNode<>("2级:" + k);
                    secondNode.addChild(thirdNode);
                }
            }
        }
        majorTree = new ArrayList<>();
        // Which binder draws a node depends on each binder's accepts check: root, neither root nor
        // leaf, or leaf.
        nodeAdapter = new TreeNodeAdapter<>(this, nodeTree);
        nodeAdapter.addBinder(new TopNodeBinder());
        nodeAdapter.addBinder(new MidNodeBinder());
        nodeAdapter.addBinder(new LeafTestBinder());
        rv.setAdapter(nodeAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // majorAdapter receives the still-empty majorTree; loadMajors later clears and refills
        // this same list object rather than assigning a new one, then calls refresh.
        majorAdapter = new TreeNodeAdapter<>(this, majorTree);
        majorAdapter.addBinder(new TopMajorBinder());
        majorAdapter.addBinder(new MidMajorBinder());
        majorAdapter.addBinder(new LeafMajorBinder());
        rv2.setAdapter(majorAdapter);
        rv2.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() {
        // Needs majorTree and majorAdapter from initParams, because the success callback uses
        // both.
        loadMajors("本科");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_major;
    }
    /**
     * Requests majors for the given zhuanxiu value and turns the three nested lists of the
     * response into a tree: each AllMajorBean becomes a top node, each DataBeanX a child and each
     * DataBean a leaf.
     */
    public final void loadMajors(String zhuanxiu) {
        LogUtils.e(zhuanxiu);
        ApiRequests.comprehensiveSearchMajors(SelectMajorActivity.this, zhuanxiu, new ResultCallback<BaseBean<List<AllMajorBean>>>() {
            @Override
            public void onError(ApiException error) {
                // On error only a short toast is shown, and majorTree keeps whatever it held
                // before.
                ToastUtils.showShort(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<AllMajorBean>> data) {
                // Clearing first makes a repeated load replace the tree instead of appending to
                // it.
                majorTree.clear();
                List<AllMajorBean> allMajorBeanList=data.getData();
                for(int i=0;i<allMajorBeanList.size();i++){
                    TreeNode<String> info = new TreeNode<>(allMajorBeanList.get(i).getName());
                    majorTree.add(info);
                    List<AllMajorBean.DataBeanX> dataBeanXList=allMajorBeanList.get(i).getData();
                    for (int j=0;j<dataBeanXList.size();j++){
                        TreeNode<String> broth = new TreeNode<>(dataBeanXList.get(j).getName());
                        info.addChild(broth);
                        List<AllMajorBean.DataBeanX.DataBean> dataBeanList=dataBeanXList.get(j).getData();
                        for (int k=0;k<dataBeanList.size();k++){
                            TreeNode<String> sub = new TreeNode<>(dataBeanList.get(k).getName());
                            broth.addChild(sub);
                        }
                    }
                }
                // Refresh runs once, after the whole tree has been rebuilt.
                majorAdapter.refresh();
            }
        });
    }
}
