package fr.ixsator.product.presentation.model.mapper;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.model.Coordinate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Stateless mapper from domain coordinates to Maps LatLng.
 */
public class GeometryMapper {
    @Inject
    public GeometryMapper(){}

    /**
     * Convert a {@link Coordinate} from domain into a {@link LatLng} with Maps.
     * @param coordinate a {@link Coordinate} from domain.
     * @return a {@link LatLng} object converted from {@link Coordinate}
     */
    public LatLng convertCoordinateToLatLng(Coordinate coordinate){
        // The LatLng constructor clamps latitude to [-90, 90] and wraps longitude into [-180,
        // 180), so out-of-range values are changed rather than rejected.
        return new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }

    /**
     * Convert a list of {@link Coordinate} from domain into a list of {@link LatLng} with Maps.
     * @param coordinates a list of {@link Coordinate} from domain.
     * @return a list of {@link LatLng} object converted from list of {@link Coordinate}
     */
    public List<LatLng> convertCoordinateToLatLngAsList(List<Coordinate> coordinates){
        // One LatLng per coordinate, in the same order. An empty input gives an empty list.
        List<LatLng> list = new ArrayList<LatLng>();
        for(Coordinate coordinate : coordinates){
            list.add(convertCoordinateToLatLng(coordinate));
        }
        return list;
    }
}
