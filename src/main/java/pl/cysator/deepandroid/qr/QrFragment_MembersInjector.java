/*
 * Fills QrFragment's two injected fields. Each injectMembers call takes one value from each
 * provider through get() and assigns it. The static inject methods let a caller set a single field
 * on a given instance directly, without the providers.
 */
package pl.cysator.deepandroid.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class QrFragment_MembersInjector implements MembersInjector<QrFragment> {
  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> deepContentManagerProvider;

  /**
   * Keeps the providers, not values, so each injection asks them again.
   */
  public QrFragment_MembersInjector(Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    this.databaseStorageProvider = databaseStorageProvider;
    this.deepContentManagerProvider = deepContentManagerProvider;
  }

  public static MembersInjector<QrFragment> create(
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    return new QrFragment_MembersInjector(databaseStorageProvider, deepContentManagerProvider);
  }

  @Override
  public void injectMembers(QrFragment instance) {
    // The database storage is set first, then the content manager; the fragment needs both in
    // showGroupDetails.
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectDeepContentManager(instance, deepContentManagerProvider.get());
  }

  public static void injectDatabaseStorage(QrFragment instance, DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectDeepContentManager(QrFragment instance,
      DeepContentManager deepContentManager) {
    instance.deepContentManager = deepContentManager;
  }
}
