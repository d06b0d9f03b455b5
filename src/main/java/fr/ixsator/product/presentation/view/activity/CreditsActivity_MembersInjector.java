/*
 * Assigns the adapter factory to a CreditsActivity's package-private field, which setUpCreditList
 * later reads.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class CreditsActivity_MembersInjector {
  public static void injectAdapterFactory(
      CreditsActivity instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
