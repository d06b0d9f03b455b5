/*
 * Decides whether push messaging works for the stored user by sending the stored registration id
 * and the user id to the user provider and returning the subscribed flag of its reply.
 * isSubscribed first saves a new registration id and then runs the same check, which reads that id
 * back from the repository.
 */
package fr.ixsator.product.data.controller;

import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.MessagingRegistrationRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.SubscribeToPushReply;

public class MessagingControllerImpl implements MessagingController {
    
    private final MessagingRegistrationRepository registrationRepository;
    private final UserRepository userRepository;
    private final UserProvider userProvider;
    
    public MessagingControllerImpl(MessagingRegistrationRepository registrationRepository, UserRepository userRepository, UserProvider userProvider) {
        this.registrationRepository = registrationRepository;
        this.userRepository = userRepository;
        this.userProvider = userProvider;
    }

    @Override
    public boolean isAvailable() {
        // Starting at false makes a missing user, a missing registration id or a null reply all
        // return false.
        boolean isSubscribed = false;
        User user = userRepository.getUser();
        
        if (user != null) {
            // Check user's messaging subscription
            String registrationId = registrationRepository.getRegistrationId();
            if (registrationId != null) {
                SubscribeToPushReply response = userProvider.subscribeToPush(2, registrationId, user.getUserId());
                if (response != null) {
                    isSubscribed = response.getSubscribed();
                }
            }
        }
        
        return isSubscribed;
    }

    @Override
    public boolean isSubscribed(String registrationId) {
        // Must come before the check, since isAvailable takes the id from the repository and not
        // from an argument.
        registrationRepository.setRegistrationId(registrationId);
        
        return isAvailable();
    }
    
}
