/*
 * Sets each injected dependency of TermsAndGPDRProposalActivity by writing straight to its
 * package-visible field, one static method per field, with no check on the value passed.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;

public final class TermsAndGPDRProposalActivity_MembersInjector {

    public static void injectUserPreferences(TermsAndGPDRProposalActivity instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectAppSettingsConfiguration(TermsAndGPDRProposalActivity instance, AppSettingsConfiguration appSettingsConfiguration) {
        instance.appSettingsConfiguration = appSettingsConfiguration;
    }
}
