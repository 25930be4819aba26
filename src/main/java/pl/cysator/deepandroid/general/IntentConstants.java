/*
 * Gathers the shared keys and codes that screens and the player service use to pass data: extra
 * names for ids, names and flags, values for the fragment type extra, the player's action strings
 * and request codes, and a notification id. Keeping them in one place makes sender and receiver
 * read the same key.
 */
package pl.cysator.deepandroid.general;

public class IntentConstants {

    public static final String SERIES_ID = "seriesId";
    public static final String GROUP_ID = "groupId";
    public static final String UNIT_ID = "unitId";
    public static final String BOOK_ID = "bookId";

    public static final String BOOK_DETAILS_ACTION = "bookDetailsAction";
    public static final String CONTINUE_LEARNING = "continueLearning";

    public static final String BOOK_NAME_KEY = "bookNameKey";
    public static final String COVER_URL_KEY = "coverUrlKey";
    public static final String IS_PLAYING_KEY = "isPlayingKey";
    public static final String FIRST_RUN_KEY = "firstRun";

    public static final int CHANGE_LANGUAGE_RQ = 988;
    public static final String UNIT_NAME_KEY = "unitNameKey";
    public static final String GROUP_NAME = "groupName";
    public static final String IS_PLAYING_AVAILABLE = "isPlayingAvailable";
    public static final String GROUP_ITEMS_FRAGMENT_TYPE = "group_items_type";

    /**
     * Values stored under GROUP_ITEMS_FRAGMENT_TYPE; the three are distinct, so a receiver can
     * switch on them.
     */
    public static final int GROUP_ITEMS_FRAGMENT_TYPE_WORDS = 1;
    public static final int GROUP_ITEMS_FRAGMENT_TYPE_SLIDES = 2;
    public static final int GROUP_ITEMS_FRAGMENT_TYPE_QUESTIONS = 3;

    public static final int FOREGROUND_SERVICE_NOTIFICATION_ID = 101;
    /**
     * Key under which one of the player action strings that follow is carried.
     */
    public static final String PLAYER_SERVICE_ACTION = "action";
    public static final String PLAYER_START_FOREGROUND_ACTION = "playerStartForeground";
    public static final String PLAYER_STOP_FOREGROUND_ACTION = "playerStopForeground";
    public static final String PLAYER_PREVIOUS = "playerPrevious";
    public static final String PLAYER_PLAY = "playerPlay";
    public static final String PLAYER_PAUSE = "playerPause";
    public static final String PLAYER_NEXT = "playerNext";

    /**
     * Distinct small codes, one for each player control.
     */
    public static final int PLAYER_PREVIOUS_REQUEST_CODE = 0;
    public static final int PLAYER_PLAY_REQUEST_CODE = 1;
    public static final int PLAYER_NEXT_REQUEST_CODE = 2;
}
