/*
 * Travel modes, each with a code, a label and a priority. SCHOOL shares the label and priority of
 * PUBLIC_TRANSPORT, and CARPOOLING shares those of CAR.
 */
package fr.ixsator.product.domain.type;

public enum TravelModeType {
    BIKE(0, "Bike", 3),
    CAR(1, "Car", 2),
    PUBLIC_TRANSPORT(2, "PT", 1),
    SCHOOL(3, "PT", 1),
    CARPOOLING(4, "Car", 2)
    ;

    private final int code;
    private final String label;
    private final int priority;
    TravelModeType(int code, String label, int priority) {
        this.code = code;
        this.label = label;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
