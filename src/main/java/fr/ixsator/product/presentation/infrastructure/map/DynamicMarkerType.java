/*
 * Two map marker kinds, each with a string key identical to its constant name, so getValue equals
 * name().
 */
package fr.ixsator.product.presentation.infrastructure.map;

public enum DynamicMarkerType {
    PIN_ADDRESS("PIN_ADDRESS"), LINE_INFO_WINDOW("LINE_INFO_WINDOW");

    private final String value;

    DynamicMarkerType(String markerTypeKey) {
        this.value = markerTypeKey;
    }

    public String getValue() {
        return value;
    }
}
