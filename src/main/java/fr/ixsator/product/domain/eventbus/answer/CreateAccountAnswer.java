package fr.ixsator.product.domain.eventbus.answer;

/**
 * Posted when the account was created; carries the credentials so the receiver can log in.
 */
public class CreateAccountAnswer {

    private final String login;
    private final String password;

    public CreateAccountAnswer(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
