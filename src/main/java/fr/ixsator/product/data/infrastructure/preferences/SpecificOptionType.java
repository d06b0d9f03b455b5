/*
 * Maps option code strings to option constants, with NO_SPECIFIC_OPTION as the result for any code
 * that matches no constant.
 */
package fr.ixsator.product.data.infrastructure.preferences;

public enum SpecificOptionType {

    NO_SPECIFIC_OPTION(""),

    CARPOOLING_OPTION("CARPOOLING"),

    SCHOOL_OPTION("SCHOOL");

    private final String code;

    SpecificOptionType(String code) {
        this.code = code;
    }

    /**
     * Linear, case-sensitive exact match; a null code matches nothing and yields
     * NO_SPECIFIC_OPTION.
     */
    public static SpecificOptionType fromCode(String code) {

        for (SpecificOptionType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return NO_SPECIFIC_OPTION;
    }
}
