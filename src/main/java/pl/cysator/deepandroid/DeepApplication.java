/*
 * Sets up app-wide services when the process starts, builds the Dagger graph that injects the
 * storage fields, and serves as the global logout handler. Startup runs in onCreate: the static
 * instance is set, the file downloader is initialised, the component is built from the application
 * and data modules, and the component injects this object. Any later call to getUserLanguage or
 * logout depends on that injection having run.
 */
package pl.cysator.deepandroid;

import android.app.Application;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;

import javax.inject.Inject;

import pl.cysator.deepandroid.di.component.ApplicationComponent;
import pl.cysator.deepandroid.di.component.DaggerApplicationComponent;
import pl.cysator.deepandroid.di.module.ApplicationModule;
import pl.cysator.deepandroid.di.module.DataModule;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.language.LanguageManager;
import pl.cysator.deepandroid.splash.SplashActivity;

/**
 * The application: it keeps the one instance and the Dagger component, and logs the user out
 * back to the splash screen.
 */
public class DeepApplication extends Application implements LogoutListener {

    /**
     * Set in onCreate, so getInstance returns null before the framework creates the application.
     */
    private static DeepApplication instance;

    private ApplicationComponent component;

    @Inject
    LanguageManager languageManager;

    @Inject
    PersistenceStorage persistenceStorage;

    public static DeepApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileDownloader.setup(this);
        // Built after the static instance is set, so code reached while the modules are built can
        // already call getInstance.
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dataModule(new DataModule(this))
                .build();
        // Fills languageManager and persistenceStorage; before this line both are null and
        // getUserLanguage or logout would fail.
        component.inject(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    public int getUserLanguage() {
        return persistenceStorage.getUserLanguage();
    }

    /**
     * Clears the stored tokens and opens the splash screen as a new task.
     */
    @Override
    public void logout() {
        // Tokens are cleared before the splash screen opens, so it starts with the user logged
        // out.
        persistenceStorage.logoutUser();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK is required when starting an activity from a non-activity context such as the
        // Application. With CLEAR_TASK, any existing task is cleared, so Back cannot return to
        // screens from the logged-in session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
