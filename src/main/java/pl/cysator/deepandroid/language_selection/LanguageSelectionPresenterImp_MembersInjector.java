/*
 * Sets the presenter's storage field from a provider, asking the provider once per injectMembers
 * call. onViewAttached and both click handlers read that field, so it must be set before the view
 * is attached.
 */
package pl.cysator.deepandroid.language_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.PersistenceStorage;

public final class LanguageSelectionPresenterImp_MembersInjector implements MembersInjector<LanguageSelectionPresenterImp> {
  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public LanguageSelectionPresenterImp_MembersInjector(
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  public static MembersInjector<LanguageSelectionPresenterImp> create(
      Provider<PersistenceStorage> persistenceStorageProvider) {
    return new LanguageSelectionPresenterImp_MembersInjector(persistenceStorageProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionPresenterImp instance) {
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  /**
   * Writes the package-visible field directly, without a provider, so a caller can supply its own
   * storage.
   */
  public static void injectPersistenceStorage(LanguageSelectionPresenterImp instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
