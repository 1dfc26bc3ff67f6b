/*
 * Shows the majors of the "本科" or "专科" level in two panes. The left list holds top-level
 * categories, and the right list holds the selected category's sub-groups, each with a two-column
 * grid of majors that opens a detail screen when tapped. Each level is fetched once through
 * ApiRequests.comprehensiveSearchMajors and cached in zkList or bkList. majorList and detailList
 * are the working lists the adapters display, and they are rebuilt from the cache on every level
 * switch or search edit. The search box narrows categories by their own name or a sub-group name,
 * and selectName decides which category row is highlighted.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.AllMajorBean;
import com.alvabex.treasy.bean.BaseBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 查找专业
 */
public class FindMajorActivity extends BaseActivity{

    @BindView(R.id.tv_level_zk)
    TextView tv_level_zk;
    @BindView(R.id.view_zk)
    View view_zk;
    @BindView(R.id.tv_level_bk)
    TextView tv_level_bk;
    @BindView(R.id.view_bk)
    View view_bk;

    @BindView(R.id.id_et_search)
    EditText id_et_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    /**
     * Wraps rv in initPresenter, so it must exist before the first loadMajors call there, because
     * every branch of loadMajors and its callbacks use it.
     */
    PageLoader statusLayout;
    /**
     * Draws majorList in the left pane, highlighting the row whose name equals selectName.
     */
    CommonAdapter<AllMajorBean> majorAdapter;
    /**
     * Draws detailList in the right pane, where each row builds its own nested grid of majors.
     */
    CommonAdapter<AllMajorBean.DataBeanX> detailAdapter;

    /**
     * The level currently shown. Network callbacks compare their own level against this field to
     * drop replies for a level the user has already left.
     */
    private String level = "本科";

    /**
     * Name of the highlighted category. Matching is by name, so two categories with the same name
     * would both be highlighted.
     */
    private String selectName="文学";

    /**
     * Sub-groups of the selected category, changed in place and then announced with
     * detailAdapter.notifyDataSetChanged().
     */
    private List<AllMajorBean.DataBeanX> detailList=new ArrayList<>();

    /**
     * Per-level caches. An empty list means the level has not been loaded yet, so loadMajors
     * fetches it instead of reading the cache.
     */
    private List<AllMajorBean> zkList=new ArrayList();
    private List<AllMajorBean> bkList=new ArrayList();

    /**
     * The category list currently on screen: a full copy of one cache, or the filtered subset of
     * it while the search box has text.
     */
    private List<AllMajorBean> majorList=new ArrayList();


