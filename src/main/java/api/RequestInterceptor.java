package api;

import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppUtils;
import app.util.CipherUtil;

import cc.e0_2;
import cc.g0_2;
import cc.u_2;
import cc.y_2;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求拦截器
 */
public class RequestInterceptor implements y_2 {
    public static String unescapeUnicode(String input) {
        StringBuilder builder = new StringBuilder();
        int i = 0;

        // 依次查找字符串中的转义序列
        int pos;
        while ((pos = input.indexOf("\\u", i)) != -1) {
            builder.append(input.substring(i, pos));

            if (pos + 5 < input.length()) {
                String unicodeEscape = input.substring(pos + 2, pos + 6);

                // 将Unicode转义序列转换为Unicode字符
                char unicodeChar = (char) Integer.parseInt(unicodeEscape, 16);

                // 将Unicode字符追加到StringBuilder
                builder.append(unicodeChar);

                i = pos + 6;
            } else {
                builder.append(input.substring(pos));
                return builder.toString();
            }
        }

        return builder.append(input.substring(i)).toString();
    }

    public final String requestBodyToString(e0_2 request) {
        try {
            e0_2 copy = request.h().a();
            nc.c_2 buffer = new nc.c_2();
            if (copy.a() == null) return "get------------";
            copy.a().j(buffer);
            return buffer.E0();

        } catch (final IOException e) {
            return "did not work";
        }
    }

    public final synchronized String fetchToken() throws IOException {
        s8.c_2 postFormBuilder = (s8.c_2) r8.a_2.g()
                .a("version-name", AppUtils.getVersionName())
                .a("version-code", AppUtils.getVersionCode() + "")
                .a("product-id", "0005")
                .a("channel", AppUtils.getChannel())
                .c("http://service.example/api/v1/temporary_login");

        g0_2 response = postFormBuilder.d("device_no", AppUtils.getDeviceNo()).e().b();
        LogUtils.e("device_no-->" + AppUtils.getDeviceNo());
        String responsebody = response.a().string();
        // 前16位为密钥，16到32位为IV，其余为密文
        String key = responsebody.substring(0, 16);
        String iv = responsebody.substring(16, 32);
        String data = responsebody.substring(32, responsebody.length());
        String result = "";
        try {
            result = CipherUtil.decrypt(data, key, iv);
            JSONObject resultObj = new JSONObject(result);
            UserInfoBean temPararyBean = GsonUtils.fromJson(resultObj.optString("data"), UserInfoBean.class);
            return temPararyBean.getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    @Override
    public g0_2 intercept(y_2.a_2 chain) throws IOException {
        String smDeviceID = MMKV.defaultMMKV().decodeString("smDeviceID", "");
        e0_2 request = chain.S().h()
                .d("version-name", AppUtils.getVersionName())
                .d("version-code", AppUtils.getVersionCode() + "")
                .d("product-id", "0005")
                .d("channel", AppUtils.getChannel())
                .d("smDeviceID", TextUtils.isEmpty(smDeviceID) ? "" : smDeviceID)
                .d("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName())
                .d("Authorization", TextUtils.isEmpty(LoginManager.getInstance().getToken()) ? "" : LoginManager.getInstance().getToken())
                .a();
        Log.d("RequetInterceptor", "version-name=" + AppUtils.getVersionName() + "--version-code=" + AppUtils.getVersionCode() + "--channel=" + AppUtils.getChannel());
        Log.d("RequetInterceptor", "token=" + (TextUtils.isEmpty(LoginManager.getInstance().getToken()) ? "" : "***"));


        long t1 = System.currentTimeMillis();//请求发起的时间
        // 获取请求的 URL 路径
        String requestUrl = request.j().toString();
        Log.d("RequetInterceptor", "\nrequestUrl=" + requestUrl);
        if ("POST".equals(request.g())) {
            if (request.a() instanceof u_2) {
                u_2 formBody = (u_2) request.a();
                Map<String, String> postParams = new HashMap<>();
                for (int i = 0; i < formBody.n(); i++) {
                    postParams.put(formBody.m(i), formBody.o(i));
                }
                Log.d("RequetInterceptor", "入参JSON:" + request.j() + "------>" + GsonUtils.toJson(postParams));

            } else {
                Log.d("RequetInterceptor", "入参JSON:" + request.j() + "------>" + requestBodyToString(request));
            }
        }


        g0_2 originalResponse = chain.d(request);

        String responsebody = originalResponse.S(1048576).string();
        Gson gson = new Gson();
        BaseBean data = null;
        try {
            data = gson.fromJson(responsebody, BaseBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        // 10001 表示 token 过期，重新获取 token 后再请求一次
        if (data != null && data.getCode() == 10001) {
            LogUtils.e("token过期了");
            String token = fetchToken();
            if (TextUtils.isEmpty(token)) {
                Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" +unescapeUnicode( responsebody));
                long t2 = System.currentTimeMillis();//收到响应的时间
                Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
                return originalResponse;
            }
            LogUtils.e("自动刷新Token,然后重新请求数据");
            e0_2 realrequest = chain.S().h()
                    .d("version-name", AppUtils.getVersionName())
                    .d("version-code", AppUtils.getVersionCode() + "")
                    .d("product-id", "0005")
                    .d("channel", AppUtils.getChannel())
                    .d("Authorization", token)
                    .a();

            originalResponse = chain.d(realrequest);
            LogUtils.e("response=" + originalResponse.n() + realrequest.j().toString());
            LogUtils.e(realrequest.c("token"));

            responsebody = originalResponse.S(1048576).string();

            Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" + unescapeUnicode(responsebody));
            long t2 = System.currentTimeMillis();//收到响应的时间
            Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
            return originalResponse;
        }
        Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" + unescapeUnicode(responsebody));
        long t2 = System.currentTimeMillis();//收到响应的时间
        Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
        return originalResponse;
    }
}
