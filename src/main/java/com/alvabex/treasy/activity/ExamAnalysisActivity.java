/*
 * Hosts a WebView that loads an exam-analysis H5 page and lets page script call back into the app
 * through an object registered as AppBridge. initParams reads type and school from the launching
 * intent. initPresenter then configures the WebView and picks the URL from type: 8 loads a
 * question page, and any other value loads a page keyed by the URL-encoded school, each with uid
 * and then token appended. JsBridge methods receive action or jump codes from the page, report an
 * event through LoginManager and open other screens, sometimes finishing this one. onDestroy
 * blanks and destroys the WebView.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.H5Bean;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

/*
* 考情分析***/
public class ExamAnalysisActivity extends BaseActivity {
    @BindView(R.id.wv)
    public WebView webView;
    /**
     * Chooses the page that initPresenter loads: 8 means the question page, and any other value
     * means the school page.
     */
    public int type = 1;
    public String school = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_analysis;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, so a launch without a type gets the school page.
        type = intent.getIntExtra("type", 1);
        school = intent.getStringExtra("school");
        String speciality = intent.getStringExtra("speciality");
    }

    @Override
    public void initPresenter() {
        // If binding left webView null, a new unattached WebView is created so the settings calls
        // below still have a target.
        if (webView == null) {
            webView = new WebView(this);
        }
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to reach AppBridge, and only methods annotated with
        // @JavascriptInterface are exposed to it.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Registered before loadUrl because an injected object only becomes visible to script on
        // the next page load.
        webView.addJavascriptInterface(new JsBridge(), "AppBridge");
        // the token is appended only after logging so it never reaches the log
        if (type == 8) {
            // Example: for user id 42 the logged URL is h5Url + "pages/gaokao/question?uid=42",
            // and the loaded one also gets "&token=..." appended.
            String url = AppConfig.h5Url+"pages/gaokao/question?" +
                    "uid=" + LoginManager.getInstance().getUserId();
            LogUtils.e("url---》》",url);
            webView.loadUrl(url + "&token=" + LoginManager.getInstance().getToken());
        }else{
            // The school is URL-encoded, so a value like "a b" is sent as sid=a%20b.
            String url = AppConfig.h5Url+"?" +
                    "sid=" + Uri.encode(school) +
                    "&uid=" + LoginManager.getInstance().getUserId();
            LogUtils.e("url---》》",url);
            webView.loadUrl(url + "&token=" + LoginManager.getInstance().getToken());
        }



    }

    @Override
    public void initData() {

    }

    /*
     * 启动Activity******/
    public static void start(Context context, int type,String school,String speciality) {
        // Extras use the keys initParams reads back; passing type 8 opens the question page.
        Intent intent = new Intent(context, ExamAnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("school", school);
        intent.putExtra("speciality", speciality);
        context.startActivity(intent);
    }

    /**
     * The page calls these methods on a WebView background thread, not the UI thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void goSomePage(int action, String param) {
            LogUtils.e("some--->"+action);
            switch (action) {
                case 0://会员
                    LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-会员","");
                    Vip2Activity.start(ExamAnalysisActivity.this,"测录取率");
                    break;
                case 1://专家
                    LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","-大师","");
                    // On the first expert tap while spf_show_expert is 1, this opens another
                    // instance with type 8 and clears spf_first_master, so later taps go straight
                    // to ExpertConsultationActivity.
                    if(MMKV.defaultMMKV().decodeBool("spf_first_master",true) && MMKV.defaultMMKV().decodeInt("spf_show_expert",0)==1){
                        start(ExamAnalysisActivity.this,8,"","");
                        MMKV.defaultMMKV().encode("spf_first_master",false);
                    }else{
                        ExpertConsultationActivity.start(ExamAnalysisActivity.this);
                    }
                    break;
                case 2://详情数据
                    // param must be H5Bean JSON, and its school id is passed to
                    // SchoolDetailActivityV1 with mode 2.
                    H5Bean h5Bean = GsonUtils.fromJson(param, H5Bean.class);
                    LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-学校详情页","");
                    SchoolDetailActivityV1.launch(ExamAnalysisActivity.this, h5Bean.getSchoolId(), 2);

                    break;
            }
        }
        @JavascriptInterface
        public void goWebPage(int jump,String spname,String sid){
            if(jump == 11){
                LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-大师","");
                ExpertConsultationActivity.start(ExamAnalysisActivity.this);
                finish();
            }

            if(jump == 12){
                finish();
            }
            /*职业*/
            if (jump == 13) {
                    // A null or empty spname shows a toast instead of opening the profession page;
                    // the activity finishes in both cases.
                    if (spname == null || spname.isEmpty()){
                        ToastUtils.showShort("暂无数据");
                    }else {
                        LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-职业","");
                        ProfessionDetailActivityV2.launch(ExamAnalysisActivity.this,""+spname,1);
                    }
                finish();
            }
            /*专业*/
            if (jump == 14) {
                LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-查专业","");
                FindMajorActivity.launch(ExamAnalysisActivity.this);
                finish();
            }
            /*VIP*/
            if (jump == 15) {
                LoginManager.getInstance().reportLoginEvent(ExamAnalysisActivity.this,"ExamAnalysisActivity","1","考情分析-VIP","");
                VipActivity.start(ExamAnalysisActivity.this,"ExamAnalysisActivity-考情分析");
                finish();
            }
            /*侵权*/
            if (jump == 16) {
                // "id=" is appended straight to appModuleUrl, so that base must already end in "?"
                // or "&". spname is not encoded here.
                String url = AppConfig.appModuleUrl + "id=" + spname + "&userid=" + LoginManager.getInstance().getUserId();
                LogUtils.e("ddddddddddddddddddd"+url);
                NormalWebActivity.start(ExamAnalysisActivity.this, url,"独家内容,侵权必究");
            }
            if(jump == 17 ){

                // Reloads this same WebView with the chat page. type is fixed at 3, while school
                // and spname are encoded.
                String xkUrl = AppConfig.baseUrl+"/chat/?"+"type="+3+"&school="+Uri.encode(school)+"&speciality="+Uri.encode(spname)+"&token="+LoginManager.getInstance().getToken();
                // Posted to the UI thread because WebView calls must run there and bridge calls
                // arrive on another thread.
                runOnUiThread(() -> webView.loadUrl(xkUrl));
            }
            /*查专业*/
            if (jump == 18) {
                FindMajorActivity.launch(ExamAnalysisActivity.this);
            }
            /*专业详情*/
            if(jump == 19){
                // Fetches a code asynchronously, then builds the major-detail URL from sid,
                // spname, that code and the user's province. Null data or an error opens nothing.
                ApiRequests.getH5Code(ExamAnalysisActivity.this, new ResultCallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        if (baseBean.getData() != null) {
                            String quality = baseBean.getData();
                            String pro = LoginManager.getInstance().getUserInfo().getProvince();
                            String url = AppConfig.zyPageUrl + "?sid=" + sid + "&spname=" + spname + "&code=" + quality + "&province=" + pro;
                            LogUtils.e("a>>>>>"+spname);
                            NormalWebActivity.start(ExamAnalysisActivity.this, url,"专业详情");

                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }
            if(jump == 31){
                MainActivity.startWithTab(ExamAnalysisActivity.this,1);
                finish();
            }

        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading empty content before destroy stops the current page. Nulling the field
            // afterwards makes a repeat call skip this block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
