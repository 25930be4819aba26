/*
 * Stand-in for Realm's RealmList (Realm's native store cannot load on the JVM; see README).
 * A plain list: one held by a managed object is the stored list itself.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
