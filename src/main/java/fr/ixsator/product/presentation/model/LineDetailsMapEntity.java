package fr.ixsator.product.presentation.model;

import androidx.annotation.NonNull;

import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.entity.MapLineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Line details map entity.
 */
public class LineDetailsMapEntity {

    private final MapLineEntity mapLineEntity;
    private final List<PhysicalStopMapViewModel> physicalStopMapViewModels;
    private final TransportModeType transportModeType;
    private final int departureStopId;
    private final int arrivalStopId;
    private final int direction;
    private final String lineColor;

    /**
     * These defaults are shared by NO_OP and by a fresh Builder. The stop ids and direction use -1
     * as the unset marker, so -1 can never be a real value passed to build.
     */
    private static final MapLineEntity DEFAULT_MAP_LINE_ENTITY = MapLineEntity.NO_OP;
    private static final TransportModeType DEFAULT_TRANSPORT_TYPE = TransportModeType.DEFAULT;
    private static final int DEFAULT_STOP_ID = -1;
    private static final int DEFAULT_DIRECTION = -1;
    /**
     * Black as a hex RGB string, used when no line color is given.
     */
    private static final String DEFAULT_LINE_COLOR = "#000000";

    /**
     * The constant NO_OP.
     */
    public static final LineDetailsMapEntity NO_OP = new LineDetailsMapEntity();

    /**
     * Used only for NO_OP, which gets its own empty list rather than the Builder's shared one.
     */
    private LineDetailsMapEntity(){
        this.mapLineEntity = DEFAULT_MAP_LINE_ENTITY;
        this.physicalStopMapViewModels = new ArrayList<>();
        this.transportModeType = DEFAULT_TRANSPORT_TYPE;
        this.departureStopId = DEFAULT_STOP_ID;
        this.arrivalStopId = DEFAULT_STOP_ID;
        this.direction = DEFAULT_DIRECTION;
        this.lineColor = DEFAULT_LINE_COLOR;
    }

    private LineDetailsMapEntity(@NonNull final Builder builder) {
        this.mapLineEntity = builder.mapLineEntity;
        // The list is kept by reference, so later changes to the list given to the builder show
        // through this entity.
        this.physicalStopMapViewModels = builder.physicalStopMapViewModels;
        this.transportModeType = builder.transportModeType;
        this.departureStopId = builder.departureStopId;
        this.arrivalStopId = builder.arrivalStopId;
        this.direction = builder.direction;
        this.lineColor = builder.lineColor;
    }

    /**
     * Gets map line entity.
     *
     * @return the map line entity
     */
    @NonNull
    public MapLineEntity getMapLineEntity() {
        return mapLineEntity;
    }

    /**
     * Gets physical stop map view models.
     *
     * @return the physical stop map view models
     */
    @NonNull
    public List<PhysicalStopMapViewModel> getPhysicalStopMapViewModels() {
        return physicalStopMapViewModels;
    }

    /**
     * Gets transport mode type.
     *
     * @return the transport mode type
     */
    @NonNull
    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    /**
     * Gets departure stop id.
     *
     * @return the departure stop id
     */
    public int getDepartureStopId() {
        return departureStopId;
    }

    /**
     * Gets arrival stop id.
     *
     * @return the arrival stop id
     */
    public int getArrivalStopId() {
        return arrivalStopId;
    }

    /**
     * Gets direction.
     *
     * @return the direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Gets line color.
     *
     * @return the line color
     */
    @NonNull
    public String getLineColor() {
        return lineColor;
    }

    /**
     * The type Builder.
     */
    public static class Builder {

        /**
         * This is a shared marker, not just an empty list. hasMandatoryAttributesInitialized
         * compares against it by reference, so any other list, even an empty one, counts as set.
         */
        private static final List<PhysicalStopMapViewModel> DEFAULT_PHYSICAL_STOP_LIST = new ArrayList<>();

        private MapLineEntity mapLineEntity;
        private List<PhysicalStopMapViewModel> physicalStopMapViewModels;
        private TransportModeType transportModeType;
        private int departureStopId;
        private int arrivalStopId;
        private int direction;
        private String lineColor;

