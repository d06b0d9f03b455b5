package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This {@link OperatorProviderImpl} manages the transport operator drawables and names, built from
 * the transit providers resource arrays.
 */
public class OperatorProviderImpl implements OperatorProvider {
    private final DrawableProvider drawableProvider;
    private final TransitProvidersMapper transitProvidersMapper;
    /**
     * Each resource array has its own cache, keyed by server operator id and filled on the first
     * miss.
     */
    private final Map<Integer, Integer> iconIds;
    private final Map<Integer, Integer> additionalIconIds;
    private final Map<Integer, TransitProviderEntity> transitProviderEntities;

    /**
     * default constructor
     * @param drawableProvider the image management utils
     * @param transitProvidersMapper the provider for TransportOperator JSON mapper
     */
    @Inject
    public OperatorProviderImpl(DrawableProvider drawableProvider, TransitProvidersMapper transitProvidersMapper) {
        this.drawableProvider = drawableProvider;
        this.transitProvidersMapper = transitProvidersMapper;
        iconIds = new HashMap<>();
        additionalIconIds = new HashMap<>();
        transitProviderEntities = new HashMap<>();
    }

    private Drawable loadIcon(Context context, int serverId, int arrayId, Map<Integer, Integer> cache) {
        // Only a miss triggers parsing. An id absent from the array is never cached, so every
        // lookup for it re-reads and re-parses the array.
        if (!cache.containsKey(serverId)) {
            String[] transportOperators = context.getResources().getStringArray(arrayId);
            List<TransitProviderEntity> entities = transitProvidersMapper.translate(Arrays.asList(transportOperators));
            for (TransitProviderEntity operator : entities) {
                // Operators without an icon name are skipped, so their ids give null.
                if (operator.transitProviderIcon != null) {
                    // getIdentifier returns 0 when no drawable has that name, and 0 is cached like
                    // any other id.
                    int idResource = context.getResources().getIdentifier(operator.transitProviderIcon, "drawable", context.getPackageName());
                    // For each operator Id associate the right drawable Id
                    // Multiple operatorId have the same drawableId inside as the logo of the provider
                    for (String operatorId : operator.transitProviderServerIds) {
                        // Server ids must be numeric, or Integer.valueOf throws
                        // NumberFormatException. When two operators list the same id, the later
                        // one wins.
                        cache.put(Integer.valueOf(operatorId), idResource);
                    }
                }
            }
        }
        return cache.containsKey(serverId) ? drawableProvider.getDrawable(cache.get(serverId)) : null;
    }

    /**
     * get the Provider icon for a given operator Id
     * @param context the Android context, required to get drawable
     * @param serverId the unique Id of the operator in message.
     * @return the Drawable to display
     */
    @Override
    public Drawable getProviderIcon(Context context, int serverId) {
        return loadIcon(context, serverId, R.array.generated__transit_providers, iconIds);
    }

    /**
     * get the Operator name for the given operator Id
     * @param context the Android context, required to get resources
     * @param serverId the unique Id of the operator in message.
     * @param defaultName the name returned if no operator is found
     * @return the name to display
     */
    @Override
    public String getProviderName(Context context, int serverId, String defaultName) {
        if (!transitProviderEntities.containsKey(serverId)) {
            String[] transportOperators = context.getResources().getStringArray(R.array.generated__transit_providers);
            List<TransitProviderEntity> entities = transitProvidersMapper.translate(Arrays.asList(transportOperators));
            for (TransitProviderEntity operator : entities) {
                // Only operators with an icon name are indexed here too. An operator without an
                // icon therefore yields defaultName.
                if (operator.transitProviderIcon != null) {
                    // For each operator Id associate the right operator entity
                    // Multiple operatorId have the same entity inside that contains
                    // All Ids for the same operator
                    for (String operatorId : operator.transitProviderServerIds) {
                        transitProviderEntities.put(Integer.valueOf(operatorId), operator);
                    }
                }
            }
        }
        return transitProviderEntities.containsKey(serverId) ?
                transitProviderEntities.get(serverId).transitProviderName : defaultName;
    }

    @Override
    public Drawable getAdditionalProviderIcon(Context context, int serverId) {
        // Uses its own cache, so one id can map to different drawables in the two arrays.
        return loadIcon(context, serverId, R.array.generated__transit_providers_additional_icon,
                additionalIconIds);
    }
}
