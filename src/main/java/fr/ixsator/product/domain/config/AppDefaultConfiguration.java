/*
 * Reads typed configuration values by string key; release is declared alongside, with its effect
 * left to implementations.
 */
package fr.ixsator.product.domain.config;

import java.util.Set;

public interface AppDefaultConfiguration {

    void release();

    boolean getBooleanValue(String key);

    int getInt(String key);

    // get String value.
    String getStringValue(String key);

    Set<String> getStringSetValue(String key);

    String getSetting(String key);

    float getFloatValue(String key);

}
