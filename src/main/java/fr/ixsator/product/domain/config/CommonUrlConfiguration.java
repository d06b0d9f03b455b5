/*
 * Supplies feedback, help, forgot-password and Rgpd policies URL or path strings.
 */
package fr.ixsator.product.domain.config;

public interface CommonUrlConfiguration {

    String getFeedbackUrlSuffix();

    String getHelpUrl();

    String getForgotPasswordPath();

    String getRgpdPoliciesPath();

}
