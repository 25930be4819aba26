/*
 * Creates the LanguageManager binding from a PersistenceStorage obtained through its provider and
 * hands construction to ApplicationModule.provideLanguageManager. The storage is fetched on every
 * get(), so the manager shares state with other consumers only when that storage binding is
 * scoped, as it is in ApplicationModule.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.language.LanguageManager;

public final class ApplicationModule_ProvideLanguageManagerFactory implements Factory<LanguageManager> {
  private final ApplicationModule module;

  private final Provider<PersistenceStorage> storageProvider;

  public ApplicationModule_ProvideLanguageManagerFactory(
      ApplicationModule module, Provider<PersistenceStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public LanguageManager get() {
    return provideLanguageManager(module, storageProvider.get());
  }

  public static ApplicationModule_ProvideLanguageManagerFactory create(
      ApplicationModule module, Provider<PersistenceStorage> storageProvider) {
    return new ApplicationModule_ProvideLanguageManagerFactory(module, storageProvider);
  }

  /**
   * Static entry for callers that already hold a storage instance; a null result from the module
   * throws NullPointerException.
   */
  public static LanguageManager provideLanguageManager(
      ApplicationModule instance, PersistenceStorage storage) {
    return Preconditions.checkNotNull(
        instance.provideLanguageManager(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
