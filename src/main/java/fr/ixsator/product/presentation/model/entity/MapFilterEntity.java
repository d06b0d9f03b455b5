/*
 * Holds one map filter choice: which filter item it is, the transport mode or category it narrows
 * to, and whether it is applied. Instances are built only through the nested Builder, whose
 * defaults fill any value the caller does not set. The private constructor copies the builder
 * fields, so the entity cannot change afterwards.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;

public class MapFilterEntity {

    private final MapFilterItemType mapFilterItemType;
    private final TransportModeType transportModeFilter;
    private final CategoryType categoryTypeFilter;
    private final boolean isFiltered;

    private MapFilterEntity(final Builder builder) {
        this.mapFilterItemType = builder.mapFilterItemType;
        this.transportModeFilter = builder.transportModeFilter;
        this.categoryTypeFilter = builder.categoryTypeFilter;
        this.isFiltered = builder.isFiltered;
    }

    public CategoryType getCategoryTypeFilter() {
        return categoryTypeFilter;
    }

    public MapFilterItemType getMapFilterItemType() {
        return mapFilterItemType;
    }

    public TransportModeType getTransportModeFilter() {
        return transportModeFilter;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    /**
     * Each with/is method sets one field and returns the same builder for chaining. build can be
     * called again after further changes, and each call yields a separate snapshot of the current
     * values.
     */
    public static class Builder {

        /**
         * With these defaults, an unconfigured builder describes the unfiltered all-transports
         * item. For example, new Builder().withTransportModeFilter(mode).build() still reports
         * CategoryType.UNKNOWN and isFiltered false.
         */
        private MapFilterItemType mapFilterItemType = MapFilterItemType.ALL_TRANSPORTS;
        private TransportModeType transportModeFilter = TransportModeType.UNKNOWN;
        private CategoryType categoryTypeFilter = CategoryType.UNKNOWN;
        private boolean isFiltered = false;

        public MapFilterEntity build() {
            return new MapFilterEntity(this);
        }

        public Builder isFiltered(final boolean isFiltered) {
            this.isFiltered = isFiltered;
            return this;
        }

        public Builder withCategoryTypeFilter(final CategoryType categoryTypeFilter) {
            this.categoryTypeFilter = categoryTypeFilter;
            return this;
        }

        public Builder withMapFilterItemType(final MapFilterItemType mapFilterItemType) {
            this.mapFilterItemType = mapFilterItemType;
            return this;
        }

        public Builder withTransportModeFilter(final TransportModeType transportModeFilter) {
            this.transportModeFilter = transportModeFilter;
            return this;
        }

    }

}
