/*
 * Stand-in for Realm's RealmMigration (Realm's native store cannot load on the JVM; see README).
 * The in-memory Realm starts empty at every start, so it never has an older schema to migrate.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
