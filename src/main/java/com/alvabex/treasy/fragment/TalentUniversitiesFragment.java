/*
 * Lists, a page at a time, the schools that the profession-detail request (any kind but 1) or the
 * special-detail request (kind 1) returns for specialId, filtered by the school province picked in
 * a one-tab drop-down. initData builds the drop-down, the adapter and the load-more listener, then
 * loads the first page if specialId is set. loadSchools sends the shared page and provinceSchool
 * fields, and showPage merges each answer into schoolList, moves page on, and tells the refresh
 * layout whether more can follow. Picking a province sets page back to 1, so the next answer
 * replaces the list. Tapping a row opens SchoolDetailActivityV1 with that row's sid.
 */
package com.alvabex.treasy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SchoolDetailActivityV1;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ProfessionDetailBean;
import com.alvabex.treasy.bean.SpecialDetailBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.alvabex.treasy.weight.dropdownmenu.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AreaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Schools that train for a career (kind 0, career detail) or offer a major (kind 1, major
 * detail), page by page, narrowed by the school's province picked in the drop-down menu. A row
 * opens the school's page.
 */
public class TalentUniversitiesFragment extends BaseFragment {
    /**
     * Not kept in the arguments, so after the system recreates the fragment this is null until
     * onViewCreated takes the parent view.
     */
    public WrapContentHeightViewPager viewPager;
    /**
     * Index under which onViewCreated hands this page's view to viewPager.cacheView.
     */
    public int position;
    public String specialId;
    /**
     * 1 selects the special-detail request and bean type; every other value selects the
     * profession-detail ones.
     */
    public int kind;

    // Bound by TalentUniversitiesFragment_ViewBinding.
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public DropDownMenu dropDownMenu;

    /** ProfessionDetailBean.SchoolsBean for kind 0, SpecialDetailBean.SchoolsBean for kind 1. */
    public List<Object> schoolList = new ArrayList<>();
    public CommonAdapter<Object> schoolAdapter;
    /**
     * Next page to request: it starts at 1, goes up only after a non-empty page, and goes back to
     * 1 when a province is picked.
     */
    public int page = 1;
    /** School province sent as the filter; "" for 全国. */
    public String provinceSchool = "";

    public static TalentUniversitiesFragment newInstance(WrapContentHeightViewPager viewPager, int position, String specialId, int kind) {
        return new TalentUniversitiesFragment(viewPager, position, specialId, kind);
    }

    /**
     * The system uses this no-argument constructor on recreation; onCreate then fills the fields
     * from the arguments bundle.
     */
    public TalentUniversitiesFragment() {
    }

