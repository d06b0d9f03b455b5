/*
 * Converts line-related domain objects into presentation models and map entities. Line and
 * trip-section translations look up an operator name through OperatorProvider with the Android
 * context. Structuring lines and line shapes have their coordinates turned into LatLng lists by
 * GeometryMapper. Vehicles get a map position from PositionFactory and a heading toward their next
 * stop from MapPositionCalculator. The mapper keeps only its final dependencies, so its methods
 * can be called in any order.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.LineShape;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.Vehicle;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineShapeViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.StructuringLineViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.model.type.ZoomLevelStructuringLineEntityType;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LineModelMapper {
    /**
     * Fixed value 1, passed as the last LineViewModel argument by both Line-based translations.
     */
    private static final int FIRST_DIRECTION = 1;

    /**
     * Passed to OperatorProvider together with a line's order and its number or operator name to
     * get the provider name.
     */
    private final Context context;

    private final GeometryMapper geometryMapper;

    private final MapPositionCalculator mapPositionCalculator;

    private final OperatorProvider operatorProvider;

    private final PositionFactory positionFactory;

    @Inject
    public LineModelMapper(
            Context context,
            GeometryMapper geometryMapper,
            MapPositionCalculator mapPositionCalculator,
            OperatorProvider operatorProvider,
            PositionFactory positionFactory) {
        this.context = context;
        this.geometryMapper = geometryMapper;
        this.mapPositionCalculator = mapPositionCalculator;
        this.operatorProvider = operatorProvider;
        this.positionFactory = positionFactory;
    }

    /**
     * Searches the map entity's physical stops for the one whose id equals the vehicle's next stop
     * id, and returns the initial bearing from the vehicle to that stop. Returns 0 when there is
     * no map entity or no stop matches.
     */
    private float getBearing(Vehicle vehicle, LineDetailsMapEntity mapEntity) {
        if (mapEntity != null) {
            for (PhysicalStopMapViewModel physicalStopMapViewModel : mapEntity.getPhysicalStopMapViewModels()) {
                if (vehicle.getNextStopId() == physicalStopMapViewModel.getStopMapEntity().getPhysicalStopId()) {
                    return mapPositionCalculator.computeInitialBearing(
                            vehicle.getPosition().getLatitude(),
                            vehicle.getPosition().getLongitude(),
                            physicalStopMapViewModel.getPosition().getLatitude(),
                            physicalStopMapViewModel.getPosition().getLongitude());
                }
            }
        }

        return 0;
    }

    /**
     * Converts the coordinates through GeometryMapper and bundles them with the id, transport mode
     * and description into one geometry section.
     */
    private GeometrySectionEntity getGeometrySectionEntity(List<Coordinate> coordinateList,
                                                           String gmlId,
                                                           TransportModeType transportModeType,
                                                           String description) {
        List<LatLng> latitudeList = this.geometryMapper.convertCoordinateToLatLngAsList(coordinateList);
        return new GeometrySectionEntity(gmlId, latitudeList, transportModeType, description);
    }

    private LineDirectionViewModel translate(LineDirection lineDirection) {
        return new LineDirectionViewModel(lineDirection.getOrder(), lineDirection.getName());
    }

    /**
     * Builds a map entity from the direction's coordinates converted to LatLng, its order written
     * as a string, and the zoom level converted to the presentation zoom type.
     */
    private StructuringLineEntity translate(Line structuringLine,
                                            LineDirection lineDirection,
                                            ZoomLevelStructuringLineType zoomLevel,
                                            String lineName) {
        List<LatLng> coordinateList = this.geometryMapper.convertCoordinateToLatLngAsList(lineDirection.getCoordinates());
        String directionOrder = String.valueOf(lineDirection.getOrder());

        return new StructuringLineEntity(structuringLine, coordinateList, directionOrder, ZoomLevelStructuringLineEntityType.fromZoomLevel(zoomLevel));
    }

    private LineShapeViewModel translateLineShape(int order, LineShape lineShape, TransportModeType transportModeType) {
        return new LineShapeViewModel(order, getGeometrySectionEntity(lineShape.getCoordinates(), lineShape.getId(), transportModeType, lineShape.getDescription()));
    }

    /**
     * Keeps only the line and the entity's unique map id.
     */
    public StructuringLineViewModel transformStructuringLineEntityToModel(StructuringLineEntity structuringLineEntity) {
        return new StructuringLineViewModel(
                structuringLineEntity.getLine(),
                structuringLineEntity.getUniqueMapId());
    }

    /**
     * Wraps the basic line model together with one direction model per line direction, in the
     * order the line returns them.
     */
    public LineDetailsViewModel translate(Line line, boolean isFavorite) {
        LineViewModel lineViewModel = translate(line);
        List<LineDirectionViewModel> directionsViewModel = new ArrayList<>();

        for (LineDirection direction : line.getDirections()) {
            directionsViewModel.add(translate(direction));
        }

        return new LineDetailsViewModel(line.getId(), lineViewModel, directionsViewModel, isFavorite);
    }

    /**
     * Identical to translateWithAmenities except that the sixth argument is fixed to true instead
     * of coming from the caller.
     */
    public LineViewModel translate(Line line) {
        return new LineViewModel(
                line.getOrder(),
                operatorProvider.getProviderName(context, line.getOrder(), line.getNumber()),
                line.getId(),
                line.getShortName(),
                line.getLongName(),
                true,
                line.getAccessibility().getAccessibilityStatus(),
                line.getColor(),
                line.getTransportMode(),
                line,
                FIRST_DIRECTION);
    }

    /**
     * Uses a different LineViewModel constructor. The operator id takes the slot that the
     * Line-based variants fill with the line order, the operator name replaces the line number in
     * the provider lookup, bike and disabled flags come from the section, and the section's own
     * direction replaces FIRST_DIRECTION.
     */
    public LineViewModel translate(TripDetailsSectionPublic sectionPublic) {
        return new LineViewModel(
                sectionPublic.getLineOperatorId(),
                operatorProvider.getProviderName(context, sectionPublic.getLineOperatorId(), sectionPublic.getLineOperatorName()),
                sectionPublic.getLineId(),
                sectionPublic.getLineNumber(),
                sectionPublic.getLineName(),
                sectionPublic.isBikeFriendly(),
                sectionPublic.isDisabledFriendly(),
                sectionPublic.getLineColor(),
                sectionPublic.getTransportMode(),
                sectionPublic.getDirection());
    }

    /**
     * The vehicle position is used twice: once as the map position and once as the start of the
     * bearing, which is 0 when the next stop is not found on the map entity.
     */
    public VehicleViewModel translate(Vehicle vehicle, LineDetailsMapEntity mapEntity) {
        float bearing = getBearing(vehicle, mapEntity);

        return new VehicleViewModel(
                String.valueOf(vehicle.getId()),
                vehicle.getLineId(),
                vehicle.getDirection(),
                positionFactory.createPosition(vehicle.getPosition().getLatitude(), vehicle.getPosition().getLongitude()),
                bearing);
    }

    /**
     * Maps each direction in order; an empty list gives an empty list.
     */
    public List<LineDirectionViewModel> translate(List<LineDirection> directionList) {
        List<LineDirectionViewModel> directionsViewModel = Lists.newArrayList();

        for (LineDirection lineDirection : directionList) {
            directionsViewModel.add(translate(lineDirection));
        }

        return directionsViewModel;
    }

    /**
     * Every shape receives the same order and transport mode; only its coordinates, id and
     * description differ.
     */
    public List<LineShapeViewModel> translateLineShapes(int order, List<LineShape> lineShapeList, TransportModeType transportModeType) {
        List<LineShapeViewModel> lineShapeViewModelList = new ArrayList<>();

        for (LineShape lineShape : lineShapeList) {
            lineShapeViewModelList.add(translateLineShape(order, lineShape, transportModeType));
        }

        return lineShapeViewModelList;
    }

    /**
     * A null or empty input gives an empty list rather than null. Each structuring line is mapped
     * with its own line, direction and zoom level.
     */
    public List<StructuringLineEntity> translateStructuringLine(List<StructuringLine> tripDetailsSectionList) {
        List<StructuringLineEntity> structuringLineEntityList = new ArrayList<>();

        if (tripDetailsSectionList != null && !tripDetailsSectionList.isEmpty()) {
            for (StructuringLine structuringLine : tripDetailsSectionList) {
                structuringLineEntityList.add(translate(structuringLine.getLine(), structuringLine.getLineDirection(), structuringLine.getZoomLevel(), structuringLine.getLineName()));
            }
        }

        return structuringLineEntityList;
    }

    /**
     * Same as translate(Line), except that the caller's isFavorite fills the sixth argument.
     */
    public LineViewModel translateWithAmenities(Line line, boolean isFavorite) {
        return new LineViewModel(
                line.getOrder(),
                operatorProvider.getProviderName(context, line.getOrder(), line.getNumber()),
                line.getId(),
                line.getShortName(),
                line.getLongName(),
                isFavorite,
                line.getAccessibility().getAccessibilityStatus(),
                line.getColor(),
                line.getTransportMode(),
                line,
                FIRST_DIRECTION);
    }
}
