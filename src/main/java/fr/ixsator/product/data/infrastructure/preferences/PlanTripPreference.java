package fr.ixsator.product.data.infrastructure.preferences;

public interface PlanTripPreference {

    /**
     * Hash of all stored entries. It changes when any stored value changes.
     */
    int getSettingsHash();

    <T> T getPreference(PlanTripPreferenceType type, Class<T> clazz);

    void setPreference(PlanTripPreferenceType type, Object value);

    /**
     * Removes every stored plan trip value.
     */
    void clearTripOptions();

    <T> boolean isDefaultValue(PlanTripPreferenceType type, Class<T> clazz);

    /**
     * Check if any plan trip preference differs from its default value.
     *
     * @return true if any preference has been customized
     */
    boolean hasNonDefaultValues();
}
