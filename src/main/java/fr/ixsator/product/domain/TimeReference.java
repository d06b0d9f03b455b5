/*
 * Declares an empty type that has no fields or methods.
 */
package fr.ixsator.product.domain;

public class TimeReference {

}
