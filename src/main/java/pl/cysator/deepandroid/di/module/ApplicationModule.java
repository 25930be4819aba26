/*
 * Supplies application-level bindings, all rooted in the Application passed to the constructor,
 * which is served both as Application and as Context. The @Singleton methods give one instance per
 * component and chain together: PersistenceStorage feeds LanguageManager, ScreenNavigator and
 * DeepContentManager, and DeepContentManager in turn feeds BooksUnitPlayer. DatabaseStorage and
 * DataProvider appear as parameters but have no provider here, so another binding in the component
 * must supply them.
 */
package pl.cysator.deepandroid.di.module;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import dagger.Provides;

import javax.inject.Singleton;

import pl.cysator.deepandroid.LogoutListener;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.AndroidResourcesProvider;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.DeepPrefs;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ResourcesProvider;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.ScreenNavigatorImp;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.general.language.LanguageManager;
import pl.cysator.deepandroid.general.notification.AndroidNotificationChannelManager;
import pl.cysator.deepandroid.general.notification.NotificationChannelManager;

/** Dagger 2 module for Application specific dependencies. */

@dagger.Module
public class ApplicationModule {
  protected final Application application;

  /** Application module constructor. */
  public ApplicationModule(Application application) {
    this.application = application;
  }

  @Provides
  Application provideApplication() {
    return application;
  }

  @Provides
  Context provideContext() {
    return application;
  }

  @Provides
  LogoutListener provideLogoutListener() {
    // The cast throws ClassCastException when the Application given to the constructor does not
    // implement LogoutListener; no separate listener object is created.
    return (LogoutListener) application;
  }

  @Provides
  NotificationChannelManager provideNotificationChannelManager(Context context) {
    return new AndroidNotificationChannelManager(context);
  }

  /**
   * Unscoped, so each request wraps the application's Resources in a new AndroidResourcesProvider.
   */
  @Provides
  ResourcesProvider provideResourcesProvider() {
    return new AndroidResourcesProvider(application.getResources());
  }

  /**
   * DeepPrefs is built once per component, so every consumer of PersistenceStorage reads and
   * writes through the same instance.
   */
  @Provides
  @Singleton
  PersistenceStorage providePersistenceStorage() {
    return new DeepPrefs(application);
  }

  @Provides
  @Singleton
  LanguageManager provideLanguageManager(PersistenceStorage persistenceStorage) {
    return new LanguageManager(persistenceStorage);
  }

  @Provides
  @Singleton
  FileDownloader provideFileDownloader() {
    return FileDownloader.getImpl();
  }
  @Provides
  @Singleton
  DeepContentManager provideContentManager(
          Context context,
          FileDownloader fileDownloader,
          PersistenceStorage persistenceStorage,
          DatabaseStorage databaseStorage) {
    return new DeepContentManager(context, fileDownloader, persistenceStorage, databaseStorage);
  }

  @Provides
  @Singleton
  ScreenNavigator provideScreenNavigator(PersistenceStorage persistenceStorage) {
    return new ScreenNavigatorImp(persistenceStorage);
  }

  @Provides
  @Singleton
  BooksUnitPlayer provideBooksUnitPlayer(
          Context context,
          DeepContentManager deepContentManager,
          DataProvider dataProvider) {
    return new BooksUnitPlayer(
            context,
            deepContentManager,
            dataProvider);
  }
}
