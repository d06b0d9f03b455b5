/*
 * Maps each domain CategoryType to the Android resources that show it: a list icon, a map marker
 * icon, a fallback map icon and an accessibility description string. Callers get a constant
 * through fromCategoryType, which falls back to UNKNOWN. They then read the resource ids through
 * the getters or the Iconable methods. A constant is passed between Android components as a
 * Parcelable that carries only its ordinal, so writer and reader both depend on the declaration
 * order of the constants. Many categories share drawables and descriptions, so a resource id alone
 * does not identify a category.
 */
package fr.ixsator.product.presentation.view.controller;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.Iconable;

/**
 * Constants are matched by the CategoryType they hold, not by their own name: COMMUNITY_SERVICE
 * holds CategoryType.COMMUNITY_SERVICES, and ZONE shows the companies icon and companies
 * description.
 */
public enum CategoryIcon implements Parcelable, Iconable {
    PUBLIC_PLACE(CategoryType.PUBLIC_PLACE, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),
    SALE_POINT(CategoryType.SALE_POINT, R.drawable.generated__poi_point_sale, R.string.accessibility_category__sale_point, R.drawable.generated__poi_map_point_sale, R.drawable.generated__poi_map_point_sale),
    CITY(CategoryType.CITY, R.drawable.generated__poi_locally, R.string.accessibility_category__city, R.drawable.generated__poi_map_locally, R.drawable.generated__poi_map_locally),
    CYCLE_PARK(CategoryType.CYCLE_PARK, R.drawable.generated__poi_bike_station, R.string.accessibility_category__cycle_park, R.drawable.generated__poi_map_bike_station, R.drawable.generated__poi_map_bike_station),
    CYCLE_PARKING(CategoryType.CYCLE_PARKING, R.drawable.generated__poi_cycle_park, R.string.accessibility_category__cycle_parking, R.drawable.generated__poi_map_cycle_park, R.drawable.generated__poi_map_cycle_park),
    PARK_RIDE(CategoryType.PARK_RIDE, R.drawable.generated__poi_park_ride, R.string.accessibility_category__park_ride, R.drawable.generated__poi_map_park_ride, R.drawable.generated__poi_map_park_ride),
    SWITCH_POINT(CategoryType.SWITCH_POINT, R.drawable.generated__poi_transfer_point, R.string.accessibility_category__switch_point, R.drawable.generated__poi_map_transfer_point, R.drawable.generated__poi_map_transfer_point),
    NEIGHBOURHOOD(CategoryType.NEIGHBOURHOOD, R.drawable.generated__poi_district, R.string.accessibility_category__neighbourhood, R.drawable.generated__poi_map_district, R.drawable.generated__poi_map_district),
    ZONE(CategoryType.ZONE, R.drawable.generated__poi_companies, R.string.accessibility_category__companies, R.drawable.generated__poi_map_companies, R.drawable.generated__poi_map_companies),
    SERVICE(CategoryType.SERVICE, R.drawable.generated__poi_other_services, R.string.accessibility_category__service, R.drawable.generated__poi_map_other_services, R.drawable.generated__poi_map_other_services),
    PARKING(CategoryType.PARKING, R.drawable.generated__poi_parking, R.string.accessibility_category__parking, R.drawable.generated__poi_map_parking, R.drawable.generated__poi_map_parking),
    CAR_SHARING(CategoryType.CAR_SHARING, R.drawable.generated__poi_car_sharing, R.string.accessibility_category__car_sharing, R.drawable.generated__poi_map_car_sharing, R.drawable.generated__poi_map_car_sharing),
    CAR_SHARING_PARK(CategoryType.CAR_SHARING_PARK, R.drawable.generated__poi_car_pooling, R.string.accessibility_category__car_pooling, R.drawable.generated__poi_map_car_pooling, R.drawable.generated__poi_map_car_pooling),
    TAXI(CategoryType.TAXI, R.drawable.generated__poi_taxi, R.string.accessibility_category__taxi, R.drawable.generated__poi_map_taxi, R.drawable.generated__poi_map_taxi),
    /**
     * ENTER_POINT is the one constant whose map fallback differs from its map icon: the fallback
     * is the plain list drawable rather than a map marker, so a caller that falls back gets the
     * list icon.
     */
    ENTER_POINT(CategoryType.ENTER_POINT, R.drawable.generated__poi_enter_point, R.string.accessibility_category__enter_point, R.drawable.generated__poi_map_enter_point, R.drawable.generated__poi_enter_point),
    ROAD(CategoryType.ROAD, R.drawable.generated__poi_address, R.string.accessibility_category__street, R.drawable.generated__poi_map_address, R.drawable.generated__poi_map_address),
    /**
     * DISTRICT reuses the NEIGHBOURHOOD drawables but keeps its own description string, because
     * the description id is set apart from the icons.
     */
    DISTRICT(CategoryType.DISTRICT, R.drawable.generated__poi_district, R.string.accessibility_category__lieu_dit, R.drawable.generated__poi_map_district, R.drawable.generated__poi_map_district),
    CAR_SHARING_LINK(CategoryType.CAR_SHARING_LINK, R.drawable.generated__poi_car_sharing_link, R.string.accessibility_category__car_sharing_link, R.drawable.generated__poi_map_car_sharing_link, R.drawable.generated__poi_map_car_sharing_link),
    TRANSITION_POINT(CategoryType.TRANSITION_POINT, R.drawable.generated__poi_transition_point, R.string.accessibility_category__transition_point, R.drawable.generated__poi_map_transition_point, R.drawable.generated__poi_map_transition_point),
    EDUCATIONAL(CategoryType.EDUCATIONAL, R.drawable.generated__poi_educational, R.string.accessibility_category__education, R.drawable.generated__poi_map_educational, R.drawable.generated__poi_map_educational),
    ENTERTAINMENT(CategoryType.ENTERTAINMENT, R.drawable.generated__poi_entertainment, R.string.accessibility_category__entertainment, R.drawable.generated__poi_map_entertainment, R.drawable.generated__poi_map_entertainment),
    HEALTHCARE(CategoryType.HEALTHCARE, R.drawable.generated__poi_healthcare, R.string.accessibility_category__healthcare, R.drawable.generated__poi_map_healthcare, R.drawable.generated__poi_map_healthcare),
    PARKS_RECREATION(CategoryType.PARKS_RECREATION, R.drawable.generated__poi_parks_recreation, R.string.accessibility_category__recreation, R.drawable.generated__poi_map_parks_recreation, R.drawable.generated__poi_map_parks_recreation),
    SHOPPING(CategoryType.SHOPPING, R.drawable.generated__poi_shopping, R.string.accessibility_category__shopping, R.drawable.generated__poi_map_shopping, R.drawable.generated__poi_map_shopping),
    AIRPORT(CategoryType.AIRPORT, R.drawable.generated__poi_airport, R.string.accessibility_category__airport, R.drawable.generated__poi_map_airport, R.drawable.generated__poi_map_airport),
    /**
     * GENERATED_AIRPORT reuses every AIRPORT resource, description included, so only the category
     * type tells the two apart.
     */
    GENERATED_AIRPORT(CategoryType.GENERATED_AIRPORT, R.drawable.generated__poi_airport, R.string.accessibility_category__airport, R.drawable.generated__poi_map_airport, R.drawable.generated__poi_map_airport),
    TOURISM(CategoryType.TOURISM, R.drawable.generated__poi_tourism, R.string.accessibility_category__tourism, R.drawable.generated__poi_map_tourism, R.drawable.generated__poi_map_tourism),
    SPORT(CategoryType.SPORT, R.drawable.generated__poi_sport, R.string.accessibility_category__sport, R.drawable.generated__poi_map_sport, R.drawable.generated__poi_map_sport),
    ADMINISTRATION(CategoryType.ADMINISTRATION, R.drawable.generated__poi_administration, R.string.accessibility_category__administration, R.drawable.generated__poi_map_administration, R.drawable.generated__poi_map_administration),
    COMMUNITY_SERVICE(CategoryType.COMMUNITY_SERVICES, R.drawable.generated__poi_community_services, R.string.accessibility_category__community_services, R.drawable.generated__poi_map_community_services, R.drawable.generated__poi_map_community_services),
    /**
     * TOD_STOP and UNKNOWN share the 36dp stop list icon and the map stop marker but carry
     * different description strings.
     */
    TOD_STOP(CategoryType.TOD_STOP, R.drawable.generated__ic_stop_36dp, R.string.accessibility_category__tod_stop, R.drawable.generated__poi_map_stop, R.drawable.generated__poi_map_stop),
    WORSHIP(CategoryType.WORSHIP, R.drawable.generated__poi_worship, R.string.accessibility_category__worship, R.drawable.generated__poi_map_worship, R.drawable.generated__poi_map_worship),
    TRAIN_STATION(CategoryType.TRAIN_STATION, R.drawable.generated__poi_train_station, R.string.accessibility_category__train_station, R.drawable.generated__poi_map_train_station, R.drawable.generated__poi_map_train_station),
    CYCLE_RENTAL(CategoryType.CYCLE_RENTAL, R.drawable.generated__poi_bike_rental, R.string.accessibility_category__bike_rental, R.drawable.generated__poi_map_bike_rental, R.drawable.generated__poi_map_bike_rental),
    /**
     * UNKNOWN is what fromCategoryType returns when nothing matches, so its resources are what an
     * unmatched or null category displays.
     */
    UNKNOWN(CategoryType.UNKNOWN, R.drawable.generated__ic_stop_36dp, R.string.accessibility_category__stop, R.drawable.generated__poi_map_stop, R.drawable.generated__poi_map_stop),
    COMPANIES(CategoryType.COMPANIES, R.drawable.generated__poi_companies, R.string.accessibility_category__companies, R.drawable.generated__poi_map_companies, R.drawable.generated__poi_map_companies),
    BOAT_STATION(CategoryType.BOAT_STATION, R.drawable.generated__poi_boat_station, R.string.accessibility_category__boat_station, R.drawable.generated__poi_map_boat_station, R.drawable.generated__poi_map_boat_station),
    /**
     * INFO_BUS borrows all SWITCH_POINT resources, and COMMERCIAL_AGENCY all SALE_POINT ones,
     * descriptions included, so a screen reader announces them under those categories' texts.
     */
    INFO_BUS(CategoryType.INFO_BUS, R.drawable.generated__poi_transfer_point, R.string.accessibility_category__switch_point, R.drawable.generated__poi_map_transfer_point, R.drawable.generated__poi_map_transfer_point),
    COMMERCIAL_AGENCY(CategoryType.COMMERCIAL_AGENCY, R.drawable.generated__poi_point_sale, R.string.accessibility_category__sale_point, R.drawable.generated__poi_map_point_sale, R.drawable.generated__poi_map_point_sale),
    GREEN_P(CategoryType.GREEN_P, R.drawable.generated__poi_green_p, R.string.accessibility_category__green_p, R.drawable.generated__poi_map_green_p, R.drawable.generated__poi_map_green_p),
    BICYCLE_RACK(CategoryType.BICYCLE_RACK, R.drawable.generated__poi_bycicle_rack, R.string.accessibility_category__bicycle_rack, R.drawable.generated__poi_map_bicycle_rack, R.drawable.generated__poi_map_bicycle_rack),
    INFO_AGENCY(CategoryType.INFO_AGENCY, R.drawable.generated__poi_agence_info, R.string.accessibility_category__info_agency, R.drawable.generated__poi_map_agence_info, R.drawable.generated__poi_map_agence_info),
    INFO_TOURISM(CategoryType.INFO_TOURISM, R.drawable.generated__poi_tourism_info, R.string.accessibility_category__info_tourism, R.drawable.generated__poi_map_tourism_info, R.drawable.generated__poi_map_tourism_info),
    MUSEUM(CategoryType.MUSEUM, R.drawable.generated__poi_museum, R.string.accessibility_category__museum, R.drawable.generated__poi_map_museum, R.drawable.generated__poi_map_museum),
    BEACH(CategoryType.BEACH, R.drawable.generated__poi_beach, R.string.accessibility_category__beach, R.drawable.generated__poi_map_beach, R.drawable.generated__poi_map_beach),
    POLICE(CategoryType.POLICE, R.drawable.generated__poi_police, R.string.accessibility_category__police, R.drawable.generated__poi_map_police, R.drawable.generated__poi_map_police),
    MARINA(CategoryType.MARINA, R.drawable.generated__poi_marina, R.string.accessibility_category__marina, R.drawable.generated__poi_map_marina, R.drawable.generated__poi_map_marina),
    RESTAURANT(CategoryType.RESTAURANT, R.drawable.generated__poi_restaurant, R.string.accessibility_category__restaurant, R.drawable.generated__poi_map_restaurant, R.drawable.generated__poi_map_restaurant),
    ACCOMMODATION(CategoryType.ACCOMMODATION, R.drawable.generated__poi_accomodation, R.string.accessibility_category__accommodation, R.drawable.generated__poi_map_accomodation, R.drawable.generated__poi_map_accomodation),
    BANK(CategoryType.BANK, R.drawable.generated__poi_bank, R.string.accessibility_category__bank, R.drawable.generated__poi_map_bank, R.drawable.generated__poi_map_bank),
    CAR_POOLING_ZONE(CategoryType.CAR_POOLING_ZONE, R.drawable.generated__poi_car_pooling, R.string.accessibility_category__car_pooling, R.drawable.generated__poi_map_car_pooling, R.drawable.generated__poi_map_car_pooling),
    BUS_STATION(CategoryType.BUS_STATION, R.drawable.generated__poi_bus_station, R.string.accessibility_category__bus_station, R.drawable.generated__poi_map_bus_station, R.drawable.generated__poi_map_bus_station),
    CULTURE(CategoryType.CULTURE, R.drawable.generated__poi_culture, R.string.accessibility_category__culture, R.drawable.generated__poi_map_culture, R.drawable.generated__poi_map_culture),
    BUSINESS_FACILITIES(CategoryType.BUSINESS_FACILITIES, R.drawable.generated__poi_companies, R.string.accessibility_category__business_facilities, R.drawable.generated__poi_map_companies, R.drawable.generated__poi_map_companies),
    PUBLIC_FACILITIES(CategoryType.PUBLIC_FACILITIES, R.drawable.generated__poi_administration, R.string.accessibility_category__administration, R.drawable.generated__poi_map_administration, R.drawable.generated__poi_map_administration),
    /**
     * OTHER uses the default map drawable for all three icon slots, the list icon included,
     * together with the stop description.
     */
    OTHER(CategoryType.OTHER, R.drawable.generated__poi_map_default, R.string.accessibility_category__stop, R.drawable.generated__poi_map_default, R.drawable.generated__poi_map_default),
    UNIVERSITY(CategoryType.UNIVERSITY, R.drawable.generated__poi_educational, R.string.accessibility_category__university, R.drawable.generated__poi_map_educational, R.drawable.generated__poi_map_educational),
    GRAVEYARD(CategoryType.GRAVEYARD, R.drawable.generated__poi_graveyard, R.string.accessibility_category__graveyard, R.drawable.generated__poi_map_graveyard, R.drawable.generated__poi_map_graveyard),
    PROFESSIONAL_TRAINING(CategoryType.PROFESSIONAL_TRAINING, R.drawable.generated__poi_professional_training, R.string.accessibility_category__professional_training, R.drawable.generated__poi_map_professional_training, R.drawable.generated__poi_map_professional_training),
    PUBLIC_POOL(CategoryType.PUBLIC_POOL, R.drawable.generated__poi_pool, R.string.accessibility_category__public_pool, R.drawable.generated__poi_map_pool, R.drawable.generated__poi_map_pool),
    /**
     * GAS_STATION and the four constants after it all reuse the PUBLIC_PLACE icons and
     * description.
     */
    GAS_STATION(CategoryType.GAS_STATION, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),
    MONUMENT(CategoryType.MONUMENT, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),
    CAMPING(CategoryType.CAMPING, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),
    ASSOCIATE_MOBILITY_PLATFORM(CategoryType.ASSOCIATE_MOBILITY_PLATFORM, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),
    ELECTRICAL_CHARGING_TERMINAL(CategoryType.ELECTRICAL_CHARGING_TERMINAL, R.drawable.generated__poi_public_place, R.string.accessibility_category__public_place, R.drawable.generated__poi_map_public_place, R.drawable.generated__poi_map_public_place),;

