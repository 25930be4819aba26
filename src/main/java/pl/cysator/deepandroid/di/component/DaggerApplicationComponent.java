/*
 * Builds the app's object graph from two modules and uses it to fill fields on screens, fragments,
 * presenters and the application object. Builder collects an ApplicationModule and a DataModule.
 * The private constructor wires every provider field once in initialize, and each inject overload
 * then hands the target a mix of services. Most providers are wrapped in DoubleCheck, so each such
 * service is created on its first get() and reused for the life of this component. A few objects
 * are made anew on every injection: the notification channel manager, the button state provider,
 * the action logger and the resources provider. Services depend on each other in chains, so the
 * order of assignments in initialize matters.
 */
package pl.cysator.deepandroid.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.DeepApplication_MembersInjector;
import pl.cysator.deepandroid.LogoutListener;
import pl.cysator.deepandroid.MainActivity;
import pl.cysator.deepandroid.MainActivity_MembersInjector;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.book_details.BookDetailsActivity_MembersInjector;
import pl.cysator.deepandroid.book_details.BookDetailsPresenterImp;
import pl.cysator.deepandroid.book_details.BookDetailsPresenterImp_MembersInjector;
import pl.cysator.deepandroid.books.BooksListFragment;
import pl.cysator.deepandroid.books.BooksListFragment_MembersInjector;
import pl.cysator.deepandroid.books.BooksListPresenterImp;
import pl.cysator.deepandroid.books.BooksListPresenterImp_MembersInjector;
import pl.cysator.deepandroid.books.container.BooksContainerPresenterImp;
import pl.cysator.deepandroid.books.container.BooksContainerPresenterImp_MembersInjector;
import pl.cysator.deepandroid.catalog.CatalogPresenterImp;
import pl.cysator.deepandroid.catalog.CatalogPresenterImp_MembersInjector;
import pl.cysator.deepandroid.changepassword.ChangePasswordPresenterImp;
import pl.cysator.deepandroid.changepassword.ChangePasswordPresenterImp_MembersInjector;
import pl.cysator.deepandroid.common.BookActionLogger_Factory;
import pl.cysator.deepandroid.common.BookButtonStateProvider;
import pl.cysator.deepandroid.common.BookButtonStateProvider_Factory;
import pl.cysator.deepandroid.dashboard.DashboardActivity;
import pl.cysator.deepandroid.dashboard.DashboardActivity_MembersInjector;
import pl.cysator.deepandroid.dashboard.DashboardPresenterImp;
import pl.cysator.deepandroid.dashboard.DashboardPresenterImp_MembersInjector;
import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.di.module.ApplicationModule;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideBooksUnitPlayerFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideContentManagerFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideContextFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideFileDownloaderFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideLanguageManagerFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideLogoutListenerFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideNotificationChannelManagerFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvidePersistenceStorageFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideResourcesProviderFactory;
import pl.cysator.deepandroid.di.module.ApplicationModule_ProvideScreenNavigatorFactory;
import pl.cysator.deepandroid.di.module.DataModule;
import pl.cysator.deepandroid.di.module.DataModule_InterceptorFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideAuthenticatorOkHttpClientFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideAuthenticatorRetrofitFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideDataProviderFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFreeApiServiceFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFreeOkHttpClientFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFreeRetrofitFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFullApiServiceFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFullOkHttpClientFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideFullRetrofitFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideGsonFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideRealmConfigurationFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideRealmDatabaseManagerFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideRealmFactory;
import pl.cysator.deepandroid.di.module.DataModule_ProvideRetrofitAuthenticatorServiceFactory;
import pl.cysator.deepandroid.dictionary.DictionaryFragment;
import pl.cysator.deepandroid.dictionary.DictionaryFragment_MembersInjector;
import pl.cysator.deepandroid.dictionary.DictionaryPresenterImp;
import pl.cysator.deepandroid.dictionary.DictionaryPresenterImp_MembersInjector;
import pl.cysator.deepandroid.forgotpassword.ForgotPasswordPresenterImp;
import pl.cysator.deepandroid.forgotpassword.ForgotPasswordPresenterImp_MembersInjector;
import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.content.DeepContentManager;
import pl.cysator.deepandroid.general.language.LanguageManager;
import pl.cysator.deepandroid.general.notification.NotificationChannelManager;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupItemsListFragment;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupItemsListFragment_MembersInjector;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupItemsListPresenterImp_MembersInjector;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupQuestionItemsListPresenter;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupQuestionItemsListPresenter_MembersInjector;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupSlideItemsListPresenter;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupWordItemsListPresenter;
import pl.cysator.deepandroid.group_details_preview.group_items_list.GroupWordItemsListPresenter_MembersInjector;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity;
import pl.cysator.deepandroid.language_selection.LanguageSelectionActivity_MembersInjector;
import pl.cysator.deepandroid.language_selection.LanguageSelectionPresenterImp;
import pl.cysator.deepandroid.language_selection.LanguageSelectionPresenterImp_MembersInjector;
import pl.cysator.deepandroid.login.LoginPresenterImp;
import pl.cysator.deepandroid.login.LoginPresenterImp_MembersInjector;
import pl.cysator.deepandroid.network.retrofit.RetrofitAuthenticatorService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFreeApiService;
import pl.cysator.deepandroid.network.retrofit.RetrofitFullApiService;
import pl.cysator.deepandroid.qr.QrFragment;
import pl.cysator.deepandroid.qr.QrFragment_MembersInjector;
import pl.cysator.deepandroid.qr.QrPresenterImp;
import pl.cysator.deepandroid.qr.QrPresenterImp_MembersInjector;
import pl.cysator.deepandroid.registration.RegistrationPresenterImp;
import pl.cysator.deepandroid.registration.RegistrationPresenterImp_MembersInjector;
import pl.cysator.deepandroid.splash.SplashActivity;
import pl.cysator.deepandroid.splash.SplashActivity_MembersInjector;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckActivity_MembersInjector;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckPresenterImp;
import pl.cysator.deepandroid.unit_details_deck.UnitDetailsDeckPresenterImp_MembersInjector;
import pl.cysator.deepandroid.user_books.UserBooksFragment;
import pl.cysator.deepandroid.user_books.UserBooksFragment_MembersInjector;
import pl.cysator.deepandroid.user_books.UserBooksPresenterImp;
import pl.cysator.deepandroid.user_books.UserBooksPresenterImp_MembersInjector;

