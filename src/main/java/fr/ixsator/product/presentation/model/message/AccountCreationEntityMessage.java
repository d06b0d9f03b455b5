/*
 * Maps a StatusCodeType returned by an account-creation request to the string resource that
 * explains it to the user. fromStatus scans the constants in declaration order and returns the
 * first one whose status matches, falling back to UNKNOWN.
 */
package fr.ixsator.product.presentation.model.message;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public enum AccountCreationEntityMessage {

    UNKNOWN(-69, StatusCodeType.UNKNOWN_ERROR, R.string.alert_dialog__generic_message_error),
    ERROR_BAD_PASSWORD_POLICIES(-2, StatusCodeType.ERROR_BAD_PASSWORD_POLICIES, R.string.sign_in_user_account_bad_password),
    NETWORK_ISSUE(-1, StatusCodeType.NETWORK_ISSUE, R.string.alert_dialog__network_issue_message_error),
    ERROR_ACCOUNT_ALREADY_EXIST(0, StatusCodeType.ITEM_ALREADY_EXIST, R.string.sign_in_user_account_already_exist);

    private final int errorId;
    private final StatusCodeType statusCodeType;
    private final int errorMessageId;

    AccountCreationEntityMessage(int errorId, StatusCodeType statusCodeType, int errorMessageId) {
        this.errorId = errorId;
        this.statusCodeType = statusCodeType;
        this.errorMessageId = errorMessageId;
    }

    public int getErrorMessageId() {
        return errorMessageId;
    }

    /**
     * Compares with == because enum constants are singletons. A null status, or any status not
     * tied to a constant here, returns UNKNOWN, so a caller always gets a usable message id.
     */
    public static AccountCreationEntityMessage fromStatus(StatusCodeType statusCodeType) {
        for (AccountCreationEntityMessage value : values()) {
            if (value.statusCodeType == statusCodeType) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
