/*
 * Lists three parking states, each with a numeric code and a label, and resolves input text to one
 * of them.
 */
package fr.ixsator.product.domain.model;

public enum ParkingStatusType {

    OPEN(0,"OPEN"),
    CLOSED(1,"CLOSED"),
    NOT_PUBLIC(2,"NOT_PUBLIC");

    private final int code;
    private final String label;

    ParkingStatusType( int code, String label ) {
        this.code = code;
        this.label = label;
    }

    /**
     * Matching is by substring in declaration order, so "CLOSE" yields CLOSED and "PUBLIC" yields
     * NOT_PUBLIC; text that matches no label gives OPEN, while null gives NOT_PUBLIC.
     */
    public static ParkingStatusType fromLabel(String label) {
        if (label != null) {
            for (ParkingStatusType e : ParkingStatusType.values()) {
                if (e.label.contains(label)) {
                    return e;
                }
            }
            return OPEN;
        } else {
            return NOT_PUBLIC;
        }
    }

    public String getLabel() {
        return label;
    }
}
