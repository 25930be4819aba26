/*
 * Sets the DeepContentManager field of a DashboardActivity from a Dagger provider. injectMembers
 * asks the provider for an instance and stores it through injectContentManager, which can also be
 * called directly with a ready instance.
 */
package pl.cysator.deepandroid.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DeepContentManager> contentManagerProvider;

  public DashboardActivity_MembersInjector(Provider<DeepContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DeepContentManager> contentManagerProvider) {
    return new DashboardActivity_MembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is asked once per injection, so a scoped or unscoped binding decides whether
    // activities share one manager.
    injectContentManager(instance, contentManagerProvider.get());
  }

  public static void injectContentManager(DashboardActivity instance,
      DeepContentManager contentManager) {
    instance.contentManager = contentManager;
  }
}
