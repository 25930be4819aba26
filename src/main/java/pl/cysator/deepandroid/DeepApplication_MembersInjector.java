/*
 * Fills the two injected fields of a DeepApplication instance. create wraps two providers, and
 * injectMembers takes one value from each provider and passes it to the static setters, which
 * write the fields directly. The static setters can also be called on their own with values that
 * are already built.
 */
package pl.cysator.deepandroid;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.language.LanguageManager;

public final class DeepApplication_MembersInjector implements MembersInjector<DeepApplication> {
  private final Provider<LanguageManager> languageManagerProvider;
  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public DeepApplication_MembersInjector(
      Provider<LanguageManager> languageManagerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  public static MembersInjector<DeepApplication> create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<PersistenceStorage> persistenceStorageProvider) {
    return new DeepApplication_MembersInjector(
        languageManagerProvider, persistenceStorageProvider);
  }

  @Override
  public void injectMembers(DeepApplication instance) {
    // Both providers are queried again on every injectMembers call, so whether the same objects
    // are reused depends on how those providers are scoped.
    injectLanguageManager(instance, languageManagerProvider.get());
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
  }

  public static void injectLanguageManager(
      DeepApplication instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectPersistenceStorage(
      DeepApplication instance, PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }
}
