/*
 * Stand-in for Realm's RealmConfiguration (Realm's native store cannot load on the JVM; see README).
 * Each configuration owns one in-memory Realm.
 */
package io.realm;

public class RealmConfiguration {

    private Realm realm;

    synchronized Realm getRealm() {
        if (realm == null) {
            realm = new Realm();
        }
        return realm;
    }

    public static class Builder {

        /** An in-memory Realm starts empty, so no older schema version or migration applies. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        /** An in-memory Realm never has an older file, so there is nothing to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
