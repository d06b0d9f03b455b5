/*
 * Combines key-based configuration reads with the common URL getters in one type.
 */
package fr.ixsator.product.domain.config;

public interface AppSettingsConfiguration extends AppDefaultConfiguration, CommonUrlConfiguration {

}
