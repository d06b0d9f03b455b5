/*
 * Reports a followed platform id with its notifiable flag, or that following stopped.
 */
package fr.ixsator.product.presentation.view.callback;

public interface TripFollowSectionCallback {

    void onSectionFollowed(String platformId, boolean isPlatformNotifiable);

    void onFollowStopped();

}
