/*
 * Receives the response to the request made by MajorItemClickListener. On success it builds a
 * detail-page URL from the returned code, the user's province and the clicked major's sid, name
 * and year, then opens that URL in NormalWebActivity.
 */
package com.alvabex.treasy.activity;

import com.alvabex.treasy.bean.BaseBean;

import api.ApiException;
import api.ResultCallback;

import app.config.AppConfig;
import app.config.LoginManager;

public class MajorDetailCallback implements ResultCallback<BaseBean<String>> {
    public final MajorItemClickListener listener;

    public MajorDetailCallback(MajorItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseBean<String> data) {
        // A null payload opens nothing, and onError is empty, so a failed or empty response leaves
        // the screen unchanged.
        if (data.getData() != null) {
            String code = data.getData();
            String province = LoginManager.getInstance().getUserInfo().getProvince();
            String url = AppConfig.zyPageUrl + "?sid=" + listener.major.getSid() + "&spname=" + listener.major.getSpname() + "&code=" + code + "&province=" + province + "&year=" + listener.major.getYear();
            NormalWebActivity.start(listener.listAdapter.getContext(), url, "专业详情");
        }
    }

    @Override
    public void onError(ApiException error) {

    }
}
