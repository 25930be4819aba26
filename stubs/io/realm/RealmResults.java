/*
 * Stand-in for Realm's RealmResults (Realm's native store cannot load on the JVM; see README).
 * The rows a query found: loaded when returned, or by load() for an async query.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    /** The query of an async result that has not loaded yet. */
    RealmQuery<E> pending;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Waits for an async query: its rows are there afterwards. */
    public boolean load() {
        if (pending != null) {
            addAll(pending.findAll());
            pending = null;
        }
        return true;
    }

    /** Deletes these rows and takes them out of every stored list and link that held them. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        realm.delete(new ArrayList<RealmObject>(this));
        clear();
        return deleted;
    }
}
