/*
 * Looks up a string resource by ID through the held Context. An unknown ID makes the lookup throw
 * Resources.NotFoundException.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import javax.inject.Inject;

public class StringProvider {

    private final Context context;

    @Inject
    public StringProvider(Context context) {
        this.context = context;
    }

    public String getString(int name) {
        return context.getString(name);
    }
}
