package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.User;

import java.util.ArrayList;
import java.util.Date;

public interface UserRepository {

    /**
     * Interface fields are static final. CREATED is fixed once, when UserRepository is
     * initialised, not per use.
     */
    public static final Date CREATED = new Date(); // set to now
    /**
     * One shared placeholder instance built from CREATED. AuthenticationReply's status-only
     * constructor hands it out, so every such reply holds the same User.
     */
    public static User DEFAULT_USER = new User("toto",
                                                "123",
                                                "",
                                                "",
                                                CREATED,
                                                "",
                                                new ArrayList<Integer>());

    /**
     * Returns the user
     * @return the user
     */
    public User getUser();

    /**
     * Set the user identifier.
     * @param userId the user identifier
     */
    public void setUserId(String userId);

    /**
     * Save the user data.
     * @param mail mail
     * @param password password
     * @param userId user identifier
     * @param token access token
     * @param refreshToken refresh token
     * @param groupIds group identifiers
     * @param endDateToken token expiry date
     */
    public void saveUser(String mail, String password, String userId, String token, String refreshToken,
                         ArrayList<Integer> groupIds, Date endDateToken);

    /**
     * Save the tokens of the stored user.
     * @param token the access token
     * @param refreshToken the refresh token
     * @param endDateToken the token expiry date
     */
    public void setTokens(String token, String refreshToken, Date endDateToken);

    /**
     * Delete information for this user.
     */
    public void clearUser();

    /**
     * set the new email
     * @param userMail the email
     */
    public void setUserMail(String userMail);

    /**
     * set the new password
     * @param password the password
     */
    public void setPassword(String password);
}
