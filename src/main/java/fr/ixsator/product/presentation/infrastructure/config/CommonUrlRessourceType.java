package fr.ixsator.product.presentation.infrastructure.config;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CommonUrlType;

/**
 * Enum that groups the specific ID of the ressources utilized to access to the CommonUrlType localized addresses
 */
public enum CommonUrlRessourceType {
    /** Feedback ressource type */
    FEEDBACK(R.string.generated__web_view_common_url_feedback_fr, R.string.generated__web_view_common_url_feedback_en,  CommonUrlType.FEEDBACK),
    /** Help ressource type */
    HELP(R.string.generated__web_view_common_url_help_fr, R.string.generated__web_view_common_url_help_en,  CommonUrlType.HELP),
    /** ForgottenPassword ressource type */
    FORGOTTEN_PASSWORD(R.string.generated__web_view_common_url_forgotten_password_fr, R.string.generated__web_view_common_url_forgotten_password_en, CommonUrlType.FORGOTTEN_PASSWORD),
    /** PrivacyAndTerms ressource type */
    PRIVACY_AND_TERMS(R.string.generated__web_view_common_url_privacy_and_terms_fr, R.string.generated__web_view_common_url_privacy_and_terms_en, CommonUrlType.PRIVACY_AND_TERMS),
    /** LineDisruption ressource type */
    LINE_DISRUPTION(R.string.generated__web_view_common_url_line_disruption_fr, R.string.generated__web_view_common_url_line_disruption_en, CommonUrlType.LINE_DISRUPTION),
    /** Disruption ressource type */
    DISRUPTION(R.string.generated__web_view_common_url_disruption_fr, R.string.generated__web_view_common_url_disruption_en, CommonUrlType.DISRUPTION);

    /** Ressource id of the French address of the common URL type*/
    private final int frenchResId;

    /** Ressource id of the English address of the common URL type*/
    private final int englishResId;

    /** URL type of the CommonUrlRessourceType */
    private final CommonUrlType urlType;

    /**
     * Private constructor of CommonUrlRessourceType enum
     * @param frenchResId ressource id of French common URL
     * @param englishResId ressource id of English common URL
     * @param urlType URL type of the CommonUrlRessourceType
     */
    private CommonUrlRessourceType(int frenchResId, int englishResId,  CommonUrlType urlType) {
        // Each constant has exactly two localized ids, French and English; no other language has
        // an entry in this enum.
        this.frenchResId = frenchResId;
        this.englishResId = englishResId;
        this.urlType = urlType;
    }


    /**
     * Accessor on ressource ID representing the French address of the CommonUrlType
     * @return  French address
     */
    public int getFrenchResId() {
        // This returns a string resource id, not the address; resolve it through the resources to
        // obtain the URL.
        return this.frenchResId;
    }

    /**
     * Accessor on ressource ID representing the English address of the CommonUrlType
     * @return  English address
     */
    public int getEnglishResId() {
        return this.englishResId;
    }

    /**
     * Accessor on URL type of the CommonUrlRessourceType
     */
    public CommonUrlType getUrlType() {
        // Each CommonUrlType appears once in this enum, so searching by URL type finds at most one
        // constant.
        return this.urlType;
    }


}
