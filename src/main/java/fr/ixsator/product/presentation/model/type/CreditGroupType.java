/*
 * Maps a group name read from configuration to a credit group.
 */
package fr.ixsator.product.presentation.model.type;

public enum CreditGroupType {

    EDITOR("editor"),
    DEVELOPER("developer"),
    NONE("");

    private final String nameForConfig;

    CreditGroupType(String nameForConfig) {
        this.nameForConfig = nameForConfig;
    }

    /**
     * Uses nameForConfig.equals(arg), so a null argument matches nothing and returns NONE without
     * throwing. An empty string matches NONE directly.
     */
    public static CreditGroupType fromConfig(String nameForConfig) {
        for (CreditGroupType creditGroupType : values()) {
            if (creditGroupType.nameForConfig.equals(nameForConfig)) {
                return creditGroupType;
            }
        }
        return NONE;
    }
}
