/*
 * Fills the four @Inject fields of SplashActivity from Providers held since construction.
 * injectMembers asks each provider for an instance on every call, in a fixed order, and hands it
 * to a static per-field setter; those setters can also be called on their own to set one field.
 * Writing the fields directly works because they are package-private and this class is in the same
 * package. No other field of the activity is set here.
 */
package pl.cysator.deepandroid.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.notification.NotificationChannelManager;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<NotificationChannelManager> notificationChannelManagerProvider;

  private final Provider<ScreenNavigator> screenNavigatorProvider;

  private final Provider<DataProvider> dataProvider;

  public SplashActivity_MembersInjector(
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ScreenNavigator> screenNavigatorProvider,
      Provider<DataProvider> dataProvider) {
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the providers
   * and calls none of them.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<NotificationChannelManager> notificationChannelManagerProvider,
      Provider<ScreenNavigator> screenNavigatorProvider,
      Provider<DataProvider> dataProvider) {
    return new SplashActivity_MembersInjector(persistenceStorageProvider, notificationChannelManagerProvider, screenNavigatorProvider, dataProvider);
  }

  /**
   * Calls get() once per provider per injection; whether each activity gets a new or a shared
   * object depends on the provider's binding, not on this class.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectPersistenceStorage(instance, persistenceStorageProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectDataProvider(instance, dataProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectPersistenceStorage(SplashActivity instance,
      PersistenceStorage persistenceStorage) {
    instance.persistenceStorage = persistenceStorage;
  }

  public static void injectNotificationChannelManager(SplashActivity instance,
      NotificationChannelManager notificationChannelManager) {
    instance.notificationChannelManager = notificationChannelManager;
  }

  public static void injectScreenNavigator(SplashActivity instance,
      ScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  public static void injectDataProvider(SplashActivity instance, DataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }
}
