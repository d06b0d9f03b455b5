package fr.ixsator.product.data.infrastructure.preferences;

/**
 * Map option filters preference interface.
 * Allow to persist and get Map option filter values
 * @see MapOptionFilterTypePreferenceType
 */
public interface MapOptionFilterPreference {

    /**
     * Get preference value
     * @param filterType MapOptionFilterType
     * @param type Class
     * @return preference value
     * @param <T> types
     */
    <T> T getPreference(MapOptionFilterTypePreferenceType filterType, Class<T> type);

    /**
     * Set or update preference value
     * @param filterType MapOptionFilterType
     * @param value preference value
     */
    void setPreference(MapOptionFilterTypePreferenceType filterType, Object value);

}
