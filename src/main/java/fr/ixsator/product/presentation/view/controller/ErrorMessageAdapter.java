/*
 * Maps a response status code to the string resource of the message shown to the user, with the
 * generic message as the default.
 */
package fr.ixsator.product.presentation.view.controller;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public enum ErrorMessageAdapter {
    NETWORK_ISSUE(StatusCodeType.NETWORK_ISSUE, R.string.alert_dialog__network_issue_message_error),
    UNKNOWN_ERROR(StatusCodeType.UNKNOWN_ERROR, R.string.alert_dialog__generic_message_error);

    private final StatusCodeType statusCodeType;
    private final int messageRes;

    ErrorMessageAdapter(StatusCodeType statusCodeType, int messageRes) {
        this.statusCodeType = statusCodeType;
        this.messageRes = messageRes;
    }

    /**
     * Returns the first constant whose status code is the same object. Any other status, such as a
     * code with no constant or null, falls back to UNKNOWN_ERROR and its generic message.
     */
    public static ErrorMessageAdapter fromStatusCode(StatusCodeType statusCodeType) {
        for (ErrorMessageAdapter errorMessageAdapter : ErrorMessageAdapter.values()) {
            if (errorMessageAdapter.statusCodeType == statusCodeType) {
                return errorMessageAdapter;
            }
        }

        return UNKNOWN_ERROR;
    }

    public int getMessageRes() {
        return messageRes;
    }
}