    /**
     * position, specialId and kind go into the arguments so that onCreate can read them back, even
     * when the instance was rebuilt through the no-argument constructor.
     */
    public TalentUniversitiesFragment(WrapContentHeightViewPager viewPager, int position, String specialId, int kind) {
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("specialId", specialId);
        args.putInt("kind", kind);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were ever set.
        position = requireArguments().getInt("position");
        specialId = requireArguments().getString("specialId");
        kind = requireArguments().getInt("kind");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A recreated page gets no pager from a constructor; the pager it was added to is its parent.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) view.getParent();
        if (viewPager != null) {
            viewPager.cacheView(view, position);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_talent_universities;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Entry 0 serves as the initial tab title and means no province filter.
        final List<String> provinces = AreaData.provinceNames();
        ListView provinceView = new ListView(attachedContext);
        provinceView.setAdapter(new ArrayAdapter<>(attachedContext, android.R.layout.simple_list_item_1, provinces));
        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The tab shows the picked name before the request is sent.
                dropDownMenu.setTabText(provinces.get(pos));
                dropDownMenu.closeMenu();
                // Index 0 sends "" (no filter); any other index sends that province name as it
                // appears in the list.
                provinceSchool = pos == 0 ? "" : provinces.get(pos);
                // Setting page back to 1 before loading makes showPage clear the old rows and
                // reset the no-more-data state.
                page = 1;
                loadSchools();
            }
        });
        List<View> popupViews = new ArrayList<>();
        popupViews.add(provinceView);
        // A single tab whose popup is provinceView; smartRefreshLayout is passed as the menu's
        // content view.
        dropDownMenu.setDropDownMenu(Collections.singletonList(provinces.get(0)), popupViews, smartRefreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(attachedContext));
        schoolAdapter = new CommonAdapter<Object>(attachedContext, R.layout.item_mojor_touniversity_all, schoolList) {
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                // Any item that is not a ProfessionDetailBean.SchoolsBean falls to the else branch
                // and is cast to SpecialDetailBean.SchoolsBean.
                if (item instanceof ProfessionDetailBean.SchoolsBean) {
                    ProfessionDetailBean.SchoolsBean s = (ProfessionDetailBean.SchoolsBean) item;
                    // The info line joins province, level name and type name with "·".
                    bindSchool(holder, s.getName(), s.getLogo(), s.getProvince() + "·" + s.getLevel_name() + "·" + s.getType_name(),
                            s.getDual_class_name(), s.getF985(), s.getF211());
                } else {
                    SpecialDetailBean.SchoolsBean s = (SpecialDetailBean.SchoolsBean) item;
                    bindSchool(holder, s.getName(), s.getLogo(), s.getProvince() + "·" + s.getLevel_name() + "·" + s.getType_name(),
                            s.getDual_class_name(), s.getF985(), s.getF211());
                }
            }
        };
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter was built over schoolList itself, so the adapter position indexes it
                // directly.
                Object item = schoolList.get(position);
                int sid = item instanceof ProfessionDetailBean.SchoolsBean
                        ? ((ProfessionDetailBean.SchoolsBean) item).getSid()
                        : ((SpecialDetailBean.SchoolsBean) item).getSid();
                SchoolDetailActivityV1.launch(attachedContext, sid, 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(schoolAdapter);

        // Only load-more is enabled; a first-page reload comes from initData or from picking a
        // province.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadSchools();
            }
        });
        // With an empty specialId no first request is sent.
        if (!TextUtils.isEmpty(specialId)) {
            loadSchools();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * A logo is requested only when its URL is non-empty; each tag is shown only when its string
     * is non-empty.
     */
    private static void bindSchool(ViewHolder holder, String name, String logo, String info, String dualClass, String f985, String f211) {
        holder.setText(R.id.id_tv_name, name);
        holder.setText(R.id.id_tv_info, info);
        CircleImageView imageLogo = holder.getView(R.id.id_ci_img);
        if (!TextUtils.isEmpty(logo)) {
            Picasso.get().load(logo).into(imageLogo);
        }
        holder.setVisible(R.id.id_sl_tag1, !TextUtils.isEmpty(dualClass));
        holder.setVisible(R.id.id_sl_tag2, !TextUtils.isEmpty(f985));
        holder.setVisible(R.id.id_sl_tag3, !TextUtils.isEmpty(f211));
    }

    /**
     * Requests page `page` with the chosen province; page 1 replaces the list, later pages add to
     * it. An empty page ends loading more.
     */
    public final void loadSchools() {
        // Both branches send specialId, empty strings for the unused filters, provinceSchool and
        // the current page.
        if (kind == 1) {
            ApiRequests.getSpecialDetail(attachedContext, specialId, "", provinceSchool, "", "", page, new ResultCallback<BaseBean<SpecialDetailBean>>() {
                @Override
                public void onSuccess(BaseBean<SpecialDetailBean> bean) {
                    showPage(bean.getData().getSchools());
                }

                @Override
                public void onError(ApiException error) {
                    // On failure page is left unchanged, so the next load-more asks for the same
                    // page again.
                    if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                }
            });
        } else {
            ApiRequests.getProfessionDetail(attachedContext, specialId, "", provinceSchool, "", "", page, new ResultCallback<BaseBean<ProfessionDetailBean>>() {
                @Override
                public void onSuccess(BaseBean<ProfessionDetailBean> bean) {
                    showPage(bean.getData().getSchools());
                }

                @Override
                public void onError(ApiException error) {
                    if (smartRefreshLayout != null) smartRefreshLayout.finishLoadMore();
                }
            });
        }
    }

    /**
     * Example: page 1 with 10 schools clears the list, adds 10 and sets page to 2; page 2 with 10
     * makes 20 rows and page 3; an empty page 3 marks no more data and page stays at 3.
     */
    private void showPage(List<?> schools) {
        // The answer is dropped when smartRefreshLayout is null; list and page stay as they were.
        if (smartRefreshLayout == null) {
            return;
        }
        if (page == 1) {
            schoolList.clear();
            // Needed after an earlier filter reached its end; otherwise load-more would stay
            // disabled for the new filter.
            smartRefreshLayout.resetNoMoreData();
        }
        if (schools == null || schools.isEmpty()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            schoolList.addAll(schools);
            page++;
            smartRefreshLayout.finishLoadMore();
        }
        // A full refresh, because on page 1 the whole list was replaced.
        schoolAdapter.notifyDataSetChanged();
    }
}
