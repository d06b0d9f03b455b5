/*
 * Kinds of difference between trips, keyed by codes 0 to 5. fromCode scans the constants and maps
 * any other code to MODES.
 */
package fr.ixsator.product.domain.type;

public enum TripDifferenceType {
    MODES(0),
    PARTNERS(1),
    ACCESSIBILITY(2),
    WALK(3),
    BIKE(4),
    CAR(5)
    ;

    private final int code;
    TripDifferenceType(int code) {
        this.code = code;
    }

    public static TripDifferenceType fromCode(int code){
        for (TripDifferenceType type : values()){
            if (type.code == code){
                return type;
            }
        }
        return MODES;
    }

    public int getCode() {
        return code;
    }
}