    /**
     * The domain category this constant stands for; fromCategoryType compares it by identity.
     */
    private final CategoryType categoryType;
    /**
     * Drawable id for lists, returned both by getIconRes and by getIconIdForSize for every size.
     */
    private final int iconRes;
    /**
     * Drawable id for the marker drawn on the map.
     */
    private final int mapIconRes;
    /**
     * Map drawable kept as a fallback for the marker; it equals mapIconRes in every constant
     * except ENTER_POINT.
     */
    private final int mapFallbackIconRes;
    /**
     * String id read as the accessibility description of the category.
     */
    private final int descriptionRes;

    /**
     * Stores the arguments unchanged. The parameter order puts descriptionRes third, before the
     * two map ids, unlike the field order above. Every argument after the type is an int, so a new
     * constant written in field order would still compile but would put a string id into an icon
     * slot.
     */
    CategoryIcon(CategoryType categoryType, int iconRes, int descriptionRes, int mapResId, int mapFallbackId) {
        this.categoryType = categoryType;
        this.iconRes = iconRes;
        this.descriptionRes = descriptionRes;
        this.mapIconRes = mapResId;
        this.mapFallbackIconRes = mapFallbackId;
    }

    /**
     * Linear scan over values() that returns the first constant whose category type is the same
     * object. Each type appears once in the list, so the scan order does not change the result.
     * Example: CategoryType.TAXI is checked against 13 constants before it matches TAXI at ordinal
     * 13.
     */
    public static CategoryIcon fromCategoryType(CategoryType categoryType) {
        for (CategoryIcon icon : CategoryIcon.values()) {
            if (icon.getCategoryType() == categoryType) {
                return icon;
            }
        }
        // Reached for any type without a constant, and for null, since no constant holds null; the
        // method therefore never returns null.
        return UNKNOWN;
    }

