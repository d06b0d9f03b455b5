/*
 * Empty marker interface: it declares no methods and only tags the types that implement it.
 */
package fr.ixsator.product.presentation.model;

public interface Bindable {
}
