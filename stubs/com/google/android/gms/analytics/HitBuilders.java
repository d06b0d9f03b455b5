// Stand-in for Google Analytics' HitBuilders (play-services-analytics-impl, not served): builds
// the parameters of a hit for Tracker.send(..).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(Tracker.HIT_TYPE, "screenview");
            return hit;
        }
    }
}
