/*
 * Persists trip-planning settings in a private SharedPreferences file, one entry per
 * PlanTripPreferenceType, with defaults taken from AppSettingsConfiguration by each type's default
 * key. Reads switch on the type's PreferenceType and fall back to the configured default when
 * nothing is stored. When a stored entry has the wrong type or fails the cast to the requested
 * class, reads try to write the default back over it. Writes accept a value only if its class
 * matches the type's value class. isDefaultValue and hasNonDefaultValues compare effective values
 * with those defaults.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import fr.ixsator.product.domain.config.AppSettingsConfiguration;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/**
 * This class hold and persist user preferences.
 * We try to store every user preferences saved on the phone in {@link #planTripSharedPreferences}
 * We provide getters and setter, and a default value when it is needed
 */
public class PlanTripPreferenceImpl implements PlanTripPreference {

    private final SharedPreferences planTripSharedPreferences;
    private final AppSettingsConfiguration appSettingsConfiguration;

    @Inject
    public PlanTripPreferenceImpl(Context context, AppSettingsConfiguration appSettingsConfiguration) {
        planTripSharedPreferences = context.getSharedPreferences("MTX_PLAN_TRIP_SHARE_PREFERENCES", Context.MODE_PRIVATE);
        this.appSettingsConfiguration = appSettingsConfiguration;
    }

    /**
     * readStoredValue substitutes the configured default, so this is false only when that read
     * yields null, such as a missing String or Set entry whose configured default is null; an
     * absent entry with a non-null default counts as stored.
     */
    private boolean hasStoredValue(PlanTripPreferenceType type) {
        return readStoredValue(type) != null;
    }

    /**
     * A ClassCastException means the key holds a value of another type, for example after a
     * setting's PreferenceType changes; the configured default is then returned and passed to
     * setPreference to replace it. A type not listed in the catch switch returns null without
     * writing.
     */
    private Object readStoredValue(PlanTripPreferenceType type) {
        Object value = null;
        try {
            switch (type.getValueType()) {
                case BOOLEAN:
                    value = planTripSharedPreferences.getBoolean(type.getKey(), getDefaultBoolean(type));
                    break;
                case INTEGER:
                    value = planTripSharedPreferences.getInt(type.getKey(), getDefaultInteger(type));
                    break;
                case STRING:
                    value = planTripSharedPreferences.getString(type.getKey(), getDefaultString(type));
                    break;
                case FLOAT:
                    value = planTripSharedPreferences.getFloat(type.getKey(), getDefaultFloat(type));
                    break;
                case SET_STRING:
                    value = planTripSharedPreferences.getStringSet(type.getKey(), getDefaultStringSet(type));
                    break;
            }
        } catch (ClassCastException e) {
            switch (type.getValueType()) {
                case BOOLEAN:
                    value = getDefaultBoolean(type);
                    break;
                case INTEGER:
                    value = getDefaultInteger(type);
                    break;
                case STRING:
                    value = getDefaultString(type);
                    break;
                case FLOAT:
                    value = getDefaultFloat(type);
                    break;
                case SET_STRING:
                    value = getDefaultStringSet(type);
                    break;
                default:
                    return value;
            }
            setPreference(type, value);
        }

        return value;
    }

    /**
     * readStoredValue runs twice, once in hasStoredValue and once in castStoredValue. If the value
     * read does not cast to clazz, the default cast to clazz is returned and written back,
     * replacing what was stored; a default that also fails the cast propagates ClassCastException
     * from getDefaultValue.
     */
    private <T> T getPreferenceOrDefault(PlanTripPreferenceType type, Class<T> clazz) {
        Object value;
        if (hasStoredValue(type)) {
            try {
                value = castStoredValue(type, clazz);
            } catch (ClassCastException e) {
                value = getDefaultValue(type, clazz);
                setPreference(type, value);
            }
        } else {
            value = getDefaultValue(type, clazz);
        }

        // Unchecked cast; every path here already went through clazz.cast or produced null.
        return (T) value;

    }

    private <T> T castStoredValue(PlanTripPreferenceType type, Class<T> clazz) {
        Object value = readStoredValue(type);
        if (value == null) {
            return null;
        }
        return clazz.cast(value);
    }

