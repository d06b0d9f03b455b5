/*
 * Turns user-related HTTP calls made through HttpRequestMaker into domain reply objects that carry
 * a StatusCodeType. Each public method starts from a NETWORK_ISSUE reply and replaces it only once
 * the request returns without an IOException. A null response body becomes UNKNOWN_ERROR, a
 * non-success code becomes a bare reply, and a success code becomes a reply with its payload.
 * UserTranslator converts the password-policy and user payloads, and both update methods share
 * buildUpdateUserReply. An IOException is logged at WARNING and the NETWORK_ISSUE reply is
 * returned, while other exceptions reach the caller.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.HttpCallback;
import fr.ixsator.product.data.http.response.PasswordPoliciesResponse;
import fr.ixsator.product.data.http.response.SubscribeToPushResponse;
import fr.ixsator.product.data.http.response.UpdateUserResponse;
import fr.ixsator.product.data.http.response.UserResponse;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.response.PasswordPoliciesReply;
import fr.ixsator.product.domain.repository.response.SubscribeToPushReply;
import fr.ixsator.product.domain.repository.response.UpdateUserReply;
import fr.ixsator.product.domain.repository.response.UserReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WebUserProvider implements UserProvider {

    /**
     * Used as the logger name, so every warning from this class goes to one logger named after the
     * class's simple name.
     */
    private static final String logTag = WebUserProvider.class.getSimpleName();
    
    private final HttpRequestMaker requestMaker;
    private final UserTranslator userTranslator;

    public WebUserProvider(HttpRequestMaker requestMaker, UserTranslator userTranslator) {
        this.requestMaker = requestMaker;
        this.userTranslator = userTranslator;
    }

    /**
     * Shared by updateUser and updateUserWithPassword once their request has returned. A null body
     * yields UNKNOWN_ERROR; otherwise the body's statusCode is mapped, and response.data.result is
     * copied into the reply only when that status is a success.
     */
    private UpdateUserReply buildUpdateUserReply(HttpCallback<UpdateUserResponse> httpCallback) {
        UpdateUserReply reply;
        UpdateUserResponse response = httpCallback.getData();
        if(response != null) {
            StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
            if (statusCode.isSuccess()) {
                reply = new UpdateUserReply(response.data.result, statusCode);
            } else {
                reply = new UpdateUserReply(statusCode);
            }
        } else {
            reply = new UpdateUserReply(StatusCodeType.UNKNOWN_ERROR);
        }
        return reply;
    }

    @Override
    public PasswordPoliciesReply getPasswordPolicies() {
        // Preset so that an IOException thrown by the request leaves NETWORK_ISSUE as the result,
        // since the assignments inside the try are then skipped.
        PasswordPoliciesReply reply = new PasswordPoliciesReply(StatusCodeType.NETWORK_ISSUE);
        try {
            PasswordPoliciesResponse response = requestMaker.getPasswordPolicies().getData();
            // A body without policies is treated like a missing body, so it gives UNKNOWN_ERROR.
            // This holds even when the body's statusCode is an error code, which is then not
            // reported.
            if(response != null && response.policies != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                if (statusCode.isSuccess()) {
                    // UserTranslator turns the raw policies into a map keyed by
                    // PasswordPoliciesType, and that map is handed to the reply together with the
                    // status.
                    Map<PasswordPoliciesType, String> passwordPolicies = userTranslator.toPasswordPolicies(response.policies);
                    reply = new PasswordPoliciesReply(statusCode, passwordPolicies);
                } else {
                    reply = new PasswordPoliciesReply(statusCode);
                }
            } else {
                reply = new PasswordPoliciesReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }

    @Override
    public SubscribeToPushReply subscribeToPush(int channelId, String fcmToken, String userId) {
        SubscribeToPushReply reply = new SubscribeToPushReply(StatusCodeType.NETWORK_ISSUE);
        try {
            SubscribeToPushResponse response = requestMaker.subscribeToPush(channelId, fcmToken, userId).getData();
            if(response != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(response.statusCode);
                if (statusCode.isSuccess()) {
                    // A success status without a confirmation object gives a push state of false
                    // instead of failing on the missing object.
                    boolean pushState = response.confirmation != null && response.confirmation.subscribed;
                    reply = new SubscribeToPushReply(statusCode, pushState);
                } else {
                    reply = new SubscribeToPushReply(statusCode);
                }
            } else {
                reply = new SubscribeToPushReply(StatusCodeType.UNKNOWN_ERROR);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }

    @Override
    public UpdateUserReply updateUser(User user, String email) {
        UpdateUserReply reply = new UpdateUserReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // If this request throws IOException, buildUpdateUserReply is never reached and the
            // preset NETWORK_ISSUE reply is returned.
            HttpCallback<UpdateUserResponse> updateUserResponseHttpCallback = requestMaker.updateUser(user, email);
            reply = buildUpdateUserReply(updateUserResponseHttpCallback);
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }

    @Override
    public UpdateUserReply updateUserWithPassword(User user, String currentPassword, String newPassword) {
        UpdateUserReply reply = new UpdateUserReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Follows the same flow as updateUser; only the request differs, carrying the current
            // and the new password.
            HttpCallback<UpdateUserResponse> response = requestMaker.updateUserWithPassword(user, currentPassword, newPassword);
            reply = buildUpdateUserReply(response);
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }

    @Override
    public UserReply getUser(String login, String password, String token, String refreshToken, Date endDateToken) {
        UserReply reply = new UserReply(StatusCodeType.NETWORK_ISSUE);
        try {
            // Only the login is sent. The other arguments are used solely when building the User
            // from a successful response.
            HttpCallback<UserResponse> userResponseHttpCallback = requestMaker.getUser(login);
            UserResponse userResponse = userResponseHttpCallback.getData();
            if (userResponse != null) {
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(userResponse.statusCode);
                if (statusCode.isSuccess()) {
                    // The password, token, refresh token and token expiry date come from the caller,
                    // not from the response. The translator merges them with the fetched body.
                    User user = userTranslator.toUserFromResponse(userResponse, password, token, refreshToken, endDateToken);
                    reply = new UserReply(statusCode, user);
                } else {
                    reply = new UserReply(statusCode);
                }
            } else {
                // With no body, the reply reports the callback's own HTTP status instead of a
                // blanket UNKNOWN_ERROR, so a failed call keeps its specific code.
                StatusCodeType statusCode = StatusCodeType.fromHttpCode(userResponseHttpCallback.getStatusCode());
                // A success code with an empty body cannot produce a User, so it is turned into
                // UNKNOWN_ERROR. The check compares against the SUCCESS constant itself rather
                // than calling isSuccess().
                if(statusCode == StatusCodeType.SUCCESS) {
                    statusCode = StatusCodeType.UNKNOWN_ERROR;
                }
                reply = new UserReply(statusCode);
            }
        } catch (IOException e) {
            Logger.getLogger(logTag).log(Level.WARNING, "No response for request", e);
        }
        return reply;
    }
}
