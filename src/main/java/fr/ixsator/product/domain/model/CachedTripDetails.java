/*
 * Immutable snapshot of a TripDetails plus cache metadata: an id, source and target ids, a
 * selection flag and a trip state. It is created only through the nested Builder, whose values are
 * copied into the final fields at build time. Later builder changes therefore do not affect
 * objects already built.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

/**
 * Cached TripDetails
 */
public class CachedTripDetails {

    private final UUID id;
    private final TripDetails tripDetails;
    private final UUID sourceId;
    private final UUID targetId;
    private final boolean selected;
    private final TripStateType state;

    private CachedTripDetails(Builder builder) {

        this.id = builder.id;
        this.tripDetails=builder.tripDetails;
        this.selected = builder.selected;
        this.sourceId = builder.sourceId;
        this.targetId = builder.targetId;
        this.state=builder.state;
    }

    public UUID getId() {
        return id;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public UUID getSourceId() {
        return sourceId;
    }

    public UUID getTargetId() {
        return targetId;
    }

    public boolean isSelected() {
        return selected;
    }

    public TripStateType getState() {
        return state;
    }

    /**
     * Defaults, set when the builder is created: a random id, selected false, null source and
     * target ids, and TRIP_DEFAULT_STATE. Each setter returns the builder so calls can be chained
     * before build.
     */
    public static class Builder{

        /**
         * Null marks a missing source or target link. The getters return null until setSourceId or
         * setTargetId is called.
         */
        private static final UUID NULL_UUID = null;
        /**
         * The random id is drawn once per builder, so calling build twice on one builder yields
         * two objects with the same id unless setId is called between them.
         */
        private UUID id = UUID.randomUUID();
        private TripDetails tripDetails;
        private boolean selected;
        private UUID sourceId;
        private UUID targetId;
        private TripStateType state;

        public Builder(TripDetails tripDetails){
            this.tripDetails = tripDetails;
            this.selected = false;
            this.sourceId = NULL_UUID;
            this.targetId = NULL_UUID;
            this.state=TripStateType.TRIP_DEFAULT_STATE;
        }

        public Builder setState(TripStateType state){
            this.state=state;
            return this;
        }

        public Builder setId(UUID id){
            this.id = id;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public CachedTripDetails build() {
            return new CachedTripDetails(this);
        }

        public Builder setSourceId(UUID sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setTargetId(UUID targetId) {
            this.targetId = targetId;
            return this;
        }
    }
}
