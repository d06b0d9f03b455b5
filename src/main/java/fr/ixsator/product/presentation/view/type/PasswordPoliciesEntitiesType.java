/*
 * Turns a map from password policy to string value into text for the user. buildRulesText writes a
 * header followed by one bullet line per policy that is present, in a fixed order, and uses plural
 * resources for integer-valued policies. buildHintText writes a short hint made of the minimum
 * length, a comma-separated list of syntax rules and a login rule. Each entry links a domain
 * policy to a string resource, or to -1 when it has no hint message, and resolveMessage turns -1
 * into an empty string.
 */
package fr.ixsator.product.presentation.view.type;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum PasswordPoliciesEntitiesType {
    DISALLOWED_CHARS(PasswordPoliciesType.DISALLOWED_CHARS, -1),
    MAX_NO_OF_ALLOWED_REPETITIONS(PasswordPoliciesType.MAX_NO_OF_ALLOWED_REPETITIONS, -1),
    MIN_NO_OF_LOWER_CASE_CHARS(PasswordPoliciesType.MIN_NO_OF_LOWER_CASE_CHARS, -1),
    MIN_NO_OF_NUMBERS(PasswordPoliciesType.MIN_NO_OF_NUMBERS, R.string.number_password_rules),
    MIN_NO_OF_SYMBOLS(PasswordPoliciesType.MIN_NO_OF_SYMBOLS, R.string.special_caracter_password_policies),
    MIN_NO_OF_UPPER_CASE_CHARS(PasswordPoliciesType.MIN_NO_OF_UPPER_CASE_CHARS, R.string.upper_lower_case_password_policies),
    MIN_PASSWORD_LENGTH(PasswordPoliciesType.MIN_PASSWORD_LENGTH, R.string.length_password_policies),
    PWD_NOT_CONTAINS_LOGIN(PasswordPoliciesType.PWD_NOT_CONTAINS_LOGIN, R.string.login_derivation_password_policies),
    PWD_NOT_EQUALS_LOGIN(PasswordPoliciesType.PWD_NOT_EQUALS_LOGIN, -1),
    UNICODE_CHAR_SET_RANGES(PasswordPoliciesType.UNICODE_CHAR_SET_RANGES, -1);
    /**
     * Sentinel equal to the -1 literal used in the entries above; resolveMessage compares against
     * it.
     */
    private static final int NO_MESSAGE = -1;
    private final int messageResId;
    private final PasswordPoliciesType policyType;

    PasswordPoliciesEntitiesType(PasswordPoliciesType policyType, int messageResId) {
        this.policyType = policyType;
        this.messageResId = messageResId;
    }

    private static String resolveMessage(Context context, int messageResId) {
        // Because of this check, -1 is never passed to getString. An entry without a message
        // contributes an empty string instead of a resource lookup.
        return messageResId != NO_MESSAGE ? context.getString(messageResId) : "";
    }

    public static String buildRulesText(Map<PasswordPoliciesType, String> passwordPolicies,Context context) {
        // An empty map yields an empty string, without even the header line.
        if (passwordPolicies.isEmpty())
            return "";

        StringBuilder rules = new StringBuilder();
        // The header comes first. Each appendRule call below adds a bullet only if its key is
        // present, so the output order follows these calls and not the iteration order of the map.
        rules.append(context.getString(R.string.password_policies_rules));
        appendRule(passwordPolicies, rules, PasswordPoliciesType.MIN_PASSWORD_LENGTH, R.plurals.password_policies_min_caracter, context);
        appendRule(passwordPolicies, rules, PasswordPoliciesType.MIN_NO_OF_LOWER_CASE_CHARS, R.plurals.password_policies_min_lower_case_caracter, context);
        appendRule(passwordPolicies, rules, PasswordPoliciesType.MIN_NO_OF_UPPER_CASE_CHARS, R.plurals.password_policies_uppercase_caracter, context);
        appendRule(passwordPolicies, rules, PasswordPoliciesType.MIN_NO_OF_SYMBOLS, R.plurals.password_policies_min_symbol, context);
        appendRule(passwordPolicies, rules, PasswordPoliciesType.MIN_NO_OF_NUMBERS, R.plurals.password_policies_min_number_caracter, context);
        // These two calls pass plain string resources rather than plurals. appendRule reads them
        // with getString unless the policy's value type is INTEGER.
        appendRule(passwordPolicies, rules, PasswordPoliciesType.PWD_NOT_CONTAINS_LOGIN, R.string.password_policies_not_contain_login, context);
        appendRule(passwordPolicies, rules, PasswordPoliciesType.PWD_NOT_EQUALS_LOGIN, R.string.password_policies_not_equal_login, context);

        return rules.toString();
    }

    /**
     * Gathers the present upper-case, number and symbol rules in that order. If none is present,
     * it appends nothing. Otherwise it writes the prefix and a space, then each message. For
     * example, with upper-case and numbers present it writes "prefix upperMsg, numberMsg. "
     * followed by one more space.
     */
    private static void appendSyntaxRules(Map<PasswordPoliciesType, String> passwordPolicies, Context context, StringBuilder builder) {
        List<PasswordPoliciesEntitiesType> syntaxRules = new ArrayList<>();

        collectIfPresent(passwordPolicies, syntaxRules, MIN_NO_OF_UPPER_CASE_CHARS);
        collectIfPresent(passwordPolicies, syntaxRules, MIN_NO_OF_NUMBERS);
        collectIfPresent(passwordPolicies, syntaxRules, MIN_NO_OF_SYMBOLS);

        if (syntaxRules.isEmpty()) return;

        builder.append(context.getString(R.string.syntax_rules_prefix_password_policies));
        builder.append(" ");
        for (int i = 0; i < syntaxRules.size(); i++) {
            PasswordPoliciesEntitiesType rule = syntaxRules.get(i);
            builder.append(resolveMessage(context, rule.messageResId));
            // Every item but the last is followed by ", ", and the last is followed by ". ".
            builder.append(i == syntaxRules.size() - 1 ? ". " : ", ");
        }
        // This space separates the syntax sentence from the login message that buildHintText may
        // add next.
        builder.append(" ");
    }

    /**
     * Adds a bullet line, a newline followed by "  * ", only for policies present in the map. For
     * INTEGER value types, the stored string is parsed and used both as the plural quantity and as
     * the format argument. For example, "8" gives getQuantityString(res, 8, 8). A value that is
     * not numeric, or is null, throws NumberFormatException at Integer.valueOf.
     */
    private static void appendRule(Map<PasswordPoliciesType, String> passwordPolicies, StringBuilder builder, PasswordPoliciesType passwordPoliciesType, int rulePluralRes, Context context) {
        if (passwordPolicies.containsKey(passwordPoliciesType)) {
            builder.append("\n");
            builder.append("  * ");

            switch (passwordPoliciesType.getValueType()) {
                case INTEGER:
                    int value = Integer.valueOf(passwordPolicies.get(passwordPoliciesType));
                    builder.append(context.getResources().getQuantityString(rulePluralRes, value, value));
                    break;
                default:
                    builder.append(context.getResources().getString(rulePluralRes));
            }
        }
    }

    private static void collectIfPresent(Map<PasswordPoliciesType, String> passwordPolicies, List<PasswordPoliciesEntitiesType> syntaxRules, PasswordPoliciesEntitiesType entity) {
        // Looks up the map by the entry's domain policy type, not by the entry itself.
        if (passwordPolicies.containsKey(entity.policyType)) {
            syntaxRules.add(entity);
        }
    }

    /**
     * Builds the hint in this order: minimum length, then syntax rules, then login. If either
     * login policy is present, it appends the same single message, the one attached to
     * PWD_NOT_CONTAINS_LOGIN. An empty map gives an empty string.
     */
    public static String buildHintText(Map<PasswordPoliciesType, String> passwordPolicies, Context context) {

        StringBuilder hintText = new StringBuilder();

        // Minimum password length
        if (passwordPolicies.containsKey(PasswordPoliciesType.MIN_PASSWORD_LENGTH)) {
            String minPasswordLength = passwordPolicies.get(PasswordPoliciesType.MIN_PASSWORD_LENGTH);
            // The length message is used as the format pattern, and the raw string value, for
            // example "8", is its argument.
            hintText.append(String.format(resolveMessage(context, MIN_PASSWORD_LENGTH.messageResId), minPasswordLength));
            hintText.append(" ");
        }

        // Syntax rules
        appendSyntaxRules(passwordPolicies, context, hintText);

        // Login derivation
        if (passwordPolicies.containsKey(PasswordPoliciesType.PWD_NOT_CONTAINS_LOGIN) ||
                passwordPolicies.containsKey(PasswordPoliciesType.PWD_NOT_EQUALS_LOGIN))
            hintText.append(resolveMessage(context, PWD_NOT_CONTAINS_LOGIN.messageResId));

        return hintText.toString();
    }
}
