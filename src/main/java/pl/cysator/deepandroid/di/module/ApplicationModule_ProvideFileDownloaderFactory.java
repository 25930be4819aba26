/*
 * Supplies the FileDownloader binding by calling ApplicationModule.provideFileDownloader, which
 * takes no dependencies, so the module is the only stored field.
 */
package pl.cysator.deepandroid.di.module;

import com.liulishuo.filedownloader.FileDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileDownloaderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileDownloader get() {
    return provideFileDownloader(module);
  }

  public static ApplicationModule_ProvideFileDownloaderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileDownloaderFactory(module);
  }

  /**
   * A null downloader from the module raises NullPointerException; the factory keeps no instance
   * between get() calls.
   */
  public static FileDownloader provideFileDownloader(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFileDownloader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
