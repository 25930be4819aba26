/*
 * Supplies the ResourcesProvider binding by delegating to
 * ApplicationModule.provideResourcesProvider, which depends only on the application stored in the
 * module.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.deepandroid.general.ResourcesProvider;

public final class ApplicationModule_ProvideResourcesProviderFactory implements Factory<ResourcesProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ResourcesProvider get() {
    return provideResourcesProvider(module);
  }

  public static ApplicationModule_ProvideResourcesProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesProviderFactory(module);
  }

  /**
   * Returns a new provider on every call because the binding is unscoped; a null result throws
   * NullPointerException with the message shown.
   */
  public static ResourcesProvider provideResourcesProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResourcesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
