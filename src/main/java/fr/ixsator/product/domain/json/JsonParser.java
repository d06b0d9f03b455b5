/*
 * Converts a JSON string into an instance of the requested class.
 */
package fr.ixsator.product.domain.json;

public interface JsonParser {

    <T> T fromJson(String json, Class<T> clazz);
}
