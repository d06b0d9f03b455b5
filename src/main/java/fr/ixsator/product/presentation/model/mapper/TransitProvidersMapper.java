/*
 * Parses provider lines of the form name;id1,id2 with an optional third field into
 * TransitProviderEntity objects. An entity is marked checked when any of its ids is in the given
 * selection.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TransitProvidersMapper {

    private static final String PROVIDER_SEPARATOR = ";";

    private static final String PROVIDER_ID_SEPARATOR = ",";

    @Inject
    public TransitProvidersMapper() {
        super();
    }

    /**
     * Same parse with an empty selection, so no entity comes back checked.
     */
    public List<TransitProviderEntity> translate(final List<String> apps) {
        return translate(apps, new HashSet<>());
    }

    public List<TransitProviderEntity> translate(final List<String> apps, final Set<String> checkedAppIds) {
        final List<TransitProviderEntity> transitProviderEntities = new ArrayList<>();
        // A null list yields an empty result rather than an exception.
        if (apps != null) {
            for (final String app : apps) {
                final String[] appTab = app.split(PROVIDER_SEPARATOR);
                final String name = appTab[0];
                // The line "name;1,2" gives ids [1, 2] and, lacking a third field, passes null. A
                // line without a semicolon throws ArrayIndexOutOfBoundsException when the second
                // field is read.
                final List<String> ids = Arrays.asList(appTab[1].split(PROVIDER_ID_SEPARATOR));
                String do_not_display_acf_marker = appTab.length > 2 ? appTab[2] : null;
                TransitProviderEntity entity = new TransitProviderEntity(name, ids,do_not_display_acf_marker);
                // One matching id is enough. With ids [1, 2] and selection {2} the entity is
                // checked, and the loop stops at the first match.
                for (String id : ids) {
                    if (checkedAppIds.contains(id)) {
                        entity.setChecked(true);
                        break;
                    }
                }
                transitProviderEntities.add(entity);

            }
        }
        return transitProviderEntities;
    }
}
