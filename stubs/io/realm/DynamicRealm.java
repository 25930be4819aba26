/*
 * Stand-in for Realm's DynamicRealm (Realm's native store cannot load on the JVM; see README).
 */
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
