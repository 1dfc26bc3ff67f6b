/*
 * Adapts an RxJava Observer to a ResultCallback. onNext treats each item as a BaseBean and routes
 * it by its code. onError maps the throwable through ExceptionHandler. Neither path does anything
 * if no callback is set or the activity is finishing.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alvabex.treasy.bean.BaseBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 把请求结果转交给 ResultCallback
 */
public class ApiObserver<T> implements Observer<T> {

    public ResultCallback<T> callback;
    public Activity activity;

    public ApiObserver(ResultCallback<T> callback, Context context) {
        this.callback = callback;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        // ExceptionHandler may end the process for code 199009 before any callback runs.
        if (callback != null && !activity.isFinishing()) {
            ApiException apiError = ExceptionHandler.handleException(e, activity);
            if (apiError != null) {
                callback.onError(apiError);
                Log.e("", "onError: " + e.getMessage());
            }

        }

    }

    @Override
    public void onNext(T t) {
        if (callback != null && !activity.isFinishing()) {
            // T must be a BaseBean subtype. Code 200 means success, 199009 ends the process, and
            // any other code becomes an ApiException.
            BaseBean baseBean = (BaseBean) t;
            if (baseBean.getCode() == 200) {
                callback.onSuccess(t);
            } else if (baseBean.getCode() == 199009) {
                // 199009 时直接退出应用
                System.exit(0);
            } else {
                callback.onError(new ApiException(baseBean.getCode(), baseBean.getMessage()));
            }
        }


    }
}
