/*
 * Maps response outcomes to constants carrying an HTTP status and a success flag; fromHttpCode
 * reads a received status back into a constant, and SUCCESS is the only constant flagged as
 * success.
 */
package fr.ixsator.product.domain.repository.response.type;

public enum StatusCodeType {
    USER_NOT_CONNECTED(600, 600, false),
    ACCOUNT_DELETED(500, 500, false),
    REQUEST_ERROR(400, 400, false),
    NO_SOLUTION(300, 300, false),
    NOT_FOUND(404, 404, false),
    ITEM_ALREADY_EXIST(409, 409, false),
    NETWORK_ISSUE(-2, -2, false),
    UNKNOWN_ERROR(-1, -1, false),
    CANCELLED(-3, -3, false),
    ERROR_BAD_MAIL_OR_PASSWORD(-5, 401, false),
    ERROR_BAD_PASSWORD_POLICIES(-6, 417, false),
    SUCCESS(1, 200, true),
    CALENDAR_EXTENSION(-4, -4, false);

    private final int code;
    private final int httpCode;
    private final boolean success;

    StatusCodeType(final int code, final int httpCode, final boolean success) {
        this.code = code;
        this.httpCode = httpCode;
        this.success = success;
    }

    /**
     * Scans in declaration order for the constant whose httpCode equals the argument; no two
     * constants share one, so 401 gives ERROR_BAD_MAIL_OR_PASSWORD and an unlisted 403 falls back
     * to UNKNOWN_ERROR.
     */
    public static StatusCodeType fromHttpCode(final int code) {
        for (final StatusCodeType item : StatusCodeType.values()) {
            if (item.httpCode == code) return item;
        }
        return UNKNOWN_ERROR;
    }

    /* GETTERS */
    public int getHttpCode() {
        return httpCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
