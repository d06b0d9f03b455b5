package fr.ixsator.product.presentation.view.controller;

import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.RestrictionType;

/**
 * Restriction information displayed for a schedule.
 * <p>
 * Controls how stop restrictions are presented in the UI
 * (icon and visibility).
 */
public enum RestrictionDrawableType {

    /**
     * No restriction.
     */
    NONE(
            0,
            RestrictionType.NONE,
            R.string.stop_schedule_restriction_none,
            R.drawable.ic_drop_off_only_18dp,
            R.drawable.ic_drop_off_only_24dp,
            false
    ),

    /**
     * Entry is not allowed.
     */
    ENTRY_NOT_ALLOWED(
            1,
            RestrictionType.ENTRY_NOT_ALLOWED,
            R.string.stop_schedule_restriction_entry_not_allowed_text,
            R.drawable.ic_drop_off_only_18dp,
            R.drawable.ic_drop_off_only_24dp,
            true
    ),

    /**
     * Exit is not allowed.
     */
    EXIT_NOT_ALLOWED(
            2,
            RestrictionType.EXIT_NOT_ALLOWED,
            R.string.stop_schedule_restriction_exit_not_allowed_text,
            R.drawable.ic_boarding_only_18dp,
            R.drawable.ic_boarding_only_24dp,
            true
    );

    private final int code;
    private final RestrictionType restrictionType;
    private final int textRes;
    private final int smallIconRes;
    private final int largeIconRes;
    /**
     * False only for NONE. NONE and ENTRY_NOT_ALLOWED share the same icon resources, so only this
     * flag tells them apart on screen.
     */
    private final boolean showsIndicator;

    RestrictionDrawableType(
            int code,
            RestrictionType restrictionType,
            int textRes,
            int smallIconRes,
            int largeIconRes,
            boolean showsIndicator
    ) {
        this.code = code;
        this.restrictionType = restrictionType;
        this.textRes = textRes;
        this.smallIconRes = smallIconRes;
        this.largeIconRes = largeIconRes;
        this.showsIndicator = showsIndicator;
    }

    /**
     * Resolves restriction type from its code.
     *
     * @param code restriction code.
     * @return matching enum, or {@link #NONE} when unknown.
     */
    public static RestrictionDrawableType fromCode(int code) {

        // Codes 0 to 2 are unique. Unknown codes fall back to NONE.
        for (RestrictionDrawableType type : values()) {

            if (type.code == code) {

                return type;
            }
        }

        return NONE;
    }

    /**
     * Resolves restriction drawable type from domain restriction type.
     *
     * @param restrictionType domain restriction type.
     * @return matching enum, or {@link #NONE} when unknown.
     */
    public static RestrictionDrawableType fromRestrictionType(RestrictionType restrictionType) {

        for (RestrictionDrawableType type : values()) {

            // Compared by identity. A null argument matches no constant and falls back to NONE.
            if (type.restrictionType == restrictionType) {

                return type;
            }
        }

        return NONE;
    }

    /**
     * @return text resource describing restriction.
     */
    public int getTextRes() {
        return textRes;
    }

    /**
     * Applies the visibility of the restriction indicator.
     *
     * @param restrictionIcon icon displayed for restriction.
     */
    public void applyVisibility(View restrictionIcon) {

        if (showsIndicator) {

            restrictionIcon.setVisibility(View.VISIBLE);

        } else {

            // GONE rather than INVISIBLE, so the icon also gives up its layout space.
            restrictionIcon.setVisibility(View.GONE);

        }
    }

    /**
     * Small restriction icon resource.
     */
    public int getSmallIconRes() {
        return smallIconRes;
    }

    public int getCode() {
        return code;
    }
}
