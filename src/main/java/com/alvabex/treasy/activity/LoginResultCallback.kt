/*
 * Closes the login activity once the stats report returns, whether it succeeded or failed.
 */
package com.alvabex.treasy.activity

import api.ApiException
import api.ResultCallback
import com.alvabex.treasy.bean.BaseBean

class LoginResultCallback(private val loginActivityV2: LoginActivityV2) : ResultCallback<BaseBean<*>> {
    override fun onError(failuer: ApiException) {
        loginActivityV2.finish()
    }

    override fun onSuccess(bean: BaseBean<*>?) {
        loginActivityV2.finish()
    }
}
