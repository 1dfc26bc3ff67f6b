/*
 * Shows one page of a school-detail pager, built from the SchoolDetailBean handed in through the
 * fragment arguments. The page holds basic facts, a clamped introduction, dormitory text, photos,
 * up to ten open majors, a student-source pie chart with a province legend, paged encyclopedia
 * entries and alumni comments. onCreate restores the position and school from the arguments, and
 * onViewCreated registers the view with the pager. initListener and initData start requests whose
 * callbacks append to shared lists (studentSources, encyclopedias, comments, majors) and then
 * notify the adapters built over those same lists. onResume redraws the chart and, one second
 * later, asks for the next encyclopedia page.
 */
package com.alvabex.treasy.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.BigPhotoActivity;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.alvabex.treasy.activity.SchoolallMajorActivity;
import com.alvabex.treasy.activity.SynopsisActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.SchoolCommentBean;
import com.alvabex.treasy.bean.SchoolDetailBean;
import com.alvabex.treasy.bean.SchoolDetailMajorBean;
import com.alvabex.treasy.bean.StudentSourceBean;
import com.alvabex.treasy.weight.MyPieChartView;
import com.alvabex.treasy.weight.TagTextView;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.ClickThrottle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.util.ArrayList;
import java.util.List;

/**
 * 院校详情
 */
public class SchoolDetailFragment extends BaseFragment {

    {
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Sets no arguments, so an instance built only this way would make onCreate's requireArguments
     * throw unless the system has restored a bundle first.
     */
    public SchoolDetailFragment() {
    }

    /**
     * viewPosition and schoolDetail go into the arguments, which the system keeps when it
     * recreates the fragment through the no-arg constructor; onCreate reads them back. A recreated
     * fragment takes its viewPager from its view's parent in onViewCreated.
     */
    public SchoolDetailFragment(WrapContentHeightViewPager viewPager, int pos, SchoolDetailBean schoolDetail) {
        super();
        this.viewPager = viewPager;
        Bundle args = new Bundle();
        args.putInt("viewPosition", pos);
        args.putSerializable("schoolDetail", schoolDetail);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle is present, so these reads
        // depend on the three-argument constructor or on restored arguments.
        viewPosition = requireArguments().getInt("viewPosition");
        schoolDetail = (SchoolDetailBean) requireArguments().getSerializable("schoolDetail");
    }

    /**
     * The pager is kept in a field; the position and the school in the arguments.
     */
    public static SchoolDetailFragment newInstance(WrapContentHeightViewPager viewPager, int pos, SchoolDetailBean schoolDetail) {
        SchoolDetailFragment fragment = new SchoolDetailFragment(viewPager, pos, schoolDetail);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_school_detail;
    }

