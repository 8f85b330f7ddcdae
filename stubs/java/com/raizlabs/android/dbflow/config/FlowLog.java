// Stand-in for DBFlow 4's FlowLog: the library's log, which drops messages below the minimum level
// set by the app.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {

    /**
     * In the order of android.util.Log's priorities, VERBOSE to ASSERT.
     */
    public enum Level {
        V, D, I, W, E, WTF
    }

    private static volatile Level minimumLoggingLevel = Level.E;

    public static void setMinimumLoggingLevel(Level level) {
        minimumLoggingLevel = level;
    }

    public static void log(Level level, String message, Throwable throwable) {
        if (level.compareTo(minimumLoggingLevel) >= 0) {
            Log.println(Log.VERBOSE + level.ordinal(), "DBFlow", message + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
