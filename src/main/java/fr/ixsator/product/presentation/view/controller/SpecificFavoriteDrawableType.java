/*
 * Gives each special favourite kind an icon drawable at four sizes and an accessibility label
 * string. fromFavoriteType turns a domain favourite type into its row, and getIconRes then picks
 * the drawable for the size a caller asks for. NONE uses the same address icon at every size and 0
 * as its label, which Android never assigns as a resource id.
 */
package fr.ixsator.product.presentation.view.controller;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;

public enum SpecificFavoriteDrawableType {
    NONE(SpecificFavoriteType.NONE,
            R.drawable.generated__poi_address,
            R.drawable.generated__poi_address,
            R.drawable.generated__poi_address,
            R.drawable.generated__poi_address,
            0),
    HOME(SpecificFavoriteType.HOME,
            R.drawable.ic_home_36dp,
            R.drawable.ic_home_18dp,
            R.drawable.ic_home_24dp,
            R.drawable.ic_home_48dp,
            R.string.accessibility_home_favorite),
    WORK(SpecificFavoriteType.WORK,
            R.drawable.ic_work_36dp,
            R.drawable.ic_work_18dp,
            R.drawable.ic_work_24dp,
            R.drawable.ic_work_48dp,
            R.string.accessibility_work_favorite),
    ;

    private final int bigIconRes;
    private final int smallIconRes;
    private final int mediumIconRes;
    private final SpecificFavoriteType favoriteType;
    private final int kingIconRes;
    private final int labelResId;

    /**
     * Parameters run big, small, medium, king, which is not size order; HOME therefore passes its
     * 36dp, 18dp, 24dp and 48dp icons in that order.
     */
    SpecificFavoriteDrawableType(SpecificFavoriteType favoriteType, int bigIconRes, int smallIconRes, int mediumIconRes, int kingIconRes, int labelResId) {
        this.favoriteType = favoriteType;
        this.bigIconRes = bigIconRes;
        this.smallIconRes = smallIconRes;
        this.mediumIconRes = mediumIconRes;
        this.kingIconRes = kingIconRes;
        this.labelResId = labelResId;
    }

    /**
     * Compares by identity; a type with no row, or null, returns NONE.
     */
    public static SpecificFavoriteDrawableType fromFavoriteType(SpecificFavoriteType requestedFavoriteType) {
        for (SpecificFavoriteDrawableType specificFavoriteDrawableType : SpecificFavoriteDrawableType.values()) {
            if (specificFavoriteDrawableType.favoriteType == requestedFavoriteType) {
                return specificFavoriteDrawableType;
            }
        }
        return NONE;
    }

    /**
     * For example, HOME with SMALL returns ic_home_18dp. Any IconSizeType without a case falls to
     * the big icon, while a null size throws NullPointerException at the switch.
     */
    public int getIconRes(IconSizeType iconSizeType) {
        int iconRes;
        switch (iconSizeType) {
            case SMALL:
                iconRes = smallIconRes;
                break;
            case MEDIUM:
                iconRes = mediumIconRes;
                break;
            case BIG:
                iconRes = bigIconRes;
                break;
            case KING:
                iconRes = kingIconRes;
                break;
            default:
                iconRes = bigIconRes;
        }
        return iconRes;
    }

}
