/*
 * Shows one profession's details and a paged list of related wiki entries, with a button that
 * shares a picture of the detail section. The detail request and loadWikiPage both read
 * professionId, which initParams sets from the ARG_ID extra. The detail response fills the
 * definition, salary, prospects and qualification views and moves the PageLoader to content or
 * error. The wiki list loads on its own and never changes the PageLoader; it hides its own section
 * instead. Tapping a wiki entry opens GptActivity with that entry's title and id.
 */
package com.alvabex.treasy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EncyclopediaBean;
import com.alvabex.treasy.bean.ProfessionDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import loading.ItemClickListener;
import loading.PageLoader;

/**
 * 职业库详情页
 */
public class ProfessionDetailActivity extends BaseActivity {
    @BindView(R.id.id_tv_dy)
    public TextView mTvDy;
    @BindView(R.id.id_tv_salary)
    public TextView mTvSalary;
    @BindView(R.id.id_tv_development)
    public TextView mTvDevelopment;
    @BindView(R.id.id_tv_task)
    public TextView mTvTask;
    @BindView(R.id.id_ll_task)
    public LinearLayout mLlTask;
    @BindView(R.id.id_share_layout)
    public LinearLayout idShareLayout;
    @BindView(R.id.id_ns_content)
    public NestedScrollView mNsContent;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout idSrlWiki;              //刷新控件
    @BindView(R.id.rv_bk)
    public RecyclerView rvBk;             //百科列表控件
    @BindView(R.id.id_ll_bk)
    public LinearLayout idLlBk;                       // 百科区域
    public CommonAdapter<EncyclopediaBean> wikiAdapter;
    public PageLoader statusLayout;

    /**
     * Holds the empty string until initParams runs. getStringExtra returns null when ARG_ID is
     * absent.
     */
    public String professionId="";

    public List<EncyclopediaBean> wikiItems = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances on every non-null response, including an
     * empty one.
     */
    public int pageIndex = 1;                       // 分页数据索引
    @Override
    public int getLayoutId() {
        return R.layout.activity_profession_detail;
    }

