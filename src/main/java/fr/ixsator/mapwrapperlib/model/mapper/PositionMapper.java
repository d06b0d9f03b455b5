/*
 * Converts between the library's Position types and the Google Maps LatLng types, one value or
 * list at a time.
 */
package fr.ixsator.mapwrapperlib.model.mapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.common.collect.ImmutableList;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;

import java.util.List;

public class PositionMapper {

    public LatLng toLatLng(final Position position) {
        // LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so a longitude
        // of 190 becomes -170.
        return new LatLng(position.getLatitude(), position.getLongitude());
    }

    public LatLngBounds toLatLngBounds(final PositionBounds positionBounds) {
        // LatLngBounds throws IllegalArgumentException if the south-west latitude is above the
        // north-east one.
        return new LatLngBounds(toLatLng(positionBounds.getSouthwest()), toLatLng(positionBounds.getNortheast()));
    }

    /**
     * Returns a new immutable list in the same order as the input; an empty list gives an empty
     * result.
     */
    public ImmutableList<Position> toPositions(final List<LatLng> latLngs) {
        final ImmutableList.Builder<Position> builder = new ImmutableList.Builder<>();
        for (LatLng latLng : latLngs) {
            builder.add(toPosition(latLng));
        }
        return builder.build();
    }

    public Position toPosition(final LatLng latLng) {
        return new Position(latLng.latitude, latLng.longitude);
    }
}
