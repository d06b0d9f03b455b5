package fr.ixsator.mapwrapperlib.infrastructure.preference;

import android.util.Pair;

public interface UserPreferences
{

	void saveLastLocation(double latitude, double longitude);

	/**
	 * The two arguments are the values returned when nothing has been saved.
	 */
	Pair<Double, Double> loadLastLocation(double defaultLatitude, double defaultLongitude);
}
