/*
 * Contract for creating the app's notification channel from a name and a description.
 */
package pl.cysator.deepandroid.general.notification;

public interface NotificationChannelManager {
    void createChannel(String channelName, String description);
}
