/*
 * Marker interface extending UseCase without declaring any members of its own.
 */
package fr.ixsator.product.domain.usecase;

public interface ConcurrentUseCase extends UseCase
{
}
