/*
 * Labelled diversion geometry: a list of polylines, each a list of coordinates, stored by
 * reference exactly as given.
 */
package fr.ixsator.product.domain.model;

import java.util.List;

public class Diversion {

    private List<List<Coordinate>> sections;

    private String label;

    public Diversion(List<List<Coordinate>> sections, String label) {
        this.sections = sections;
        this.label = label;
    }

    public List<List<Coordinate>> getSections() {
        return sections;
    }

    public String getLabel() {
        return label;
    }
}
