/*
 * Turns a StatusCodeType into the message to show on the around-me screen and decides whether to
 * show it at all. Both constants point at the same connection-error string, so displayMessage is
 * the only thing that tells them apart.
 */
package fr.ixsator.product.presentation.model.message;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public enum AroundMeMessage {

    NETWORK_ISSUE(-2, StatusCodeType.NETWORK_ISSUE, R.string.main_activity__internet_connection_error, true),
    OTHER_STATUS(1, StatusCodeType.UNKNOWN_ERROR, R.string.main_activity__internet_connection_error, false);

    private final int id;
    private final StatusCodeType statusCodeType;
    private final int messageId;
    private final boolean displayMessage;

    AroundMeMessage(int id, StatusCodeType statusCodeType, int messageId, boolean displayMessage) {
        this.id = id;
        this.statusCodeType = statusCodeType;
        this.messageId = messageId;
        this.displayMessage = displayMessage;
    }

    public int getStringMessageId() {
        return messageId;
    }

    public boolean hasToDisplayMessage() {
        return displayMessage;
    }

    /**
     * Any status other than NETWORK_ISSUE returns OTHER_STATUS, whose displayMessage is false.
     * That includes UNKNOWN_ERROR, unlisted statuses and null, so the message is shown only for
     * network failures.
     */
    public static AroundMeMessage fromLogOffStatusType(StatusCodeType statusCodeType) {
        for (AroundMeMessage value : values()) {
            if (value.statusCodeType == statusCodeType) {
                return value;
            }
        }
        return OTHER_STATUS;
    }
}
