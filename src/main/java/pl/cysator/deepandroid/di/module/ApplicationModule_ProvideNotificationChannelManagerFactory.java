/*
 * Produces a NotificationChannelManager by fetching a Context from its provider and passing it to
 * ApplicationModule.provideNotificationChannelManager. The binding is unscoped and this factory
 * caches nothing, so each get() yields a new AndroidNotificationChannelManager.
 */
package pl.cysator.deepandroid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.notification.NotificationChannelManager;

public final class ApplicationModule_ProvideNotificationChannelManagerFactory implements Factory<NotificationChannelManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotificationChannelManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelManager get() {
    return provideNotificationChannelManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationChannelManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationChannelManagerFactory(module, contextProvider);
  }

  /**
   * Usable directly when the Context is already resolved; it returns the module's result or throws
   * NullPointerException if that result is null.
   */
  public static NotificationChannelManager provideNotificationChannelManager(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationChannelManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
