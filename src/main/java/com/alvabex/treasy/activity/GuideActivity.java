/*
 * Control passes along a chain of steps. onCreate chooses signIn or the privacy dialog, signIn
 * loads the remote settings, signInDevice logs in by device id only when no stored user has a
 * positive id, and enter picks the next screen and closes this one. Network failures do not stop
 * the chain, because each error callback moves on to the following step.
 */
package com.alvabex.treasy.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.ykzyonline.R;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import org.json.JSONObject;

import api.ApiClient;
import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.AppConfig;
import app.config.LoginManager;
import app.dialog.NoAgreeDialog;
import app.dialog.PrivacyDialog;
import app.util.AppUtils;

/**
 * The launcher. Until the privacy terms are agreed (MMKV spf_privacy) it shows PrivacyDialog, and
 * NoAgreeDialog after a refusal. Then it loads the remote settings into AppConfig, signs the device
 * in when no user is stored, and opens the score form for a first fill (no province yet) or MainActivity.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // decodeBool defaults to false, so a first launch with no stored key shows the dialog.
        if (MMKV.defaultMMKV().decodeBool("spf_privacy", false)) {
            signIn();
        } else {
            showPrivacy();
        }
    }

    private void showPrivacy() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setListener(new PrivacyDialog.AgreementListener() {
            @Override
            public void onAgree() {
                signIn();
            }

            @Override
            public void onRefuse() {
                NoAgreeDialog noAgreeDialog = new NoAgreeDialog(GuideActivity.this);
                // The second dialog's listener leads into signIn, the same step as agreeing in the
                // first dialog.
                noAgreeDialog.setListener(GuideActivity.this::signIn);
                noAgreeDialog.show();
            }
        });
        privacyDialog.show();
    }

    private void signIn() {
        ApiClient.request(this, ApiClient.getService().getOnlineSettings(), new ResultCallback<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> response) {
                JSONObject settings = new JSONObject(response.getData());
                // optInt gives 0 for a missing or non-numeric key, and optJSONObject gives null
                // when the key is absent or not an object; AppConfig's fields take those defaults.
                AppConfig.mode = settings.optInt("mode");
                AppConfig.configValue = settings.optInt("configValue");
                AppConfig.pendingText = settings.optString("pendingText");
                AppConfig.updateSwitch = settings.optInt("updateSwitch");
                AppConfig.updateNotice = settings.optString("updateNotice");
                AppConfig.showCloseVipTip = settings.optInt("showCloseVipTip");
                AppConfig.cacheJson = settings.optJSONObject("cacheJson");
                AppConfig.pendingJson = settings.optJSONObject("pendingJson");
                signInDevice();
            }

            @Override
            public void onError(ApiException exception) {
                // On failure, AppConfig keeps its previous values and the launch continues.
                signInDevice();
            }
        }, "基本配置");
    }

    private void signInDevice() {
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        // A stored user with a positive id skips the device login; a null user or an id of 0 goes
        // to the server.
        if (user != null && user.getId() > 0) {
            enter();
            return;
        }
        ApiRequests.loginByDevice(this, AppUtils.getDeviceId(), new ResultCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> response) {
                // A reply with no data, or with an id of 0 or below, is not saved; enter then
                // finds no user and opens the score form.
                if (response.getData() != null && response.getData().getId() > 0) {
                    LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(response.getData()));
                }
                enter();
            }

            @Override
            public void onError(ApiException exception) {
                ToastUtils.showShort(exception.getErrorMessage());
                enter();
            }
        });
    }

    private void enter() {
        // Runs before the user is read, so routing sees whatever the reset leaves stored.
        LoginManager.getInstance().checkDailyReset();
        UserInfoBean user = LoginManager.getInstance().getUserInfo();
        if (user == null || TextUtils.isEmpty(user.getProvince())) {
            EditScoreActivityV2.launch(this);
        } else {
            MainActivity.start(this);
        }
        // Finishing removes the launcher from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
