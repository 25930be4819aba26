/*
 * Stand-in for Realm's RealmObject (Realm's native store cannot load on the JVM; see README).
 * An object is managed while the in-memory Realm that stores it is set here.
 */
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    /** An object found here is loaded at once. */
    public final boolean load() {
        return true;
    }

    /** Valid while stored; the app asks it only of objects that a query found. */
    public final boolean isValid() {
        return realm != null;
    }
}
