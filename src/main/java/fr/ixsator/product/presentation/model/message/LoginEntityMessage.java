/*
 * Maps the StatusCodeType of a login attempt to the error string to show. fromStatus matches in
 * declaration order and falls back to UNKNOWN.
 */
package fr.ixsator.product.presentation.model.message;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public enum LoginEntityMessage {

    UNKNOWN(-69, StatusCodeType.UNKNOWN_ERROR, R.string.login_activity_unknow_error_message),
    NETWORK_ISSUE(-1, StatusCodeType.NETWORK_ISSUE, R.string.alert_dialog__network_issue_message_error),
    ERROR_BAD_MAIL_OR_PASSWORD(0, StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD, R.string.sign_in_mail_passord_failed);

    private final int errorId;
    private final StatusCodeType statusCodeType;
    private final int errorMessageId;

    LoginEntityMessage(int errorId, StatusCodeType statusCodeType, int errorMessageId) {
        this.errorId = errorId;
        this.statusCodeType = statusCodeType;
        this.errorMessageId = errorMessageId;
    }

    public int getErrorMessageId() {
        return errorMessageId;
    }

    /**
     * Enum constants are compared by identity. For example, ERROR_BAD_MAIL_OR_PASSWORD yields the
     * failed-login string, while null or any unlisted status yields UNKNOWN's generic login error,
     * so the result is never null.
     */
    public static LoginEntityMessage fromStatus(StatusCodeType statusCodeType) {
        for (LoginEntityMessage value : values()) {
            if (value.statusCodeType == statusCodeType) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
