// Stand-in for Realm Java (io.realm:realm-android-library:10.4.0), which is not usable here (it needs its JNI library and build plugin): an in-memory object store shared by all instances (Realm.init starts it empty for a new application), with queries, transactions and async transactions.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm {

    /** Stored objects by class, in insertion order. */
    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });
    private static Context initializedFor;

    private boolean closed;

    private Realm() {
    }

    /** Called once by the Application; a new application starts with an empty store, as a new data directory would. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (store) {
            if (initializedFor != app) {
                initializedFor = app;
                store.clear();
            }
        }
    }

    /**
     * Returns a new instance on every call and needs no prior init, unlike Realm, which throws
     * before Realm.init and otherwise hands back a reference-counted instance cached per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores the given object itself and returns it, with no open transaction required; Realm
     * throws outside a write transaction and returns a managed copy.
     */
    public <E> E copyToRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            List<Object> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            if (!objects.contains(object)) {
                objects.add(object);
            }
        }
        return object;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        synchronized (store) {
            // An exception thrown here leaves whatever the transaction already stored in place,
            // whereas Realm cancels the transaction and rolls its changes back.
            transaction.execute(this);
        }
    }

    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                  final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        Looper looper = Looper.myLooper();
        // With no Looper on the calling thread the callbacks run on the background thread; Realm
        // instead throws IllegalStateException when callbacks are given there.
        final Handler callbackHandler = looper != null ? new Handler(looper) : null;
        final AsyncTask task = new AsyncTask();
        task.future = asyncExecutor.submit(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                Realm bgRealm = Realm.getDefaultInstance();
                try {
                    bgRealm.executeTransaction(transaction);
                } catch (Throwable e) {
                    error = e;
                } finally {
                    bgRealm.close();
                }
                final Throwable failure = error;
                Runnable callback = new Runnable() {
                    @Override
                    public void run() {
                        if (task.isCancelled()) {
                            return;
                        }
                        if (failure == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(failure);
                        }
                    }
                };
                if (callbackHandler != null) {
                    callbackHandler.post(callback);
                } else {
                    callback.run();
                }
            }
        });
        return task;
    }

    public void close() {
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The stored objects of one class, a copy taken under the store's lock. */
    @SuppressWarnings("unchecked")
    <E> List<E> objectsOf(Class<E> clazz) {
        synchronized (store) {
            List<Object> objects = store.get(clazz);
            return objects == null ? new ArrayList<E>() : new ArrayList<>((List<E>) objects);
        }
    }

    void delete(Class<?> clazz, List<?> objects) {
        synchronized (store) {
            List<Object> stored = store.get(clazz);
            if (stored != null) {
                stored.removeAll(objects);
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static class AsyncTask implements RealmAsyncTask {
        Future<?> future;
        private volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
