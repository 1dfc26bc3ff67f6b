/*
 * Shows the summary page for a profession or major inside a pager: a description text, a ranked
 * list of up to five majors, and a paged list of wiki-style answers. The arguments bundle carries
 * position, code and kind, and onCreate reads them back. In initData, kind picks
 * loadSpecialSummary (kind 1) or loadProfessionSummary (any other value), and both adapters are
 * built over the shared majorList and wikiList fields. loadWikiList fetches one page per call,
 * appends it to wikiList and installs a load-more listener that calls it again. Network callbacks
 * write into these lists and into bound views, so several of them null-check views that unbinding
 * clears.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.activity.ProfessionDetailActivityV2;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.ProfessionDetailBean;
import com.alvabex.treasy.bean.SpecialDetailBean;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.util.ArrayList;
import java.util.List;

public class CareerSummaryFragment extends BaseFragment {
    /**
     * Set by the four-argument constructor, or taken from the view's parent in onViewCreated after
     * recreation; it is used only to cache this page's view.
     */
    public WrapContentHeightViewPager viewPager;
    /**
     * Index of this page in the pager, restored from the arguments and passed to cacheView.
     */
    public int position;
    public String professionCode;

    @BindView(R.id.expand_text_view)
    public ExpandableTextView idTvDy;
    @BindView(R.id.expand_collapse)
    public ImageButton expand_collapse;
    @BindView(R.id.id_text_view)
    public TextView idTextView;
    @BindView(R.id.id_tv_bk_title)
    public TextView idTvBkTitle;
    @BindView(R.id.rv_major)
    public RecyclerView rvMajor;
    @BindView(R.id.rv_bk)
    public RecyclerView rvBk;
    @BindView(R.id.id_ll_bk)
    public LinearLayout llBk;
    @BindView(R.id.id_ll_task)
    public LinearLayout idLlTask;
    @BindView(R.id.id_share_layout)
    public LinearLayout id_share_layout;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    public CommonAdapter wikiAdapter;
    public CommonAdapter majorAdapter;
    /**
     * Backing list for majorAdapter; each profession response adds at most five majors to it.
     */
    public List<ProfessionDetailBean.MajorBean> majorList = new ArrayList<>();
    /**
     * Accumulates every page of answers; whether it is empty decides if the wiki section may be
     * hidden.
     */
    public List<EncyclopediaBean> wikiList = new ArrayList<>();
    /**
     * 1 loads the special summary; 0 picks the first wiki title and queid 5; any value other than
     * 1 loads the profession summary.
     */
    public int kind;
    /**
     * Next page to request, starting at 1; it is advanced before the data is inspected, so an
     * empty page still moves it on.
     */
    public int page = 1;

    public static CareerSummaryFragment newInstance(WrapContentHeightViewPager viewPager, int position, String professionCode, int kind) {
        return new CareerSummaryFragment(viewPager, position, professionCode, kind);
    }

    /**
     * The system uses this constructor when it recreates the fragment, so every field must come
     * from the saved arguments.
     */
    public CareerSummaryFragment() {
    }

    /**
     * The pager is kept in a field rather than the Bundle because a view cannot be stored there;
     * after recreation only position, code and kind survive.
     */
    public CareerSummaryFragment(WrapContentHeightViewPager viewPager, int position, String professionCode, int kind) {
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("professionCode", professionCode);
        args.putInt("kind", kind);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without arguments, so the no-arg
        // constructor alone is not enough.
        position = requireArguments().getInt("position");
        professionCode = requireArguments().getString("professionCode");
        kind = requireArguments().getInt("kind");
    }

    @Override
    public void initListener() {
        // Starts the first wiki page load; loadWikiList also installs the load-more listener, so
        // refreshLayout must already be bound.
        loadWikiList();
    }

    @Override
    public void initData() {
        // With no code, neither adapter is created, which is why the wiki callbacks null-check
        // wikiAdapter.
        if (TextUtils.isEmpty(professionCode)) return;
        if (kind == 1) {
            idLlTask.setVisibility(View.GONE);
            idTextView.setVisibility(View.VISIBLE);
            idTvDy.setVisibility(View.GONE);
            expand_collapse.setVisibility(View.GONE);
            loadSpecialSummary();
        } else {
            idLlTask.setVisibility(View.VISIBLE);
            idTextView.setVisibility(View.GONE);
            idTvDy.setVisibility(View.VISIBLE);
            expand_collapse.setVisibility(View.VISIBLE);
            loadProfessionSummary();
        }
        majorAdapter = new CommonAdapter<ProfessionDetailBean.MajorBean>(attachedContext, R.layout.cateer_item_zyyq, majorList) {
            @Override
            public void convert(ViewHolder holder, ProfessionDetailBean.MajorBean item, int position) {
                // -1 is the ARGB int for opaque white, so rows alternate white and light grey:
                // position 0 white, 1 grey, 2 white.
                holder.setBackgroundColor(R.id.id_ll_bk, position % 2 == 0 ? -1 : Color.parseColor("#FBFBFB"));
                // Rank one is red and the others orange; ranks four and up are overwritten to
                // black further down.
                if (position == 0) {
                    holder.setTextColor(R.id.id_tv_pos, Color.parseColor("#D92222"));
                } else {
                    holder.setTextColor(R.id.id_tv_pos, Color.parseColor("#ED9C11"));
                }
                // Ranks are zero-padded for display: position 0 gives "01" and position 4 gives
                // "05".
                String pos = position < 10 ? "0" + (position + 1) : "" + (position + 1);
                RelativeLayout reIv = holder.getView(R.id.id_iv_re);
                // i is the 1-based rank; the first three ranks get a bold number and a visible
                // reIv.
                int i = position + 1;
                if (i < 4) {
                    holder.setTypeface(Typeface.DEFAULT_BOLD, R.id.id_tv_pos);
                    holder.setText(R.id.id_tv_pos, pos);
                    holder.setText(R.id.id_tv_name, "" + item.getMajorName());
                    // the first three entries show fixed shares
                    if (i == 1) {
                        holder.setText(R.id.id_tv_zb, "18%");
                    } else if (i == 2) {
                        holder.setText(R.id.id_tv_zb, "15%");
                    } else if (i == 3) {
                        holder.setText(R.id.id_tv_zb, "12%");
                    }
                    reIv.setVisibility(View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.id_tv_pos, Color.parseColor("#000000"));
                    holder.setTypeface(Typeface.DEFAULT, R.id.id_tv_pos);
                    holder.setText(R.id.id_tv_pos, pos);
                    holder.setText(R.id.id_tv_name, "" + item.getMajorName());
                    // From rank four on, the share text comes from the item's own percent.
                    holder.setText(R.id.id_tv_zb, item.getPercent());
                    reIv.setVisibility(View.INVISIBLE);
                }

            }
        };
        rvMajor.setAdapter(majorAdapter);
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores a click whose index lies beyond the list.
                if (majorList.size() > position) {
                    int id = majorList.get(position).getMajorId();
                    ProfessionDetailActivityV2.launch(getMajorContext(CareerSummaryFragment.this), "" + id, 1);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        wikiAdapter = new CommonAdapter<EncyclopediaBean>(attachedContext, R.layout.career_item_wiki, wikiList) {
            @Override
            public void convert(ViewHolder holder, EncyclopediaBean item, int position) {
                holder.setText(R.id.id_tv_title, item.getContent_1());
                TextView textView = holder.getView(R.id.id_tv_content);
                // An empty answer hides the content view, so the row shows only the title and the
                // counts.
                if (item.getAnswer().isEmpty()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("" + item.getAnswer());
                }
                holder.setText(R.id.id_tv_num, item.getLike_num() + "人赞同 · " + item.getBrowse_num() + "人浏览过");
            }
        };
        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                EncyclopediaBean wikiBean = wikiList.get(position);
                int id = wikiBean.getId();
                String title = wikiBean.getContent_1();
                // The web page URL is appModuleUrl followed by the query parameters; for id 42 and
                // user 7 it ends in "id=42&userid=7".
                String url = AppConfig.appModuleUrl + "id=" + id + "&userid=" + LoginManager.getInstance().getUserId();
                NormalWebActivity.start(getWikiContext(CareerSummaryFragment.this), url, "独家内容,侵权必究");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvBk.setAdapter(wikiAdapter);
        // Kind 0 gets one section title and every other kind gets the other.
        if (kind == 0) {
            idTvBkTitle.setText("职业百科");
        } else {
            idTvBkTitle.setText("专业百科");
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view is cached before super so the pager holds this page's view for its position.
        // A recreated page gets no pager from a constructor; the pager it was added to is its parent.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) view.getParent();
        if (viewPager != null) {
            viewPager.cacheView(view, position);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_pro_career;
    }

    @Override
    public void initView() {

    }

    public final void loadWikiList() {
        // The user id is read on every call, so each page request uses the currently logged-in
        // user.
        int userId = LoginManager.getInstance().getUserInfo().getId();
        int queid;
        if (kind == 0) {
            queid = 5;//职业
        } else {
            queid = 4;//专业
        }
        // These callbacks can run after the view is unbound, so refreshLayout, llBk and
        // wikiAdapter are null-checked.
        ApiRequests.pollAnswers(attachedContext, page, userId, queid, professionCode, "", 5, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
            @Override
            public void onError(ApiException error) {
                LogUtils.e("" + error.getMessage());
                // An error stops the load-more spinner and hides the whole wiki section, including
                // any pages already shown.
                if (refreshLayout != null) refreshLayout.finishLoadMore();
                if (llBk != null) llBk.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseBean<List<EncyclopediaBean>> bean) {
                if (bean != null) {
                    LogUtils.e("数据" + GsonUtils.toJson(bean));
                    page++;
                    if (bean.getData() != null) {
                        // The section is hidden only when nothing has been collected and the new
                        // page is empty; if the first page returns 0 items it hides, but an empty
                        // later page after 10 items keeps it visible and just ends the spinner.
                        if (wikiList.size() < 1 && bean.getData().size() < 1) {
                            if (llBk != null) llBk.setVisibility(View.GONE);
                        } else {
                            if (llBk != null) llBk.setVisibility(View.VISIBLE);
                            wikiList.addAll(bean.getData());
                            if (wikiAdapter != null) {
                                wikiAdapter.notifyDataSetChanged();
                            }
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });

        // The listener is set again on every call, so each load-more pull runs loadWikiList with
        // the current page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWikiList();

            }
        });
    }






    /**
     * Fills the expandable description and the top-majors list from the profession detail; a
     * failed request leaves the views as initData set them.
     */
    public final void loadProfessionSummary() {
        ApiRequests.getProfessionDetail(attachedContext, professionCode, "", "", "", "", 1, new ResultCallback<BaseBean<ProfessionDetailBean>>() {
            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onSuccess(BaseBean<ProfessionDetailBean> bean) {
                // Returns early once the views have been unbound.
                if (idTvDy == null) return;
                if (bean != null && bean.getData() != null) {
                    if (!TextUtils.isEmpty(bean.getData().getContent())) {
                        idTvDy.setText(bean.getData().getContent());
                        idTvDy.setVisibility(View.VISIBLE);
                    } else {
                        idTvDy.setVisibility(View.GONE);
                    }
                    if (bean.getData().getMajorList() != null && bean.getData().getMajor().size() > 0) {
                        // Caps the list at five: a response with 8 majors adds only the first
                        // five.
                        if (bean.getData().getMajor().size() > 5) {
                            majorList.addAll(bean.getData().getMajor().subList(0, 5));
                        } else {
                            majorList.addAll(bean.getData().getMajor());
                        }
                        if (kind == 1) {
                            idLlTask.setVisibility(View.GONE);
                        } else {
                            idLlTask.setVisibility(View.VISIBLE);
                        }
                        // The adapter wraps majorList itself, so notifying it is enough to show
                        // the added entries.
                        getMajorAdapter(CareerSummaryFragment.this).notifyDataSetChanged();
                    } else {
                        idLlTask.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fills the description from the major's content; kind decides whether it goes into the plain
     * TextView or the expandable one with its toggle button.
     */
    public final void loadSpecialSummary() {
        ApiRequests.getSpecialDetail(attachedContext, professionCode, "", "", "", "", 1, new ResultCallback<BaseBean<SpecialDetailBean>>() {
            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onSuccess(BaseBean<SpecialDetailBean> bean) {
                if (idTvDy == null) return;
                if (bean != null && bean.getData() != null) {
                    if (!TextUtils.isEmpty(bean.getData().getMajor().getContent())) {
                        if (kind == 1) {
                            idTextView.setText(bean.getData().getMajor().getContent());
                            idTextView.setVisibility(View.VISIBLE);
                            idTvDy.setVisibility(View.GONE);
                            expand_collapse.setVisibility(View.GONE);
                        } else {
                            idTvDy.setText(bean.getData().getMajor().getContent());
                            idTextView.setVisibility(View.GONE);
                            idTvDy.setVisibility(View.VISIBLE);
                            expand_collapse.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Empty content shows the placeholder text in the plain view and hides the
                        // expandable view and its button.
                        idTextView.setText("暂无数据");
                        idTvDy.setVisibility(View.GONE);
                        expand_collapse.setVisibility(View.GONE);
                        idTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A missing response body gets the same placeholder layout as empty content.
                    idTextView.setText("暂无数据");
                    idTvDy.setVisibility(View.GONE);
                    expand_collapse.setVisibility(View.GONE);
                    idTextView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * These static accessors return the fragment's live fields, not copies, so the anonymous
     * callbacks and other callers act on the same lists, adapters and context.
     */
    public static List getMajorList2(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.majorList;
    }

    public static Context getMajorContext(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.attachedContext;
    }

    public static List getWikiList(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.wikiList;
    }

    public static Context getWikiContext(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.attachedContext;
    }

    public static CommonAdapter getMajorAdapter(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.majorAdapter;
    }

    public static CommonAdapter getWikiAdapter(CareerSummaryFragment career_summary_fragment) {
        return career_summary_fragment.wikiAdapter;
    }

    /**
     * Loads the next wiki page for the given fragment, using its current page counter.
     */
    public static void reloadWikiList(CareerSummaryFragment career_summary_fragment) {
        career_summary_fragment.loadWikiList();
    }
}
