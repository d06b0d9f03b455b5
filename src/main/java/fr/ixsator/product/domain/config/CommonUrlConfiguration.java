package fr.ixsator.product.domain.config;

/**
 * Each getter returns one configured URL string, with no parameters.
 */
public interface CommonUrlConfiguration {

    String getBaseUrl();

    String getApiUrl();

    String getWebUrl();

    String getMediaUrl();

}
