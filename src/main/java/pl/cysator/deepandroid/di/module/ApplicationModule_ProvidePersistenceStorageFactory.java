/*
 * Supplies the PersistenceStorage binding by calling ApplicationModule.providePersistenceStorage,
 * which builds a DeepPrefs over the application.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.deepandroid.general.PersistenceStorage;

public final class ApplicationModule_ProvidePersistenceStorageFactory implements Factory<PersistenceStorage> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePersistenceStorageFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PersistenceStorage get() {
    return providePersistenceStorage(module);
  }

  public static ApplicationModule_ProvidePersistenceStorageFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePersistenceStorageFactory(module);
  }

  public static PersistenceStorage providePersistenceStorage(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersistenceStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