        /**
         * Instantiates a new Builder.
         */
        public Builder(){
            this.mapLineEntity = DEFAULT_MAP_LINE_ENTITY;
            this.physicalStopMapViewModels = DEFAULT_PHYSICAL_STOP_LIST;
            this.transportModeType = DEFAULT_TRANSPORT_TYPE;
            this.departureStopId = DEFAULT_STOP_ID;
            this.arrivalStopId = DEFAULT_STOP_ID;
            this.direction = DEFAULT_DIRECTION;
            this.lineColor = DEFAULT_LINE_COLOR;
        }

        /**
         * With map line entity builder.
         *
         * @param mapLineEntity the map line entity
         * @return the builder
         */
        @NonNull
        public Builder withMapLineEntity(@NonNull final MapLineEntity mapLineEntity){
            this.mapLineEntity = mapLineEntity;
            return this;
        }

        /**
         * With physical stop map view models builder.
         *
         * @param physicalStopMapViewModels the physical stop map view models
         * @return the builder
         */
        @NonNull
        public Builder withPhysicalStopMapViewModels(@NonNull final List<PhysicalStopMapViewModel> physicalStopMapViewModels){
            // The list is kept by reference without a copy. Any list other than the shared default
            // marker marks the stops as set.
            this.physicalStopMapViewModels = physicalStopMapViewModels;
            return this;
        }

        /**
         * With transport mode type builder.
         *
         * @param transportModeType the transport mode type
         * @return the builder
         */
        @NonNull
        public Builder withTransportModeType(@NonNull final TransportModeType transportModeType) {
            this.transportModeType = transportModeType;
            return this;
        }

        /**
         * With departure stop id builder.
         *
         * @param departureStopId the departure stop id
         * @return the builder
         */
        @NonNull
        public Builder withDepartureStopId(final int departureStopId){
            this.departureStopId = departureStopId;
            return this;
        }

        /**
         * With arrival stop id builder.
         *
         * @param arrivalStopId the arrival stop id
         * @return the builder
         */
        @NonNull
        public Builder withArrivalStopId(final int arrivalStopId){
            this.arrivalStopId = arrivalStopId;
            return this;
        }

        /**
         * With direction builder.
         *
         * @param direction the direction
         * @return the builder
         */
        @NonNull
        public Builder withDirection(final int direction){
            this.direction = direction;
            return this;
        }

        /**
         * With line color builder.
         *
         * @param lineColor the line color
         * @return the builder
         */
        @NonNull
        public Builder withLineColor(@NonNull final String lineColor){
            this.lineColor = lineColor;
            return this;
        }

        /**
         * Has mandatory attributes initialized boolean.
         *
         * @return the boolean
         */
        public boolean hasMandatoryAttributesInitialized() {
            // Only the stop list, both stop ids and the direction are checked. The map line,
            // transport mode and color may stay at their defaults. Passing -1 explicitly for an id
            // or the direction still counts as unset. For example, a builder given stops,
            // departure 12 and arrival 34 but no direction fails this check.
            return this.physicalStopMapViewModels != DEFAULT_PHYSICAL_STOP_LIST && this.departureStopId != DEFAULT_STOP_ID
                    && this.arrivalStopId != DEFAULT_STOP_ID && this.direction != DEFAULT_DIRECTION;
        }

        /**
         * Gets direction.
         *
         * @return the direction
         */
        @NonNull
        public int getDirection() {
            return direction;
        }

        /**
         * Gets map line entity.
         *
         * @return the map line entity
         */
        @NonNull
        public MapLineEntity getMapLineEntity() {
            return mapLineEntity;
        }

        /**
         * Gets physical stop map view models.
         *
         * @return the physical stop map view models
         */
        @NonNull
        public List<PhysicalStopMapViewModel> getPhysicalStopMapViewModels() {
            return physicalStopMapViewModels;
        }

        /**
         * Gets transport mode type.
         *
         * @return the transport mode type
         */
        @NonNull
        public TransportModeType getTransportModeType() {
            return transportModeType;
        }

        /**
         * Build line details map entity.
         *
         * @return the line details map entity
         */
        @NonNull
        public LineDetailsMapEntity build() {
            // Fails fast with IllegalStateException instead of returning an entity that holds
            // marker values.
            if(!hasMandatoryAttributesInitialized()) {
                throw new IllegalStateException("All attributes are required to be set to prevent inconsistency");
            }
            // The builder stays usable after build, and entities built from it share the same list
            // reference.
            return new LineDetailsMapEntity(this);
        }
    }
}
