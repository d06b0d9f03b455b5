/*
 * Lists the outcomes of validating sign-in, account-creation and password-change form fields, each
 * paired with the string resource shown for it. NO_ERROR also has its own string, so callers must
 * tell success apart by the constant, not by the presence of a message id.
 */
package fr.ixsator.product.presentation.model.message;

import fr.ixsator.android_v2.alterneo.R;

public enum SignInEntityMessage {

    UNKNOWN_ERROR(0, R.string.login_activity__error_unknown),
    NO_ERROR(1, R.string.login_activity__error_ok),
    EMAIL_EMPTY(2, R.string.login_activity__error_email_empty),
    EMAIL_SPELL(3, R.string.login_activity__error_email_not_correctly_spelled),
    PASSWORD_EMPTY(4, R.string.login_activity__error_password_empty),
    PASSWORD_TOO_SHORT(5, R.string.login_activity__error_password_too_short),
    /**
     * The confirmation-field constants reuse the same strings as the primary email and password
     * fields. A user sees identical text for either field, and only the constant tells which field
     * failed.
     */
    CONFIRM_EMAIL_EMPTY(6, R.string.login_activity__error_email_empty),
    CONFIRM_EMAIL_SPELL(7, R.string.login_activity__error_email_not_correctly_spelled),
    CONFIRM_PASSWORD_EMPTY(8, R.string.login_activity__error_password_empty),
    CONFIRM_PASSWORD_TOO_SHORT(9, R.string.login_activity__error_password_too_short),
    PASSWORDS_NOT_EQUALS(10, R.string.create_account_activity__passwords_not_equals),
    ALL_PASSWORDS_ARE_IDENTICAL(11, R.string.user_profil_error_same_password),
    OLD_PASSWORD_EMPTY(12, R.string.login_activity__error_password_empty),
    BAD_OLD_PASSWORD(13, R.string.user_profile_fragment_bad_old_password),
    OLD_PASSWORD_TOO_SHORT(14, R.string.login_activity__error_password_too_short),
    NOT_VALID_PASSWORD(15, R.string.login_activity__error_not_valid_password);

    private final int errorId;
    private final int errorMessageId;

    SignInEntityMessage(int errorId, int errorMessageId) {
        this.errorId = errorId;
        this.errorMessageId = errorMessageId;
    }

    /**
     * Returns the string resource id, not resolved text; callers resolve it through Android
     * resources.
     */
    public int getStringError() {
        return errorMessageId;
    }
}