    /**
     * Switches between the two level tabs. The chosen tab gets 16sp text and a visible underline
     * view, and the other tab gets 14sp and an invisible underline.
     */
    @OnClick({R.id.ll_level_zk, R.id.ll_level_bk})
    public void OnClick(View v){
        // Clearing the box runs the text watcher, so any active filter is dropped before the new
        // level loads.
        id_et_search.setText("");
        switch (v.getId()) {
            case R.id.ll_level_zk:
                level="专科";
                loadMajors("专科");
                tv_level_zk.setTextSize(16);
                tv_level_bk.setTextSize(14);
                view_zk.setVisibility(View.VISIBLE);
                view_bk.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_level_bk:
                level="本科";
                loadMajors("本科");
                tv_level_zk.setTextSize(14);
                tv_level_bk.setTextSize(16);
                view_zk.setVisibility(View.INVISIBLE);
                view_bk.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    /**
     * Starts this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FindMajorActivity.class));
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_major;
    }

    @Override
    public void initData() {
        id_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, refilters from the full cached list
                // rather than from the previous result. This lets deleting characters widen the
                // match again.
                String keywords=s.toString();
                filterMajors(keywords);
            }
        });
    }

    /**
     * Resets the right pane and fills majorList for the given level. If the level is cached, this
     * happens at once and the first category is selected. Otherwise a request is made and the
     * lists are filled in onSuccess. The parameter shadows the field, which is why the callbacks
     * use FindMajorActivity.this.level.
     */
    private void loadMajors(String level){
        // Cleared before either path, so the old level's sub-groups never stay beside the new
        // level's categories.
        detailList.clear();
        switch (level){
            case "专科":
                // First visit to this level: show the loading state and fetch. Later visits take
                // the else branch and reuse zkList.
                if(zkList.size()==0){
                    statusLayout.showLoading();
                    ApiRequests.comprehensiveSearchMajors(this, level, new ResultCallback<BaseBean<List<AllMajorBean>>>() {
                        @Override
                        public void onError(ApiException error) {
                            // An error for a level the user has already switched away from is
                            // ignored, so it does not cover the other level's content.
                            if(level.equals(FindMajorActivity.this.level)){
                                statusLayout.showError();
                            }
                        }
                        @Override
                        public void onSuccess(BaseBean<List<AllMajorBean>> response) {
                            // A reply with an empty category list is treated as an error.
                            if (response != null&&response.getData().size()>0) {
                                zkList.clear();
                                zkList.addAll(response.getData());
                                // A reply for a level that is no longer selected only fills its cache.
                                if(!level.equals(FindMajorActivity.this.level)){
                                    return;
                                }
                                majorList.clear();
                                majorList.addAll(zkList);
                                majorAdapter.notifyDataSetChanged();

                                detailList.clear();
                                if(majorList.size()>0){
                                    detailList.addAll(majorList.get(0).getData());
                                    detailAdapter.notifyDataSetChanged();
                                }
                                statusLayout.showContent();
                                // Text typed while the request was in flight is applied now.
                                // filterMajors then finds the cache filled and runs synchronously.
                                if(!TextUtils.isEmpty(id_et_search.getText())){
                                    filterMajors(id_et_search.getText().toString());
                                }
                            }else{
                                statusLayout.showError();
                            }
                        }
                    });
                }else{
                    // The cache is non-empty on this branch, so zkList.get(0) always has an
                    // element.
                    majorList.clear();
                    majorList.addAll(zkList);
                    selectName=zkList.get(0).getName();
                    if(majorList.size()>0){
                        detailList.addAll(majorList.get(0).getData());
                        detailAdapter.notifyDataSetChanged();
                    }
                    majorAdapter.notifyDataSetChanged();
                    statusLayout.showContent();
                }
                break;
            case "本科":
                // Same flow as the "专科" branch, but with bkList as the cache.
                if(bkList.size()==0){
                    statusLayout.showLoading();
                    ApiRequests.comprehensiveSearchMajors(this, level, new ResultCallback<BaseBean<List<AllMajorBean>>>() {
                        @Override
                        public void onError(ApiException error) {
                            if(level.equals(FindMajorActivity.this.level)){
                                statusLayout.showError();
                            }
                        }
                        @Override
                        public void onSuccess(BaseBean<List<AllMajorBean>> response) {
                            if (response != null&&response.getData().size()>0) {
                                bkList.clear();
                                bkList.addAll(response.getData());
                                // A reply for a level that is no longer selected stops here after
                                // filling bkList.
                                if(!level.equals(FindMajorActivity.this.level)){
                                    return;
                                }
                                majorList.clear();
                                majorList.addAll(bkList);

                                detailList.clear();
                                if(majorList.size()>0){
                                    detailList.addAll(majorList.get(0).getData());
                                    detailAdapter.notifyDataSetChanged();
                                }
                                majorAdapter.notifyDataSetChanged();
                                statusLayout.showContent();
                                // Reapplies a search typed during loading, exactly as in the "专科"
                                // branch.
                                if(!TextUtils.isEmpty(id_et_search.getText())){
                                    filterMajors(id_et_search.getText().toString());
                                }
                            }else{
                                statusLayout.showError();
                            }
                        }
                    });
                }else{
                    majorList.clear();
                    majorList.addAll(bkList);
                    // Selecting the first category matches the sub-groups added to detailList just
                    // below.
                    selectName=bkList.get(0).getName();
                    majorAdapter.notifyDataSetChanged();

                    if(majorList.size()>0){
                        detailList.addAll(majorList.get(0).getData());
                        detailAdapter.notifyDataSetChanged();
                    }
                    statusLayout.showContent();
                }
                break;
        }
    }

    /**
     * First calls loadMajors(level) to restore the full list from the cache. If keywords is
     * non-empty, it then narrows majorList in place and selects the first match. With an empty
     * keyword, only the reset happens.
     */
    private void filterMajors(String keywords){
        loadMajors(level);
        if(!TextUtils.isEmpty(keywords)){
            List<AllMajorBean> items = new ArrayList<>();
            for (AllMajorBean majorSearch : majorList) {
                // A category whose own name contains the keyword is kept without looking at its
                // sub-groups.
                if(majorSearch.getName().contains(keywords)){
                    items.add(majorSearch);
                }else{
                    // Otherwise the category is kept if any one sub-group name contains the
                    // keyword. The break stops it being added twice when several sub-groups match.
                    for(AllMajorBean.DataBeanX detailSearch:majorSearch.getData()){
                        if(detailSearch.getName().contains(keywords)){
                            items.add(majorSearch);
                            break;
                        }
                    }
                }
            }
            majorList.clear();
            majorList.addAll(items);

            detailList.clear();
            // With no match, both panes end up empty and selectName keeps its previous value.
            if(majorList.size()>0){
                selectName=majorList.get(0).getName();
                detailList.addAll(majorList.get(0).getData());
            }
            majorAdapter.notifyDataSetChanged();
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {

        // The vertical list of top-level categories for the left pane.
        rv.setLayoutManager(new LinearLayoutManager(this));
        majorAdapter = new CommonAdapter<AllMajorBean>(this,
                R.layout.item_find_major_1, majorList) {
            @Override
            public void convert(ViewHolder holder, AllMajorBean o, int position) {
                holder.setText(R.id.textTv,o.getName());
                Log.e("shuju=========",String.valueOf(detailList.size()));
                TextView textTv=(TextView) holder.getView(R.id.textTv);
                TextPaint paint = textTv.getPaint();
                View viewLine=holder.getView(R.id.viewLine);
                //需要根据条件进行相关设置
                if(o.getName().equals(selectName)){
                    viewLine.setVisibility(View.VISIBLE);
                    paint.setFakeBoldText(true);
                    textTv.setTextColor(Color.parseColor("#FF0673FF"));
                }else{
                    viewLine.setVisibility(View.INVISIBLE);
                    paint.setFakeBoldText(false);
                    textTv.setTextColor(Color.parseColor("#FF1F1F25"));
                }
                textTv.invalidate(); //重绘invalidate,requestLayout导致重新初始化。
            }
        };
        rv.setAdapter(majorAdapter);
        rv2.setLayoutManager(new LinearLayoutManager(this));
        // The right pane lists sub-groups, each carrying its own list of majors.
        detailAdapter = new CommonAdapter<AllMajorBean.DataBeanX>(this,
                R.layout.item_find_major_2, detailList) {
            @Override
            public void convert(ViewHolder holder, AllMajorBean.DataBeanX o, int position) {
                holder.setText(R.id.textTv2,o.getName());
                /**recycler**/
                RecyclerView recyclerView =(RecyclerView) holder.getView(R.id.recycler);

                // A fresh two-column grid manager and adapter are created on every bind, so a
                // recycled row always shows the current sub-group's majors.
                recyclerView.setLayoutManager(new GridLayoutManager(FindMajorActivity.this,2));

                CommonAdapter<AllMajorBean.DataBeanX.DataBean> secondAdapter = new CommonAdapter<AllMajorBean.DataBeanX.DataBean>(FindMajorActivity.this,
                        R.layout.item_find_major_3,o.getData()) {

                    @Override
                    public void convert(ViewHolder holder, AllMajorBean.DataBeanX.DataBean o, int position) {
                        holder.setText(R.id.text,o.getName());
                    }
                };
                recyclerView.setAdapter(secondAdapter);
                secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // ClickThrottle.allowClick() gates repeated taps so that one tap does not
                        // open the detail screen several times.
                        if (!ClickThrottle.allowClick()) {
                            return;
                        }
                        // The major id is turned into a String by concatenating it with an empty
                        // string.
                        ProfessionDetailActivityV2.launch(
                                FindMajorActivity.this,o.getData().get(position).getMajor_id()+"",1
                        );

                    }
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        };
        rv2.setAdapter(detailAdapter);

        // The loading, error and content states are shown over the left list only. The click
        // listener does nothing, so the error view has no retry action.
        statusLayout = PageLoader.wrap(rv, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Tapping a category makes it the selection and replaces the right pane with its
        // sub-groups. Both adapters are notified so the old and new rows redraw their highlight.
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                detailList.clear();

                selectName=majorList.get(position).getName();
                detailList.addAll(majorList.get(position).getData());

                majorAdapter.notifyDataSetChanged();
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The screen opens on "本科". This call runs after both adapters and statusLayout exist,
        // which the load path needs.
        level="本科";
        loadMajors(level);
    }

}
