/*
 * Shows the majors of the "本科" or "专科" level as an expandable three-level tree. Each category from
 * comprehensiveSearchMajors becomes a root node, its sub-groups become middle nodes, and its
 * majors become leaves that carry their id. TreeNodeAdapter draws each node with the binder whose
 * accepts test matches it: LeafNodeBinder for roots, MiddleNodeBinder for middle rows and the
 * inline binder for leaves. Root and middle rows toggle when tapped, while a tap on a leaf first
 * asks hasMajorDetail whether detail data exists. Every level switch fetches the tree again, with
 * no cache.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.AllMajorBean;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.bean.TreeNodeBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import md.TreeViewBinder;
import md.TreeNode;

import loading.ItemClickListener;
import loading.PageLoader;

import treenode.TreeNodeAdapter;
import treenode.ViewHolder;

/**
 * 查找专业 V2
 */
public class FindMajorActivityV2 extends BaseActivity{

    @BindView(R.id.tv_level_zk)
    TextView tv_level_zk;
    @BindView(R.id.tv_level_bk)
    TextView tv_level_bk;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Node list shared with treeAdapter. loadTree clears and refills it, then calls refresh.
     */
    List<TreeNode<TreeNodeBean>> treeData;
    TreeNodeAdapter<TreeNodeBean> treeAdapter;

    PageLoader statusLayout;

    private String level = "本科";


    /**
     * Loads the chosen level and restyles the tabs. The selected tab gets the major_level_bg
     * drawable with white text, and the other tab gets a transparent background with FF1279FD
     * text.
     */
    @OnClick({R.id.tv_level_zk, R.id.tv_level_bk})
    public void OnClick(View v){
        switch (v.getId()) {
            case R.id.tv_level_zk:
                level="专科";
                loadTree("专科");

                tv_level_bk.setBackgroundColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.trans));
                tv_level_bk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.FF1279FD));
                tv_level_zk.setBackground(getDrawable(R.drawable.major_level_bg));
                tv_level_zk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.white));

                break;
            case R.id.tv_level_bk:
                level="本科";
                loadTree("本科");

                tv_level_zk.setBackgroundColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.trans));
                tv_level_zk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.FF1279FD));
                tv_level_bk.setBackground(getDrawable(R.drawable.major_level_bg));
                tv_level_bk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.white));

                break;
            default:break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_major_v2;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        treeData=new ArrayList<>();
        // The raw ArrayList cast works only because treeData is created as an ArrayList on the
        // line above. Any other List type would throw ClassCastException.
        treeAdapter = new TreeNodeAdapter<>(this,(ArrayList) treeData);
        treeAdapter.addBinder(new LeafNodeBinder(this));
        treeAdapter.addBinder(new MiddleNodeBinder(this));

        // Binder for leaf rows, which are majors.
        treeAdapter.addBinder(new TreeViewBinder<TreeNodeBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_find_major_3;
            }

            @Override
            public boolean accepts(TreeNode<TreeNodeBean> node) {
                // Matches leaf nodes, so major rows get item_find_major_3 and the detail-check
                // click.
                return node.isLeaf();
            }

            @Override
            public void bindView(ViewHolder holder, TreeNode<TreeNodeBean> node) {
                LinearLayout testLayout = (LinearLayout)holder.getView(R.id.testLayout);
                // Indents by 50 pixels per depth level. For example, a node at getLevel() 2 gets
                // 100 pixels of left padding.
                testLayout.setPadding(node.getLevel()*50,0,0,0);
                TextView textTv = (TextView)holder.getView(R.id.textTv);
                textTv.setText(node.getContent().getName());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Throttled, because each tap starts a network request and may open a
                        // screen.
                        if (!ClickThrottle.allowClick()) {
                            return;
                        }
                        // A failed check and a reply with getIsset() other than 1 both end in the
                        // same "无该专业详细数据" toast. MajorDetailActivity opens only when getIsset() is
                        // 1.
                        ApiRequests.hasMajorDetail(FindMajorActivityV2.this, node.getContent().getId()+"", new ResultCallback<BaseBean<HasMajorDetailBean>>() {
                            @Override
                            public void onError(ApiException error) {
                                ToastUtils.showShort("无该专业详细数据");
                            }

                            @Override
                            public void onSuccess(BaseBean<HasMajorDetailBean> response) {
                                if(response.getData().getIsset()==1){
                                    MajorDetailActivity.start(FindMajorActivityV2.this, node.getContent().getId()+"");
                                }else{
                                    ToastUtils.showShort("无该专业详细数据");
                                }

                            }
                        });
                    }
                });
            }
        });

        rv.setAdapter(treeAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The wrap must happen before loadTree, because both of its callbacks call statusLayout.
        // The empty listener gives the error view no retry action.
        statusLayout = PageLoader.wrap(rv, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        statusLayout.showLoading();

        // The screen opens on "本科", and the tab styling below matches the bk-selected case in
        // OnClick.
        level="本科";
        loadTree(level);

        tv_level_zk.setBackgroundColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.trans));
        tv_level_zk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.FF1279FD));
        tv_level_bk.setBackground(getDrawable(R.drawable.major_level_bg));
        tv_level_bk.setTextColor(ContextCompat.getColor(FindMajorActivityV2.this,R.color.white));
    }

    private void loadTree(String level){
        LogUtils.e(level);
        // Each call starts a new request. A reply replaces the whole tree with that reply's level.
        ApiRequests.comprehensiveSearchMajors(this, level, new ResultCallback<BaseBean<List<AllMajorBean>>>() {
            @Override
            public void onError(ApiException error) {
                statusLayout.showError();
            }
            @Override
            public void onSuccess(BaseBean<List<AllMajorBean>> response) {
                // A null reply, null data or an empty list shows the error view and leaves the
                // previous tree untouched.
                if (response != null&&response.getData()!=null&&response.getData().size()>0) {
                    // Clearing first drops every node of the earlier level before the new roots
                    // are added.
                    treeData.clear();
                    List<AllMajorBean> majorList=response.getData();
                    for (int i=0;i<majorList.size();i++){
                        // Roots and middle nodes carry only a name. Only leaves get the id that
                        // the leaf click handler reads through getId().
                        TreeNode<TreeNodeBean> layer1Node = new TreeNode<>(new TreeNodeBean(majorList.get(i).getName()));
                        treeData.add(layer1Node);

                        List<AllMajorBean.DataBeanX> layer1List=majorList.get(i).getData();

                        for(int j=0; j < layer1List.size(); j++){
                            TreeNode<TreeNodeBean> layer2Node = new TreeNode<>(new TreeNodeBean(layer1List.get(j).getName()));
                            layer1Node.addChild(layer2Node);

                            List<AllMajorBean.DataBeanX.DataBean> layer2List=layer1List.get(j).getData();
                            for (int k=0; k < layer2List.size(); k++){
                                layer2Node.addChild(new TreeNode<>(new TreeNodeBean(layer2List.get(k).getName(),layer2List.get(k).getId()+"")));
                            }
                        }
                    }
                    // The adapter is refreshed once after the whole tree is built, not once per
                    // node.
                    treeAdapter.refresh();
                    statusLayout.showContent();
                }else{
                    statusLayout.showError();
                }
            }
        });
    }

}
