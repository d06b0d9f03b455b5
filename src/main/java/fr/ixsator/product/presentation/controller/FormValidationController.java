/*
 * Checks sign-in and password-change form input and returns the first SignInEntityMessage that
 * applies, or NO_ERROR. The email is matched against a regular expression read from string
 * resources. A password must be shorter than a maximum length from resources and at least a
 * minimum length, taken from resources or from a policy, and must then pass each entry of
 * PasswordPoliciesController's policy map. Each public method runs its checks in a fixed if/else
 * order, so the result is always the first check that fails and later checks are never reached.
 */
package fr.ixsator.product.presentation.controller;

import android.content.Context;
import android.support.annotation.NonNull;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.PasswordPoliciesType;
import fr.ixsator.product.presentation.model.message.SignInEntityMessage;

import java.util.Map;
import java.util.regex.Pattern;

public class FormValidationController
{
    private final Context context;

    private final PasswordPoliciesController passwordPolicies;

    public FormValidationController(Context context, PasswordPoliciesController passwordPolicies) {
        this.context = context;
        this.passwordPolicies = passwordPolicies;
    }

    /**
     * Checks run in this order: empty email, email format, empty password, password rules, empty
     * confirmation, confirmation rules. For example, a valid email with password "" gives
     * PASSWORD_EMPTY even when the confirmation is also empty. PASSWORD_TOO_SHORT is returned for
     * any rule that isPasswordValid rejects, not only for length.
     */
    private @NonNull SignInEntityMessage validateSignIn(@NonNull String email, @NonNull String password, @NonNull String confirmPassword) {
        SignInEntityMessage res = SignInEntityMessage.NO_ERROR;
        if (email.isEmpty()) {
            res = SignInEntityMessage.EMAIL_EMPTY;
        } else if (!isEmailValid(email)) {
            res = SignInEntityMessage.EMAIL_SPELL;
        } else if (password.isEmpty()) {
            res = SignInEntityMessage.PASSWORD_EMPTY;
        } else if (!isPasswordValid(password, email)) {
            res = SignInEntityMessage.PASSWORD_TOO_SHORT;
        } else if (confirmPassword.isEmpty()) {
            res = SignInEntityMessage.CONFIRM_PASSWORD_EMPTY;
        } else if (!isPasswordValid(confirmPassword, email)) {
            res = SignInEntityMessage.CONFIRM_PASSWORD_TOO_SHORT;
        }
        return res;
    }

    private boolean isEmailValid(@NonNull String email) {
        // The pattern is compiled from resources on every call, and matches() requires the whole
        // email to fit the pattern, not just part of it.
        Pattern pattern = Pattern.compile(context.getString(R.string.login_activity__email_pattern));
        return pattern.matcher(email).matches();
    }

