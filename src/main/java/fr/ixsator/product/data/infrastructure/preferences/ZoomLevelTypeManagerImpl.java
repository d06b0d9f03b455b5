/*
 * Decides which map zoom level applies to a scale and which categories, point types and transport
 * modes belong to each level, all read from Android resources. The constructor reads one threshold
 * per configuration into a map sorted from the highest threshold down, and zoomLevelForScale walks
 * it to pick the first threshold the scale reaches. The three list getters find the configuration
 * for a level and read its integer-array resource anew on each call, converting every code through
 * the matching domain type. The context must stay usable for later resource reads, not only during
 * construction.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import android.content.Context;
import android.util.TypedValue;

import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;

import fr.ixsator.product.data.R;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.ZoomLevelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoomLevelTypeManagerImpl implements ZoomLevelTypeManager {

    /**
     * Threshold to configuration, iterated in descending threshold order; several configurations
     * may share one threshold.
     */
    private final Multimap<Float, ZoomLevelConfigurationType> zoomLevels;

    /**
     * Kept after construction because the list getters read array resources on demand.
     */
    private Context context;


    public ZoomLevelTypeManagerImpl(Context context) {
        this.context = context;
        final ZoomLevelConfigurationType[] zoomLevelConfigurationTypes = ZoomLevelConfigurationType.values();
        zoomLevels = buildZoomLevels(zoomLevelConfigurationTypes);
    }

    /**
     * Reads each configuration's threshold resource as a float and indexes the configuration under
     * it.
     */
    private Multimap<Float, ZoomLevelConfigurationType> buildZoomLevels(ZoomLevelConfigurationType[] zoomLevelConfigurationTypes) {
        // Keys sort in reverse natural order, so the largest threshold comes first; configurations
        // sharing a threshold sort by enum declaration order, which decides which of them
        // zoomLevelForScale meets first.
        final Multimap<Float, ZoomLevelConfigurationType> mapZoomLevelValueAndTypes = TreeMultimap.create(Ordering.natural().reverse(), Ordering.natural());

        // One TypedValue is reused for every lookup because its float is copied into the map
        // before the next getValue overwrites it.
        final TypedValue typedValue = new TypedValue();
        for (final ZoomLevelConfigurationType zoomLevelConfigurationType : zoomLevelConfigurationTypes) {
            // The true argument resolves resource references so the final value is read.
            context.getResources().getValue(zoomLevelConfigurationType.dimenRes, typedValue, true);
            mapZoomLevelValueAndTypes.put(typedValue.getFloat(), zoomLevelConfigurationType);
        }
        return mapZoomLevelValueAndTypes;
    }

    /**
     * Builds a new list on every call, keeping the order of the codes in the array resource.
     */
    private List<CategoryType> parseCategoryTypes(int categoryArrayRes) {
        final List<CategoryType> categoryTypes = new ArrayList<>();
        final int[] categoryCodes = context.getResources().getIntArray(categoryArrayRes);
        for (int categoryCode : categoryCodes) {
            categoryTypes.add(CategoryType.fromCode(categoryCode));
        }
        return categoryTypes;
    }

    /**
     * Same conversion as the category parser, using PointType codes.
     */
    private List<PointType> parsePointTypes(int pointTypeArrayRes) {
        final List<PointType> pointTypes = new ArrayList<>();
        final int[] pointTypeCodes = context.getResources().getIntArray(pointTypeArrayRes);
        for (int pointTypeCode : pointTypeCodes) {
            pointTypes.add(PointType.fromCode(pointTypeCode));
        }
        return pointTypes;
    }

    /**
     * Same conversion again, using TransportModeType codes.
     */
    private List<TransportModeType> parseTransportModeTypes(int transportModeTypeArrayRes) {
        final List<TransportModeType> transportModeTypes = new ArrayList<>();

        final int[] transportModeTypeCodes = context.getResources().getIntArray(transportModeTypeArrayRes);
        for (int transportModeTypeCode : transportModeTypeCodes) {
            transportModeTypes.add(TransportModeType.fromCode(transportModeTypeCode));
        }
        return transportModeTypes;
    }

    /**
     * Returns the level of the highest threshold that the scale reaches or exceeds.
     */
    @Override
    public ZoomLevelType zoomLevelForScale(float scaleValue) {
        // With thresholds 10, 5 and 2, a scale of 6 skips 10 and stops at 5, while a scale of 10
        // stops at 10 itself.
        for (final Map.Entry<Float, ZoomLevelConfigurationType> zoomLevelEntry : zoomLevels.entries()) {
            float zoomLevelConfigValue = zoomLevelEntry.getKey();
            ZoomLevelConfigurationType configType = zoomLevelEntry.getValue();

            if (scaleValue >= zoomLevelConfigValue) {
                return configType.getZoomLevelType();
            }
        }
        // Reached only when the scale is below every threshold, for example 1 with the thresholds
        // above.
        return ZoomLevelType.NO_TRIP_POINTS;
    }


    /**
     * A level without a configuration resolves to the NO_TRIP_POINTS configuration, so its arrays
     * are used instead.
     */
    @Override
    public List<CategoryType> getCategoriesForZoom(ZoomLevelType zoomLevelType) {
        return parseCategoryTypes(ZoomLevelConfigurationType.fromZoomLevelType(zoomLevelType).categoryArrayRes);
    }

    @Override
    public List<PointType> getPointTypesForZoom(ZoomLevelType zoomLevelType) {
        return parsePointTypes(ZoomLevelConfigurationType.fromZoomLevelType(zoomLevelType).pointTypeArrayRes);
    }

    @Override
    public List<TransportModeType> getTransportModesForZoom(ZoomLevelType zoomLevelType) {
        return parseTransportModeTypes(ZoomLevelConfigurationType.fromZoomLevelType(zoomLevelType).transportModeArrayRes);
    }


    /**
     * Each constant links one ZoomLevelType to its threshold resource and to the array resources
     * of its categories, point types and transport modes.
     */
    enum ZoomLevelConfigurationType {
        NO_TRIP_POINTS(ZoomLevelType.NO_TRIP_POINTS, R.dimen.generated__no_trip_point_zoom_type, R.array.generated__category_no_trip_point_zoom, R.array.generated__point_type_no_trip_point_zoom, R.array.generated__transport_mode_no_trip_point_zoom),
        DEFAULT_ZOOM(ZoomLevelType.DEFAULT_ZOOM, R.dimen.generated__default_zoom_value, R.array.generated__category_map_default_zoom, R.array.generated__point_type_map_default_zoom, R.array.generated__transport_mode_to_remove_default_zoom),
        FIRST_LEVEL_ZOOM(ZoomLevelType.FIRST_LEVEL_ZOOM, R.dimen.generated__first_level_zoom_value, R.array.generated__category_map_first_level_zoom, R.array.generated__point_type_map_first_level_zoom, R.array.generated__transport_mode_to_remove_first_level_zoom),
        SECOND_LEVEL_ZOOM(ZoomLevelType.SECOND_LEVEL_ZOOM, R.dimen.generated__second_level_zoom_value, R.array.generated__category_map_second_level_zoom, R.array.generated__point_type_map_second_level_zoom, R.array.generated__transport_mode_to_remove_second_level_zoom),
        THIRD_LEVEL_ZOOM(ZoomLevelType.THIRD_LEVEL_ZOOM, R.dimen.generated__third_level_zoom_value, R.array.generated__category_map_third_level_zoom, R.array.generated__point_type_map_third_level_zoom, R.array.generated__transport_mode_to_remove_third_level_zoom),
        FOURTH_LEVEL_ZOOM(ZoomLevelType.FOURTH_LEVEL_ZOOM, R.dimen.generated__fourth_level_zoom_value, R.array.generated__category_map_fourth_level_zoom, R.array.generated__point_type_map_fourth_level_zoom, R.array.generated__transport_mode_to_remove_fourth_level_zoom);


        private final ZoomLevelType zoomLevelType;

        /**
         * Resource holding the scale threshold at which this level begins.
         */
        private final int dimenRes;
        private final int categoryArrayRes;
        private final int pointTypeArrayRes;
        private final int transportModeArrayRes;

        ZoomLevelConfigurationType(ZoomLevelType zoomLevelType, int dimenRes, int categoryArrayRes, int pointTypeArrayRes, int transportModeArrayRes) {
            this.zoomLevelType = zoomLevelType;
            this.dimenRes = dimenRes;
            this.categoryArrayRes = categoryArrayRes;
            this.pointTypeArrayRes = pointTypeArrayRes;
            this.transportModeArrayRes = transportModeArrayRes;
        }

        /**
         * Linear search by level; an unmatched or null level returns NO_TRIP_POINTS.
         */
        public static ZoomLevelConfigurationType fromZoomLevelType(ZoomLevelType zoomLevelType) {
            for (ZoomLevelConfigurationType type : values()) {
                if (type.getZoomLevelType() == zoomLevelType)
                    return type;
            }
            return NO_TRIP_POINTS;
        }

        public ZoomLevelType getZoomLevelType() {
            return zoomLevelType;
        }

    }
}
