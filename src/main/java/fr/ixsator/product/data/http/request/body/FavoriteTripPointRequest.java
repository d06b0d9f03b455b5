/*
 * Flattens a TripPoint's geo point into the JSON shape used for a favorite trip's departure,
 * arrival and via points. The constructor copies the id, name, coordinates and city directly from
 * the geo point.
 */
package fr.ixsator.product.data.http.request.body;

import com.google.gson.annotations.SerializedName;

import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;

public class FavoriteTripPointRequest {

    @SerializedName(value = "Id")
    public int id;

    @SerializedName(value = "Name")
    public String name;

    @SerializedName(value = "Coordinates")
    public CoordinateRequest coordinates;

    @SerializedName(value = "LocalityName")
    public String localityName;

    @SerializedName(value = "PointType")
    public int pointType;

    @SerializedName(value = "Number")
    public String address;

    public FavoriteTripPointRequest(TripPoint tripPoint) {
        GeoLocalizablePoint geoPoint = tripPoint.getGeoPoint();
        this.id = geoPoint.getId();
        this.name = geoPoint.getName();
        // The coordinates are wrapped in a CoordinateRequest so they nest under "Coordinates" in
        // the same shape as the other favorite requests.
        this.coordinates = new CoordinateRequest(geoPoint.getLatitude(), geoPoint.getLongitude());
        this.localityName = geoPoint.getCity();
        // The point type is sent as the integer returned by getRank(), not as a name.
        this.pointType = geoPoint.getPointType().getRank();

        String address = geoPoint.getAddress();
        if(address != "") {
            this.address = address;
        }
    }
}