    @Override
    public void initData() {

    }
    /**
     * 加载话题百科
     */
    public final void loadWikiPage() {
        // Requires LoginManager to hold user info, since the user's id is sent with each page
        // request.
        int userId = LoginManager.getInstance().getUserInfo().getId();
        ApiRequests.pollAnswers(this, pageIndex, userId, 5, professionId ,"", 5, new ResultCallback<BaseBean<List<EncyclopediaBean>>>() {
            @Override
            public void onError(ApiException error) {
                LogUtils.e(error.getMessage() + "");
                // The refresh view is null-checked before load-more is finished. An error hides
                // the whole wiki section, including any items already loaded.
                if (idSrlWiki != null) {
                    idSrlWiki.finishLoadMore();
                }
                idLlBk.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseBean<List<EncyclopediaBean>> result) {
                if (result != null) {
                    LogUtils.e("数据" + GsonUtils.toJson(result));
                    // pageIndex advances before the data is checked, so a response with null data
                    // still moves on to the next page.
                    pageIndex++;
                    if (result.getData() != null) {
                        // An empty page hides the wiki section only when no earlier page filled it.
                        if (result.getData().size() < 1) {
                            if (wikiItems.isEmpty()) {
                                idLlBk.setVisibility(View.GONE);
                            }
                            if (idSrlWiki != null) {
                                idSrlWiki.finishLoadMore();
                            }
                        } else {
                            // New items are appended, so the list grows page by page.
                            wikiItems.addAll(result.getData());
                            if (wikiAdapter != null) {
                                wikiAdapter.notifyDataSetChanged();
                            }
                            if (idSrlWiki != null) {
                                idSrlWiki.finishLoadMore();
                            }
                        }
                    }
                }
            }
        });

        // Pulling up for more calls loadWikiPage again, which requests the current pageIndex.
        idSrlWiki.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadWikiPage();
            }
        });
    }
    /**
     * 保存分享的图片
     */
    public final void shareBitmap(Bitmap bitmap) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // The bitmap is first saved to the shared image store, and the returned URI is what the
        // share intent carries. If insertImage returns null, nothing is shared and no message is
        // shown.
        String url = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        share_intent.setType("image/*");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);//设置分享内容
        // Wrapping the intent in a chooser shows the app picker every time.
        share_intent = Intent.createChooser(share_intent, "title");
        this.startActivity(share_intent);

    }


    @OnClick(R.id.id_rl_share)
    public void OnClick(View view) {
        if (view.getId() == R.id.id_rl_share) {
            // Only idShareLayout is rendered, so the shared image shows the detail section as it
            // is currently laid out.
            Bitmap bitmap = BitmapUtils.viewToBitmap(idShareLayout);
            shareBitmap(bitmap);
        }
    }

    @Override
    public void initParams() {
        professionId = getIntent().getStringExtra("ARG_ID");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }
    @Override
    public void initPresenter() {
        LoginManager.getInstance().reportLoginEvent(this, "ProfessionDetailActivity", "2", "职业详情", String.valueOf(getIntent().getStringExtra("ARG_ID")));
        // The retry handler is empty, so after an error the page stays in the error state.
        statusLayout = PageLoader.wrap(mNsContent, new ItemClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        statusLayout.showLoading();


        wikiAdapter = new CommonAdapter<EncyclopediaBean>(this, R.layout.home_item_wiki, wikiItems) {

            @Override
            public void convert(ViewHolder holder, EncyclopediaBean encyclopediaBean, int position) {
                holder.setText(R.id.id_tv_title, encyclopediaBean.getContent_1());
                TextView textView = (TextView) holder.getView(R.id.id_tv_content);
                // Visibility is set in both branches because view holders are reused. An empty
                // answer hides the content line.
                if (encyclopediaBean.getAnswer().isEmpty()) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("" + encyclopediaBean.getAnswer());
                }
                // For 3 likes and 10 views the line reads 3人赞同 · 10人浏览过.
                holder.setText(R.id.id_tv_num, encyclopediaBean.getLike_num() + "人赞同 · " + encyclopediaBean.getBrowse_num() + "人浏览过");

            }
        };

        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The title passed on is the entry's content_1 text, the same text shown as its
                // heading.
                EncyclopediaBean newsBean = wikiItems.get(position);
                int id = newsBean.getId();
                String title = newsBean.getContent_1();

                GptActivity.launch(ProfessionDetailActivity.this, "ProfessionDetailActivity", title, id);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvBk.setLayoutManager(new LinearLayoutManager(this));
        rvBk.setAdapter(wikiAdapter);

        // Only a null result or missing data counts as failure. The fields below are each hidden when empty.
        ApiRequests.getProfessionDetail(this, professionId, "", "", "", "", 1, new ResultCallback<BaseBean<ProfessionDetailBean>>() {
            @Override
            public void onError(ApiException error) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<ProfessionDetailBean> result) {
                if (result != null && result.getData() != null) {
                    setTitle(result.getData().getName());
                    // Summary and development are parsed as HTML with a label in front.
                    // Qualifications are parsed as HTML with no label and toggle their whole
                    // container. Salary is plain text.
                    if (!TextUtils.isEmpty(result.getData().getSummary())) {
                        mTvDy.setText(Html.fromHtml("职业定义：" + result.getData().getSummary()));
                        mTvDy.setVisibility(View.VISIBLE);
                    } else {
                        mTvDy.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(result.getData().getSalary())) {
                        mTvSalary.setText("月薪范围：" + result.getData().getSalary());
                        mTvSalary.setVisibility(View.VISIBLE);
                    } else {
                        mTvSalary.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(result.getData().getDevelopment())) {
                        mTvDevelopment.setText(Html.fromHtml("发展前景：" + result.getData().getDevelopment()));
                        mTvDevelopment.setVisibility(View.VISIBLE);
                    } else {
                        mTvDevelopment.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(result.getData().getQualifications())) {
                        mTvTask.setText(Html.fromHtml(result.getData().getQualifications()));
                        mLlTask.setVisibility(View.VISIBLE);
                    } else {
                        mLlTask.setVisibility(View.GONE);
                    }
                    statusLayout.showContent();
                } else {
                    statusLayout.showError();
                }
            }
        });

        // The wiki list is requested alongside the detail request and does not wait for its
        // result.
        loadWikiPage();
    }
}
