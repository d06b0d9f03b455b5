/*
 * Stores and returns one messaging registration id String.
 */
package fr.ixsator.product.domain.repository;

public interface MessagingRegistrationRepository {
    public String getRegistrationId();

    public void setRegistrationId(String registrationId);
}
