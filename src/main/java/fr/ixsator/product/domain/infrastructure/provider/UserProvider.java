/*
 * Declares user account calls: password policies, push subscription, profile updates and fetching
 * a user.
 */
package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.response.PasswordPoliciesReply;
import fr.ixsator.product.domain.repository.response.SubscribeToPushReply;
import fr.ixsator.product.domain.repository.response.UpdateUserReply;
import fr.ixsator.product.domain.repository.response.UserReply;

import java.util.Date;

/**
 * getUser returns a UserReply, and both update calls return an UpdateUserReply.
 * updateUserWithPassword takes two extra strings.
 */
public interface UserProvider {

    PasswordPoliciesReply getPasswordPolicies();

    /**
     * Takes an int channel id, with the token and the user id as strings.
     */
    SubscribeToPushReply subscribeToPush(int channelId, String fcmToken, String userId);

    UpdateUserReply updateUser(User user, String email);

    UpdateUserReply updateUserWithPassword(User user, String currentPassword, String newPassword);

    /**
     * Every credential form goes into one call: login, password, token, refresh token and the
     * token's end Date.
     */
    UserReply getUser(String login, String password, String token, String refreshToken, Date endDateToken);
}
