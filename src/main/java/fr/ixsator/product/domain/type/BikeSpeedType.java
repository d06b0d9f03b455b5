/*
 * Defines three bike speeds, each with a numeric value, a text label and a configuration key; both
 * lookups fall back to SLOW when nothing matches.
 */
package fr.ixsator.product.domain.type;

import fr.ixsator.product.domain.config.AppConfigurationKey;

public enum BikeSpeedType {
	SLOW (10, "slow", AppConfigurationKey.BIKE_SLOW_SPEED),
	AVERAGE (11, "average", AppConfigurationKey.BIKE_AVERAGE_SPEED),
	FAST (12, "fast", AppConfigurationKey.BIKE_FAST_SPEED);
	
	private final int speedValue;
	private final String label;
	private final AppConfigurationKey configKey;
	
	private BikeSpeedType(final int speedValue, final String label, final AppConfigurationKey configKey){
		this.speedValue = speedValue;
		this.label = label;
		this.configKey = configKey;
	}
	
	/**
	 * Values 10, 11 and 12 map to SLOW, AVERAGE and FAST; any other number, such as 0, gives SLOW.
	 */
	public static BikeSpeedType fromSpeedValue(final int speedValue){
		for(BikeSpeedType bikeType: BikeSpeedType.values()){
			if(bikeType.speedValue == speedValue) return bikeType;
		}
		return SLOW;
	}
	
	/**
	 * Labels are compared case-sensitively, so "fast" gives FAST but "Fast" or null gives SLOW.
	 */
	public static BikeSpeedType fromLabel(final String label){
		for(BikeSpeedType bikeSpeedType: BikeSpeedType.values()){
			if(bikeSpeedType.getLabel().equals(label)) return bikeSpeedType;
		}
		return SLOW;
	}
	
	public int getSpeedValue(){
		return this.speedValue;
	}

	public String getLabel() {
		return label;
	}

	public AppConfigurationKey getConfigKey() {
		return configKey;
	}

}
