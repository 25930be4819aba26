/*
 * Produces the DeepContentManager binding by resolving four dependencies (a Context, a
 * FileDownloader, a PersistenceStorage and a DatabaseStorage) and forwarding them to
 * ApplicationModule.provideContentManager. The create method and the constructor only store the
 * module and the providers, so no dependency is resolved until get() runs. Results are not cached
 * here, so the single instance promised by the @Singleton binding depends on the caller wrapping
 * this factory.
 */
package pl.cysator.deepandroid.di.module;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.database.DatabaseStorage;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class ApplicationModule_ProvideContentManagerFactory implements Factory<DeepContentManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<PersistenceStorage> persistenceStorageProvider;

  private final Provider<DatabaseStorage> databaseStorageProvider;

  public ApplicationModule_ProvideContentManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.persistenceStorageProvider = persistenceStorageProvider;
    this.databaseStorageProvider = databaseStorageProvider;
  }

  /**
   * Providers are queried in argument order on every call. If FileDownloader and
   * PersistenceStorage are scoped, repeated calls still share those instances while the content
   * manager itself is rebuilt.
   */
  @Override
  public DeepContentManager get() {
    return provideContentManager(
        module,
        contextProvider.get(),
        fileDownloaderProvider.get(),
        persistenceStorageProvider.get(),
        databaseStorageProvider.get());
  }

  public static ApplicationModule_ProvideContentManagerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<PersistenceStorage> persistenceStorageProvider,
      Provider<DatabaseStorage> databaseStorageProvider) {
    return new ApplicationModule_ProvideContentManagerFactory(
        module,
        contextProvider,
        fileDownloaderProvider,
        persistenceStorageProvider,
        databaseStorageProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException here, so it never reaches a
   * consumer.
   */
  public static DeepContentManager provideContentManager(
      ApplicationModule instance,
      Context context,
      FileDownloader fileDownloader,
      PersistenceStorage persistenceStorage,
      DatabaseStorage databaseStorage) {
    return Preconditions.checkNotNull(
        instance.provideContentManager(
            context, fileDownloader, persistenceStorage, databaseStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