    private boolean isPasswordValid(@NonNull String password, @NonNull String login) {
        boolean res = true;
        // The length must be strictly below the maximum resource value, so with a maximum of 20 a
        // 20-character password already fails.
        if (password != null && password.length() < context.getResources().getInteger(R.integer.generated__password_max_length)) {
            res = true;
        } else {
            res = false;
        }

        // The resource minimum is used only when the policies have no MIN_PASSWORD_LENGTH entry,
        // and then the policy value replaces it in the loop. With a resource minimum of 8 and a
        // policy of 6, a 6-character password passes.
        if (!passwordPolicies.getPolicies().containsKey(PasswordPoliciesType.MIN_PASSWORD_LENGTH)) {
            res &= password.length() >= context.getResources().getInteger(R.integer.generated__password_min_length);
        }

        // Policies are only examined when the length checks passed. The loop ends at the first
        // policy that fails, through the check after the switch.
        if (res) {
            for (Map.Entry<PasswordPoliciesType, String> entry: passwordPolicies.getPolicies().entrySet()) {
                int matches;
                switch (entry.getKey()){
                    case PWD_NOT_CONTAINS_LOGIN:
                        res &= !password.contains(login);
                        break;
                    case PWD_NOT_EQUALS_LOGIN:
                        res &= !password.equals(login);
                        break;
                    case MIN_NO_OF_SYMBOLS:
                        matches = 0;
                        char[] tab = password.toCharArray();
                        for(char ch: tab) {
                            // Any character that is neither a digit nor a letter counts as a
                            // symbol, spaces included, so "ab1!" has one symbol.
                            if (!Character.isDigit(ch) && !Character.isLetter(ch)) {
                                matches++;
                            }
                        }
                        // Integer.valueOf throws NumberFormatException if the policy value is not
                        // a decimal integer. This applies to every counting policy.
                        res &= matches >= Integer.valueOf(entry.getValue());
                        break;
                    case MIN_NO_OF_UPPER_CASE_CHARS:
                        matches = 0;
                        tab = password.toCharArray();
                        for(char ch: tab) {
                            if (Character.isUpperCase(ch)) {
                                matches++;
                            }
                        }
                        res &= matches >= Integer.valueOf(entry.getValue());
                        break;
                    case MIN_NO_OF_LOWER_CASE_CHARS:
                        matches = 0;
                        tab = password.toCharArray();
                        for(char ch: tab) {
                            if (Character.isLowerCase(ch)) {
                                matches++;
                            }
                        }
                        res &= matches >= Integer.valueOf(entry.getValue());
                        break;
                    case MIN_NO_OF_NUMBERS:
                        matches = 0;
                        tab = password.toCharArray();
                        for(char ch: tab) {
                            if (Character.isDigit(ch)) {
                                matches++;
                            }
                        }
                        res &= matches >= Integer.valueOf(entry.getValue());
                        break;
                    case DISALLOWED_CHARS:
                        // Each character of the policy value is a forbidden character, so the
                        // value "<>" rejects "a<b". The inner break only leaves this character
                        // loop; the outer loop stops at the check below.
                        for(char ch: entry.getValue().toCharArray()) {
                            if (password.contains(String.valueOf(ch))) {
                                res = false;
                                break;
                            }
                        }
                        break;
                    case MIN_PASSWORD_LENGTH:
                        // This replaces the resource minimum, which was skipped above when this
                        // entry exists.
                        res &= password.length() >= Integer.valueOf(entry.getValue());
                        break;
                    default:
                        break;
                }
                if (!res) {
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Valid an email pattern
     */
    public @NonNull SignInEntityMessage validateEmail(@NonNull String email)
    {
        if (email.isEmpty()) {
            return SignInEntityMessage.EMAIL_EMPTY;
        } else if (!isEmailValid(email)) {
            return  SignInEntityMessage.EMAIL_SPELL;
        } else {
            return SignInEntityMessage.NO_ERROR;
        }
    }

    /**
     * Valid pattern email and strength password
     *
     * @param email to test
     * @param password to test
     * @return value of SignInEntityMessage
     */
    public @NonNull SignInEntityMessage validateEmailAndPassword(@NonNull String email, @NonNull String password)
    {
        if (email.isEmpty()) {
            return SignInEntityMessage.EMAIL_EMPTY;
        } else if (!isEmailValid(email)) {
            return SignInEntityMessage.EMAIL_SPELL;
        } else if (password.isEmpty()) {
            return SignInEntityMessage.PASSWORD_EMPTY;
        } else if (!isPasswordValid(password, email)) {
            return SignInEntityMessage.PASSWORD_TOO_SHORT;
        }

        return SignInEntityMessage.NO_ERROR;
    }

    /**
     * Valid pattern email, strength password and compare password and confirmation
     *
     * @param password newly choosed password
     * @param confirmPassword confirmation of {password}
     * @return the message of validation result
     */
    public @NonNull SignInEntityMessage validatePasswordConfirmation(@NonNull String login, @NonNull String password, @NonNull String confirmPassword)
    {
        // The login goes through the email checks, so it must match the email pattern. The two
        // passwords are compared only after every individual check has passed.
        SignInEntityMessage signInEntityMessage = validateSignIn(login, password, confirmPassword);

        if (signInEntityMessage == SignInEntityMessage.NO_ERROR) {
            if (!password.equals(confirmPassword)) {
                signInEntityMessage = SignInEntityMessage.PASSWORDS_NOT_EQUALS;
            } else {
                signInEntityMessage = SignInEntityMessage.NO_ERROR;
            }
        }
        return signInEntityMessage;
    }

    /**
     * Valid new password, old password
     *
     * @return the message of validation result
     */
    public @NonNull SignInEntityMessage validatePasswordChange(@NonNull String login, @NonNull String newPassword, @NonNull String oldPassword, @NonNull String realOldPassword)
    {
        SignInEntityMessage signInEntityMessage;

        // The order is: empty new password, empty old password, rules on the new password (using
        // login for the login-based policies), old password equal to the stored one (compareTo,
        // case-sensitive), then new password different from old. With old "abc", stored "abc" and
        // a valid new "abc", the result is ALL_PASSWORDS_ARE_IDENTICAL.
        if(newPassword.isEmpty()) {
            signInEntityMessage = SignInEntityMessage.PASSWORD_EMPTY;
        } else if (oldPassword.isEmpty()) {
            signInEntityMessage = SignInEntityMessage.OLD_PASSWORD_EMPTY;
        } else if (!isPasswordValid(newPassword, login)) {
            signInEntityMessage = SignInEntityMessage.PASSWORD_TOO_SHORT;
        } else if (oldPassword.compareTo(realOldPassword) != 0) {
            signInEntityMessage = SignInEntityMessage.BAD_OLD_PASSWORD;
        } else if (oldPassword.equals(newPassword)) {
            signInEntityMessage = SignInEntityMessage.ALL_PASSWORDS_ARE_IDENTICAL;
        } else {
            signInEntityMessage = SignInEntityMessage.NO_ERROR;
        }

        return signInEntityMessage;
    }
}
