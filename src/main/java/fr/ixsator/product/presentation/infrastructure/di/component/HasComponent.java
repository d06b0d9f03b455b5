/*
 * Lets an object expose a component of type C to callers.
 */
package fr.ixsator.product.presentation.infrastructure.di.component;

public interface HasComponent<C> {
  C getComponent();
}
