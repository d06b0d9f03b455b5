package fr.ixsator.product.data.infrastructure;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;

import java.util.Date;
import java.util.Locale;

/**
 * This class is able to build a unique request ref to send to the API.
 */
public class UserRequestRefProvider {

    private static final String SEPARATOR = "_";
    private static final String REQUEST_REF_PREFIX = "ANDROID"; //OS

    private final DateTimeManager dateTimeManager;
    private final String userId;

    public UserRequestRefProvider(DateTimeManager dateTimeManager, String userId) {
        this.dateTimeManager = dateTimeManager;
        this.userId = userId;
    }

    /**
     * Concat the current date, and the user id to get a unique request ref.
     */
    public String buildRequestRef() {
        Date currentDate = new Date();
        String formattedDate = dateTimeManager.formatIsoDate(currentDate);

        // Non-alphanumerics are stripped before padding. A null userId throws here. Example:
        // "ab-12" becomes "ab12" plus twenty zeros.
        String paddedUserId = padWithZeros(userId.replaceAll("[^A-Za-z0-9]", ""));

        String requestRef = String.format(
                "%s" + SEPARATOR + "%s" + SEPARATOR + "%s",
                REQUEST_REF_PREFIX,
                paddedUserId,
                formattedDate);
        // Uppercases the whole ref, the formatted date included, with a fixed locale so the result
        // does not depend on the device language.
        requestRef = requestRef.toUpperCase(Locale.FRANCE);
        return requestRef;
    }

    /**
     * Right-pads the source with zeros up to 24 characters.
     */
    private String padWithZeros(String source) {
        // Turning every space into '0' only touches padding because the caller already removed
        // spaces. Sources longer than 24 characters are kept whole, not truncated.
        String paddedSource = String.format("%-24s", source);
        paddedSource = paddedSource.replace(' ', '0');
        return paddedSource;
    }
}
