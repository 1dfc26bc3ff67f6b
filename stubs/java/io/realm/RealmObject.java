// Stand-in for Realm Java (io.realm:realm-android-library:10.4.0), which is not usable here (it needs its JNI library and build plugin): the base class of stored model classes.
package io.realm;

/**
 * Declares no methods, unlike Realm's RealmObject, which has deleteFromRealm, isValid and others.
 */
public abstract class RealmObject {
}
