/*
 * Names the two rating templates by the string stored in resources; fromValue matches exactly and
 * case-sensitively.
 */
package fr.ixsator.product.presentation.infrastructure.dialog.rating;

public enum RatingDialogType {
    SIMPLE("simple"),
    MULTI("multi");

    private final String value;

    RatingDialogType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static RatingDialogType fromValue(String text) {
        for (RatingDialogType type : RatingDialogType.values()) {
            if (type.getValue().equals(text)) {
                return type;
            }
        }
        // Unknown or null text falls back to SIMPLE, because equals(null) returns false for every
        // constant.
        return SIMPLE;
    }
}
