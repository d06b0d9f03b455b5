/*
 * Defines the map filter entries, each pairing an icon drawable and a label string with the place
 * categories and extra map layers it stands for. fromCategoryType goes the other way, finding the
 * filter that covers a given category. The getters expose the resources and arrays to whoever
 * builds the filter list.
 */
package fr.ixsator.product.presentation.view.adapter.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.MapLayerType;

public enum MapFilterItemType {
    /**
     * Its category and layer arrays are empty, so fromCategoryType never matches this constant and
     * only returns it as the fallback.
     */
    ALL_TRANSPORTS(
            0,
            R.drawable.generated__mode_bus_36dp,
            R.string.transport_mode_all,
            new CategoryType[]{},
            new MapLayerType[]{}
    ),
    TRAIN(
            1,
            R.drawable.generated__mode_tgv_36dp,
            R.string.transport_mode_train,
            new CategoryType[]{CategoryType.TRAIN_STATION},
            new MapLayerType[]{}
    ),
    /**
     * Covers six parking and car categories and also brings the traffic colour layer.
     */
    PRIVATE_VEHICLE(
            2,
            R.drawable.generated__mode_car_36dp,
            R.string.transport_mode_car,
            new CategoryType[]{
                    CategoryType.PARK_RIDE,
                    CategoryType.PARKING,
                    CategoryType.CAR_POOLING_ZONE,
                    CategoryType.CAR_SHARING,
                    CategoryType.CAR_SHARING_LINK,
                    CategoryType.CAR_SHARING_PARK
            },
            new MapLayerType[]{MapLayerType.TRAFFIC_COLOR}
    ),
    BIKE(
            3,
            R.drawable.generated__mode_bike_36dp,
            R.string.transport_mode_bike,
            new CategoryType[]{CategoryType.BICYCLE_RACK, CategoryType.CYCLE_PARK, CategoryType.CYCLE_PARKING, CategoryType.CYCLE_RENTAL},
            new MapLayerType[]{MapLayerType.BIKE_PATH}
    ),
    PLANE(
            4,
            R.drawable.generated__mode_plane_36dp,
            R.string.transport_mode_plane,
            new CategoryType[]{CategoryType.AIRPORT},
            new MapLayerType[]{}
    ),
    TAXI(
            5,
            R.drawable.generated__mode_taxi_36dp,
            R.string.transport_mode_taxi,
            new CategoryType[]{CategoryType.TAXI},
            new MapLayerType[]{}
    ),
    /**
     * Its arrays are also empty, so fromCategoryType can never return FILTER_OPTION.
     */
    FILTER_OPTION(
            6,
            R.drawable.action_settings_tp_36dp,
            R.string.map_panel_option_filter,
            new CategoryType[]{},
            new MapLayerType[]{}
    );

    private final int code;
    private final int iconRes;
    private final int labelRes;
    private final CategoryType[] categoryTypes;
    private final MapLayerType[] layerTypes;

    MapFilterItemType(int code, int iconRes, int labelRes, CategoryType[] categoryTypes, MapLayerType[] layerTypes) {
        this.code = code;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.categoryTypes = categoryTypes;
        this.layerTypes = layerTypes;
    }

    /**
     * Scans filters in declaration order, and each filter's categories in array order, returning
     * at the first identity match. Example: CYCLE_PARKING is found in BIKE's array, so BIKE is
     * returned; a category listed nowhere, or null, returns ALL_TRANSPORTS.
     */
    public static MapFilterItemType fromCategoryType(CategoryType categoryType) {
        for (MapFilterItemType item : values()) {
            for (CategoryType category : item.categoryTypes) {
                if (categoryType == category) {
                    return item;
                }
            }
        }
        return ALL_TRANSPORTS;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    /**
     * The array held by the constant is returned itself, not a copy, so any change to it is seen
     * by every later caller; getLayerTypes works the same way.
     */
    public CategoryType[] getCategoryTypes() {
        return this.categoryTypes;
    }

    public MapLayerType[] getLayerTypes() {
        return this.layerTypes;
    }
}
