/*
 * Fills DictionaryPresenterImp's two injected fields from Dagger providers. injectMembers takes
 * one instance from each provider per call and assigns it straight to the presenter's
 * package-visible fields. The static inject methods do the same assignment with instances the
 * caller already has.
 */
package pl.cysator.deepandroid.dictionary;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;

public final class DictionaryPresenterImp_MembersInjector implements MembersInjector<DictionaryPresenterImp> {
  private final Provider<DataProvider> dataProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public DictionaryPresenterImp_MembersInjector(Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.dataProvider = dataProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  public static MembersInjector<DictionaryPresenterImp> create(
      Provider<DataProvider> dataProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    return new DictionaryPresenterImp_MembersInjector(dataProvider, persistenceStorageProvider);
  }

  @Override
  public void injectMembers(DictionaryPresenterImp instance) {
    // Provider.get is called on every injection, so whether instances are shared depends on how
    // the bindings are scoped.
    injectDataProvider(instance, dataProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  public static void injectDataProvider(DictionaryPresenterImp instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectPersistenceStorage(DictionaryPresenterImp instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
