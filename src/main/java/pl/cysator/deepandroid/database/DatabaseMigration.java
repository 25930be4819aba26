/*
 * Upgrades the Realm schema step by step. Each check adds one version's field, so a file at
 * version 0 gains all three fields and one at version 2 gains only isBought.
 */
package pl.cysator.deepandroid.database;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class DatabaseMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion < 1) {
            schema.get("SeriesDB")
                  .addField("coverUrl", String.class);
        }

        if (oldVersion < 2) {
            schema.get("SeriesDB")
                  .addField("description", String.class);
        }

        if (oldVersion < 3) {
            schema.get("BookDB")
                  .addField("isBought", Boolean.class);
        }
    }
}
