/*
 * Login kinds, each carrying a fixed integer code from 0 to 2.
 */
package fr.ixsator.product.presentation.view.type;

public enum LoginType {
    ANONYMOUS(0), PASSWORD(1), UNKNOWN(2);
    private int loginCode;

    LoginType(int loginCode) {
        this.loginCode = loginCode;
    }

    public int getLoginCode() {
        return loginCode;
    }

}
