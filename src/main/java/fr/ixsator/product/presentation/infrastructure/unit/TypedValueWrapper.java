/*
 * Reads a float-valued Android resource by resolving it into a TypedValue, following resource
 * references before getFloat is called.
 */
package fr.ixsator.product.presentation.infrastructure.unit;

import android.content.Context;
import android.util.TypedValue;

public class TypedValueWrapper {

    private final Context context;

    public TypedValueWrapper(Context context) {
        this.context = context;
    }

    public float getFloatResource(int resourceId) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(resourceId, typedValue, true);
        return typedValue.getFloat();
    }
}
