/*
 * Fills the language selection activity's three injectable fields from providers. injectMembers
 * asks each provider once per call, in the order storage, language manager, navigator, and writes
 * each result straight into the activity's package-visible fields. The static per-field methods
 * let a single field be set without going through a provider.
 */
package pl.cysator.deepandroid.language_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.language.LanguageManager;

public final class LanguageSelectionActivity_MembersInjector implements MembersInjector<LanguageSelectionActivity> {
  /**
   * Each provider is kept for the injector's lifetime and queried afresh on every injectMembers
   * call, so whether the activity gets a shared or a new instance depends on the provider.
   */
  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  public LanguageSelectionActivity_MembersInjector(
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ScreenNavigator> screenNavigatorProvider) {
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  /**
   * Same as the constructor, but typed to the MembersInjector interface.
   */
  public static MembersInjector<LanguageSelectionActivity> create(
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ScreenNavigator> screenNavigatorProvider) {
    return new LanguageSelectionActivity_MembersInjector(persistenceStorageProvider, languageManagerProvider, screenNavigatorProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionActivity instance) {
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  public static void injectPersistenceStorage(LanguageSelectionActivity instance,
      PersistenceStorage persistenceStorage) {
    // This is a direct field assignment, so the field must stay non-private and in this package.
    instance.persistenceStorage = persistenceStorage;
  }

  public static void injectLanguageManager(LanguageSelectionActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectScreenNavigator(LanguageSelectionActivity instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
