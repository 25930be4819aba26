/*
 * Stand-in for Realm's RealmResults (Realm's native store cannot load on the JVM; see README).
 * The rows a query found, loaded when returned.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes these rows and takes them out of every stored list and link that held them. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        realm.delete(new ArrayList<RealmObject>(this));
        clear();
        return deleted;
    }
}
