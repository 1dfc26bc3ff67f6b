/*
 * Maps a request failure to an ApiException with a code and message. Timeouts give -1, parse
 * errors -2, connection failures -3, anything else -4, and HTTP errors their status code. For HTTP
 * errors it first parses the error body as BaseBean JSON and ends the process when that code is
 * 199009.
 */
package api;

import android.app.Activity;
import android.net.ParseException;
import android.util.Log;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.alvabex.treasy.bean.BaseBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

/**
 * 处理异常
 */
public class ExceptionHandler {


    public static ApiException handleException(Throwable throwable, Activity activity) {
        if (throwable instanceof retrofit2.HttpException) {
            // 读取错误响应体，code 为 199009 时退出应用
            ResponseBody hh = ((retrofit2.HttpException) throwable).response().errorBody();
            try {
                Gson g = new GsonBuilder()
                        .serializeNulls()
                        .create();
                String res = hh.string();
                Log.e("ExceptionHandle", res);
                BaseBean baseBean = g.fromJson(res, BaseBean.class);
                if (baseBean != null && baseBean.getCode() == 199009) {
                    System.exit(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        } else if (throwable instanceof SocketTimeoutException) {
            ApiException apiError = new ApiException(-1, "请求超时");
            return apiError;
        } else if (throwable instanceof JsonParseException
                || throwable instanceof org.json.JSONException
                || throwable instanceof ParseException) {
            ApiException apiError = new ApiException(-2, "解析错误");
            return apiError;

        } else if (throwable instanceof ConnectException) {
            ApiException apiError = new ApiException(-3, "连接失败");
            return apiError;
        } else {
            ApiException apiError = new ApiException(-4, "未知错误");
            return apiError;
        }

        // Only HttpException reaches here, since every other branch returns; its status code and
        // reason phrase become the ApiException.
        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
        return new ApiException(httpException.code(), httpException.message());
    }

}
