package fr.ixsator.product.presentation.model.entity;

/**
 * A point-of-interest provider read from an "id;label" entry.
 */
public class PoiProviderEntity {
    public final int id;
    public final String label;

    public PoiProviderEntity(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
