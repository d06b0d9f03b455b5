package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.model.Favorizable;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a TripPoint which can be a POI, Address, Stop (logical or physical), Bike station, Parking, etc.
 * It containes some details (lines, hours, etc) if applicable.
 */
public class TripPoint implements Favorizable {

    // Fields

    public static final TripPoint DEFAULT = new TripPointBuilder(TripPointType.DEFAULT).build();
    /**
     * Getters never check this type, so a point of any type may still carry lines, dock, stop or
     * favorite details.
     */
    private final TripPointType type; // The type of trip point. For some trip-points, any other field may contain details.
    private final GeoLocalizablePoint geoPoint; // The geographic point. It contains its name, address name, identifier, location, type.
    private final LinesHours linesHours; // The lines and hours details if the trip-point is a stop (logical or physical).
    private final Dockable dockable; // The Dockable details if the trip-point is a Bike or Parking station.
    private final PublicTransportPoint publicTransportPoint; // The stop details if the trip point is a stop (logical or physical).
    /**
     * Holds Stop.EMPTY unless setStop was called on the builder.
     */
    private final Stop stop;
    private final Favorite favorite; // The favorite details
    /**
     * Never null when built through the builder. The map is kept by reference, so later changes to
     * the caller's map show through getAttributes.
     */
    private final Map<String, PublicAttributes> attributes;
    /**
     * Defaults to 0. No range is enforced.
     */
    private final int rank;

    /**
     * Private constructor, called with builder.
     * @param type the point type
     * @param geographicPoint the geographic point
     * @param linesHours the lines and hours details
     * @param dockable the Dockable station details
     * @param publicTransportPoint the stop details
     * @param favorite the favorite details
     * @param stop the stop
     * @param attributes some custom attributes
     * @param rank the point rank
     */
    private TripPoint(TripPointType type, final GeoLocalizablePoint geographicPoint, final LinesHours linesHours,
                      final Dockable dockable, final PublicTransportPoint publicTransportPoint,
                      final Favorite favorite, final Stop stop,
                      final Map<String, PublicAttributes> attributes, final int rank) {

        // Values are stored exactly as the builder holds them. equals and hashCode dereference
        // geoPoint, so it must not be null.
        this.type = type;
        this.geoPoint = geographicPoint;
        this.linesHours = linesHours;
        this.dockable = dockable;
        this.publicTransportPoint = publicTransportPoint;
        this.stop = stop;
        this.favorite = favorite;
        this.attributes = attributes;
        this.rank = rank;
    }

    /**
     * The builder allows to build a TripPoint with optional fields without an important number of constructors.
     */
    public static class TripPointBuilder {

        /**
         * Every detail starts at its EMPTY constant, so a built point holds no null unless a
         * setter is given one.
         */
        private GeoLocalizablePoint geoPoint = GeoLocalizablePoint.EMPTY;
        private LinesHours linesHours = LinesHours.EMPTY;
        private Dockable dockable = Dockable.EMPTY;
        private PublicTransportPoint publicTransportPoint = PublicTransportPoint.EMPTY;
        private Stop stop = Stop.EMPTY;
        private Favorite favorite = Favorite.EMPTY;
        /**
         * Each builder gets its own map, so points from different builders never share attributes.
         */
        private Map<String, PublicAttributes> attributes = new HashMap<String, PublicAttributes>();
        private int rank = 0;
        final TripPointType type;

        /**
         * Creates a new TripPointBuilder given the trip-point type
         * @param type The type of the TripPointBuilder
         */
        public TripPointBuilder(final TripPointType type) {
            // Derives a default favorite from the type. Both stop kinds map to STOP and ADDRESS
            // maps to ADDRESS. Every other type, DEFAULT included, maps to POI.
            this.type = type;
            FavoriteType favoriteType;
            switch (type) {
                case PHYSICAL_STOP:
                case LOGICAL_STOP:
                    favoriteType = FavoriteType.STOP;
                    break;
                case ADDRESS:
                    favoriteType = FavoriteType.ADDRESS;
                    break;
                default:
                    favoriteType = FavoriteType.POI;
            }
            // Overrides the Favorite.EMPTY field default, so a fresh builder always carries a
            // typed favorite unless setFavorite replaces it.
            favorite = new FavoriteImpl(-1, favoriteType, SpecificFavoriteType.NONE);
        }

        public TripPointBuilder setRank(final int rk) {
            rank = rk;
            return this;
        }


