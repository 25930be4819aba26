/*
 * Assigns the single injected field of MainActivity. create wraps a provider, injectMembers takes
 * a value from it on each call and hands it to the static setter, which writes the field directly.
 */
package pl.cysator.deepandroid;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.ResourcesProvider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public MainActivity_MembersInjector(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new MainActivity_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectResourcesProvider(instance, resourcesProvider.get());
  }

  public static void injectResourcesProvider(
      MainActivity instance, ResourcesProvider resourcesProvider) {
    // This is a direct field write from another class, so MainActivity's field must stay
    // non-private for this to compile.
    instance.resourcesProvider = resourcesProvider;
  }
}
