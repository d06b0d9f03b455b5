/*
 * Creates a new SimpleDateFormat for the given pattern and locale on each call.
 */
package fr.ixsator.product.data.infrastructure.date;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatFactory {

    SimpleDateFormat createFormat(String dateFormat, Locale locale) {
        return new SimpleDateFormat(dateFormat, locale);
    }

}
