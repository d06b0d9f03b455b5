/*
 * Makes map library Position objects, either from raw coordinates or from a zoom target's string
 * resources.
 */
package fr.ixsator.product.presentation.infrastructure.map;

import android.content.Context;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.presentation.view.type.ZoomTargetType;

/**
 * A factory of Position
 */
public class PositionFactory {

    public Position createPosition(double latitude, double longitude) {
        return new Position(latitude, longitude);
    }

    public Position createPositionFromZoomTarget(Context context, ZoomTargetType zoomTargetType) {
        String latitudeString = context.getResources().getString(zoomTargetType.getLatitudeResId());
        String longitudeString = context.getResources().getString(zoomTargetType.getLongitudeResId());
        // Both resource strings must hold plain decimal numbers, for example "45.5" parses to
        // 45.5. Any other text makes parseDouble throw NumberFormatException.
        return new Position(Double.parseDouble(latitudeString), Double.parseDouble(longitudeString));
    }
}
