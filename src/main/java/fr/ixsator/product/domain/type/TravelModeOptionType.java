/*
 * Journey option choices, each pairing an integer code with the travel modes it needs and the
 * modes its results are reported under. fromCode scans the constants and returns PUBLIC_TRANSPORT
 * for any code that matches none.
 */
package fr.ixsator.product.domain.type;

public enum TravelModeOptionType {
    PUBLIC_TRANSPORT(0, new TravelModeType[]{TravelModeType.PUBLIC_TRANSPORT},new TravelModeType[]{TravelModeType.PUBLIC_TRANSPORT}),
    BIKE_PUBLIC_TRANSPORT(1, new TravelModeType[] {TravelModeType.BIKE, TravelModeType.PUBLIC_TRANSPORT},new TravelModeType[]{TravelModeType.BIKE}),
    PUBLIC_TRANSPORT_CAR(2, new TravelModeType[] {TravelModeType.PUBLIC_TRANSPORT, TravelModeType.CAR},new TravelModeType[]{TravelModeType.CAR}),
    SCHOOL(3, new TravelModeType[] {TravelModeType.PUBLIC_TRANSPORT},new TravelModeType[]{TravelModeType.SCHOOL}),
    CARPOOLING(4, new TravelModeType[]{TravelModeType.PUBLIC_TRANSPORT, TravelModeType.CAR}, new TravelModeType[]{TravelModeType.CARPOOLING})
    ;

    private final int code;
    private final TravelModeType[] requiredModes;
    /**
     * Result modes can differ from the required ones. SCHOOL needs PUBLIC_TRANSPORT but yields
     * SCHOOL, and CARPOOLING needs PUBLIC_TRANSPORT and CAR but yields CARPOOLING.
     */
    private final TravelModeType[] resultModes;
    TravelModeOptionType(int code, TravelModeType[] requiredModes, TravelModeType[] resultModes) {
        this.code = code;
        this.requiredModes = requiredModes;
        this.resultModes = resultModes;
    }

    public static TravelModeOptionType fromCode(int code){
        for(TravelModeOptionType travelModeOption : TravelModeOptionType.values()){
            if (travelModeOption.code == code){
                return travelModeOption;
            }
        }
        return PUBLIC_TRANSPORT;
    }

    /**
     * Returns the array held by the constant itself, so an element written through it is seen by
     * every later caller.
     */
    public TravelModeType[] getRequiredModes() {
        return requiredModes;
    }

    public int getCode() {
        return code;
    }

    public TravelModeType[] getResultModes() {
        return resultModes;
    }
}
