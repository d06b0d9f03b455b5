// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served): records each
// hit in memory with the tracking id and the screen name set on it, nothing is sent remotely.
// Exception reporting records uncaught exceptions as hits; auto activity tracking records a
// screen view for each activity started.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    static final String HIT_TYPE = "&t";
    private static final String TRACKING_ID = "&tid";
    private static final String SCREEN_NAME = "&cd";
    private static final String ADVERTISING_ID_COLLECTION = "&aip";
    private static final String EXCEPTION_DESCRIPTION = "&exd";

    private final String trackingId;
    private final Application application;
    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private String screenName;
    private boolean advertisingIdCollection;
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    private Application.ActivityLifecycleCallbacks activityTracking;

    Tracker(String trackingId, Application application) {
        this.trackingId = trackingId;
        this.application = application;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Only the tracking id, the screen name and the anonymize flag are added to the hit here; the
     * library's tracker also adds fields such as the client id before dispatching.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put(TRACKING_ID, trackingId);
        if (screenName != null && !hit.containsKey(SCREEN_NAME)) {
            hit.put(SCREEN_NAME, screenName);
        }
        // Without advertising id collection the hit is anonymized.
        if (!advertisingIdCollection) {
            hit.put(ADVERTISING_ID_COLLECTION, "1");
        }
        hits.add(hit);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public synchronized void enableExceptionReporting(boolean enable) {
        if (enable && exceptionHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            exceptionHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable error) {
                    Map<String, String> hit = new HashMap<>();
                    hit.put(HIT_TYPE, "exception");
                    hit.put(EXCEPTION_DESCRIPTION, error.toString());
                    send(hit);
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, error);
                    }
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        } else if (!enable && exceptionHandler != null) {
            if (Thread.getDefaultUncaughtExceptionHandler() == exceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            }
            exceptionHandler = null;
        }
    }

    public synchronized void enableAutoActivityTracking(boolean enabled) {
        if (enabled && activityTracking == null) {
            activityTracking = new ActivityTracking();
            application.registerActivityLifecycleCallbacks(activityTracking);
        } else if (!enabled && activityTracking != null) {
            application.unregisterActivityLifecycleCallbacks(activityTracking);
            activityTracking = null;
        }
    }

    /** Records a screen view named after each activity started. */
    private class ActivityTracking implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            Map<String, String> hit = new HitBuilders.ScreenViewBuilder().build();
            hit.put(SCREEN_NAME, activity.getClass().getCanonicalName());
            send(hit);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
