// Stand-in for Fabric: starts the kits it is built with.
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.concurrency.PriorityThreadPoolExecutor;

public final class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        for (Kit kit : fabric.kits) {
            kit.onStart();
        }
        return fabric;
    }

    public static final class Builder {

        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        /** The stand-in kits report in place, so they need no executor. */
        public Builder threadPoolExecutor(PriorityThreadPoolExecutor executor) {
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
