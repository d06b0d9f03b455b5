/*
 * Converts the sections of a trip into a map model. For each section it adds marker points for the
 * endpoints according to the section type, intermediate stop markers for public transport
 * sections, and polyline geometries built from the section's coordinates, including any diversion.
 * Markers and geometries are gathered in section order into two lists and wrapped in a
 * TripDetailMapModel. GeometryMapper does the coordinate-to-LatLng conversion; the rest of the
 * class assembles the results and builds ids.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Diversion;
import fr.ixsator.product.domain.model.Step;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.map.GeoPointType;
import fr.ixsator.product.presentation.model.TripDetailMapModel;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.MapTripPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class TripDetailMapModelMapper {

    private static final String GEOMETRY_SECTION_ID_SEPARATOR = "-";

    private final GeometryMapper geometryMapper;

    @Inject
    public TripDetailMapModelMapper(final GeometryMapper geometryMapper) {
        this.geometryMapper = geometryMapper;
    }

    /**
     * Builds a geometry id as fromId-toId-index from the section's endpoint geo points. For
     * example, from 12 to 34 at index 2 gives 12-34-2. The index keeps the several polylines of
     * one section distinct.
     */
    private String createIdFromSection(final TripDetailsSection tripDetailsSection, final int index) {
        final StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(tripDetailsSection.getFrom().getGeoPoint().getId())
                 .append(GEOMETRY_SECTION_ID_SEPARATOR)
                 .append(tripDetailsSection.getTo().getGeoPoint().getId())
                 .append(GEOMETRY_SECTION_ID_SEPARATOR)
                 .append(index);
        return idBuilder.toString();
    }

    /**
     * Diversion polylines come first and take indices 0 to d-1. The regular coordinate lists
     * continue from d, because index holds d after the first loop and previousIndex is the
     * position just returned by next. With two diversion parts and three coordinate lists, the ids
     * end in 0 and 1 for the diversion and in 2, 3 and 4 for the rest, so no two ids of a section
     * collide. Diversion entries carry the diversion label where regular entries carry the line
     * color.
     */
    private List<GeometrySectionEntity> getGeometrySectionEntityList(final TripDetailsSection tripDetailsSection) {
        final List<List<Coordinate>> coordinates = tripDetailsSection.getCoordinates();
        final List<GeometrySectionEntity> addedGeometriesEntities = new ArrayList<>();
        final Diversion diversion = tripDetailsSection.getDiversion();
        int index = 0;
        // A null diversion, or one with no sections, adds nothing and leaves the regular indices
        // starting at 0.
        if (diversion != null && !diversion.getSections().isEmpty()) {
            for (final ListIterator<List<Coordinate>> iterator = diversion.getSections().listIterator(); iterator.hasNext(); ) {
                final List<Coordinate> sectionCoordinate = iterator.next();
                final List<LatLng> geometry = geometryMapper.convertCoordinateToLatLngAsList(sectionCoordinate);
                addedGeometriesEntities.add(new GeometrySectionEntity(createIdFromSection(tripDetailsSection, index), geometry, tripDetailsSection.getTransportMode(), diversion.getLabel()));
                index++;
            }
        }
        for (final ListIterator<List<Coordinate>> iterator = coordinates.listIterator(); iterator.hasNext(); ) {
            final List<Coordinate> sectionCoordinate = iterator.next();
            final List<LatLng> geometry = geometryMapper.convertCoordinateToLatLngAsList(sectionCoordinate);
            addedGeometriesEntities.add(new GeometrySectionEntity(createIdFromSection(tripDetailsSection, index + iterator.previousIndex()), geometry, tripDetailsSection.getTransportMode(), tripDetailsSection.getLineColor()));
        }
        return addedGeometriesEntities;
    }

    /**
     * Each kept step contributes its from point as an INTERMEDIATE marker. With steps A, B, C the
     * markers are B and C, while a lone step A still gives A. An empty step list gives no markers.
     */
    private List<MapTripPoint> getMapTripPointSteps(final TripDetailsSectionPublic tripDetailsSectionPublic) {
        final List<Step> steps = tripDetailsSectionPublic.getSteps();
        final List<MapTripPoint> mapTripPoints = new ArrayList<>();
        final int nbStep = steps.size();
        // a single step is kept; otherwise the first step is skipped
        for (int i = (nbStep == 1 ? 0 : 1); i < nbStep; i++) {
            final Step step = steps.get(i);
            mapTripPoints.add(transform(step.getFrom(), GeoPointType.INTERMEDIATE, tripDetailsSectionPublic.getTransportMode(), tripDetailsSectionPublic.getLineColor()));
        }
        return mapTripPoints;
    }

    /**
     * The marker id joins the geo point id with the type name, so the same place used as both
     * TRIP_DEPARTURE and SECTION_ARRIVAL yields two distinct ids. Every caller passes the
     * section's line color as the description.
     */
    private MapTripPoint transform(final TripPoint tripPoint, GeoPointType type, TransportModeType transportModeType,final String description) {
        final GeoLocalizablePoint geoLocalizable = tripPoint.getGeoPoint();
        return new MapTripPoint(String.valueOf(geoLocalizable.getId() + type.name()), geoLocalizable.getName(),
                                geoLocalizable.getLatitude(), geoLocalizable.getLongitude(), geoLocalizable.getCategoryType(), type, transportModeType,
                                description);
    }

    /**
     * Endpoint markers follow the section type. DEPARTURE and DEPARTURE_AND_ARRIVAL mark the trip
     * start, and ARRIVAL and DEPARTURE_AND_ARRIVAL mark the trip end. STEP marks both ends as
     * section points, STOPOVER adds only its from point, and any other type adds no endpoint
     * marker. Within a section, endpoint markers come before intermediate steps, so the list
     * follows the trip.
     */
    public TripDetailMapModel transform(final List<TripDetailsSection> tripDetailsSections) {
        final List<GeometrySectionEntity> addedGeometriesEntities = new ArrayList<>();
        final List<MapTripPoint> mapTripPoints = new ArrayList<>();
        for (final TripDetailsSection tripDetailsSection : tripDetailsSections) {
            final SectionType tripDetailsSectionType = tripDetailsSection.getSectionType();
            switch (tripDetailsSectionType) {
                case DEPARTURE:
                    mapTripPoints.add(transform(tripDetailsSection.getFrom(), GeoPointType.TRIP_DEPARTURE, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    mapTripPoints.add(transform(tripDetailsSection.getTo(), GeoPointType.SECTION_ARRIVAL, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    break;
                case ARRIVAL:
                    mapTripPoints.add(transform(tripDetailsSection.getFrom(), GeoPointType.SECTION_DEPARTURE, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    mapTripPoints.add(transform(tripDetailsSection.getTo(), GeoPointType.TRIP_ARRIVAL, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    break;
                case DEPARTURE_AND_ARRIVAL:
                    mapTripPoints.add(transform(tripDetailsSection.getFrom(), GeoPointType.TRIP_DEPARTURE, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    mapTripPoints.add(transform(tripDetailsSection.getTo(), GeoPointType.TRIP_ARRIVAL, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    break;
                case STEP:
                    mapTripPoints.add(transform(tripDetailsSection.getFrom(), GeoPointType.SECTION_DEPARTURE, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    mapTripPoints.add(transform(tripDetailsSection.getTo(), GeoPointType.SECTION_ARRIVAL, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    break;
                case STOPOVER:
                    mapTripPoints.add(transform(tripDetailsSection.getFrom(), GeoPointType.STOPOVER, tripDetailsSection.getTransportMode(),tripDetailsSection.getLineColor()));
                    break;
                default:
                    break;
            }
            // Only public transport sections have steps to mark, but geometry is added for every
            // section whatever its type.
            if (tripDetailsSection instanceof TripDetailsSectionPublic) {
                mapTripPoints.addAll(getMapTripPointSteps((TripDetailsSectionPublic) tripDetailsSection));
            }
            addedGeometriesEntities.addAll(getGeometrySectionEntityList(tripDetailsSection));
        }
        return new TripDetailMapModel(addedGeometriesEntities, mapTripPoints);
    }
}
