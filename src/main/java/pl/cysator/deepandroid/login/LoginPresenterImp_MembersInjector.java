/*
 * Dagger members injector for LoginPresenterImp. It holds one Provider per @Inject field, and
 * injectMembers asks each provider for an instance and writes it straight into the presenter's
 * package-private field. The static inject methods each do a single assignment and can be called
 * on their own. create is a factory that matches the constructor.
 */
package pl.cysator.deepandroid.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginPresenterImp_MembersInjector implements MembersInjector<LoginPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  private final Provider<DeepContentManager> deepContentManagerProvider;

  // Providers are stored, not resolved, so nothing is created until injectMembers runs.
  public LoginPresenterImp_MembersInjector(
      Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    this.dataProvider = dataProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.databaseStorageProvider = databaseStorageProvider;
    this.deepContentManagerProvider = deepContentManagerProvider;
  }

  public static MembersInjector<LoginPresenterImp> create(
      Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider,
      Provider<DeepContentManager> deepContentManagerProvider) {
    return new LoginPresenterImp_MembersInjector(
        dataProvider, persistenceStorageProvider, databaseStorageProvider, deepContentManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenterImp instance) {
    // get() is called on every injection, so each provider's binding decides whether the presenter
    // gets a shared or a fresh instance. The four assignments run in field order, and none depends
    // on another.
    injectDataProvider(instance, dataProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
    injectDatabaseStorage(instance, databaseStorageProvider.get());
    injectDeepContentManager(instance, deepContentManagerProvider.get());
  }

  public static void injectDataProvider(
      LoginPresenterImp instance, DataProvider dataProvider) {
    // This direct field write works because the field has package access and this class is in the
    // same package.
    instance.dataProvider = dataProvider;
  }

  public static void injectPersistenceStorage(
      LoginPresenterImp instance, PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }

  public static void injectDatabaseStorage(
      LoginPresenterImp instance, DatabaseStorage databaseStorage) {
    instance.databaseStorage = databaseStorage;
  }

  public static void injectDeepContentManager(
      LoginPresenterImp instance, DeepContentManager deepContentManager) {
    instance.deepContentManager = deepContentManager;
  }
}
