/*
 * Contract that exposes a messaging id and push token and allows resetting the id.
 */
package fr.ixsator.product.domain.infrastructure.controller;

public interface MessagingIdController {

    void resetId();

    String getMessagingId();

    String getPushToken();
}
