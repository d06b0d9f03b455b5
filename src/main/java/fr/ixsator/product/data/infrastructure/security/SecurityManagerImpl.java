/*
 * Implements the domain SecurityManager contract; it only stores the context given to its
 * constructor.
 */
package fr.ixsator.product.data.infrastructure.security;

import android.content.Context;

public class SecurityManagerImpl implements fr.ixsator.product.domain.infrastructure.security.SecurityManager {
    private Context context;

    public SecurityManagerImpl(Context context) {
        this.context = context;
    }

}
