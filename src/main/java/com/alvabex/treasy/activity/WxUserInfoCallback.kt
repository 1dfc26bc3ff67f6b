/*
 * Handles the server reply to a WEIXIN login. In every case the loading dialog from the
 * authorization is dismissed. On success with a positive user id, the user JSON, the login flag,
 * and the name and icon URL from the auth map go into the default MMKV store, and then the
 * activity finishes.
 */
package com.alvabex.treasy.activity

import android.text.TextUtils
import api.ApiException
import api.ResultCallback
import app.config.LoginManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.UserInfoBean
import com.tencent.mmkv.MMKV

class WxUserInfoCallback(private val activity: LoginActivityV2, private val data: Map<String, String>) : ResultCallback<BaseBean<UserInfoBean>> {
    override fun onError(failuer: ApiException) {
        // Uses the exception's message when there is one, and a generic failure text otherwise.
        if (!TextUtils.isEmpty(failuer.message)) {
            ToastUtils.showShort(failuer.message)
        } else {
            ToastUtils.showShort("登录失败")
        }
        activity.dismissLoadingDialog()
    }

    override fun onSuccess(bean: BaseBean<UserInfoBean>?) {
        activity.dismissLoadingDialog()
        // The user record, login flag, name and avatar are saved only for a positive id.
        if (bean != null && bean.data != null) {
            if (bean.data != null && bean.data!!.id > 0) {
                MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(bean.data))
                MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true)
                MMKV.defaultMMKV().encode("spf_username", data["name"])
                MMKV.defaultMMKV().encode("spf_user_headimg", data["iconurl"])
                activity.finish()
                ToastUtils.showShort("登录成功")
                LoginManager.getInstance().reportSimpleEvent(activity, "2")
            } else {
                ToastUtils.showShort(bean.message)
            }
        }
    }
}
