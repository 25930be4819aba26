package pl.cysator.deepandroid.common;

public class Constants {
    public static final String NOTIFICATION_DEFAULT_CHANNEL_ID = "DEFAULT_DEEP_CHANNEL";

    public static final long ENABLE_SCANNER_PREVIEW_DELAY = 150;

    /**
     * Minimum length of a new password. The registration and change-password presenters check it on submit.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

    public static final String SYSTEM_VERSION = "android";

    public static final String DEEP_LINK_PREFIX = "dllab://word/";
    public static final String DLHUB = "dlhub";

    public static final String DEEP_LINK_SEPARATOR = "/";
    public static final int DEEP_LINK_IDS_COUNT = 6;
}
