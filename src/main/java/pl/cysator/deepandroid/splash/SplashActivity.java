/*
 * Shows the splash layout, registers the notification channel once its members are injected, and
 * then on every resume schedules two delayed tasks on a Handler: a logo fade-out at 1500 ms and
 * navigation at 2500 ms. Pausing removes both tasks, so leaving early cancels them and the next
 * resume restarts both timers from zero. The navigation task lets ScreenNavigator choose the
 * following screen and then finishes this activity.
 */
package pl.cysator.deepandroid.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.cysator.deepandroid.DeepApplication;
import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.common.DeepUpdatePaymentsController;
import pl.cysator.deepandroid.general.DataProvider;
import pl.cysator.deepandroid.general.PersistenceStorage;
import pl.cysator.deepandroid.general.ScreenNavigator;
import pl.cysator.deepandroid.general.notification.NotificationChannelManager;

public class SplashActivity extends AppCompatActivity {

    /**
     * Both delays count from the same onResume; the 1000 ms fade that starts at 1500 ms ends at
     * 2500 ms, just as navigation runs.
     */
    private static final long LOGO_FADE_OUT_DELAY = 1500;
    private static final long NEXT_SCREEN_DELAY = 2500;

    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.logo_iv)
    ImageView splashLogoIv;

    @Inject
    ScreenNavigator screenNavigator;

    @Inject
    PersistenceStorage persistenceStorage;

    @Inject
    DataProvider dataProvider;

    @Inject
    NotificationChannelManager notificationChannelManager;

    DeepUpdatePaymentsController deepUpdatePaymentsController;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, the
     * main thread, where views may be touched.
     */
    private Handler handler = new Handler();
    private Runnable nextScreenRunnable = () -> {
        screenNavigator.decideAndOpenProperScreen(this, ScreenNavigator.FromScreen.SPLASH);
        finish();
    };
    private Runnable fadeOutLogo = () -> {
        Transition transition = new Fade();
        transition.setDuration(1000);

        // Records the current layout so the visibility change below is animated as a fade;
        // INVISIBLE keeps the logo's space, so nothing around it moves.
        TransitionManager.beginDelayedTransition(container, transition);
        splashLogoIv.setVisibility(View.INVISIBLE);
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        DeepApplication.getInstance().getComponent().inject(this);

        // Runs after injection above, since it needs notificationChannelManager.
        registerNotificationChannel();
    }

    private void registerNotificationChannel() {
        notificationChannelManager.createChannel(getString(R.string.channel_name),
                getString(R.string.channel_description));
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(nextScreenRunnable, NEXT_SCREEN_DELAY);
        handler.postDelayed(fadeOutLogo, LOGO_FADE_OUT_DELAY);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(nextScreenRunnable);
        handler.removeCallbacks(fadeOutLogo);
        super.onPause();
    }
}
