/*
 * Outcomes of a street-number check, each pairing an integer code with the string resource for a
 * popup message.
 */
package fr.ixsator.product.presentation.view.type;

import fr.ixsator.android_v2.alterneo.R;

public enum StreetNumberInterpolationType {

    /**
     * This entry carries -1 as both values, so its getMessageResId result must not be passed to a
     * resource lookup; it means no popup.
     */
    DEFAULT_NO_POPUP(-1, -1),
    ESTIMATED_POSITION_UNAVAILABLE_NUMBER(0, R.string.estimated_position_street_number_unavailable),
    ESTIMATED_POSITION_AVAILABLE_NUMBER(1, R.string.estimated_position_street_number_available),
    OUT_OF_BOUNDS_STREET_NUMBER(2, R.string.street_number_out_of_bounds);

    final int interpolationCode;
    final int messageResId;

    StreetNumberInterpolationType(int interpolationCode, int messageResId) {
        this.interpolationCode = interpolationCode;
        this.messageResId = messageResId;
    }

    public int getMessageResId() {
        return messageResId;
    }
}
