/*
 * Adds app headers and the stored token to every outgoing OkHttp request, logs request parameters,
 * response bodies and timing, and recovers from an expired token by fetching a new one and
 * retrying once. intercept drives the flow: it decorates the request, logs it, proceeds, and peeks
 * the response as JSON. When the code is 10001 it calls fetchToken, a blocking and synchronized
 * POST whose reply is decrypted into a token. That token is written into the user saved by
 * LoginManager, which later requests read through getToken. unescapeUnicode and
 * requestBodyToString only shape log text.
 */
package api;

import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppUtils;
import app.util.CipherUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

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
public class RequestInterceptor implements Interceptor {
    public static String unescapeUnicode(String input) {
        StringBuilder builder = new StringBuilder();
        int i = 0;

        // 依次查找字符串中的转义序列
        int pos;
        while ((pos = input.indexOf("\\u", i)) != -1) {
            builder.append(input.substring(i, pos));

            if (pos + 5 < input.length()) {
                String unicodeEscape = input.substring(pos + 2, pos + 6);

                try {
                    // 将Unicode转义序列转换为Unicode字符
                    char unicodeChar = (char) Integer.parseInt(unicodeEscape, 16);

                    // 将Unicode字符追加到StringBuilder
                    builder.append(unicodeChar);

                    i = pos + 6;
                } catch (NumberFormatException e) {
                    builder.append("\\u");
                    i = pos + 2;
                }
            } else {
                builder.append(input.substring(pos));
                return builder.toString();
            }
        }

        return builder.append(input.substring(i)).toString();
    }

    /**
     * Builds a copy of the request and writes its body to a buffer as UTF-8 for logging. It
     * returns fixed marker strings when there is no body or when writing fails.
     */
    public final String requestBodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            if (copy.body() == null) return "get------------";
            copy.body().writeTo(buffer);
            return buffer.readUtf8();

        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Because the method is synchronized, concurrent requests that all see an expired token fetch
     * replacements one after another rather than in parallel.
     */
    public final synchronized String fetchToken() throws IOException {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addHeader("version-name", AppUtils.getVersionName())
                .addHeader("version-code", AppUtils.getVersionCode() + "")
                .addHeader("product-id", "0005")
                .addHeader("channel", AppUtils.getChannel())
                .url("http://service.example/api/v1/temporary_login");

        // The call runs synchronously on the interceptor's thread, so the intercepted request
        // waits for it.
        Response response = postFormBuilder.addParams("device_no", AppUtils.getDeviceId()).build().execute();
        LogUtils.e("device_no-->" + AppUtils.getDeviceId());
        String responsebody = response.body().string();
        // 前16位为密钥，16到32位为IV，其余为密文
        String key = responsebody.substring(0, 16);
        // A reply shorter than 32 characters makes these substring calls throw before the try
        // block, so that exception propagates out of fetchToken.
        String iv = responsebody.substring(16, 32);
        String data = responsebody.substring(32, responsebody.length());
        String result = "";
        try {
            // The decrypted text is JSON whose "data" field holds the user info. Any failure in
            // decryption, parsing, or reading the token falls through to the empty-string return.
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
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Returns an empty string when the key is absent.
        String smDeviceID = MMKV.defaultMMKV().decodeString("smDeviceID", "");
        // header() replaces existing values, so caller-set copies of these headers are
        // overwritten.
        Request request = chain.request().newBuilder()
                .header("version-name", AppUtils.getVersionName())
                .header("version-code", AppUtils.getVersionCode() + "")
                .header("product-id", "0005")
                .header("channel", AppUtils.getChannel())
                .header("smDeviceID", TextUtils.isEmpty(smDeviceID) ? "" : smDeviceID)
                .header("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName())
                .header("Authorization", TextUtils.isEmpty(LoginManager.getInstance().getToken()) ? "" : LoginManager.getInstance().getToken())
                .build();
        Log.d("RequetInterceptor", "version-name=" + AppUtils.getVersionName() + "--version-code=" + AppUtils.getVersionCode() + "--channel=" + AppUtils.getChannel());
        Log.d("RequetInterceptor", "token=" + (TextUtils.isEmpty(LoginManager.getInstance().getToken()) ? "" : "***"));


        long t1 = System.currentTimeMillis();//请求发起的时间
        // 获取请求的 URL 路径
        String requestUrl = request.url().toString();
        Log.d("RequetInterceptor", "\nrequestUrl=" + requestUrl);
        // Only POST bodies are logged. Form fields become a JSON map, where a repeated name keeps
        // its last value, and other bodies are logged as raw text.
        if ("POST".equals(request.method())) {
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                Map<String, String> postParams = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    postParams.put(formBody.name(i), formBody.value(i));
                }
                Log.d("RequetInterceptor", "入参JSON:" + request.url() + "------>" + GsonUtils.toJson(postParams));

            } else {
                Log.d("RequetInterceptor", "入参JSON:" + request.url() + "------>" + requestBodyToString(request));
            }
        }


        Response originalResponse = chain.proceed(request);

        // peekBody reads at most 1048576 bytes without consuming the body, so the caller can still
        // read the full response. A longer body is truncated here, can fail to parse, and then
        // skips the retry.
        String responsebody = originalResponse.peekBody(1048576).string();
        Gson gson = new Gson();
        BaseBean data = null;
        try {
            // If the body is not JSON, data stays null and the response is returned unchanged.
            data = gson.fromJson(responsebody, BaseBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        // 10001 表示 token 过期，重新获取 token 后再请求一次
        if (data != null && data.getCode() == 10001) {
            LogUtils.e("token过期了");
            String token = fetchToken();
            // An empty token means the refresh failed, so the caller receives the original expired
            // response.
            if (TextUtils.isEmpty(token)) {
                Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" +unescapeUnicode( responsebody));
                long t2 = System.currentTimeMillis();//收到响应的时间
                Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
                return originalResponse;
            }
            LogUtils.e("自动刷新Token,然后重新请求数据");
            // The stored user keeps the fresh token, so later requests send it instead of the
            // expired one.
            UserInfoBean user = LoginManager.getInstance().getUserInfo();
            if (user != null) {
                user.setToken(token);
                LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(user));
            }
            // The retry starts from chain.request() rather than the decorated request. It
            // therefore carries only the four app headers plus the new Authorization, without
            // smDeviceID or packageName.
            Request realrequest = chain.request().newBuilder()
                    .header("version-name", AppUtils.getVersionName())
                    .header("version-code", AppUtils.getVersionCode() + "")
                    .header("product-id", "0005")
                    .header("channel", AppUtils.getChannel())
                    .header("Authorization", token)
                    .build();

            // The first response is released before proceeding again, so its connection is not
            // left open during the second call.
            originalResponse.close();
            // Only one retry happens; a second 10001 is returned to the caller as-is.
            originalResponse = chain.proceed(realrequest);
            LogUtils.e("response=" + originalResponse.code() + realrequest.url().toString());
            LogUtils.e(realrequest.header("token"));

            responsebody = originalResponse.peekBody(1048576).string();

            Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" + unescapeUnicode(responsebody));
            long t2 = System.currentTimeMillis();//收到响应的时间
            Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
            return originalResponse;
        }
        // This is the normal path for any response that is not an expired-token reply.
        Log.d("RequetInterceptor", "出参JSON=" + requestUrl + "------>" + unescapeUnicode(responsebody));
        long t2 = System.currentTimeMillis();//收到响应的时间
        Log.d("RequetInterceptor", "----------" + AppConfig.placeholderText + "耗时:" + (t2 - t1) + "毫秒----------");
        return originalResponse;
    }
}
