/*
 * Registers the player's notification channel under the shared fixed ID, taking only the name and
 * description shown to the user, at low importance. On Android versions below API 26 the call does
 * nothing.
 */
package pl.cysator.deepandroid.general.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import pl.cysator.deepandroid.common.Constants;

/**
 * Creates the channel that PlayerNotificationService posts to. Both use
 * NOTIFICATION_DEFAULT_CHANNEL_ID, or those notifications have no channel on API 26+.
 */
public class AndroidNotificationChannelManager implements NotificationChannelManager {

    private Context context;

    public AndroidNotificationChannelManager(Context context) {
        this.context = context;
    }

    @Override
    public void createChannel(String channelName, String description) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    Constants.NOTIFICATION_DEFAULT_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);

            // If the manager is null, no channel is created and no error is raised. Creating a
            // channel again with the same ID updates its name and description instead of adding a
            // second channel.
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

        }
    }

}
