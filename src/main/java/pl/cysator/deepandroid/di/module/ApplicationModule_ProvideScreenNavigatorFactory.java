/*
 * Builds the ScreenNavigator binding by resolving a PersistenceStorage from its provider and
 * handing it to ApplicationModule.provideScreenNavigator. The constructor and create only capture
 * the module and the provider, so the storage is looked up lazily on each get().
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;

public final class ApplicationModule_ProvideScreenNavigatorFactory implements Factory<ScreenNavigator> {
  private final ApplicationModule module;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  public ApplicationModule_ProvideScreenNavigatorFactory(
      ApplicationModule module, Provider<PersistenceStorage> persistenceStorageProvider) {
    this.module = module;
    this.persistenceStorageProvider = persistenceStorageProvider;
  }

  @Override
  public ScreenNavigator get() {
    return provideScreenNavigator(module, persistenceStorageProvider.get());
  }

  public static ApplicationModule_ProvideScreenNavigatorFactory create(
      ApplicationModule module, Provider<PersistenceStorage> persistenceStorageProvider) {
    return new ApplicationModule_ProvideScreenNavigatorFactory(module, persistenceStorageProvider);
  }

  /**
   * Lets callers that already hold a storage build the navigator directly; a null from the module
   * becomes a NullPointerException, so consumers never receive null.
   */
  public static ScreenNavigator provideScreenNavigator(
      ApplicationModule instance, PersistenceStorage persistenceStorage) {
    return Preconditions.checkNotNull(
        instance.provideScreenNavigator(persistenceStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
