package fr.ixsator.product.domain.config;

import java.util.Set;

/**
 * Values are read by plain string keys, such as those from AppConfigurationKey.getKey().
 */
public interface AppDefaultConfiguration {

    void reset();

    boolean getBoolean2(String key);

    int getInt(String key);

    // get String value.
    String getString2(String key);

    Set<String> getStringSet(String key);

    String getRawString(String key);

    float getFloat(String key);

}
