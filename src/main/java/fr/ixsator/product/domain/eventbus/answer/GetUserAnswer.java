/*
 * Carries the user returned by a user request, exactly as given.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.User;

public class GetUserAnswer {
    private final User user;

    public GetUserAnswer(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