    @BindView(R.id.tv_createtime)
    public TextView tvCreateTime;
    @BindView(R.id.tv_nature)
    public TextView tvNature;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_membership)
    public TextView tvMembership;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_sproperty)
    public TextView tvSproperty;
    @BindView(R.id.tv_sscount)
    public TextView tvSscount;
    @BindView(R.id.tv_bscount)
    public TextView tvBscount;

    @BindView(R.id.linear_from)
    public LinearLayout linearFrom;
    @BindView(R.id.id_ll_mpcv)
    public LinearLayout idLlMpcv;
    @BindView(R.id.rv_school_photos)
    public RecyclerView rvSchoolPhotos;
    @BindView(R.id.linear_photo_title)
    public LinearLayout linearPhotoTitle;

    @BindView(R.id.tv_jianjie)
    public TextView tvJianjie; //简介

    @BindView(R.id.linear_sushe)
    public LinearLayout linearSushe;
    @BindView(R.id.tv_sushe)
    public TextView tvSushe;


    @BindView(R.id.id_ll_jianjie)
    public LinearLayout mLlJianjie;
    @BindView(R.id.id_ll_major)
    public LinearLayout mLlMajor;
    @BindView(R.id.rv_category_major)
    public RecyclerView rvCategoryMajor;
    @BindView(R.id.id_tv_lookmore)
    public RelativeLayout mTvLookMore;
    @BindView(R.id.id_ll_content)
    public LinearLayout mLlContent;

    /**
     * Not kept in the arguments, so it is null after recreation until onViewCreated reads it from
     * the parent view.
     */
    public WrapContentHeightViewPager viewPager;

    public int viewPosition;
    public SchoolDetailBean schoolDetail;


    @BindView(R.id.id_rv_pcv)
    public RecyclerView idRvPcv;
    @BindView(R.id.id_my_pcv)
    public MyPieChartView idMyPcv;
    @BindView(R.id.id_ll_bk)
    public LinearLayout idLlBk;
    @BindView(R.id.id_rv_bk)
    public RecyclerView idRvBk;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;
    public CommonAdapter wikiAdapter;
    public CommonAdapter provinceAdapter;
    public CommonAdapter majorAdapter;
    //评论
    public CommonAdapter<SchoolCommentBean> commentAdapter;
    public int pageNumber = 1;
    private int wikiPageNumber = 1;
    /**
     * Backing list of commentAdapter; each successful page is appended, so it holds the pages in
     * the order they arrived.
     */
    public List<SchoolCommentBean> comments = new ArrayList();

    /**
     * Filled from schoolDetail.getImgs() in initData and passed whole to BigPhotoActivity, so the
     * full-screen viewer can page through every photo.
     */
    public ArrayList<String> photoUrls = new ArrayList<>();

    /**
     * Holds at most ten majors; initData clears it before each refill, so repeated responses
     * replace the list rather than grow it.
     */
    public List<SchoolDetailMajorBean> majors = new ArrayList<>();
    /**
     * Index-aligned with the pie entries added in initListener, so legend row i and slice i use
     * the same color.
     */
    public List<StudentSourceBean> studentSources = new ArrayList();

    @Override
    public void initView() {

    }

    /**
     * Colors are picked as pieColors[i % pieColors.length]; with 32 entries, the 33rd province
     * (index 32) wraps back to the color at index 0.
     */
    public int pieColors[] = {-14848513,-50341,-39424,-16638,-4334336,-11366401,-169880,
            -154520,-12220,-4600011,-7036673,-7036673,-1731329,-27438,-14368001,
            -26472,-2717870,-3496908,-9383636,-10653697,-7117313,-2664193,-47951,-13457451,
            -3779757,-2468095,-7836126,-13252439,-14270721,-9292033,-3662593,-61028};

    /**
     * Backing list of wikiAdapter; it is only appended to, so it holds every encyclopedia page
     * fetched so far, in order.
     */
    public List<EncyclopediaBean> encyclopedias = new ArrayList<>();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The page view is registered with the pager under viewPosition so the wrap-content pager
        // can size itself to this page.
        // A recreated page gets no pager from a constructor; the pager it was added to is its parent.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) view.getParent();
        if (viewPager != null) {
            viewPager.cacheView(view, viewPosition);
        }
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Measures a cleaned copy of content at screen width minus 24dp to decide between the full
     * text and a clickable teaser. Example: clampLineCount 3 and a cleaned text that lays out in 5
     * lines; the view then shows subtitile followed by 15 dots.
     */
    private void setClampedText(TextView tv, int clampLineCount, String titile, String subtitile, String content) {
        TextPaint paint = tv.getPaint();

        // Strips paragraph tags and swaps a few HTML entities for their characters, so the line
        // count reflects the visible text, not the markup.
        String cleaned = content.replaceAll("<p>", "");
        cleaned = cleaned.replaceAll("</p>", "");
        cleaned = cleaned.replaceAll("&ldquo;", "“");
        cleaned = cleaned.replaceAll("&rdquo;", "”");
        cleaned = cleaned.replaceAll("&nbsp;", " ");
        cleaned = cleaned.replaceAll("&mdash;", "—");
        cleaned = cleaned.trim();
        StaticLayout layout = new StaticLayout(cleaned, paint, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        int lineCount = layout.getLineCount();
        if (lineCount > clampLineCount) {
            layout.getLineStart(clampLineCount);

            String text = subtitile + "...............";
            SpannableString spannable = new SpannableString(text);
            // Only the last six of the fifteen dots are tinted white, so nine dots keep the
            // TextView's own color.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), text.length() - 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(spannable);
            // Tapping the teaser opens SynopsisActivity with the original, uncleaned content and
            // the given title.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SynopsisActivity.start(attachedContext, titile, content);
                }
            });
        } else {
            tv.setText(content);
            // Clears any listener set by an earlier call, so short text is not left clickable.
            tv.setOnClickListener(null);
        }
    }

    // 获取评论
    private void loadComments() {
        // Fetches one comment page for the school's sid at the current pageNumber; nothing is
        // requested when schoolDetail is null.
        if (schoolDetail != null) {
            ApiRequests.getSchoolAlumniComments(attachedContext, schoolDetail.getSid(), pageNumber, new ResultCallback<BaseBean<List<SchoolCommentBean>>>() {

                @Override
                public void onError(ApiException e) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(BaseBean<List<SchoolCommentBean>> response) {
                    // Null data appends nothing, leaves pageNumber as it is and does not finish
                    // the load-more indicator.
                    if (response.getData() != null) {
                        comments.addAll(response.getData());
                        // pageNumber counts comment pages only. Each successful page advances
                        // it, starting at 1.
                        pageNumber++;
                        if (commentAdapter != null) {
                            commentAdapter.notifyDataSetChanged();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });

            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }

            });
        }
    }

    private void loadEncyclopedias() {
        if (schoolDetail == null) {
            return;
        }
        // The logged-in user's id is sent with every encyclopedia request.
        int uid = LoginManager.getInstance().getUserInfo().getId();

        // Requests the page numbered wikiPageNumber for this school's sid; the other literal
        // arguments are passed through unchanged.
        ApiRequests.pollAnswers(attachedContext, wikiPageNumber,
                uid, 3, schoolDetail.getSid(), "",
                5, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        Log.d("SchoolInfoFragment", "onFail: " + e.getMessage());
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();

                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<List<EncyclopediaBean>> response) {
                        if (response != null) {
                            // An empty page hides the whole encyclopedia section only if no
                            // earlier page was loaded; otherwise the items already shown stay and
                            // only the loading indicator is finished.
                            if (response.getData() == null || response.getData().size() < 1) {
                                if(encyclopedias.size() < 1) {
                                    refreshLayout.setVisibility(View.GONE);
                                    idLlBk.setVisibility(View.GONE);
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }

                            } else {
                                String encyclopediasStr = "数据" + GsonUtils.toJson(response);
                                LogUtils.e(encyclopediasStr);

                                // wikiPageNumber advances only for a non-empty page. An empty page
                                // leaves it as it was, so the next pull asks for the same page
                                // again.
                                wikiPageNumber++;
                                if (response.getData() != null) {
                                    encyclopedias.addAll(response.getData());
                                    if (wikiAdapter != null) {
                                        wikiAdapter.notifyDataSetChanged();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        }
                    }
                });
        if (refreshLayout != null) {
            // Pulling up for more then calls loadEncyclopedias again, which asks for the page
            // after the last non-empty one.
            refreshLayout.setOnLoadMoreListener(this::onRefreshWiki);
        }
    }

    /**
     * Matches the OnLoadMoreListener signature so it can be passed as a method reference; the
     * layout argument is not used.
     */
    private void onRefreshWiki(RefreshLayout refreshLayout) {
        loadEncyclopedias();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The chart view is only bound once the view exists, so the null check covers a resume
        // with no view bound.
        if (idMyPcv != null) {

            idMyPcv.refresh();
        }

        // The no-arg Handler posts to the current thread's looper, here the main thread, so the
        // request runs there after 1000 ms. Each resume therefore fetches one more page and
        // appends it to encyclopedias.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadEncyclopedias();
            }
        }, 1000);

    }

    @OnClick({R.id.id_tv_lookmore, R.id.tv_allmajor})
    public void OnClick(View v) {
        // The throttle drops rapid repeat taps before any navigation happens.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        // Both the "look more" row and the all-majors label open the same activity for the
        // school's sid.
        switch (v.getId()) {
            case R.id.tv_allmajor:
                SchoolallMajorActivity.start(attachedContext, schoolDetail.getSid());
                break;
            case R.id.id_tv_lookmore:
                SchoolallMajorActivity.start(attachedContext, schoolDetail.getSid());
                break;
        }
    }


    @Override
    public void initListener() {
        // Comments are requested before any adapter is set up; commentAdapter is checked for null
        // in the callback because initData creates it.
        loadComments();
        // Legend adapter over studentSources; row position picks the swatch color with the same
        // modulo rule as the pie slices.
        provinceAdapter = new CommonAdapter<StudentSourceBean>(attachedContext, R.layout.layout_studentsource_provnce, studentSources) {
            @Override
            public void convert(ViewHolder holder, StudentSourceBean studentSourceBean, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                ImageView imageView = (ImageView) holder.getView(R.id.iv);

                // String concatenation always yields a String; a null province shows as the text
                // "null".
                String provinceStr = "" + studentSourceBean.getProvince();
                textView.setText(provinceStr);
                imageView.setBackgroundColor(pieColors[position % pieColors.length]);
            }
        };

        // reverseLayout true lays the horizontal rows out from the end, so the first province
        // appears at the far edge.
        idRvPcv.setLayoutManager(new LinearLayoutManager(attachedContext, LinearLayoutManager.HORIZONTAL, true));
        idRvPcv.setAdapter(provinceAdapter);


        // With no sid there is nothing to ask for, so the source legend and chart are hidden
        // straight away.
        if (schoolDetail == null || schoolDetail.getSid() == null || schoolDetail.getSid().isEmpty()) {
            linearFrom.setVisibility(View.GONE);
            idLlMpcv.setVisibility(View.GONE);
        } else {
            ApiRequests.getStudentSources(attachedContext, schoolDetail.getSid(), new ResultCallback<BaseBean<List<StudentSourceBean>>>() {

                @Override
                public void onSuccess(BaseBean<List<StudentSourceBean>> response) {
                    LogUtils.e("aaa" + new Gson().toJson(response));

                    // An empty or null list hides both source sections, and so does an error; only
                    // a non-empty list fills the chart.
                    List<StudentSourceBean> list = response.getData();
                    if (list == null || list.size() < 1) {
                        linearFrom.setVisibility(View.GONE);
                        idLlMpcv.setVisibility(View.GONE);
                    } else {
                        studentSources.addAll(list);

                        // Slice i gets pieColors[i % length], the same index the legend adapter
                        // uses for row i, so slice and swatch colors match.
                        for (int i = 0; i < list.size(); i++) {
                            idMyPcv.addEntry(new MyPieChartView.PieEntry(
                                    list.get(i).getProvince(), list.get(i).getTotal_num(), pieColors[i % pieColors.length])
                            );
                        }
                        idMyPcv.setCell(1);
                        provinceAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showShort("error" + e.getMessage());
                    linearFrom.setVisibility(View.GONE);
                    idLlMpcv.setVisibility(View.GONE);
                }
            });
        }

        //百科
        wikiAdapter = new CommonAdapter<EncyclopediaBean>(attachedContext, R.layout.home_item_wiki, encyclopedias) {
            @Override
            public void convert(ViewHolder holder, EncyclopediaBean encyclopediaBean, int position) {
                holder.setText(R.id.id_tv_title, encyclopediaBean.getContent_1());
                TextView answerTv = (TextView) holder.getView(R.id.id_tv_content);
                // Visibility is set in both branches because recycled holders keep the state of
                // their previous item.
                if (encyclopediaBean.getAnswer().isEmpty()) {
                    answerTv.setVisibility(View.GONE);
                } else {
                    answerTv.setVisibility(View.VISIBLE);
                    answerTv.setText("" + encyclopediaBean.getAnswer());
                }
                // Example: 12 likes and 340 views render as "12人赞同 · 340人浏览过".
                holder.setText(R.id.id_tv_num, encyclopediaBean.getLike_num() + "人赞同 · " + encyclopediaBean.getBrowse_num() + "人浏览过");
            }
        };
        idRvBk.setLayoutManager(new LinearLayoutManager(attachedContext));
        idRvBk.setAdapter(wikiAdapter);
        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // encyclopedias is the adapter's backing list, so the click position picks the
                // tapped entry directly.
                EncyclopediaBean encyclopediaBean = encyclopedias.get(position);

                int id = encyclopediaBean.getId();
                encyclopediaBean.getContent_1();

                // "id=" is appended directly, so appModuleUrl must already end in a query separator.
                String url = AppConfig.appModuleUrl + "id=" + id + "&userid=" + LoginManager.getInstance().getUserId();

                NormalWebActivity.start(attachedContext, url, "独家内容,侵权必究");


            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });

    }

    @Override
    public void initData() {
        // Without a school nothing is bound, so the views keep the contents of the layout.
        if (schoolDetail == null) {
            return;
        }

        DividerItemDecoration itemDecoration = new DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(attachedContext, R.drawable.shape_list_divider3));
        rvCategoryMajor.addItemDecoration(itemDecoration);
        // Binds each major as one span string: the name in bold, then the category and optional
        // info in gray.
        majorAdapter = new CommonAdapter<SchoolDetailMajorBean>(attachedContext, R.layout.rv_item_school_detail_major, majors) {
            @Override
            public void convert(ViewHolder holder, SchoolDetailMajorBean majorBean, int position) {
                TextView tvMajorName = (TextView) holder.getView(R.id.id_tv_name);
                String name = majorBean.getSpname();

                String catg = majorBean.getSg_name();

                String info = majorBean.getSp_info();
                // Example: name "Math", category "Science", info "A" gives "MathScience,A". An
                // empty info gives "MathScience", with bold over 0–4 and gray over 4–11.
                String nameCatg = name + (TextUtils.isEmpty(info) ? catg : (catg + "," + info));

                SpannableString nameSpannable = new SpannableString(nameCatg);
                nameSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c949494)), name.length(), nameCatg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvMajorName.setText(nameSpannable);

                // Appending "" turns a numeric score into text, so it is not passed to
                // setText(int) as a resource id.
                holder.setText(R.id.id_tv_grade, majorBean.getMin() + "");
                holder.setText(R.id.id_tv_pos, majorBean.getMin_section() + "");
            }
        };
        rvCategoryMajor.setAdapter(majorAdapter);


        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Throttled because each tap starts a network request for a fresh H5 code before
                // the page opens.
                if (!ClickThrottle.allowClick()) {
                    return;
                }

                ApiRequests.getH5Code(attachedContext, new ResultCallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        if (response.getData() != null) {
                            String h5Code = response.getData();
                            String province = LoginManager.getInstance().getUserInfo().getProvince();
                            // The detail URL combines the school sid, the major's name, id and
                            // year, the fetched code and the user's province as query parameters.
                            String url = AppConfig.zyPageUrl + "?sid=" +
                                    schoolDetail.getSid()
                                    + "&spname=" + majors.get(position).getSpname() + "&code=" + h5Code + "&province=" + province
                                    + "&spid=" + majors.get(position).getId()
                                    + "&year=" + majors.get(position).getYear();
                            LogUtils.e("a>>>>" + url);
                            NormalWebActivity.start(attachedContext, url, "专业详情");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });

        // Requests the school's open majors for the user's province; on error the whole majors
        // section is hidden.
        ApiRequests.getSchoolOpenMajorsByCode(attachedContext, schoolDetail.getSid(), LoginManager.getInstance().getUserInfo().getProvince(), new ResultCallback<BaseBean<List<SchoolDetailMajorBean>>>() {
            @Override
            public void onError(ApiException e) {
                if (mLlMajor != null) {
                    mLlMajor.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(BaseBean<List<SchoolDetailMajorBean>> response) {


                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        majors.clear();

                        // Only the first ten results are kept. Example: 14 results leave 10 in
                        // majors and show "look more"; exactly 10 keep all of them and hide it.
                        for (int i = 0; i < response.getData().size(); i++) {

                            if (majors.size() < 10) {
                                majors.add(response.getData().get(i));
                            }
                        }
                        majorAdapter.notifyDataSetChanged();
                        if (response.getData().size() <= 10) {
                            mTvLookMore.setVisibility(View.GONE);
                        } else {
                            mTvLookMore.setVisibility(View.VISIBLE);
                        }
                        mLlMajor.setVisibility(View.VISIBLE);
                    } else {
                        mLlMajor.setVisibility(View.GONE);
                    }
                } else {
                    mLlMajor.setVisibility(View.GONE);
                }
            }
        });

        // Photos come straight from the bean; with none, the photo title row is hidden.
        if (schoolDetail.getImgs() != null) {
            photoUrls.addAll(schoolDetail.getImgs());
        }
        if (photoUrls == null || photoUrls.size() == 0) {
            linearPhotoTitle.setVisibility(View.GONE);
        }
        MultiItemTypeAdapter<String> schoolPhotoAdapter = new CommonAdapter<String>(attachedContext, R.layout.rv_item_school_photo, photoUrls) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_schoolphoto_item);
                Glide.with(mContext).load(item).into(imageView);
            }

        };
        schoolPhotoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) {
                    return;
                }
                // Bounds check guards against positions outside photoUrls, such as -1 for a holder
                // no longer bound.
                if (position >= 0 && position < photoUrls.size()) {
                    Intent intent = new Intent(attachedContext, BigPhotoActivity.class);
                    // The whole list and the tapped index are passed, so the viewer opens on the
                    // tapped photo.
                    intent.putExtra("arg_imgurls", photoUrls);
                    intent.putExtra("arg_index", position);
                    startActivity(intent);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        rvSchoolPhotos.setAdapter(schoolPhotoAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(attachedContext, R.drawable.cell_line_divider));

        //评论
        commentAdapter = new CommonAdapter<SchoolCommentBean>(attachedContext, R.layout.rv_item_info_comment, comments) {
            @Override
            public void convert(ViewHolder holder, SchoolCommentBean commentBean, int position) {
                holder.setText(R.id.tv_name, commentBean.getNick_name());
                holder.setText(R.id.tv_detail, commentBean.getIdentity_name());


                // Example: score "4.5" shows "4.5分" and sets the rating bar to 4.5.
                holder.setText(R.id.tv_comment_score, commentBean.getComprehensive_score() + "分");
                if (TextUtils.isEmpty(commentBean.getTouxiang())) {
                    Glide.with(mContext).load(schoolDetail.getLogo()).into((ImageView) holder.getView(R.id.img_head));
                } else {
                    Glide.with(mContext).load(commentBean.getTouxiang()).into((ImageView) holder.getView(R.id.img_head));
                }

                TagTextView tagTextView = (TagTextView) holder.getView(R.id.tagtv_yinx);
                tagTextView.setSingleTag(commentBean.getContent(), "学校印象");
                TagTextView tagz = (TagTextView) holder.getView(R.id.tagtv_zxpj);
                // The score string is parsed to set the rating bar; an empty score shows five
                // stars.
                if (!TextUtils.isEmpty(commentBean.getComprehensive_score())) {
                    holder.setRating(R.id.ratb_pf, Float.parseFloat("" + commentBean.getComprehensive_score()));
                } else {
                    holder.setRating(R.id.ratb_pf, Float.parseFloat("5")); //不显示，就用5分
                }
            }
        };

        // 加载简单数据
        if (schoolDetail.getTime() > 0) {
            tvCreateTime.setText(schoolDetail.getTime() + "");
        }
        tvNature.setText(schoolDetail.getNature_name());
        tvProvince.setText(schoolDetail.getProvince());
        tvMembership.setText(schoolDetail.getLishuyu());
        tvSproperty.setText(schoolDetail.getType_name());
        tvLevel.setText(schoolDetail.getLevel_name());
        // Concatenating "" hands setText a String, so a numeric count is shown as text and not
        // looked up as a resource id.
        tvSscount.setText(schoolDetail.getShuoshi() + "");
        tvBscount.setText(schoolDetail.getBoshi() + "");

        // The teaser shows the short xyjj text, while the line count is measured on the full
        // content. If the content fits in three lines it is shown in full; otherwise the teaser
        // opens it on tap.
        if (!TextUtils.isEmpty(schoolDetail.getXyjj())) {
            setClampedText(tvJianjie, 3, "院校简介", schoolDetail.getXyjj(), schoolDetail.getContent());
            mLlJianjie.setVisibility(View.VISIBLE);
            tvJianjie.setVisibility(View.VISIBLE);

        } else {
            mLlJianjie.setVisibility(View.GONE);
            tvJianjie.setVisibility(View.GONE);

        }

        // The dormitory label and text are shown together only when there is dormitory text;
        // otherwise both are hidden.
        if (!TextUtils.isEmpty(schoolDetail.getDormitory())) {
            tvSushe.setText(schoolDetail.getDormitory() + "");
            linearSushe.setVisibility(View.VISIBLE);
            tvSushe.setVisibility(View.VISIBLE);

        } else {
            linearSushe.setVisibility(View.GONE);
            tvSushe.setVisibility(View.GONE);

        }

    }
}