    /**
     * Casts the configured default to clazz. If that fails, the same cast is tried on a neutral
     * value (false, 0, "", 0f or an empty set), and a failure there is not caught. Example: a
     * BOOLEAN type requested as Integer.class fails both casts and throws.
     */
    private <T> T getDefaultValue(PlanTripPreferenceType type, Class<T> clazz) {
        Object value = null;
        try {

                switch (type.getValueType()) {
                    case BOOLEAN:
                        value = clazz.cast(getDefaultBoolean(type));
                        break;
                    case INTEGER:
                        value = clazz.cast(getDefaultInteger(type));
                        break;
                    case STRING:
                        value = clazz.cast(getDefaultString(type));
                        break;
                    case FLOAT:
                        value = clazz.cast(getDefaultFloat(type));
                        break;
                    case SET_STRING:
                        value = clazz.cast(getDefaultStringSet(type));
                        break;
                }
        } catch (ClassCastException e) {
            switch (type.getValueType()) {
                case BOOLEAN:
                    value = clazz.cast(false);
                    break;
                case INTEGER:
                    value = clazz.cast(0);
                    break;
                case STRING:
                    value = clazz.cast("");
                    break;
                case FLOAT:
                    value = clazz.cast(0f);
                    break;
                case SET_STRING:
                    value = clazz.cast(Collections.emptySet());
                    break;
            }
        }
        return (T) value;
    }

    private Set<String> getDefaultStringSet(PlanTripPreferenceType type) {
        return this.appSettingsConfiguration.getStringSetValue(type.getDefaultKey());
    }

    private String getDefaultString(PlanTripPreferenceType type) {
        return this.appSettingsConfiguration.getStringValue(type.getDefaultKey());
    }

    private Integer getDefaultInteger(PlanTripPreferenceType type) {
        return this.appSettingsConfiguration.getInt(type.getDefaultKey());
    }

    private Boolean getDefaultBoolean(PlanTripPreferenceType type) {
        return this.appSettingsConfiguration.getBooleanValue(type.getDefaultKey());
    }

    private Float getDefaultFloat(PlanTripPreferenceType type) {
        return this.appSettingsConfiguration.getFloatValue(type.getDefaultKey());
    }

    /**
     * Hashes the map of stored entries only, so unstored settings don't count; after
     * clearTripOptions the map is empty and the hash is 0. Equal stored contents give equal
     * hashes, while different contents usually, but not always, give different ones.
     */
    @Override
    public int getSettingsHash() {
        return planTripSharedPreferences.getAll().hashCode();
    }

    @Override
    public <T> T getPreference(PlanTripPreferenceType type, Class<T> clazz) {
        return getPreferenceOrDefault(type, clazz);
    }

    @Override
    public void setPreference(PlanTripPreferenceType type, Object value) {
        // Values whose class simple name differs, other than any Set for a set type, are dropped
        // without error, and a null value throws NullPointerException.
        if (!(value instanceof Set && Set.class.isAssignableFrom(type.getValueType().getValueType()))
                && !value.getClass().getSimpleName().equals(type.getValueType().getValueType().getSimpleName())) {
            return;
        }

        // apply() updates the in-memory map immediately and writes to disk asynchronously, so
        // getSettingsHash and reads see the change at once.
        switch (type.getValueType()) {
            case BOOLEAN:
                planTripSharedPreferences.edit().putBoolean(type.getKey(), (Boolean) value).apply();
                break;
            case INTEGER:
                planTripSharedPreferences.edit().putInt(type.getKey(), (Integer) value).apply();
                break;
            case STRING:
                planTripSharedPreferences.edit().putString(type.getKey(), (String) value).apply();
                break;
            case FLOAT:
                planTripSharedPreferences.edit().putFloat(type.getKey(), (Float) value).apply();
                break;
            case SET_STRING:
                planTripSharedPreferences.edit().putStringSet(type.getKey(), (Set) value).apply();
                break;
        }

    }

    /**
     * Removes every key in this file, including any not listed in PlanTripPreferenceType, so later
     * reads return configured defaults.
     */
    @Override
    public void clearTripOptions() {
        planTripSharedPreferences.edit().clear().apply();
    }

    @Override
    public <T> boolean isDefaultValue(PlanTripPreferenceType type, Class<T> clazz) {
        // Compares the effective value, stored or default, with the configured default; a null
        // effective value throws NullPointerException.
        return getPreferenceOrDefault(type, clazz).equals(getDefaultValue(type, clazz));
    }

    /**
     * Only returns false if all stored values match their default values
     *
     * @see PlanTripPreferenceImpl#isDefaultValue(PlanTripPreferenceType, Class)
     */
    @Override
    public boolean hasNonDefaultValues() {
        boolean hasNonDefaultValue = false;
        // Walks types in declaration order and stops at the first whose value differs from its
        // default. An unstored type reads back its default and so counts as default, and a null
        // read is skipped.
        for (PlanTripPreferenceType type : PlanTripPreferenceType.values()) {
            Object storedValue = readStoredValue(type);
            if (storedValue != null) {
                hasNonDefaultValue = !storedValue.equals(getDefaultValue(type, type.getValueType().getValueType()));
                if (hasNonDefaultValue) {
                    break;
                }
            }
        }
        return hasNonDefaultValue;
    }

}
