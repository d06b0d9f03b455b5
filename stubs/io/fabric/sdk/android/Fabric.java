// Stand-in for Fabric (not served): the crash-reporting service's entry point. It keeps the kits
// it was built with and the one instance started by with(..); it reports nothing remotely.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(Context context, List<Kit> kits, boolean debuggable) {
        this.context = context;
        this.kits = Collections.unmodifiableList(kits);
        this.debuggable = debuggable;
    }

    /** Starts the given instance unless one is already started, and returns the started one. */
    public static synchronized Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
        }
        return singleton;
    }

    public static class Builder {

        private final Context context;
        private final List<Kit> kits = new ArrayList<>();
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            Collections.addAll(this.kits, kits);
            return this;
        }

        public Builder debuggable(boolean enabled) {
            debuggable = enabled;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, new ArrayList<>(kits), debuggable);
        }
    }
}
