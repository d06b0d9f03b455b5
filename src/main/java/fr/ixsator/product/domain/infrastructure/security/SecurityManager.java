/*
 * Declares an empty interface that requires no methods of its implementers.
 */
package fr.ixsator.product.domain.infrastructure.security;

public interface SecurityManager {
}
