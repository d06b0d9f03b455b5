/*
 * Maps a float zoom factor to a ZoomLevelType, then maps that level to its category, point type
 * and transport mode lists. Each list lookup takes the level, not the factor.
 */
package fr.ixsator.product.domain.infrastructure.filter;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.ZoomLevelType;

import java.util.List;

public interface ZoomLevelTypeManager {

    ZoomLevelType zoomLevelForScale(float zoomFactor);

    List<CategoryType> getCategoriesForZoom(ZoomLevelType zoomLevelType);

    List<PointType> getPointTypesForZoom(ZoomLevelType zoomLevelType);

    List<TransportModeType> getTransportModesForZoom(ZoomLevelType zoomLevelType);
}
