/*
 * Names the kinds of stop detail rows by the codes 0 to 3.
 */
package fr.ixsator.product.presentation.view.adapter.type;

public enum StopDetailInfoType {
    HEADER(0),
    DISRUPTION(1),
    AMENITIES(2),
    DEFAULT(3);

    private final int code;

    StopDetailInfoType(int code) {
        this.code = code;
    }

    /**
     * An unmatched code, such as 9, returns AMENITIES rather than DEFAULT.
     */
    public static StopDetailInfoType fromCode(int code) {
        for (StopDetailInfoType stopDetailInfoType : values()) {
            if (stopDetailInfoType.code == code) {
                return stopDetailInfoType;
            }
        }
        return AMENITIES;
    }

    public int getCode() {
        return this.code;
    }
}
