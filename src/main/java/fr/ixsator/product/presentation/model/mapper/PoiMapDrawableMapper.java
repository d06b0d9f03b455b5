/*
 * Parses entries of the form id;label into PoiProviderEntity objects, keeping input order and
 * returning an empty list for null input.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.presentation.model.entity.PoiProviderEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PoiMapDrawableMapper {

    private static final String SEPARATOR = ";";

    @Inject
    public PoiMapDrawableMapper() {
    }

    public List<PoiProviderEntity> translate(List<String> poiEntries) {
        List<PoiProviderEntity> entities = new ArrayList<>();
        if (poiEntries != null) {
            for (String poiEntry : poiEntries) {
                // Example: "12;Bus" gives id 12 and label "Bus". Fields after the second are
                // ignored; an entry without the separator or with a non-numeric id throws.
                String[] id_label = poiEntry.split(SEPARATOR);
                int id = Integer.parseInt(id_label[0]);
                String label = id_label[1];
                entities.add(new PoiProviderEntity(id, label));
            }
        }
        return entities;
    }
}
