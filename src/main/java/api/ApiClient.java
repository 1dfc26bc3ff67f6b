/*
 * Holds one lazily built OkHttp client and one Retrofit ApiService built on top of it. API calls
 * run on the io scheduler and deliver their results on the main thread. Plain files download to
 * the cache folder on a thread of their own. getService() calls getClient(), so every API call
 * shares one connection pool and one interceptor chain, while downloads use a separate bare
 * client. Both getters are synchronized, so threads that ask at the same time still get a single
 * instance.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.config.AppConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client: Retrofit on AppConfig.baseUrl over OkHttp, with RequestInterceptor
 * (headers, token refresh) outside ResponseDecryptInterceptor (body decryption), so the first sees
 * the decrypted answer.
 */
public class ApiClient {
    /**
     * Built on the first getClient() call and reused after that. getService() reaches it only
     * through getClient().
     */
    private static OkHttpClient client;
    private static ApiService service;

    /**
     * A connection may take up to 15 seconds to open. Each wait for response bytes may take up to
     * 30 seconds, so a slow but steady body is not cut off.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor())
                    .addInterceptor(new ResponseDecryptInterceptor())
                    .build();
        }
        return client;
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl + "/")
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * Runs the call on the io scheduler and hands the answer to callback on the main thread through
     * ApiObserver. tag names the call in the log.
     */
    public static <T> void request(Context context, Observable<T> observable, ResultCallback<T> callback, String tag) {
        // Nothing is sent until subscribe runs here. ApiObserver's callbacks, and through them
        // callback, run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<>(callback, context));
    }

    /**
     * Fetches url (a plain file, outside the API) into the app's cache folder under fileName (the url's last segment when empty),
     * then reports the file, or the failure message through onPathSaved, on the main thread.
     */
    public static void download(ObservableSource<ResponseBody> source, DownloadCallback callback, String url, String fileName) {
        // Bound to the main looper, so both outcomes reach callback on the main thread, whichever
        // thread called download.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // For example, a url ending in "/files/a.pdf" with an empty fileName is saved as a.pdf
            // in the cache folder.
            String name = fileName == null || fileName.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : fileName;
            File file = new File(Utils.getApp().getCacheDir(), name);
            // A fresh client without the API interceptors, so no headers are added and the body is
            // written as it arrives. The try block closes the response.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-2xx code or a missing body becomes an IOException. It then takes the
                    // same path as any other failure and reaches onPathSaved with a text such as
                    // "HTTP 404".
                    throw new IOException("HTTP " + response.code());
                }
                // Copies in 8 KB chunks. FileOutputStream overwrites any file already saved under
                // the same name.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                main.post(() -> callback.onFileSaved(file));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                main.post(() -> callback.onPathSaved(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
