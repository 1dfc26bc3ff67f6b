/*
 * start passes the sid in the arg_sid extra, and initPresenter finds the two text views and then
 * requests the brochure detail for that sid. On success, the title fills both the screen title and
 * the title view, and the content is rendered from HTML. On failure a short toast appears and the
 * views stay as laid out.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.RecruitBrochureDetailBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

/**
 * A brochure that has no web address: its article is fetched by sid and shown as text.
 */
public class ArticleDetailActivity extends BaseActivity {
    public TextView tvArticleTitle;
    public TextView tvArticleContent;

    public static void start(Context context, String sid) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("arg_sid", sid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initPresenter() {
        // The views are looked up before the request, so the callback, which runs later, can fill
        // them.
        tvArticleTitle = findViewById(R.id.tv_article_title);
        tvArticleContent = findViewById(R.id.tv_article_content);
        ApiRequests.getSchoolBrochureDetail(this, getIntent().getStringExtra("arg_sid"), new ResultCallback<BaseBean<RecruitBrochureDetailBean>>() {
            @Override
            public void onSuccess(BaseBean<RecruitBrochureDetailBean> bean) {
                RecruitBrochureDetailBean article = bean.getData();
                // A success with no data returns quietly, leaving the screen untitled and empty.
                if (article == null) {
                    return;
                }
                setTitle(article.getTitle());
                tvArticleTitle.setText(article.getTitle());
                // Null or empty content leaves the content view untouched.
                if (!TextUtils.isEmpty(article.getContent())) {
                    tvArticleContent.setText(Html.fromHtml(article.getContent()));
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showShort("加载失败,请稍后再试");
            }
        });
    }

    @Override
    public void initData() {
    }
}
