/*
 * Declares event posting, subscriber registration and lookup by class, and release.
 */
package fr.ixsator.product.domain.eventbus;

public interface EventBus {

    void release();

    void post(Object event);

    boolean isRegistered(Class eventSubscriberClass);

    void register(Object object);

    void unregister(Object object);

}
