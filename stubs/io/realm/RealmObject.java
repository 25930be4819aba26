/*
 * Stand-in for Realm's RealmObject (Realm's native store cannot load on the JVM; see README).
 * An object is managed while the in-memory Realm that stores it is set here.
 */
package io.realm;

public abstract class RealmObject {

    transient Realm realm;
}
