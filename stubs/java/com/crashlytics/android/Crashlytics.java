// Stand-in for Crashlytics: the kit whose static calls reach the CrashlyticsCore of the kit Fabric
// started; before that they are dropped.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public final class Crashlytics extends Kit {

    private static volatile CrashlyticsCore started;

    /**
     * Holds only the core kit; the library's Crashlytics also groups its other kits and exposes
     * them as public fields.
     */
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart() {
        started = core;
    }

    public static void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    public static void setString(String key, String value) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.setString(key, value);
        }
    }

    public static void log(int priority, String tag, String message) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.log(priority, tag, message);
        }
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore core = started;
        if (core != null) {
            core.logException(throwable);
        }
    }

    public static final class Builder {

        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
