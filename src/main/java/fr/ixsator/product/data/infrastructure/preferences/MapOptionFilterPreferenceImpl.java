/*
 * Persists map option filter values in a private SharedPreferences file, one entry per
 * MapOptionFilterTypePreferenceType key. Reads check the requested class against the type's value
 * class, then switch on the PreferenceType to call the matching typed getter. When nothing is
 * stored, they fall back to a default loaded from the type's Android resource id. Writes check the
 * value's class and then store it through the matching putter. The context field is used only for
 * those resource lookups.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MapOptionFilterPreferenceImpl implements MapOptionFilterPreference {
    private final SharedPreferences sharedPreferences;
    private final Context context;

    public MapOptionFilterPreferenceImpl(Context context) {
        // Values live in this named file, apart from the trip preferences file, so keys here
        // cannot collide with those.
        this.sharedPreferences = context.getSharedPreferences("MTX_MAP_OPTION_SHARE_PREFERENCES", Context.MODE_PRIVATE);
        this.context = context;

    }

    /**
     * Compares simple class names, not classes: asking for Integer.class on a type whose value
     * class is Boolean throws ClassCastException before anything is read.
     */
    private <T> T getTypedPreference(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType, Class<T> type) {
        if (!type.getSimpleName().equals(mapOptionFilterTypePreferenceType.getType().getValueType().getSimpleName())) {
            throw new ClassCastException("Le type donné en paramètre doit matcher avec celui du mapOptionFilterTypePreferenceType");
        }
        return castPreference(mapOptionFilterTypePreferenceType, type);
    }

    private <T> T castPreference(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType, Class<T> type) {
        Object value = readPreference(mapOptionFilterTypePreferenceType);
        if (value == null) {
            return null;
        }
        return type.cast(value);
    }

    /**
     * The default is computed from resources before every lookup, even when a value is stored. A
     * value stored under another type makes the typed getter throw ClassCastException, which is
     * not caught here. The default branch yields null, which castPreference passes through.
     */
    private Object readPreference(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        Object value;
        switch (mapOptionFilterTypePreferenceType.getType()) {
            case BOOLEAN:
                value = sharedPreferences.getBoolean(mapOptionFilterTypePreferenceType.getKey(), this.getDefaultBoolean(mapOptionFilterTypePreferenceType));
                break;
            case INTEGER:
                value = sharedPreferences.getInt(mapOptionFilterTypePreferenceType.getKey(), this.getDefaultInteger(mapOptionFilterTypePreferenceType));
                break;
            case STRING:
                value = sharedPreferences.getString(mapOptionFilterTypePreferenceType.getKey(), this.getDefaultString(mapOptionFilterTypePreferenceType));
                break;
            case FLOAT:
                value = sharedPreferences.getFloat(mapOptionFilterTypePreferenceType.getKey(), this.getDefaultFloat(mapOptionFilterTypePreferenceType));
                break;
            case SET_STRING:
                value = sharedPreferences.getStringSet(mapOptionFilterTypePreferenceType.getKey(), this.getDefaultStringSet(mapOptionFilterTypePreferenceType));
                break;
            default:
                value = null;
        }
        return value;
    }

    /**
     * A zero resource id, as NONE uses, gives false without a resource lookup.
     */
    private Boolean getDefaultBoolean(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        if (mapOptionFilterTypePreferenceType.getDefaultResId() == 0) {
            return false;
        }
        return context.getResources().getBoolean(mapOptionFilterTypePreferenceType.getDefaultResId());
    }

    private Integer getDefaultInteger(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        return context.getResources().getInteger(mapOptionFilterTypePreferenceType.getDefaultResId());
    }

    private String getDefaultString(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        return context.getResources().getString(mapOptionFilterTypePreferenceType.getDefaultResId());
    }

    /**
     * getValue with resolveRefs true follows resource references, and getFloat reads the resulting
     * data as a float, so the resource must hold a float value.
     */
    private Float getDefaultFloat(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        TypedValue typedValue = new TypedValue();
        int defaultResId = mapOptionFilterTypePreferenceType.getDefaultResId();
        context.getResources().getValue(defaultResId, typedValue, true);
        return typedValue.getFloat();
    }

    /**
     * Copies the string array into a new HashSet, so duplicate entries collapse and order is lost.
     */
    private Set<String> getDefaultStringSet(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType) {
        return new HashSet<>(Arrays.asList(context.getResources().getStringArray(mapOptionFilterTypePreferenceType.getDefaultResId())));
    }

    /**
     * The first call only performs the class check and may throw; the value itself is then read
     * again by castPreference.
     */
    @Override
    public <T> T getPreference(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType, Class<T> type) {
        getTypedPreference(mapOptionFilterTypePreferenceType, type);
        return castPreference(mapOptionFilterTypePreferenceType, type);
    }

    @Override
    public void setPreference(MapOptionFilterTypePreferenceType mapOptionFilterTypePreferenceType, Object value) {
        // A value of another class, other than any Set for a set type, is ignored without error,
        // and a null value throws NullPointerException.
        if (!(value instanceof Set && Set.class.isAssignableFrom(mapOptionFilterTypePreferenceType.getType().getValueType()))
                && !value.getClass().getSimpleName().equals(mapOptionFilterTypePreferenceType.getType().getValueType().getSimpleName())) {
            return;
        }

        // Each branch opens its own editor and calls apply(), which updates the in-memory values
        // at once and writes the file asynchronously, so a read right after sees the new value.
        switch (mapOptionFilterTypePreferenceType.getType()) {
            case BOOLEAN:
                sharedPreferences.edit().putBoolean(mapOptionFilterTypePreferenceType.getKey(), (Boolean) value).apply();
                break;
            case INTEGER:
                sharedPreferences.edit().putInt(mapOptionFilterTypePreferenceType.getKey(), (Integer) value).apply();
                break;
            case STRING:
                sharedPreferences.edit().putString(mapOptionFilterTypePreferenceType.getKey(), (String) value).apply();
                break;
            case FLOAT:
                sharedPreferences.edit().putFloat(mapOptionFilterTypePreferenceType.getKey(), (Float) value).apply();
                break;
            case SET_STRING:
                sharedPreferences.edit().putStringSet(mapOptionFilterTypePreferenceType.getKey(), (Set) value).apply();
                break;
            default:
                break;
        }

    }
}
