/*
 * Implements Dagger's MembersInjector for the presenter. It keeps one Provider per injected field,
 * and injectMembers takes a value from each and writes it straight into the presenter's
 * package-visible dataProvider and persistenceStorage fields. Injection has to happen before
 * onViewAttached, which uses both. create is a factory for the injector.
 */
package pl.cysator.deepandroid.unit_details_deck;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public final class UnitDetailsDeckPresenterImp_MembersInjector implements MembersInjector<UnitDetailsDeckPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public UnitDetailsDeckPresenterImp_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.dataProvider = dataProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  public static MembersInjector<UnitDetailsDeckPresenterImp> create(
      Provider<DataProvider> dataProvider, Provider<PersistenceStorage> persistenceStorageProvider) {
    return new UnitDetailsDeckPresenterImp_MembersInjector(dataProvider, persistenceStorageProvider);
  }

  @Override
  public void injectMembers(UnitDetailsDeckPresenterImp instance) {
    injectDataProvider(instance, dataProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  /**
   * These static setters let a caller assign one field on its own, without an injector instance.
   */
  public static void injectDataProvider(UnitDetailsDeckPresenterImp instance,
      DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectPersistenceStorage(UnitDetailsDeckPresenterImp instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