    /**
     * Returns the same color resource for every constant rather than a drawable; the per-category
     * drawable comes from getIconIdForSize or getIconRes.
     */
    @Override
    public int getIconId() {
        return R.color.generated__category_icon__default_color;
    }

    /**
     * Ignores the requested size and always returns the list icon, so every IconSizeType yields
     * the same drawable.
     */
    @Override
    public int getIconIdForSize(IconSizeType iconSize) {
        return iconRes;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getMapIconRes() {
        return mapIconRes;
    }

    public int getMapFallbackIconRes() {
        return mapFallbackIconRes;
    }

    /**
     * 0 declares that the parcel holds no file descriptors, which matches writeToParcel writing a
     * single int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the ordinal, which CREATOR turns back into a constant by indexing values().
     * Example: TAXI writes 13 and reads back as values()[13], which is TAXI again, as long as both
     * sides share the same constant order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
    /**
     * Android calls these two methods to rebuild a constant, or an array of constants, from a
     * parcel; each one hands off to a typed helper below.
     */
    public static final Parcelable.Creator<CategoryIcon> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOfIcons(size);
        }

        // Reads back the ordinal written by writeToParcel. An int outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException. Inserting or reordering constants changes the
        // ordinals, so a parcel must be read with the same constant list that wrote it.
        public CategoryIcon readFromParcel(Parcel source) {
            return CategoryIcon.values()[source.readInt()];
        }

        // Allocates an array of nulls of the given size for the parcel framework to fill.
        public CategoryIcon[] newArrayOfIcons(int size) {
            return new CategoryIcon[size];
        }
    };
}
