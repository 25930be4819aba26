/*
 * Builds BookButtonStateProvider from providers for the database storage and the content manager.
 * Each get() call pulls both dependencies and constructs a new provider. The static methods either
 * wrap the two Providers in a factory or build an instance from values that are already resolved.
 */
package pl.cysator.deepandroid.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class BookButtonStateProvider_Factory implements Factory<BookButtonStateProvider> {
  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> deepContentManagerProvider;

  public BookButtonStateProvider_Factory(Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    this.databaseStorageProvider = databaseStorageProvider;
    this.deepContentManagerProvider = deepContentManagerProvider;
  }

  @Override
  public BookButtonStateProvider get() {
    // Dependencies are resolved on every call, so the result reflects whatever scoping those
    // Providers have.
    return new BookButtonStateProvider(databaseStorageProvider.get(), deepContentManagerProvider.get());
  }

  public static BookButtonStateProvider_Factory create(
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    return new BookButtonStateProvider_Factory(databaseStorageProvider, deepContentManagerProvider);
  }

  /**
   * Builds directly from resolved dependencies, bypassing the Providers.
   */
  public static BookButtonStateProvider newInstance(DatabaseStorage databaseStorage,
      DeepContentManager deepContentManager) {
    return new BookButtonStateProvider(databaseStorage, deepContentManager);
  }
}
