/*
 * Holds the grant-type and scope strings for OAuth 2.0 token requests: the password grant type and
 * both scopes are read from the Context's string resources, while the other two grant types are
 * fixed literals.
 */
package fr.ixsator.product.data.http;

import android.content.Context;

import fr.ixsator.product.data.R;

public class WebServiceConfig {

    private final String grantTypePassword;
    private final String clientCredentialsType;
    private final String refreshTokenType;
    private final String appMobileScope;
    private final String userScope;

    /**
     * Values are read once here and never re-read, so a resource change needs a new instance.
     */
    public WebServiceConfig(Context context) {
        this.grantTypePassword = context.getResources().getString(R.string.generated__grant_type_password);
        this.clientCredentialsType = "client_credentials";
        this.refreshTokenType = "refresh_token";
        this.appMobileScope = context.getResources().getString(R.string.generated__scope_app_mobile);
        this.userScope = context.getResources().getString(R.string.generated__scope_user);
    }

    public String getGrantTypePassword() {
        return grantTypePassword;
    }

    public String getRefreshTokenType() {
        return refreshTokenType;
    }

    public String getUserScope() {
        return userScope;
    }
}
