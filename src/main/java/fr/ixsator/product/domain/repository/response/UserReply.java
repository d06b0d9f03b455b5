/*
 * Holds a user and a status code. When only a status is given, the user is
 * UserRepository.DEFAULT_USER, so getUser returns that shared default rather than null. Check the
 * status to tell it apart from a real user.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class UserReply {

    private final StatusCodeType statusCode;
    private final User user;


    public UserReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.user = UserRepository.DEFAULT_USER;
    }

    public UserReply(StatusCodeType statusCode, User user) {
        this.statusCode = statusCode;
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

}
