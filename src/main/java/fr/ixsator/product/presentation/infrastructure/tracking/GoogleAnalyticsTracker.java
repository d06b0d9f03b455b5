/*
 * Sends screen views to Google Analytics through one Tracker built from a tracker ID string
 * resource, and gates sending with a local flag that starts enabled.
 */
package fr.ixsator.product.presentation.infrastructure.tracking;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import fr.ixsator.android_v2.alterneo.R;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

	private final Tracker tracker;

	private boolean trackingEnabled = true;

	public GoogleAnalyticsTracker(Context context) {
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
		int trackerId = R.string.generated__google_analytics_tracker_id;
		String googleAnalyticsTrackerId = context.getString(trackerId);
		// The constructor leaves advertising ID collection, auto activity tracking and exception
		// reporting as the tracker has them until setTrackingEnabled is called.
		tracker = analytics.newTracker(googleAnalyticsTrackerId);
	}

	@Override
	public void trackScreen(String screenName) {
		if (!trackingEnabled) {
			return;
		}
		// The screen name is stored on the tracker and then sent: "Home" is recorded as
		// "fr.ixsator.android_v2.alterneo Home".
		tracker.setScreenName("fr.ixsator.android_v2.alterneo" + " " + screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	public void setTrackingEnabled(boolean enable) {
		// One flag toggles all three features and whether trackScreen sends hits.
		trackingEnabled = enable;
		tracker.enableAdvertisingIdCollection(enable);
		tracker.enableAutoActivityTracking(enable);
		tracker.enableExceptionReporting(enable);
	}
}
