/*
 * Exposes a single flag telling whether a configuration is enabled.
 */
package fr.ixsator.product.domain.config;

public interface AppConfiguration {

    boolean isEnabled();

}
