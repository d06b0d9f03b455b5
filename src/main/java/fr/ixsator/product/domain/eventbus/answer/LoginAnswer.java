package fr.ixsator.product.domain.eventbus.answer;

/**
 * Login result that stores only a logged-in flag.
 */
public class LoginAnswer {
    private final boolean loggedIn;

    public LoginAnswer(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
