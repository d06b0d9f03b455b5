/*
 * Names password policy settings by key, each with a default written as text and a PreferenceType
 * telling how that text is typed.
 */
package fr.ixsator.product.domain.type;

import fr.ixsator.product.domain.config.PreferenceType;

public enum PasswordPoliciesType {
	DISALLOWED_CHARS("DisallowedChars", "", PreferenceType.STRING),
	MAX_NO_OF_ALLOWED_REPETITIONS("MaxNoOfAllowedRepetitions", "60", PreferenceType.INTEGER),
	MIN_NO_OF_LOWER_CASE_CHARS("MinNoOfLowerCaseChars", "0", PreferenceType.INTEGER),
	MIN_NO_OF_NUMBERS("MinNoOfNumbers", "0", PreferenceType.INTEGER),
	MIN_NO_OF_SYMBOLS("MinNoOfSymbols", "0", PreferenceType.INTEGER),
	MIN_NO_OF_UPPER_CASE_CHARS("MinNoOfUpperCaseChars", "0", PreferenceType.INTEGER),
	MIN_PASSWORD_LENGTH("MinPasswordLength", "0", PreferenceType.INTEGER),
	PWD_NOT_CONTAINS_LOGIN("PwdNotContainsLogin", "false", PreferenceType.BOOLEAN),
	PWD_NOT_EQUALS_LOGIN("PwdNotEqualsLogin", "false", PreferenceType.BOOLEAN),
	UNICODE_CHAR_SET_RANGES("UnicodeCharSetRanges", "", PreferenceType.STRING);
	
	private final String key;
	/**
	 * Defaults are strings whatever the type, so "60" for MAX_NO_OF_ALLOWED_REPETITIONS and
	 * "false" for the two login checks are text that a reader has to convert as getValueType
	 * indicates.
	 */
	private final String defaultValue;
	/**
	 * The constants use three types here: INTEGER for the counts and the length, BOOLEAN for the
	 * two login checks, STRING for the two character settings.
	 */
	private final PreferenceType valueType;
	
	private PasswordPoliciesType(final String key, final String defaultValue, final PreferenceType valueType){
		this.key = key;
		this.defaultValue = defaultValue;
		this.valueType = valueType;
	}

	/* GETTERS */
	public String getKey() {
		return key;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public PreferenceType getValueType() {
		return valueType;
	}
}
