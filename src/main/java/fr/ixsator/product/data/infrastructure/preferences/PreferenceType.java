/*
 * Pairs each preference type with a numeric kind and the Java class its stored values use; only
 * the value class is exposed, through getValueType.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import java.util.HashSet;

public enum PreferenceType {
    INTEGER(0, Integer.class),
    BOOLEAN(1, Boolean.class),
    FLOAT(1, Float.class),
    STRING(2, String.class),
    /**
     * The raw HashSet class is the value type for string-set preferences.
     */
    SET_STRING(2, HashSet.class);

    private final int kind;
    private final Class valueType;

    PreferenceType(int kind, Class valueType)
    {
        this.kind = kind;
        this.valueType = valueType;
    }

    public Class getValueType()
    {
        return valueType;
    }
}
