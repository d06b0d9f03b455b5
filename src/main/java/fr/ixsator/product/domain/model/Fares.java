/*
 * Serializable fare result: an id, a total price, a flag, and per-section fare details, all final.
 */
package fr.ixsator.product.domain.model;

import java.io.Serializable;
import java.util.List;

public class Fares implements Serializable {
    private final String id;
    private final Float price;
    private final Boolean presto;
    private final List<FaresDetails> sections;

    /**
     * The primitive price and presto parameters are boxed on assignment, so objects built here
     * never hold null for them.
     */
    public Fares(String id, float price, boolean presto, List<FaresDetails> sections) {
        this.id = id;
        this.price = price;
        this.presto = presto;
        this.sections = sections;
    }

    public String getId() {
        return id;
    }
    public Float getPrice() {
        return price;
    }
    public Boolean isPresto() {
        return presto;
    }

    public List<FaresDetails> getSections() {
        return sections;
    }

    /**
     * Calls sections.toString, so a null sections list makes toString throw NullPointerException.
     */
    @Override
    public String toString() {
        return super.toString() + " id = " + id + " | price = " + price +
                " | isPresto = " + presto + " | section = " + sections.toString();
    }
}
