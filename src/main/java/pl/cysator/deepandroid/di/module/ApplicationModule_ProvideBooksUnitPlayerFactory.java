/*
 * Builds a BooksUnitPlayer by pulling a Context, a DeepContentManager and a DataProvider from
 * their providers and passing them to ApplicationModule.provideBooksUnitPlayer. The instance path
 * through get() and the static path for arguments that are already resolved both end in the same
 * null-checked call. Neither path caches the result, so any single-instance scoping has to be
 * applied by whatever wraps this factory.
 */
package pl.cysator.deepandroid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.cysator.deepandroid.general.BooksUnitPlayer;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.content.DeepContentManager;

public final class ApplicationModule_ProvideBooksUnitPlayerFactory implements Factory<BooksUnitPlayer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeepContentManager> contentManagerProvider;

  private final Provider<DataProvider> dataProvider;

  public ApplicationModule_ProvideBooksUnitPlayerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<DataProvider> dataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * Each get() asks all three providers again, left to right, so every call can yield a fresh
   * player and fresh dependencies when those providers are unscoped.
   */
  @Override
  public BooksUnitPlayer get() {
    return provideBooksUnitPlayer(
        module, contextProvider.get(), contentManagerProvider.get(), dataProvider.get());
  }

  public static ApplicationModule_ProvideBooksUnitPlayerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<DeepContentManager> contentManagerProvider,
      Provider<DataProvider> dataProvider) {
    return new ApplicationModule_ProvideBooksUnitPlayerFactory(
        module, contextProvider, contentManagerProvider, dataProvider);
  }

  public static BooksUnitPlayer provideBooksUnitPlayer(
      ApplicationModule instance, Context context, DeepContentManager deepContentManager, DataProvider dataProvider) {
    return Preconditions.checkNotNull(
        instance.provideBooksUnitPlayer(context, deepContentManager, dataProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
