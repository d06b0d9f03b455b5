/*
 * Declares turning a URL's query string into a map of decoded parameter names and values.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import java.util.Map;

public interface UrlParser
{
  Map<String,String> parseQuery(String query);
}
