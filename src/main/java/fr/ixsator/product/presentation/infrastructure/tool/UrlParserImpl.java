/*
 * Parses a full URL with java.net.URL and splits its query on "&", then splits each pair on its
 * first "=". Both sides are decoded as UTF-8 form data into an insertion-ordered map, and a
 * malformed URL is logged and yields an empty map.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UrlParserImpl implements UrlParser
{
  private static final String logTag = "LOGGER_PREFIX" + UrlParserImpl. class.getSimpleName();
  
  @Override public Map<String,String> parseQuery(String urlString)
  {
    Map<String,String> parameters = new LinkedHashMap<String,String>();
    
    try
    {
      URL url = new URL(urlString);
      
      String query = url.getQuery();
      if (query != null)
      {
        for (String parameter : query.split("&"))
        {
          int indexEqual = parameter.indexOf("=");
          // A pair without "=" maps its whole text to an empty value: "a=1&b&c=x%20y" gives a=1,
          // b="" and c="x y".
          String name = indexEqual < 0 ? parameter : parameter.substring(0, indexEqual);
          String value = indexEqual < 0 ? "" : parameter.substring(indexEqual + 1);
          // With a repeated name the later value replaces the earlier one, but the key keeps its
          // first position in the LinkedHashMap.
          parameters.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
      }
    }
    catch (MalformedURLException | UnsupportedEncodingException e)
    {
      Logger.getLogger(logTag).log(Level.SEVERE, "Invalid URL", e);
    }
    
    return parameters;
  }
}
