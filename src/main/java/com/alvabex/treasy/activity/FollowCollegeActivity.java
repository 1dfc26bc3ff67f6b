/*
 * Shows the colleges stored in Realm as followed, in a list that is rebuilt from the database each
 * time the screen resumes. initPresenter sets up the divider, the layout manager and an adapter
 * over the shared followColleges list. initData wires the search link and the row clicks. onResume
 * refills that same list in reversed query order and shows or hides the empty-state layout. The
 * Realm instance is opened on the first query and closed in onDestroy, and tapping a row opens the
 * detail screen for that college's sid.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.FollowCollegeRealm;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
关注的学校
* */
@SuppressWarnings({"all"})
public class FollowCollegeActivity extends BaseActivity {
    @BindView(R.id.go_search_school)
    public TextView tvGosearch;
    @BindView(R.id.rv_follow_college)
    public RecyclerView recyclerView;
    @BindView(R.id.line_no_history)
    public LinearLayout linearNodata;
    // Backing list shared by reference with the adapter, so it is cleared and refilled in place;
    // assigning a new list would leave the adapter showing stale rows.
    public List<FollowCollegeRealm> followColleges = new ArrayList<>();
    // Null until queryFollowColleges first runs; closed in onDestroy.
    public Realm realm;
    public CommonAdapter<FollowCollegeRealm> adapter;

    // Returns every stored FollowCollegeRealm with no filter or sort, opening the default Realm
    // only on first use so later calls reuse the same instance.
    public final RealmResults<FollowCollegeRealm> queryFollowColleges() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm.where(FollowCollegeRealm.class).findAll();
    }

    @Override
    public void initParams() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_college;
    }

    @Override
    public void onClick(View v) {
        // In the code here only tvGosearch registers this activity as its click listener, so a
        // routed click opens the school type search and then goes on to the base handler.
        FindSchoolTypeActivity.start(this);
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        // Guarded because the Realm exists only once a query has run.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Copying the results into the plain list lets the reverse below reorder rows without
        // touching the database; query order A, B, C is shown as C, B, A.
        followColleges.clear();
        followColleges.addAll(queryFollowColleges());
        if (followColleges == null || followColleges.size() <= 0) {
            linearNodata.setVisibility(View.VISIBLE);
            // Still notifies when the list is empty, so rows left from a previous resume disappear
            // once nothing is followed.
            adapter.notifyDataSetChanged();
        } else {
            linearNodata.setVisibility(View.GONE);
            Collections.reverse(followColleges);//数据倒叙
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        tvGosearch.setOnClickListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside the current list, such as a click that arrives after
                // onResume has shrunk it.
                if (0 <= position && position < followColleges.size())
                    SchoolDetailActivityV1.launch(FollowCollegeActivity.this, followColleges.get(position).getSid(), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initPresenter() {
        //添加分隔线
        DividerItemDecoration dividerTt = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // The divider between rows is drawn with the reline drawable instead of the default one.
        dividerTt.setDrawable(getResources().getDrawable(R.drawable.reline));
        recyclerView.addItemDecoration(dividerTt);
        //设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created here and used later by initData and onResume, so this setup has
        // to run before them.
        adapter = new CommonAdapter<FollowCollegeRealm>(FollowCollegeActivity.this, R.layout.rv_search_school_item, followColleges) {
            @Override
            public void convert(ViewHolder holder, FollowCollegeRealm followCollege, int position) {
                // Logs each row as it is bound, so a recycled row is logged again every time it is
                // rebound.
                LogUtils.e("FollowCollegeActivity.convert: " + followCollege.toString());
                ImageView lineBadge = holder.getView(R.id.lineitem_badge);
                Glide.with(FollowCollegeActivity.this)
                        .load(followCollege.getSchool_badge())
                        .into(lineBadge);
                holder.setText(R.id.lineitem_name, followCollege.getUniversityName());
                // The label is followed by the raw ranking value; a ranking of 12 shows the label
                // and then 12.
                holder.setText(R.id.lineitem_ranking, "热度排名：" + followCollege.getRanking());
                // Badges are hidden when no honor text exists; otherwise contains matches "985" or "211"
                // anywhere in that text.
                if (followCollege.getHonor() != null) {
                    holder.setVisible(R.id.lineitem_f985, followCollege.getHonor().contains("985"));
                    holder.setVisible(R.id.lineitem_f211, followCollege.getHonor().contains("211"));
                } else {
                    holder.setVisible(R.id.lineitem_f985, false);
                    holder.setVisible(R.id.lineitem_f211, false);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
