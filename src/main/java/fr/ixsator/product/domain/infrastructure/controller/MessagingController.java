/*
 * Contract for checking whether messaging is available and whether a component id is subscribed.
 */
package fr.ixsator.product.domain.infrastructure.controller;

public interface MessagingController {

    boolean isAvailable();

    boolean isSubscribed(String componentId);
}
