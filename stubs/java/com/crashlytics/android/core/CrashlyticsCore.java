// Stand-in for Crashlytics' CrashlyticsCore (the crash-report service): keeps the report keys in
// memory and writes logs and reports to android.util.Log; does nothing when disabled.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";

    private final boolean disabled;
    private final Map<String, String> keys = new TreeMap<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void setString(String key, String value) {
        if (!disabled) {
            keys.put(key, value);
        }
    }

    public synchronized void log(int priority, String tag, String message) {
        if (!disabled) {
            Log.println(priority, tag == null ? TAG : tag, message);
        }
    }

    /** A non-fatal report: the throwable with the keys set so far. */
    public synchronized void logException(Throwable throwable) {
        if (!disabled) {
            Log.e(TAG, "Non-fatal report, keys " + keys, throwable);
        }
    }

    public static final class Builder {

        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
