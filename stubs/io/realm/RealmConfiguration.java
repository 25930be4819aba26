/*
 * Stand-in for Realm's RealmConfiguration (Realm's native store cannot load on the JVM; see README).
 * Each configuration owns one in-memory Realm.
 */
package io.realm;

public class RealmConfiguration {

    private final long schemaVersion;

    private final RealmMigration migration;

    private Realm realm;

    private RealmConfiguration(Builder builder) {
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    synchronized Realm getRealm() {
        if (realm == null) {
            realm = new Realm();
        }
        return realm;
    }

    public static class Builder {

        private long schemaVersion;

        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** An in-memory Realm never has an older file, so there is nothing to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
