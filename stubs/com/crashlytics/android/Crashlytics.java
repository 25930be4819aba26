/*
 * Crash-report service stand-in (Crashlytics cannot be had here; see README): reports go to the
 * log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable.getMessage(), throwable);
    }
}
