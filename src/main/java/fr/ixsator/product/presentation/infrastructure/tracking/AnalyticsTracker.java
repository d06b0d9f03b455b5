/*
 * Declares screen tracking with an on/off switch, plus a DEBUG implementation that only prints
 * each call to standard output instead of sending anything.
 */
package fr.ixsator.product.presentation.infrastructure.tracking;

public interface AnalyticsTracker {
	void trackScreen(String screenName);
	void setTrackingEnabled(boolean enable);

	AnalyticsTracker DEBUG = new AnalyticsTracker() {
		@Override
		public void trackScreen(String screenName) {
			System.out.println("Debbug analytics data : " + screenName);
		}

		@Override
		public void setTrackingEnabled(boolean enable) {
			System.out.println("Debug analytics changed state : " + enable);
		}
	};
}
