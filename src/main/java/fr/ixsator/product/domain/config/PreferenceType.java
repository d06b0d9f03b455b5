/*
 * Pairs each preference type with an int code and the Java class of its value, HashSet for string
 * sets.
 */
package fr.ixsator.product.domain.config;

import java.util.HashSet;

public enum PreferenceType {
    INTEGER(0,Integer.class),
    BOOLEAN(1,Boolean.class),
    FLOAT(1,Float.class),
    STRING(2, String.class),
    SET_STRING(2,HashSet.class);


    private final int code;
    private final Class valueClass;

    PreferenceType(int code, Class valueClass){
      this.code = code;
      this.valueClass = valueClass;
    }
}
