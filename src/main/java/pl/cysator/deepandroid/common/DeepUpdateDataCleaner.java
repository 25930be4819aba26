/*
 * Keeps references to persistence storage, the content manager and the database. It also has a
 * private preferences file named after this class. That file holds one boolean update flag, which
 * reads true until it is written false.
 */
package pl.cysator.deepandroid.common;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public class DeepUpdateDataCleaner {

    private static final String PREFS_NAME = DeepUpdateDataCleaner.class.getSimpleName();
    private static final String KEY_UPDATE_STATE = "KEY_UPDATE_STATE";

    private final PersistenceStorage persistenceStorage;
    private final DeepContentManager deepContentManager;
    private final DatabaseStorage databaseStorage;
    private final SharedPreferences sharedPreferences;

    @Inject
    DeepUpdateDataCleaner(Context context, PersistenceStorage persistenceStorage,
                          DeepContentManager deepContentManager, DatabaseStorage databaseStorage) {
        this.persistenceStorage = persistenceStorage;
        this.deepContentManager = deepContentManager;
        this.databaseStorage = databaseStorage;
        // The file name comes from the simple class name, so renaming the class would point to a
        // new, empty file.
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void cleanDataAfterUpdate() {
    }

    private boolean getUpdateState() {
        // Reads true when the key has never been written.
        return sharedPreferences.getBoolean(KEY_UPDATE_STATE, true);
    }

    private void setUpdateState() {
        // Uses apply(), which commits to memory at once and writes to disk asynchronously.
        sharedPreferences.edit().putBoolean(KEY_UPDATE_STATE, false).apply();
    }
}
