/*
 * Pairs each domain AccessibilityType with drawable resources in three sizes, a background colour
 * and a label string, and lets those pairings travel in a Parcel. fromAccessibilityType turns a
 * domain value into a constant by scanning declaration order. The Iconable methods then expose the
 * background colour as getIconId and the small drawable for every requested size. Parceling stores
 * only the ordinal, so the constant order is part of the parcelled form: inserting or reordering
 * constants changes which constant a stored number maps back to.
 */
package fr.ixsator.product.presentation.view.controller;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.Iconable;

public enum AccessibilityDrawableType implements Parcelable, Iconable {

    /**
     * DEFAULT has no icons (all 0) and shares AccessibilityType.DISABLED with DISABLED. The lookup
     * skips it, so DISABLED is returned for that type.
     */
    DEFAULT(AccessibilityType.DISABLED,
                0,
                0,
                0,
            R.color.generated__accessibility_drawable_type__default__background_color,
            R.string.accessibility_amenties__accessible),
    /**
     * Uses the bike travel-mode drawables, unlike the amenity entries that follow.
     */
    BIKE(AccessibilityType.BIKE,
            R.drawable.generated__mode_bike_36dp,
            R.drawable.generated__mode_bike_24dp,
            R.drawable.generated__mode_bike_48dp,
            R.color.generated__accessibility_drawable_type__bike__background_color,
            R.string.accessibility_amenties__bike_on_board),
    DISABLED(AccessibilityType.DISABLED,
            R.drawable.access_accessible_36dp,
            R.drawable.access_accessible_24dp,
            R.drawable.access_accessible_48dp,
            R.color.generated__accessibility_drawable_type__disabled__background_color,
            R.string.accessibility_amenties__accessible),
    SHELTER(AccessibilityType.SHELTER,
            R.drawable.amenities_shelter_36dp,
            R.drawable.amenities_shelter_24dp,
            R.drawable.amenities_shelter_48dp,
            R.color.generated__accessibility_drawable_type__shelter__background_color,
            R.string.accessibility_amenties__sherlter),
    WASHROOM(AccessibilityType.WASHROOM,
            R.drawable.amenities_washroom_36dp,
            R.drawable.amenities_washroom_24dp,
            R.drawable.amenities_washroom_48dp,
            R.color.generated__accessibility_drawable_type__washroom__background_color,
            R.string.accessibility_amenties__whashroom),
    BENCH(AccessibilityType.BENCH,
            R.drawable.amenities_bench_36dp,
            R.drawable.amenities_bench_24dp,
            R.drawable.amenities_bench_48dp,
            R.color.generated__accessibility_drawable_type__bench__background_color,
            R.string.accessibility_amenties__bench),
    BIKERACK(AccessibilityType.BIKERACK,
            R.drawable.amenities_bike_rack_36dp,
            R.drawable.amenities_bike_rack_24dp,
            R.drawable.amenities_bike_rack_48dp,
            R.color.generated__accessibility_drawable_type__bikerack__background_color,
            R.string.accessibility_amenties__bike_rack),
    BLIND_ACCESS(AccessibilityType.BLIND_ACCESS,
            R.drawable.access_blind_36dp,
            R.drawable.access_blind_24dp,
            R.drawable.access_blind_48dp,
            R.color.generated__accessibility_drawable_type__blind_access__background_color,
            R.string.accessibility_amenties__blind),
    DEAF_ACCESS(AccessibilityType.DEAF_ACCESS,
            R.drawable.access_deaf_36dp,
            R.drawable.access_deaf_24dp,
            R.drawable.access_deaf_48dp,
            R.color.generated__accessibility_drawable_type__deaf_access__background_color,
            R.string.accessibility_amenties__deaf),
    MENTAL_ILLNESS_ACCESS(AccessibilityType.MENTAL_ILLNESS_ACCESS,
            R.drawable.access_mental_illness_36dp,
            R.drawable.access_mental_illness_24dp,
            R.drawable.access_mental_illness_48dp,
            R.color.generated__accessibility_drawable_type__mental_illness_access__background_color,
            R.string.accessibility_amenties__mental_illness),
    /**
     * Shares all three drawables with DISABLED; only its colour and label differ, and lookup
     * returns it only for WHEEL_CHAIR_ACCESS input.
     */
    WHEEL_CHAIR_ACCESS(AccessibilityType.WHEEL_CHAIR_ACCESS,
            R.drawable.access_accessible_36dp,
            R.drawable.access_accessible_24dp,
            R.drawable.access_accessible_48dp,
            R.color.generated__accessibility_drawable_type__wheel_chair_access__background_color,
            R.string.accessibility_amenties__wheelchair),
    /**
     * Reached for NO_ACCESSIBILITY; it shows the event information drawables and takes its colour
     * from disabled_friendly rather than a generated colour.
     */
    NO_AMENITIES(AccessibilityType.NO_ACCESSIBILITY,
            R.drawable.event_information_36dp,
            R.drawable.event_information_24dp,
            R.drawable.event_information_48dp,
            R.color.disabled_friendly,
            R.string.accessibility_amenties__no_amenities);


