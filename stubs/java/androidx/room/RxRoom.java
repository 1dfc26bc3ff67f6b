// Stand-in for Room RxJava 2 support (androidx.room:room-rxjava2:2.4.2), which is not served: runs a DAO query as an RxJava 2 Single.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /** The callable runs on subscription; its exception (e.g. EmptyResultSetException) is the Single's error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
