/*
 * Orders favorite lines by their number. Numbers that begin with digits come first and are ranked
 * by that leading integer. Other numbers follow in String.compareTo order. Ties, including any
 * pair where either number is null, are broken by the long name.
 */
package fr.ixsator.product.domain.infrastructure.comparator;

import fr.ixsator.product.domain.model.Line;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class LineFavoriteComparator implements Comparator<Line> {
    @Inject
    public LineFavoriteComparator() {

    }

    /**
     * Names starting with digits come first, ordered by their number;
     * the others follow in natural string order.
     */
    private int compareLineNames(String numberFirst, String numberSecond) {
        int result = 0;

        if (numberFirst != null && numberSecond != null) {
            if (startsWithNumber(numberFirst) && startsWithNumber(numberSecond)) {
                int first = LineFavoriteComparator.extractLeadingNumber(numberFirst);
                int second = LineFavoriteComparator.extractLeadingNumber(numberSecond);

                result = (first - second);
            } else {
                // Mixed case: the name that starts with a digit wins. For example, "4" against
                // "T1" gives -1, and "T1" against "4" gives 1.
                if (LineFavoriteComparator.startsWithNumber(numberFirst)) {
                    result = -1;
                } else if (LineFavoriteComparator.startsWithNumber(numberSecond)) {
                    result = 1;
                } else {
                    result = numberFirst.compareTo(numberSecond);
                }
            }
        }

        return result;
    }

    private static boolean startsWithNumber(String stringToParse) {
        // String.matches must match the whole string, so the pattern is true exactly when the
        // string begins with one or more digits.
        return stringToParse.matches("^(\\d+.*)");
    }

    private static int extractLeadingNumber(String stringLine) {
        int result = 0;
        // Takes the first run of digits. Callers only use it after startsWithNumber passed, so
        // that run is the leading one. For "12B" it yields 12.
        Matcher matcher = Pattern.compile("\\d+").matcher(stringLine);

        if (matcher.find()) {
            result = Integer.valueOf(matcher.group());
        }

        return result;
    }

    /**
     * Lines whose numbers compare equal or are null are ordered by getLongName().
     */
    public int compareLines(Line lineLeft, Line lineRight) {
        int result = this.compareLineNames(lineLeft.getNumber(), lineRight.getNumber());

        // A zero result falls back to long names. This covers "12" against "12B", where both
        // extract 12, and covers null numbers.
        if (result == 0) {
            result = lineLeft.getLongName().compareTo(lineRight.getLongName());
        }

        return result;
    }

    @Override
    public int compare(Line lineLeft, Line lineRight) {
        return this.compareLines(lineLeft, lineRight);
    }

}
