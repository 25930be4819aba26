/*
 * Fills the three injected fields of a DashboardPresenterImp from providers. injectMembers calls
 * each provider's get once per call and assigns the result straight to the package-private field,
 * which is why this class must share the presenter's package. The static inject methods let a
 * caller set a single field with an instance it already holds.
 */
package pl.cysator.deepandroid.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public final class DashboardPresenterImp_MembersInjector implements MembersInjector<DashboardPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<DatabaseStorage> localDataProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public DashboardPresenterImp_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<DatabaseStorage> localDataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.dataProvider = dataProvider;
    this.localDataProvider = localDataProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<DashboardPresenterImp> create(Provider<DataProvider> dataProvider,
      Provider<DatabaseStorage> localDataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    return new DashboardPresenterImp_MembersInjector(dataProvider, localDataProvider, persistenceStorageProvider);
  }

  @Override
  public void injectMembers(DashboardPresenterImp instance) {
    // Fields are set in this order, so if a provider throws, the fields after it stay unset.
    injectDataProvider(instance, dataProvider.get());
    injectLocalDataProvider(instance, localDataProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  /**
   * Assigns without checks, overwriting any value already in the field.
   */
  public static void injectDataProvider(DashboardPresenterImp instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectLocalDataProvider(DashboardPresenterImp instance,
      DatabaseStorage localDataProvider) {
    instance.localDataProvider = localDataProvider;
  }

  public static void injectPersistenceStorage(DashboardPresenterImp instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
