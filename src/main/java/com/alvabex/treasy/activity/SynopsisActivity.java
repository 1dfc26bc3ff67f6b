/*
 * Shows one block of text under a title, in one of two modes chosen by the arg_id extra. With a
 * nonzero arg_id it shows a loading dialog, requests an answer through
 * ApiRequests.getCollegeFilterTypes using the title and id, and fills the text view with the title
 * and the returned answer. Otherwise it renders the arg_text extra as HTML under arg_title. start
 * sets only title and text, so screens opened through it always take the second mode.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.WikiAnswerBean;
import com.alvabex.treasy.weight.LoadingDialog;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

public class SynopsisActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    public TextView tvText;

    /**
     * Filled by initParams from arg_text; it becomes null when the extra is absent, which the
     * isEmpty check in initPresenter covers.
     */
    public String text = "";

    public static void start(Context activity, String title, String text) {
        Intent intent = new Intent(activity, SynopsisActivity.class);
        intent.putExtra("arg_title", title);
        intent.putExtra("arg_text", text);
        activity.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_synopsis;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        text = intent.getStringExtra("arg_text");
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        // 0 is both the default and the marker for the introduction mode, so an id of 0 never
        // triggers the answer request.
        int arg_id = intent.getIntExtra("arg_id", 0);
        String title = intent.getStringExtra("arg_title");
        if (arg_id != 0) {
            //百科问答
            setTitle("高考志愿填报专家");
            LoadingDialog dia = new LoadingDialog(this,"正在加载");
            dia.show();
            ApiRequests.getCollegeFilterTypes(this, title, arg_id, new ResultCallback<BaseBean<WikiAnswerBean>>() {
                @Override
                public void onSuccess(BaseBean<WikiAnswerBean> data) {
                    // The title and answer are joined with a CR LF pair so the question sits on
                    // its own line above the answer.
                    tvText.setText(title + "\r\n" + data.getData().getAnswer());
                    dia.dismiss();
                }

                @Override
                public void onError(ApiException error) {
                    LogUtils.e("获取百科答案错误：" + error.getMessage());
                    ToastUtils.showShort("加载失败,请稍后再试");
                    // The dialog is dismissed on both outcomes; on error the text view is left
                    // unchanged.
                    dia.dismiss();
                }
            });
        } else {
            //介绍页面
            setTitle(title);
            if (!TextUtils.isEmpty(text)) {
                // The literal substrings u3000 and xa0 are removed from the trimmed text before
                // HTML parsing.
                tvText.setText(Html.fromHtml(text.trim().replace("u3000", "").replace("xa0", "")));
            }
        }
    }

    @Override
    public void initData() {

    }
}
