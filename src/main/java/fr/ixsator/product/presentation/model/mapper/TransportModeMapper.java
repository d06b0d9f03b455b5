/*
 * Wraps transport mode names in TransportModeEntity objects in input order, marking as checked
 * those whose name is contained in the given set.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.presentation.model.entity.TransportModeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TransportModeMapper {

    @Inject
    public TransportModeMapper() {
    }

    public List<TransportModeEntity> translate(final List<String> transportModes, final Set<String> checkedTransportModeNames) {
        final List<TransportModeEntity> transportModeEntities = new ArrayList<>();
        // A null list gives an empty result. The set must be non-null whenever the list has
        // entries, since it is queried once per name.
        if (transportModes != null) {
            for (final String transportName : transportModes) {
                TransportModeEntity transportModeEntity = new TransportModeEntity(transportName);
                if (checkedTransportModeNames.contains(transportName)) {
                    transportModeEntity.setChecked(true);
                }
                transportModeEntities.add(transportModeEntity);
            }
        }
        return transportModeEntities;
    }
}
