/*
 * Shows a major's profile from one request. launch passes a string through the intent, initParams
 * reads it back, and initPresenter sends it to the major-details call. On success every text view
 * is filled from the response, and on error the views keep their layout text and only a log line
 * is written.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.MajorDetailsBean;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

public class ProfessionalProfileActivity extends BaseActivity {


    @BindView(R.id.pp_name)    public TextView ppName;
    @BindView(R.id.pp_content) public TextView ppContent;
    @BindView(R.id.pp_name_z)  public TextView ppNameZ;
    @BindView(R.id.pp_degree)  public TextView ppDegree;
    @BindView(R.id.pp_spcode)  public TextView ppSpcode;
    @BindView(R.id.pp_limit_year) public TextView ppLimitYear;
    @BindView(R.id.batch_name) public TextView batchName;
    @BindView(R.id.level1_name) public TextView level1Name;
    @BindView(R.id.level2_name) public TextView level2Name;
    @BindView(R.id.pp_is_what) public TextView ppIsWhat;
    @BindView(R.id.pp_learn_what) public TextView ppLearnWhat;
    @BindView(R.id.pp_do_what) public TextView ppDoWhat;

    /**
     * Passed unchanged as the request argument; null if the intent carried no extra.
     */
    public String params;
    public static void launch(Context context,String params){
        Intent intent=new Intent(context, ProfessionalProfileActivity.class);
        intent.putExtra("arg_params",params);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_professional_profile;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        params=getIntent().getStringExtra("arg_params");
    }

    @Override
    public void initPresenter() {
        // Runs once, from initPresenter, after initParams has set params.
        ApiRequests.getMajorDetails(this, params,new ResultCallback<BaseBean<MajorDetailsBean>>() {
            @Override
            public void onSuccess(BaseBean<MajorDetailsBean> response) {
                // The same level-3 name fills both ppName and ppNameZ.
                ppName.setText(response.getData().getLevel3_name());
                // fromHtml turns the markup into styled text, and String.valueOf keeps only its
                // plain characters, so tags and styling are dropped.
                String content = String.valueOf(Html.fromHtml(response.getData().getContent()));
                ppContent.setText(content);
                ppNameZ.setText(response.getData().getLevel3_name());
                ppDegree.setText(response.getData().getDegree());
                ppSpcode.setText(response.getData().getSpcode());
                // Passed straight to setText, so the getter must return text; an int here would be
                // read as a resource id.
                ppLimitYear.setText(response.getData().getLimit_year());
                batchName.setText(response.getData().getBatch_name());
                level1Name.setText(response.getData().getLevel1_name());
                level2Name.setText(response.getData().getLevel2_name());
                ppIsWhat.setText(response.getData().getIs_what());
                ppLearnWhat.setText(response.getData().getLearn_what());
                ppDoWhat.setText(response.getData().getDo_what());
            }

            @Override
            public void onError(ApiException error) {
                // Only logs; the screen stays on whatever text the layout defines.
                Log.d("cwd","onFail: "+error);
            }
        });
    }
}
