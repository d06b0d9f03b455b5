/*
 * Contract for looking up the structuring lines of a line at a given zoom level and direction. It
 * also filters a list of structuring lines against top-left and bottom-right coordinates and a
 * zoom level.
 */
package fr.ixsator.product.domain.infrastructure;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.Collection;
import java.util.List;

public interface StructuringLineController {
    Collection<? extends StructuringLine> findStructuringLines(Line line, ZoomLevelStructuringLineType zoomLevel, LineDirection lineDirection);

    List<StructuringLine> filterStructuringLines(List<StructuringLine> structuringLines, Coordinate topLeftCoordinate, Coordinate bottomRightCoordinate,
                                                 ZoomLevelStructuringLineType zoomLevel);
}
