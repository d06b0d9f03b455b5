/*
 * Describes three ways of placing a car relative to a stop, each with an integer code, a parking
 * flag and an optional source id. Both lookups scan the constants in declaration order, take the
 * first match and fall back to PARK_TO_STOP.
 */
package fr.ixsator.product.domain.type;

public enum StopToPlaceCarType {
    PARK_TO_STOP(0, false, null),
    PARK_TO_PARK(1, true, 6),
    PARK_TO_GREEN_P(2, true, 217);

    private final int code;
    private final Boolean usesParking;
    private final Integer sourceId;

    StopToPlaceCarType(int code, Boolean usesParking, Integer sourceId) {
        this.code = code;
        this.usesParking = usesParking;
        this.sourceId = sourceId;
    }

    public static StopToPlaceCarType fromCode(int code) {
        for (StopToPlaceCarType stopToPlaceCarType : values()) {
            if (stopToPlaceCarType.getCode() == code) {
                return stopToPlaceCarType;
            }
        }
        return PARK_TO_STOP;
    }

    /**
     * PARK_TO_PARK and PARK_TO_GREEN_P both carry true, so true returns PARK_TO_PARK because it is
     * declared first. A null flag matches no constant and yields PARK_TO_STOP.
     */
    public static StopToPlaceCarType fromFlag(Boolean code) {
        for (StopToPlaceCarType stopToPlaceCarType : values()) {
            if (stopToPlaceCarType.getUsesParking().equals(code)) {
                return stopToPlaceCarType;
            }
        }
        return PARK_TO_STOP;
    }

    public Boolean getUsesParking() {
        return usesParking;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public int getCode() {
        return code;
    }
}
