/*
 * Enumerates three attribute names, each paired with an integer code and a label equal to the
 * constant's own name.
 */
package fr.ixsator.product.data.translator;

public enum PublicAttributesNamesType {
    UNKNOWN(0, "UNKNOWN"),
    CAPACITY(1, "CAPACITY"),
    RATE(2, "RATE");


    private final int code;
    private final String label;

    PublicAttributesNamesType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
