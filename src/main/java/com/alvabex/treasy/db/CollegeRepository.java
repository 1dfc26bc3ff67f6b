/*
 * Wraps the followed-college and compared-college DAOs behind one shared instance that runs each
 * database call asynchronously and reports the outcome through a Callback. Each insert, delete,
 * update and query method takes a Single or Completable from a DAO and hands it to subscribeSingle
 * or subscribeCompletable. Those helpers do the work on the io scheduler and deliver the result on
 * the Android main thread. Queries turn a null result into onError with 查询失败, and Completable
 * writes report a fixed success string instead of data. Every one of these methods returns the
 * Disposable, so the caller can cancel work that is still pending.
 */
package com.alvabex.treasy.db;

import app.follow.dao.ContrastCollegeDao;
import app.follow.dao.FollowCollegeDao;

import entity.ContrastCollege;
import entity.FollowCollege;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollegeRepository {
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a half-built object; the
     * field is public and non-final, so code outside this class can also assign it.
     */
    public static volatile CollegeRepository instance;

    // 单例模式
    public static CollegeRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CollegeRepository.class) {
                if (instance == null) {
                    instance = new CollegeRepository();
                }
            }
        }
        return instance;
    }

    // 获取关注DAO接口
    public FollowCollegeDao getFollowDao() {
        // Looked up on every call rather than cached here; RoomData_Impl's getRetainDao builds the
        // DAO once and returns that same object afterwards.
        return RoomData.Companion.getInstance().getRetainDao();
    }

    // 获取对比DAO接口
    public ContrastCollegeDao getContrastDao() {
        // Compare operations go through getGkDao, which RoomData_Impl also builds lazily, once.
        return RoomData.Companion.getInstance().getGkDao();
    }

    /*** ----------------------------- 关注大学相关操作 ----------------------------- ***/
    // 插入关注大学
    public Disposable insertFollowCollege(final Callback<Long> callback, FollowCollege college) {
        // The Single emits the Long that insertFollow yields; a null callback is allowed and only
        // drops the result, because the subscription, and so the insert, happens either way.
        return subscribeSingle(getFollowDao().insertFollow(college),
                new Callback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
    }

    // 删除关注大学
    public Disposable deleteFollowColleges(final Callback callback, FollowCollege... college) {
        // Any number of colleges, including none, reaches deleteFollows in one call; on success
        // the callback gets the fixed string from notifySaveSuccess, not a count.
        return subscribeCompletable(getFollowDao().deleteFollows(college), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    // 获取所有关注大学
    public Disposable getAllFollowColleges(Callback<List<FollowCollege>> callback) {
        // Unlike insert and delete, callback is used without a null check, so it must not be null;
        // a null list goes to onError, while an empty but non-null list goes to onSuccess.
        return subscribeSingle(getFollowDao().findAll(), new Callback<List<FollowCollege>>() {
            @Override
            public void onSuccess(List<FollowCollege> data) {
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(new Throwable("查询失败"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    // 根据ID查询关注大学
    public Disposable getFollowCollegeById(long id, Callback<FollowCollege> callback) {
        // callback must not be null; a null row becomes onError with 查询失败, and any stream error is
        // passed on unchanged.
        return subscribeSingle(
                getFollowDao().findBySid(id),
                new Callback<FollowCollege>() {
                    @Override
                    public void onSuccess(FollowCollege data) {
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(new Throwable("查询失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    // 更新关注大学
    public Disposable updateFollowCollege(FollowCollege college, final Callback<String> callback) {
        // callback must not be null; completion delivers the shared save-success string.
        return subscribeCompletable(getFollowDao().updateFollows(college), new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }


    /*** ----------------------------- 对比大学相关操作 ----------------------------- ***/
    // 插入对比大学
    public Disposable insertContrastCollege(final Callback<Long> callback, ContrastCollege college) {
        // Same flow as insertFollowCollege but on the compare DAO; a null callback is tolerated.
        return subscribeSingle(
                getContrastDao().insertContrast(college),
                new Callback<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });

    }

    // 删除对比大学
    public Disposable deleteContrastColleges(final Callback callback, ContrastCollege... college) {
        // Varargs go to deleteContrasts in one call; null-safe like the follow delete.
        return subscribeCompletable(getContrastDao().deleteContrasts(college), new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    // 更新对比大学
    public Disposable updateContrastCollege(ContrastCollege college, final Callback<String> callback) {
        // callback must not be null here.
        return subscribeCompletable(
                getContrastDao().updateContrasts(college),
                new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                }
        );
    }

    // 获取所有对比大学
    public Disposable getAllContrastColleges(Callback<List<ContrastCollege>> callback) {
        // Null list becomes onError; callback must not be null.
        return subscribeSingle(
                getContrastDao().findAll(),
                new Callback<List<ContrastCollege>>() {
                    @Override
                    public void onSuccess(List<ContrastCollege> data) {
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(new Throwable("查询失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    // 根据ID查询对比大学
    public Disposable getContrastCollegeById(long id, Callback<ContrastCollege> callback) {
        // Same null-to-error rule as getFollowCollegeById, on the compare DAO.
        return subscribeSingle(
                getContrastDao().findBySid(id),
                new Callback<ContrastCollege>() {
                    @Override
                    public void onSuccess(ContrastCollege data) {
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(new Throwable("查询失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }


    /*** ----------------------------- 异步回调接口 ----------------------------- ***/
    public interface Callback<T> {
        /**
         * Called on the main thread because of observeOn in the subscribe helpers, so
         * implementations can update views directly.
         */
        void onSuccess(T data);

        void onError(Throwable e);
    }

    // === 工具方法：封装 Single 订阅逻辑 ===
    public final <T> Disposable subscribeSingle(Single<T> single, final Callback<T> callback) {
        // subscribeOn moves the DAO work onto an io thread, and observeOn moves delivery back, so
        // both lambdas below run on the main thread.
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> notifyNext(callback, data), error -> handleStreamError(callback, error));
    }

    // === 工具方法：封装 Completable 订阅逻辑 ===
    public final <T> Disposable subscribeCompletable(Completable completable, final Callback<T> callback) {
        // T only types the callback: on completion notifySaveSuccess passes a String, and every
        // caller in this class supplies a Callback<String>.
        return completable
                .subscribeOn(Schedulers.io())//订阅所在线程
                .observeOn(AndroidSchedulers.mainThread())//回调所在线程
                .subscribe(
                        () -> notifySaveSuccess(callback), // 保存成功

                        error -> handleError(callback, error));
    }

    // === 提取：保存成功回调 ===
    public static void notifySaveSuccess(Callback callback) throws Exception {
        // Insert, update and delete completions all share this message, so it does not say which
        // operation finished.
        callback.onSuccess("添加或修改数据成功");
    }

    // === 提取：保存/删除失败回调 ===
    public static void handleError(Callback callback, Throwable error) throws Exception {
            // Prints the stack trace, then forwards the same Throwable unchanged.
            error.printStackTrace();
            callback.onError(error);
    }

    // === 提取：数据流回调（Single结果） ===
    public static <T> void notifyNext(Callback<T> callback, T data) throws Exception {
        // The throws clause matches RxJava's Consumer signature, so the subscribe lambdas can call
        // these helpers directly.
        callback.onSuccess(data);
    }

    // === 提取：数据流错误回调 ===
    public static void handleStreamError(Callback callback, Throwable error) throws Exception {
            // Same behaviour as handleError; this one serves the Single streams.
            error.printStackTrace();
            callback.onError(error);
    }
}
