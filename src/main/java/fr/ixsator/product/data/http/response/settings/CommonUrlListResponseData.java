/*
 * Each URL is kept as the raw string Gson read, with no parsing or checking here. A key absent
 * from the body leaves its field null, so callers must test it before opening it.
 */
package fr.ixsator.product.data.http.response.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Fixed URLs of one language.
 */
public class CommonUrlListResponseData {

    @SerializedName(value = "FeedbackUrl")
    public String feedbackUrl;

    @SerializedName(value = "HelpUrl")
    public String helpUrl;

    @SerializedName(value = "ForgottenPasswordUrl")
    public String forgottenPasswordUrl;

    @SerializedName(value = "PrivacyAndTermsUrl")
    public String privacyAndTermsUrl;

    @SerializedName(value = "LineDisruptionUrl")
    public String lineDisruptionUrl;

    @SerializedName(value = "DisruptionUrl")
    public String disruptionUrl;
}
