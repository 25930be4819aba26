/*
 * Fills RegistrationPresenterImp's two injected fields from providers. injectMembers asks each
 * provider for a value on every call and writes it through the static setters. These setters
 * assign the package-visible fields directly and can also be called on their own.
 */
package pl.cysator.deepandroid.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public final class RegistrationPresenterImp_MembersInjector implements MembersInjector<RegistrationPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public RegistrationPresenterImp_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.dataProvider = dataProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  public static MembersInjector<RegistrationPresenterImp> create(
      Provider<DataProvider> dataProvider, Provider<PersistenceStorage> persistenceStorageProvider) {
    return new RegistrationPresenterImp_MembersInjector(dataProvider, persistenceStorageProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenterImp instance) {
    // Sets the data provider first, then persistence storage. Whether get() returns a shared
    // instance or a new one depends on how each provider is bound.
    injectDataProvider(instance, dataProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  public static void injectDataProvider(RegistrationPresenterImp instance,
      DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectPersistenceStorage(RegistrationPresenterImp instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
