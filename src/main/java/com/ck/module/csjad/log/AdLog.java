/*
 * Debug logger whose tag and on/off switch are static. Nothing is logged until a Builder with
 * setEnabled(true) is built, and each build overwrites the settings for every caller.
 */
package com.ck.module.csjad.log;

import android.util.Log;

public class AdLog {
    private static String tag = "ckCsjAdLog";
    private static boolean enabled = false;

    // Building an instance applies the builder's settings to the static logger state.
    private AdLog(Builder builder) {
        tag = builder.tag;
        enabled = builder.enabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }


    public static class Builder {
        private String tag = "ckCsjAdLog";
        private boolean enabled = false;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The returned instance holds no state of its own; what matters is the side effect of
         * constructing it.
         */
        public AdLog build() {
            return new AdLog(this);
        }
    }


}
