/*
 * An empty interface that any class may implement freely.
 */
package fr.ixsator.product.domain.infrastructure.provider;

public interface TimeReferenceProvider {
}
