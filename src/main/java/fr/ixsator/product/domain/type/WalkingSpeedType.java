/*
 * Walking speed choices, each with a code, a text label and the configuration key returned by
 * getSpeedConfigKey. Lookups by code or by label scan the constants in order and fall back to SLOW
 * when nothing matches.
 */
package fr.ixsator.product.domain.type;

import fr.ixsator.product.domain.config.AppConfigurationKey;

public enum WalkingSpeedType {
    SLOW(10, "slow", AppConfigurationKey.WALKING_SLOW_SPEED),
    AVERAGE(11, "average", AppConfigurationKey.WALKING_AVERAGE_SPEED),
    FAST(12, "fast", AppConfigurationKey.WALKING_FAST_SPEED);

    private final int code;
    private final String label;
    private final AppConfigurationKey speedConfigKey;

    WalkingSpeedType(int code, String label, AppConfigurationKey speedConfigKey){
        this.code = code;
        this.label = label;
        this.speedConfigKey = speedConfigKey;
    }

    /**
     * Codes run from 10 to 12, so a code such as 0 or 1 gives SLOW.
     */
    public static WalkingSpeedType fromCode(int code){
        for (WalkingSpeedType speedType : values()){
            if (speedType.code == code){
                return speedType;
            }
        }
        return SLOW;
    }

    /**
     * Matching is exact and case-sensitive, so "Fast" or a null label returns SLOW rather than
     * FAST.
     */
    public static WalkingSpeedType fromLabel(String label){
        for (WalkingSpeedType speedType : values()){
            if (speedType.getLabel().equals(label)){
                return speedType;
            }
        }
        return SLOW;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public AppConfigurationKey getSpeedConfigKey() {
        return speedConfigKey;
    }
}