    /**
     * Compared with == in fromAccessibilityType, so the first constant in declaration order
     * holding a value shadows any later one with it.
     */
    private final AccessibilityType accessibilityType;
    /**
     * Each constant passes its 36dp drawable first, then 24dp as small and 48dp as large, matching
     * the constructor's parameter order.
     */
    private final int mediumIconRes;
    private final int smallIconRes;
    private final int largeIconRes;
    private final int backgroundColorRes;
    private final int labelRes;

    AccessibilityDrawableType(AccessibilityType accessibilityType,
                              @DrawableRes int mediumIconRes,
                              @DrawableRes int smallIconRes,
                              @DrawableRes int largeIconRes,
                              @ColorRes int backgroundColorRes,
                              @StringRes int labelRes) {
        this.accessibilityType = accessibilityType;
        this.mediumIconRes = mediumIconRes;
        this.smallIconRes = smallIconRes;
        this.largeIconRes = largeIconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.labelRes = labelRes;
    }

    /**
     * Returns the first constant in declaration order, other than DEFAULT, whose type matches, so
     * DISABLED input yields DISABLED. If nothing matches, it falls back to DEFAULT.
     */
    public static AccessibilityDrawableType fromAccessibilityType(AccessibilityType accessibilityType) {
        // Example: SHELTER input skips DEFAULT, fails on BIKE and DISABLED and returns SHELTER;
        // null matches no constant here and falls through to DEFAULT. values() builds a fresh
        // array on each call.
        for (AccessibilityDrawableType accessibilityDrawableType : values()) {
            if (accessibilityDrawableType != DEFAULT
                    && accessibilityDrawableType.accessibilityType == accessibilityType) {
                return accessibilityDrawableType;
            }
        }
        return DEFAULT;
    }

    @Override
    @ColorRes
    public int getIconId() {
        // Returns the background colour resource, not a drawable, despite the method name.
        return backgroundColorRes;
    }

    @Override
    public int getIconIdForSize(IconSizeType iconSizeType) {
        // The size argument is ignored; every size yields the 24dp small drawable.
        return smallIconRes;
    }

    @DrawableRes
    public int getSmallIconRes() {
        return smallIconRes;
    }

    @DrawableRes
    public int getLargeIconRes() {
        return largeIconRes;
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal goes into the parcel; the matching CREATOR rebuilds the constant from
        // it, so both must read and write exactly one int.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<AccessibilityDrawableType> CREATOR = new Parcelable.Creator<AccessibilityDrawableType>() {
        public AccessibilityDrawableType createFromParcel(Parcel source) {
            // Indexes values() with the read int; a number outside 0 to 11 throws
            // ArrayIndexOutOfBoundsException.
            return AccessibilityDrawableType.values()[source.readInt()];
        }

        public AccessibilityDrawableType[] newArray(int size) {
            // Returns an array of the requested length with all entries null, as
            // Parcelable.Creator expects.
            return new AccessibilityDrawableType[size];
        }
    };
}
