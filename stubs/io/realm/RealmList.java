/*
 * Stand-in for Realm's RealmList (Realm's native store cannot load on the JVM; see README).
 * A plain list: one held by a managed object is the stored list itself.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {

    /** Deletes these rows from their Realm, which takes them out of every list that held them. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        List<RealmObject> rows = new ArrayList<>();
        for (E element : this) {
            if (((RealmObject) element).realm != null) {
                rows.add((RealmObject) element);
            }
        }
        if (!rows.isEmpty()) {
            rows.get(0).realm.delete(rows);
        }
        clear();
        return deleted;
    }
}
