/*
 * Supplies the LogoutListener binding by delegating to ApplicationModule.provideLogoutListener,
 * which needs no other dependencies.
 */
package pl.cysator.deepandroid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.cysator.deepandroid.LogoutListener;

public final class ApplicationModule_ProvideLogoutListenerFactory implements Factory<LogoutListener> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLogoutListenerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LogoutListener get() {
    return provideLogoutListener(module);
  }

  public static ApplicationModule_ProvideLogoutListenerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogoutListenerFactory(module);
  }

  /**
   * A ClassCastException from the module's cast passes through unchanged; a null result is
   * rejected with NullPointerException.
   */
  public static LogoutListener provideLogoutListener(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogoutListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
