/*
 * Marker interface with no methods; Line implements it.
 */
package fr.ixsator.product.domain.model;

public interface Favorizable {

}
