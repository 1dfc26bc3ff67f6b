// Stand-in for Realm Java (io.realm:realm-android-library:10.4.0), which is not usable here (it needs its JNI library and build plugin): the objects a query matched, which can all be deleted from the store at once.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (items.isEmpty()) {
            return false;
        }
        realm.delete(clazz, items);
        items.clear();
        return true;
    }
}
