/*
 * Creates DeepUpdateDataCleaner from four Providers: the context, persistence storage, the content
 * manager and the database storage. get() resolves each Provider and calls the constructor with
 * them. create() only stores the Providers in a new factory. newInstance() calls the constructor
 * with values the caller has already resolved, so the Providers are not involved.
 */
package pl.cysator.deepandroid.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class DeepUpdateDataCleaner_Factory implements Factory<DeepUpdateDataCleaner> {
  /**
   * Supplies the Context whose getSharedPreferences call opens the cleaner's private preferences
   * file.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<DeepContentManager> deepContentManagerProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  public DeepUpdateDataCleaner_Factory(Provider<Context> contextProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider,
      Provider<DatabaseStorage> databaseStorageProvider) {
    this.contextProvider = contextProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.deepContentManagerProvider = deepContentManagerProvider;
    this.databaseStorageProvider = databaseStorageProvider;
  }

  @Override
  public DeepUpdateDataCleaner get() {
    // Arguments are passed in the constructor's order, and every dependency is resolved anew on
    // each call.
    return new DeepUpdateDataCleaner(contextProvider.get(), persistenceStorageProvider.get(), deepContentManagerProvider.get(), databaseStorageProvider.get());
  }

  public static DeepUpdateDataCleaner_Factory create(Provider<Context> contextProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider,
      Provider<DatabaseStorage> databaseStorageProvider) {
    // Stores the Providers without resolving them; no dependency is fetched until get() runs.
    return new DeepUpdateDataCleaner_Factory(contextProvider, persistenceStorageProvider, deepContentManagerProvider, databaseStorageProvider);
  }

  /**
   * Builds a cleaner from resolved values, skipping the Providers.
   */
  public static DeepUpdateDataCleaner newInstance(Context context,
      PersistenceStorage persistenceStorage, DeepContentManager deepContentManager,
      DatabaseStorage databaseStorage) {
    return new DeepUpdateDataCleaner(context, persistenceStorage, deepContentManager, databaseStorage);
  }
}
