/*
 * Runs the player's ongoing foreground notification and turns taps on its buttons into in-app
 * broadcasts. A start action builds the custom RemoteViews, the content intent and the builder,
 * then puts the service in the foreground. Play, pause, next and previous taps come back here as
 * service intents. Each is relayed through LocalBroadcastManager, then the play button's icon and
 * target change and the same notification ID is posted again. The view, builder and manager fields
 * are set only by the start action, so every control action relies on it having run first.
 */
package pl.cysator.deepandroid.general.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pl.cysator.deepandroid.R;
import pl.cysator.deepandroid.book_details.BookDetailsActivity;
import pl.cysator.deepandroid.common.Constants;
import pl.cysator.deepandroid.general.IntentConstants;

public class PlayerNotificationService extends Service {

    private static final String TAG = PlayerNotificationService.class.getSimpleName();

    private RemoteViews view;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private LocalBroadcastManager broadcastManager;
    /**
     * Picasso writes the cover bitmap into the RemoteViews. On success the notification is posted
     * again from the builder, which holds that same view, so the posted notification shows the
     * image.
     */
    private Callback coverLoadingCallback = new Callback() {
        @Override
        public void onSuccess() {
            notificationManager.notify(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
        }

        @Override
        public void onError(Exception e) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Local broadcasts stay inside this app's process. Listeners must register with the same
        // LocalBroadcastManager instance to receive them.
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        stopServiceAndRemoveNotification();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent after killing it.
        // That case returns before any field is touched.
        if(intent == null) return Service.START_STICKY;

        switch (intent.getAction()) {
            case IntentConstants.PLAYER_START_FOREGROUND_ACTION:
                showNotification(intent);
                break;
            case IntentConstants.PLAYER_PLAY:
                // Listeners get the command as an extra, not as the broadcast action (see
                // buildIntent). The play button then turns into a pause button, so its next tap
                // delivers PLAYER_PAUSE here.
                broadcastManager.sendBroadcast(buildIntent(IntentConstants.PLAYER_PLAY));
                view.setOnClickPendingIntent(R.id.play_iv, pendingPauseIntent());
                view.setImageViewResource(R.id.play_iv, android.R.drawable.ic_media_pause);
                // The builder holds the same RemoteViews, so rebuilding and posting under the
                // foreground ID replaces the visible notification rather than adding another one.
                notificationManager.notify(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
                break;
            case IntentConstants.PLAYER_PAUSE:
                broadcastManager.sendBroadcast(buildIntent(IntentConstants.PLAYER_PAUSE));
                view.setOnClickPendingIntent(R.id.play_iv, pendingPlayIntent());
                view.setImageViewResource(R.id.play_iv, android.R.drawable.ic_media_play);
                notificationManager.notify(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
                break;
            case IntentConstants.PLAYER_NEXT:
                broadcastManager.sendBroadcast(buildIntent(IntentConstants.PLAYER_NEXT));
                // Next and previous assume playback continues, so they show the pause icon, and
                // its tap pauses.
                view.setOnClickPendingIntent(R.id.play_iv, pendingPauseIntent());
                view.setImageViewResource(R.id.play_iv, android.R.drawable.ic_media_pause);
                notificationManager.notify(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
                break;
            case IntentConstants.PLAYER_PREVIOUS:
                broadcastManager.sendBroadcast(buildIntent(IntentConstants.PLAYER_PREVIOUS));
                view.setOnClickPendingIntent(R.id.play_iv, pendingPauseIntent());
                view.setImageViewResource(R.id.play_iv, android.R.drawable.ic_media_pause);
                notificationManager.notify(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
                break;
            case IntentConstants.PLAYER_STOP_FOREGROUND_ACTION:
                stopServiceAndRemoveNotification();
                break;
        }
        return Service.START_STICKY;
    }

    private void stopServiceAndRemoveNotification() {
        // stopSelf ends the service, and the system removes a foreground service's notification
        // when the service stops.
        stopSelf();
    }

    private void showNotification(Intent intent) {
        view = new RemoteViews(getPackageName(), R.layout.notification_player_info);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this, BookDetailsActivity.class);
        notificationIntent.putExtra(IntentConstants.IS_PLAYING_AVAILABLE, true);
        // A missing book ID is passed on as -1.
        notificationIntent.putExtra(IntentConstants.BOOK_ID, intent.getLongExtra(IntentConstants.BOOK_ID, -1));
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent. A later
        // start action for another book therefore makes a tap open that book.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent previousIntent = new Intent(this, PlayerNotificationService.class);
        previousIntent.setAction(IntentConstants.PLAYER_PREVIOUS);
        // All the service pending intents share request code 0. They stay distinct because their
        // actions differ, and PendingIntent matching compares actions.
        PendingIntent pendingPreviousIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent nextIntent = new Intent(this, PlayerNotificationService.class);
        nextIntent.setAction(IntentConstants.PLAYER_NEXT);
        PendingIntent pendingNextIntent = PendingIntent.getService(this, 0,
                nextIntent, 0);

        view.setOnClickPendingIntent(R.id.previous_iv, pendingPreviousIntent);
        view.setOnClickPendingIntent(R.id.next_iv, pendingNextIntent);
        // Without an IS_PLAYING_KEY extra, isPlaying is false: the button shows play and its tap
        // sends PLAYER_PLAY. When the extra is true, it shows pause and its tap sends
        // PLAYER_PAUSE.
        view.setOnClickPendingIntent(R.id.play_iv, isPlaying(intent) ? pendingPauseIntent() : pendingPlayIntent());
        view.setTextViewText(R.id.book_name_tv, intent.getStringExtra(IntentConstants.BOOK_NAME_KEY));
        view.setTextViewText(R.id.unit_name_tv, intent.getStringExtra(IntentConstants.UNIT_NAME_KEY));
        view.setImageViewResource(R.id.play_iv, isPlaying(intent) ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);

        // Ongoing with auto-cancel off means the user cannot swipe the notification away and
        // tapping it does not dismiss it.
        notificationBuilder = new NotificationCompat.Builder(this, Constants.NOTIFICATION_DEFAULT_CHANNEL_ID)
                .setCustomContentView(view)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSmallIcon(R.drawable.app_logo);

        // DecoratedCustomViewStyle wraps the custom layout in the system header and icon. Below
        // API 26 the bare layout is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }


        // Picasso needs the same notification ID so it can update the posted notification
        // once the image arrives.
        Picasso.get().load(intent.getStringExtra(IntentConstants.COVER_URL_KEY))
                .into(view, R.id.album_iv, IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build(), null, coverLoadingCallback);

        // The cover loads asynchronously, so the foreground notification may first appear without
        // it and is updated when Picasso delivers the image.
        startForeground(IntentConstants.FOREGROUND_SERVICE_NOTIFICATION_ID, notificationBuilder.build());
    }

    private Intent buildIntent(String action) {
        // Every relayed broadcast has PLAYER_START_FOREGROUND_ACTION as its action and carries the
        // real command in the PLAYER_SERVICE_ACTION extra. For example, a pause tap yields that
        // action with the extra PLAYER_PAUSE.
        Intent intent = new Intent(IntentConstants.PLAYER_START_FOREGROUND_ACTION);
        intent.putExtra(IntentConstants.PLAYER_SERVICE_ACTION, action);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, so binding is refused.
        return null;
    }

    private boolean isPlaying(Intent intent){
        return intent.getBooleanExtra(IntentConstants.IS_PLAYING_KEY, false);
    }

    /**
     * Used for the play button whenever playback is shown as running, including after next and
     * previous.
     */
    private PendingIntent pendingPauseIntent() {
        Intent pauseIntent = new Intent(this, PlayerNotificationService.class);
        pauseIntent.setAction(IntentConstants.PLAYER_PAUSE);
        return PendingIntent.getService(this, 0,
                pauseIntent, 0);
    }

    private PendingIntent pendingPlayIntent() {
        Intent playIntent = new Intent(this, PlayerNotificationService.class);
        playIntent.setAction(IntentConstants.PLAYER_PLAY);
        return PendingIntent.getService(this, 0,
                playIntent, 0);
    }
}
