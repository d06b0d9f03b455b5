/*
 * Marker interface that declares no methods, so implementing it adds no behavior.
 */
package fr.ixsator.product.presentation.view.callback;

public interface DeletePlannedTripCallback {
}
