/*
 * Stores a location from latitude and longitude, and exposes a default location, two int radii and
 * a freshness limit in minutes.
 */
package fr.ixsator.product.domain.infrastructure.preferences;

import fr.ixsator.product.domain.model.UserLocation;

public interface CommonLocationPreference {

    UserLocation getLocation();

    void setLocation(double latitude, double longitude);

    UserLocation getDefaultLocation();

    int getRadius();

    int getPoiRadius();

    int getLocationFreshnessInMinutes();
}
