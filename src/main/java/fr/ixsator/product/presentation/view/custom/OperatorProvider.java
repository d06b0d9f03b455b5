package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * This interface manages the transport operator drawables and names.
 */
public interface OperatorProvider {
    /**
     * Provide the {@link Drawable} may be displayed in the interface as the transport provider logo
     * @param context the context to get resources
     * @param serverId the server operator Id to find the client operatorId to get icon drawable
     * @return {@link Drawable} as result or null if no icon is available for the operatorId
     */
    Drawable getProviderIcon(Context context, int serverId);

    /**
     * Provide the transport operator name may be displayed in the interface
     * @param context the context to get resources
     * @param serverId the server operator Id to find the client operatorId to get name
     * @param defaultName the name returned if no operator is found
     * @return {@link String}
     */
    String getProviderName(Context context, int serverId, String defaultName);

    /**
     * Provide the {@link Drawable} may be displayed in the interface as a sub icon about the provider
     * @param context to get resources
     * @param serverId the server operator Id to find the client operatorId to get icon drawable
     * @return {@link Drawable} as result or null if no icon is available for the operatorId
     */
    Drawable getAdditionalProviderIcon(Context context, int serverId);

}
