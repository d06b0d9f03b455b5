/*
 * Keeps the device's last map location in a private SharedPreferences file, saving both
 * coordinates together and loading each with its own fallback.
 */
package fr.ixsator.mapwrapperlib.infrastructure.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

public class UserPreferencesImpl implements UserPreferences
{
	private final SharedPreferences preferences;
	private final Context context;

	public UserPreferencesImpl(final Context context)
	{
		this.preferences =
			context.getSharedPreferences("MAP_WRAPPER_SHARED_PREFERENCES",
										 Context.MODE_PRIVATE);
		this.context = context;
	}

	/**
	 * SharedPreferences has no double type, so doubles are stored as their 64-bit long pattern;
	 * the default goes through the same conversion, so a missing key returns defaultValue exactly.
	 */
	private double getDouble(final SharedPreferences prefs, final String key,
							 final double defaultValue)
	{
		return Double.longBitsToDouble(prefs.getLong(key,
													 Double
														 .doubleToLongBits(defaultValue)));
	}

	private SharedPreferences.Editor putDouble(final SharedPreferences.Editor edit,
											   final String key,
											   final double value)
	{
		return edit.putLong(key, Double.doubleToRawLongBits(value));
	}

	@Override
	public void saveLastLocation(final double latitude, final double longitude)
	{
		// Both values go on one editor and a single apply, which updates memory at once and writes
		// to disk in the background.
		putDouble(putDouble(preferences.edit(), "PREFS_LAST_LOCATION_LATITUDE", latitude),
				  "PREFS_LAST_LOCATION_LONGITUDE", longitude).apply();
	}

	@Override
	public Pair<Double, Double> loadLastLocation(final double defaultLatitude,
												 final double defaultLongitude)
	{
		final Double latitude =
			getDouble(preferences, "PREFS_LAST_LOCATION_LATITUDE", defaultLatitude);
		final Double longitude =
			getDouble(preferences, "PREFS_LAST_LOCATION_LONGITUDE", defaultLongitude);
		return new Pair<>(latitude, longitude);
	}
}