        /**
         * Sets the optional DockaleStation details
         * @param dk the DockaleStation details
         * @return the builder
         */
        public TripPointBuilder setDockable(final Dockable dk) {
            dockable = dk;
            return this;
        }

        /**
         * Sets the optional favorite details
         * @param fav The favorite details
         * @return the builder
         */
        public TripPointBuilder setFavorite(final Favorite fav) {
            favorite = fav;
            return this;
        }

        /**
         * Sets the GeographicalPoint representing the location.
         * @param geo the geographical point
         * @return the builder
         */
        public TripPointBuilder setGeoPoint(final GeoLocalizablePoint geo) {
            geoPoint = geo;
            return this;
        }

        /**
         * Sets the optional Lines and hours details
         * @param lh the lines and hours details
         * @return the builder
         */
        public TripPointBuilder setLinesHours(final LinesHours lh) {
            linesHours = lh;
            return this;
        }

        /**
         * Sets the optional details about or from a physical stop.
         * @param ptp the physical stop
         * @return the builder
         */
        public TripPointBuilder setPublicTransportPoint(final PublicTransportPoint ptp) {
            publicTransportPoint = ptp;
            return this;
        }

        /**
         * Sets the stop details
         * @param st the stop details
         * @return the builder
         */
        public TripPointBuilder setStop(final Stop st) {
            stop = st;
            return this;
        }

        /**
         * A null map is swapped for a new empty one, so getAttributes never returns null.
         */
        public TripPointBuilder setAttributes(Map<String, PublicAttributes> attributes) {
            if (attributes != null) {
                this.attributes = attributes;
            }else{
                this.attributes = new HashMap<>();
            }
            return this;
        }

        /**
         * Build the TripPoint
         * @return the build new TripPoint with given parameters or default if none have been set.
         */
        public TripPoint build() {
            // Each call creates a new point. Points built from the same builder share one
            // attributes map.
            return new TripPoint(type, geoPoint, linesHours, dockable, publicTransportPoint, favorite, stop, attributes, rank);
        }
    }


    /**
     * Get rank
     * @return the rank
     */
    public int getRank() {
        return rank;
    }

    /**
     * Get the type
     * @return the type
     */
    public TripPointType getType() {
        return type;
    }

    /**
     * Get the geoPoint
     * @return the geoPoint
     */
    public GeoLocalizablePoint getGeoPoint() {
        return geoPoint;
    }

    /**
     * Get the linesHours
     * @return the linesHours
     */
    public LinesHours getLinesHours() {
        return linesHours;
    }

    /**
     * Get the dockable
     * @return the dockable
     */
    public Dockable getDockable() {
        return dockable;
    }

    /**
     * The branch is picked from this point's id alone. An id above -1 compares id, point type,
     * address and category type. Otherwise only exact coordinates and name are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final TripPoint other = (TripPoint) obj;
        if (geoPoint.getId() > -1) {

            // A null address on this side matches any address on the other side. A non-null
            // address must be equal.
            return geoPoint.getId() == other.geoPoint.getId()
                    && geoPoint.getPointType() == other.geoPoint.getPointType()
                    && !(geoPoint.getAddress() != null && !geoPoint.getAddress().equals(other.geoPoint
                    .getAddress()))
                    && geoPoint.getCategoryType() == other.geoPoint.getCategoryType();
        } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
            return Double.compare(other.geoPoint.getLatitude(), geoPoint.getLatitude()) == 0
                    && Double.compare(other.geoPoint.getLongitude(), geoPoint.getLongitude())
                    == 0 && Objects.equals(geoPoint.getName(), other.geoPoint.getName());
        }
    }

    /**
     * Get the publicTransportPoint
     * @return the publicTransportPoint
     */
    public PublicTransportPoint getPublicTransportPoint() {
        return publicTransportPoint;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public Stop getStop() {
        return stop;
    }

    /**
     * Only geoPoint fields are hashed. Points that differ only in lines, dock, stop, favorite,
     * attributes or rank hash alike.
     */
    @Override
    public int hashCode() {
        if (geoPoint.getId() > -1) {
            return Objects.hash(geoPoint.getId(), geoPoint.getPointType(), geoPoint.getCategoryType());
        }
        return Objects.hash(geoPoint.getLatitude(), geoPoint.getLongitude(), geoPoint.getName());
    }

    public Map<String, PublicAttributes> getAttributes() {
        return attributes;
    }
}