import retrofit2.Retrofit;

/**
 * All state is the provider fields, assigned once by initialize, plus the application module kept
 * for direct module calls; nothing here is reassigned after construction.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's context method again; the content
   * manager and book unit player providers both take it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached persistence storage, the most widely shared input: language manager, screen navigator,
   * full OkHttp client, data provider and content manager are all built from this one instance.
   */
  private Provider<PersistenceStorage> providePersistenceStorageProvider;

  private Provider<LanguageManager> provideLanguageManagerProvider;

  private Provider<ScreenNavigator> provideScreenNavigatorProvider;

  /**
   * One cached Gson instance is passed to all three Retrofit providers, so they all use the same
   * serialisation setup.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<FileDownloader> provideFileDownloaderProvider;

  /**
   * Cached content manager, shared by many screens and fragments and by the book unit player and
   * button state providers.
   */
  private Provider<DeepContentManager> provideContentManagerProvider;

  private Provider<BooksUnitPlayer> provideBooksUnitPlayerProvider;

  /**
   * Cached, so one Realm object built from the cached configuration is kept for the component's
   * lifetime; the database storage below is built on top of it.
   */
  private Provider<Realm> provideRealmProvider;

  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  private Provider<RetrofitFreeApiService> provideFreeApiServiceProvider;

  private Provider<RetrofitFullApiService> provideFullApiServiceProvider;

  /**
   * The three Retrofit providers share one type and differ only in which OkHttp client backs them;
   * the free one is also handed straight to the data provider, not only through its API service.
   */
  private Provider<Retrofit> provideFreeRetrofitProvider;

  private Provider<Retrofit> provideFullRetrofitProvider;

  private Provider<Retrofit> provideAuthenticatorRetrofitProvider;

  private Provider<OkHttpClient> provideFreeOkHttpClientProvider;

  /**
   * A single cached logging interceptor is passed to all three OkHttp clients.
   */
  private Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * The full client is the only client that also takes the persistence storage, the authenticator
   * service and the logout listener.
   */
  private Provider<OkHttpClient> provideFullOkHttpClientProvider;

  private Provider<OkHttpClient> provideAuthenticatorOkHttpClientProvider;

  private Provider<RetrofitAuthenticatorService> provideRetrofitAuthenticatorServiceProvider;

  /**
   * Unlike its neighbours this provider is not cached; each get() calls the module's logout
   * listener method again.
   */
  private Provider<LogoutListener> provideLogoutListenerProvider;

  /**
   * Cached database storage, passed to the data provider, the content manager, every button state
   * provider and several screens directly.
   */
  private Provider<DatabaseStorage> provideRealmDatabaseManagerProvider;

  /**
   * Cached data provider, the dependency that most inject methods hand out.
   */
  private Provider<DataProvider> provideDataProvider;

  /**
   * Kept because two objects are obtained by calling module methods directly rather than through a
   * provider field: the notification channel manager and the resources provider. The data module
   * is not stored, because every data object is reached through a provider.
   */
  private final ApplicationModule applicationModule;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DataModule dataModuleParam) {
    this.applicationModule = applicationModuleParam;
    // initialize only wires providers together; DoubleCheck providers defer the module calls until
    // the first get(), so building the component does not yet open Realm or build HTTP clients.
    initialize(applicationModuleParam, dataModuleParam);

  }

  /**
   * Entry point: set both modules on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new manager on every call, built from the module's context method called directly
   * rather than through provideContextProvider. Only the splash screen injection calls it, so each
   * SplashActivity injection gets its own fresh manager.
   */
  private NotificationChannelManager getNotificationChannelManager() {
    return ApplicationModule_ProvideNotificationChannelManagerFactory
        .provideNotificationChannelManager(applicationModule, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Not cached: every call makes a new state provider. Both of its arguments come from cached
   * providers, though, so all these instances share one database storage and one content manager.
   * The first call also causes those two services to be created if nothing has requested them yet.
   */
  private BookButtonStateProvider getBookButtonStateProvider() {
    return BookButtonStateProvider_Factory
  .newInstance(provideRealmDatabaseManagerProvider.get(), provideContentManagerProvider.get());
  }

  /**
   * Assigns every provider field exactly once. Each create call receives the current value of the
   * provider fields it depends on. A field must therefore be assigned before any line that passes
   * it; moving a line above its dependency would hand the factory null, and that would only
   * surface when the dependent object is first requested.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final DataModule dataModuleParam) {
    // Persistence storage comes first because five later providers take it, starting with the
    // language manager and screen navigator on the next two lines.
    this.providePersistenceStorageProvider = DoubleCheck.provider(ApplicationModule_ProvidePersistenceStorageFactory.create(applicationModuleParam));
    this.provideLanguageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLanguageManagerFactory.create(applicationModuleParam, providePersistenceStorageProvider));
    this.provideScreenNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenNavigatorFactory.create(applicationModuleParam, providePersistenceStorageProvider));
    this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(dataModuleParam));
    // The interceptor must precede the three OkHttp clients, which all take it.
    this.interceptorProvider = DoubleCheck.provider(DataModule_InterceptorFactory.create(dataModuleParam));
    // The authenticator client, its Retrofit and its service are assigned before the full client
    // because the full client takes the authenticator service as an input.
    this.provideAuthenticatorOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatorOkHttpClientFactory.create(dataModuleParam, interceptorProvider));
    this.provideAuthenticatorRetrofitProvider = DoubleCheck.provider(DataModule_ProvideAuthenticatorRetrofitFactory.create(dataModuleParam, provideGsonProvider, provideAuthenticatorOkHttpClientProvider));
    this.provideRetrofitAuthenticatorServiceProvider = DoubleCheck.provider(DataModule_ProvideRetrofitAuthenticatorServiceFactory.create(dataModuleParam, provideAuthenticatorRetrofitProvider));
    // Not wrapped in DoubleCheck, so this provider does not keep a listener; each get() goes back
    // to the module.
    this.provideLogoutListenerProvider = ApplicationModule_ProvideLogoutListenerFactory.create(applicationModuleParam);
    // The full client takes four providers, all assigned above: persistence storage, interceptor,
    // authenticator service and logout listener.
    this.provideFullOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideFullOkHttpClientFactory.create(dataModuleParam, providePersistenceStorageProvider, interceptorProvider, provideRetrofitAuthenticatorServiceProvider, provideLogoutListenerProvider));
    // Full Retrofit then full API service follow the client, the same client-Retrofit-service
    // order used for the authenticator and free chains.
    this.provideFullRetrofitProvider = DoubleCheck.provider(DataModule_ProvideFullRetrofitFactory.create(dataModuleParam, provideGsonProvider, provideFullOkHttpClientProvider));
    this.provideFullApiServiceProvider = DoubleCheck.provider(DataModule_ProvideFullApiServiceFactory.create(dataModuleParam, provideFullRetrofitProvider));
    // The free chain gets only the interceptor from this component, so it does not depend on
    // persistence storage or the authenticator service.
    this.provideFreeOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideFreeOkHttpClientFactory.create(dataModuleParam, interceptorProvider));
    this.provideFreeRetrofitProvider = DoubleCheck.provider(DataModule_ProvideFreeRetrofitFactory.create(dataModuleParam, provideGsonProvider, provideFreeOkHttpClientProvider));
    this.provideFreeApiServiceProvider = DoubleCheck.provider(DataModule_ProvideFreeApiServiceFactory.create(dataModuleParam, provideFreeRetrofitProvider));
    // Realm chain: configuration, then the Realm built from it, then the database storage built on
    // that Realm, each cached.
    this.provideRealmConfigurationProvider = DoubleCheck.provider(DataModule_ProvideRealmConfigurationFactory.create(dataModuleParam));
    this.provideRealmProvider = DoubleCheck.provider(DataModule_ProvideRealmFactory.create(dataModuleParam, provideRealmConfigurationProvider));
    this.provideRealmDatabaseManagerProvider = DoubleCheck.provider(DataModule_ProvideRealmDatabaseManagerFactory.create(dataModuleParam, provideRealmProvider));
    // Assigned only after all five of its inputs exist: both API services, the free Retrofit, the
    // database storage and the persistence storage.
    this.provideDataProvider = DoubleCheck.provider(DataModule_ProvideDataProviderFactory.create(dataModuleParam, provideFullApiServiceProvider, provideFreeApiServiceProvider, provideFreeRetrofitProvider, provideRealmDatabaseManagerProvider, providePersistenceStorageProvider));
    // Assigned late but still ahead of its only users on the next three lines; being unwrapped, it
    // adds no caching of its own.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.provideFileDownloaderProvider = DoubleCheck.provider(ApplicationModule_ProvideFileDownloaderFactory.create(applicationModuleParam));
    // The content manager needs the context, the file downloader, the persistence storage and the
    // database storage, so it must come after the Realm chain.
    this.provideContentManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideContentManagerFactory.create(applicationModuleParam, provideContextProvider, provideFileDownloaderProvider, providePersistenceStorageProvider, provideRealmDatabaseManagerProvider));
    // Last, because it needs both the content manager and the data provider assigned just above.
    this.provideBooksUnitPlayerProvider = DoubleCheck.provider(ApplicationModule_ProvideBooksUnitPlayerFactory.create(applicationModuleParam, provideContextProvider, provideContentManagerProvider, provideDataProvider));
  }

  /**
   * Each inject overload forwards to a private method that sets fields on an instance the caller
   * has already created. The component never creates the activity, fragment, presenter or
   * application object itself. The private method's return value is dropped here.
   */
  @Override
  public void inject(DeepApplication deepApplication) {
    injectDeepApplication(deepApplication);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(LanguageSelectionActivity languageSelectionActivity) {
    injectLanguageSelectionActivity(languageSelectionActivity);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    injectDashboardActivity(dashboardActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LanguageSelectionPresenterImp languageSelectionPresenterImp) {
    injectLanguageSelectionPresenterImp(languageSelectionPresenterImp);
  }

  @Override
  public void inject(CatalogPresenterImp catalogPresenterImp) {
    injectCatalogPresenterImp(catalogPresenterImp);
  }

  @Override
  public void inject(BooksListPresenterImp booksListPresenterImp) {
    injectBooksListPresenterImp(booksListPresenterImp);
  }

  @Override
  public void inject(BooksContainerPresenterImp booksContainerPresenterImp) {
    injectBooksContainerPresenterImp(booksContainerPresenterImp);
  }

  @Override
  public void inject(UserBooksPresenterImp userBooksPresenterImp) {
    injectUserBooksPresenterImp(userBooksPresenterImp);
  }

  @Override
  public void inject(BookDetailsPresenterImp bookDetailsPresenterImp) {
    injectBookDetailsPresenterImp(bookDetailsPresenterImp);
  }

  @Override
  public void inject(BookDetailsActivity bookDetailsActivity) {
    injectBookDetailsActivity(bookDetailsActivity);
  }

  @Override
  public void inject(DashboardPresenterImp dashboardPresenterImp) {
    injectDashboardPresenterImp(dashboardPresenterImp);
  }

  @Override
  public void inject(UnitDetailsDeckActivity unitDetailsDeckActivity) {
    injectUnitDetailsDeckActivity(unitDetailsDeckActivity);
  }

  @Override
  public void inject(UnitDetailsDeckPresenterImp unitDetailsDeckPresenterImp) {
    injectUnitDetailsDeckPresenterImp(unitDetailsDeckPresenterImp);
  }

  @Override
  public void inject(GroupWordItemsListPresenter groupWordItemsListPresenter) {
    injectGroupWordItemsListPresenter(groupWordItemsListPresenter);
  }

  @Override
  public void inject(GroupSlideItemsListPresenter groupSlideItemsListPresenter) {
    injectGroupSlideItemsListPresenter(groupSlideItemsListPresenter);
  }

  @Override
  public void inject(GroupQuestionItemsListPresenter groupQuestionItemsListPresenter) {
    injectGroupQuestionItemsListPresenter(groupQuestionItemsListPresenter);
  }

  @Override
  public void inject(DictionaryPresenterImp dictionaryPresenterImp) {
    injectDictionaryPresenterImp(dictionaryPresenterImp);
  }

  @Override
  public void inject(BooksListFragment booksListFragment) {
    injectBooksListFragment(booksListFragment);
  }

  @Override
  public void inject(GroupItemsListFragment groupItemsListFragment) {
    injectGroupItemsListFragment(groupItemsListFragment);
  }

  @Override
  public void inject(UserBooksFragment userBooksFragment) {
    injectUserBooksFragment(userBooksFragment);
  }

  @Override
  public void inject(DictionaryFragment dictionaryFragment) {
    injectDictionaryFragment(dictionaryFragment);
  }

  @Override
  public void inject(QrFragment qrFragment) {
    injectQrFragment(qrFragment);
  }

  @Override
  public void inject(QrPresenterImp qrPresenterImp) {
    injectQrPresenterImp(qrPresenterImp);
  }

  @Override
  public void inject(LoginPresenterImp loginPresenterImp) {
    injectLoginPresenterImp(loginPresenterImp);
  }

  @Override
  public void inject(RegistrationPresenterImp registrationPresenterImp) {
    injectRegistrationPresenterImp(registrationPresenterImp);
  }

  @Override
  public void inject(ForgotPasswordPresenterImp forgotPasswordPresenterImp) {
    injectForgotPasswordPresenterImp(forgotPasswordPresenterImp);
  }

  @Override
  public void inject(ChangePasswordPresenterImp changePasswordPresenterImp) {
    injectChangePasswordPresenterImp(changePasswordPresenterImp);
  }

  /**
   * The language manager is requested first; it was built from the same cached persistence storage
   * injected on the next line, so both fields end up pointing at one storage instance.
   */
  private DeepApplication injectDeepApplication(DeepApplication instance) {
    DeepApplication_MembersInjector.injectLanguageManager(instance, provideLanguageManagerProvider.get());
    DeepApplication_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  /**
   * Of the four fields set, only the notification channel manager is made for this call; the
   * storage, navigator and data provider are the component-wide cached instances.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    SplashActivity_MembersInjector.injectNotificationChannelManager(instance, getNotificationChannelManager());
    SplashActivity_MembersInjector.injectScreenNavigator(instance, provideScreenNavigatorProvider.get());
    SplashActivity_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  private LanguageSelectionActivity injectLanguageSelectionActivity(LanguageSelectionActivity instance) {
    LanguageSelectionActivity_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    LanguageSelectionActivity_MembersInjector.injectLanguageManager(instance, provideLanguageManagerProvider.get());
    LanguageSelectionActivity_MembersInjector.injectScreenNavigator(instance, provideScreenNavigatorProvider.get());
    return instance;
  }

  /**
   * Receives only the shared content manager.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    DashboardActivity_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * The resources provider comes from a direct module call each time, not a cached provider, so
   * every MainActivity gets whatever that method returns at this moment.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectResourcesProvider(instance, ApplicationModule_ProvideResourcesProviderFactory.provideResourcesProvider(applicationModule));
    return instance;
  }

  private LanguageSelectionPresenterImp injectLanguageSelectionPresenterImp(
      LanguageSelectionPresenterImp instance) {
    // Receives only the shared persistence storage.
    LanguageSelectionPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  private CatalogPresenterImp injectCatalogPresenterImp(CatalogPresenterImp instance) {
    // Receives only the shared data provider, like several other presenters below.
    CatalogPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  /**
   * Data provider and persistence storage are shared, while a new button state provider and a new
   * action logger are made for each presenter instance.
   */
  private BooksListPresenterImp injectBooksListPresenterImp(BooksListPresenterImp instance) {
    BooksListPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    BooksListPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    BooksListPresenterImp_MembersInjector.injectBookActionProvider(instance, getBookButtonStateProvider());
    BooksListPresenterImp_MembersInjector.injectLogger(instance, BookActionLogger_Factory.newInstance());
    return instance;
  }

  private BooksContainerPresenterImp injectBooksContainerPresenterImp(
      BooksContainerPresenterImp instance) {
    BooksContainerPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  /**
   * Same pattern as the books list presenter: shared data provider, but its own button state
   * provider and its own logger.
   */
  private UserBooksPresenterImp injectUserBooksPresenterImp(UserBooksPresenterImp instance) {
    UserBooksPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    UserBooksPresenterImp_MembersInjector.injectBookButtonStateProvider(instance, getBookButtonStateProvider());
    UserBooksPresenterImp_MembersInjector.injectLogger(instance, BookActionLogger_Factory.newInstance());
    return instance;
  }

  private BookDetailsPresenterImp injectBookDetailsPresenterImp(BookDetailsPresenterImp instance) {
    BookDetailsPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  /**
   * All four services are cached; the database storage and content manager here are the same
   * objects that every button state provider wraps.
   */
  private BookDetailsActivity injectBookDetailsActivity(BookDetailsActivity instance) {
    BookDetailsActivity_MembersInjector.injectBooksUnitPlayer(instance, provideBooksUnitPlayerProvider.get());
    BookDetailsActivity_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    BookDetailsActivity_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    BookDetailsActivity_MembersInjector.injectDeepContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * The database storage goes into the local data provider field. This presenter therefore reads
   * local data through the same cached object the remote data provider was built with.
   */
  private DashboardPresenterImp injectDashboardPresenterImp(DashboardPresenterImp instance) {
    DashboardPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    DashboardPresenterImp_MembersInjector.injectLocalDataProvider(instance, provideRealmDatabaseManagerProvider.get());
    DashboardPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  /**
   * Shares the book unit player with the book details screen, since that provider is cached.
   */
  private UnitDetailsDeckActivity injectUnitDetailsDeckActivity(
      UnitDetailsDeckActivity instance) {
    UnitDetailsDeckActivity_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    UnitDetailsDeckActivity_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    UnitDetailsDeckActivity_MembersInjector.injectBooksUnitPlayer(instance, provideBooksUnitPlayerProvider.get());
    return instance;
  }

  private UnitDetailsDeckPresenterImp injectUnitDetailsDeckPresenterImp(
      UnitDetailsDeckPresenterImp instance) {
    // Receives the shared data provider and persistence storage.
    UnitDetailsDeckPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    UnitDetailsDeckPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  /**
   * Base-class fields from GroupItemsListPresenterImp are set first, then the fields this subclass
   * adds. The slide and question presenters use the same base injector, so all three share one
   * data provider and one content manager.
   */
  private GroupWordItemsListPresenter injectGroupWordItemsListPresenter(
      GroupWordItemsListPresenter instance) {
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    GroupWordItemsListPresenter_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    GroupWordItemsListPresenter_MembersInjector.injectResourcesProvider(instance, ApplicationModule_ProvideResourcesProviderFactory.provideResourcesProvider(applicationModule));
    return instance;
  }

  /**
   * Only the base-class fields are set; this presenter type has no fields of its own to inject.
   */
  private GroupSlideItemsListPresenter injectGroupSlideItemsListPresenter(
      GroupSlideItemsListPresenter instance) {
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * Base fields plus a resources provider from a direct module call, as for the word presenter.
   */
  private GroupQuestionItemsListPresenter injectGroupQuestionItemsListPresenter(
      GroupQuestionItemsListPresenter instance) {
    GroupItemsListPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    GroupItemsListPresenterImp_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    GroupQuestionItemsListPresenter_MembersInjector.injectResourcesProvider(instance, ApplicationModule_ProvideResourcesProviderFactory.provideResourcesProvider(applicationModule));
    return instance;
  }

  /**
   * Receives the shared data provider and persistence storage.
   */
  private DictionaryPresenterImp injectDictionaryPresenterImp(DictionaryPresenterImp instance) {
    DictionaryPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    DictionaryPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  /**
   * Gets a fresh button state provider, but the shared database storage and content manager, which
   * that state provider also wraps.
   */
  private BooksListFragment injectBooksListFragment(BooksListFragment instance) {
    BooksListFragment_MembersInjector.injectBookButtonStateProvider(instance, getBookButtonStateProvider());
    BooksListFragment_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    BooksListFragment_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the shared content manager.
   */
  private GroupItemsListFragment injectGroupItemsListFragment(GroupItemsListFragment instance) {
    GroupItemsListFragment_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * Same set as the books list fragment: its own button state provider plus the shared database
   * storage and content manager.
   */
  private UserBooksFragment injectUserBooksFragment(UserBooksFragment instance) {
    UserBooksFragment_MembersInjector.injectBookButtonStateProvider(instance, getBookButtonStateProvider());
    UserBooksFragment_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    UserBooksFragment_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * Receives the shared database storage and content manager.
   */
  private DictionaryFragment injectDictionaryFragment(DictionaryFragment instance) {
    DictionaryFragment_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    DictionaryFragment_MembersInjector.injectContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  /**
   * Receives the shared database storage and content manager, the latter under the field name
   * DeepContentManager.
   */
  private QrFragment injectQrFragment(QrFragment instance) {
    QrFragment_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    QrFragment_MembersInjector.injectDeepContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  private QrPresenterImp injectQrPresenterImp(QrPresenterImp instance) {
    // Receives only the shared data provider.
    QrPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  /**
   * Along with the data provider, it also gets both storages and the content manager, all cached
   * instances.
   */
  private LoginPresenterImp injectLoginPresenterImp(LoginPresenterImp instance) {
    LoginPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    LoginPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    LoginPresenterImp_MembersInjector.injectDatabaseStorage(instance, provideRealmDatabaseManagerProvider.get());
    LoginPresenterImp_MembersInjector.injectDeepContentManager(instance, provideContentManagerProvider.get());
    return instance;
  }

  private RegistrationPresenterImp injectRegistrationPresenterImp(
      RegistrationPresenterImp instance) {
    // Receives the shared data provider and persistence storage.
    RegistrationPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    RegistrationPresenterImp_MembersInjector.injectPersistenceStorage(instance, providePersistenceStorageProvider.get());
    return instance;
  }

  private ForgotPasswordPresenterImp injectForgotPasswordPresenterImp(
      ForgotPasswordPresenterImp instance) {
    // Receives only the shared data provider.
    ForgotPasswordPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  private ChangePasswordPresenterImp injectChangePasswordPresenterImp(
      ChangePasswordPresenterImp instance) {
    // Receives only the shared data provider.
    ChangePasswordPresenterImp_MembersInjector.injectDataProvider(instance, provideDataProvider.get());
    return instance;
  }

  /**
   * Collects the two modules; neither has a default, and build refuses to proceed until both are
   * set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws at once on null, so a missing module is caught here rather than at
      // first use. Setting a module twice keeps only the last one.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Same null rejection as the application module setter.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if either module was never set. Each build call makes a new
     * component with its own DoubleCheck caches, so two builds do not share cached providers.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(dataModule, DataModule.class);
      return new DaggerApplicationComponent(applicationModule, dataModule);
    }
  }
}
