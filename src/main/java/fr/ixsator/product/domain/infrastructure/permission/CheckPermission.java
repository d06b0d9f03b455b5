/*
 * Declares no members, so any class can implement it.
 */
package fr.ixsator.product.domain.infrastructure.permission;

public interface CheckPermission {
}
