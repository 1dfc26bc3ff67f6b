// Stand-in for Realm Java (io.realm:realm-android-library:10.4.0), which is not usable here (it needs its JNI library and build plugin): the handle of an async transaction, used to cancel it.
package io.realm;

public interface RealmAsyncTask {

    void cancel();

    boolean isCancelled();
}
