/*
 * Maps user data between database objects, HTTP responses and the User domain model, and filters
 * server password policies. The class has no state, and every mapping method builds a new object
 * from its arguments.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.UserDataBaseObject;
import fr.ixsator.product.data.http.response.UserDataResponse;
import fr.ixsator.product.data.http.response.UserResponse;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.PasswordPoliciesType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserTranslator {

    @Inject
    public UserTranslator() {

    }

    /**
     * Copies each argument into the field of the same name; the groupIds list is stored by
     * reference, so later changes to that list show through the database object.
     */
    public UserDataBaseObject toUserDataBaseObject(String userMail, String password, String userId, String token, String refreshToken, Date endDateToken, ArrayList<Integer> groupIds) {
        UserDataBaseObject userDataBaseObject = new UserDataBaseObject();
        userDataBaseObject.userMail = userMail;
        userDataBaseObject.password = password;
        userDataBaseObject.userId = userId;
        userDataBaseObject.token = token;
        userDataBaseObject.refreshToken = refreshToken;
        userDataBaseObject.endDateToken = endDateToken;
        userDataBaseObject.groupIds = groupIds;
        return userDataBaseObject;
    }

    public User toUser(UserDataBaseObject userDataBaseObject) {
        // userId is passed after endDateToken, matching the order of this seven-argument User
        // constructor rather than the order of the database fields.
        return new User(userDataBaseObject.userMail, userDataBaseObject.password, userDataBaseObject.token, userDataBaseObject.refreshToken, userDataBaseObject.endDateToken, userDataBaseObject.userId, userDataBaseObject.groupIds);
    }

    public User toUserFromDataResponse(UserDataResponse userDataResponse) {
        // A null response returns the shared UserRepository.DEFAULT_USER rather than a new User.
        User user = UserRepository.DEFAULT_USER;

        if (userDataResponse != null) {
            user = new User(userDataResponse.email, userDataResponse.password, userDataResponse.userId, userDataResponse.groupIds);
        }

        return user;
    }

    public User toUserFromResponse(UserResponse userResponse, String password, String token, String refreshToken, Date endDateToken) {
        // Identity fields come from the response's data, while the password and token fields come
        // from the caller; a null userResponse or null data throws NullPointerException.
        UserDataResponse userDataResponse = userResponse.data;
        return new User(userDataResponse.email, password, token, refreshToken, endDateToken, userDataResponse.userId, userDataResponse.groupIds);
    }

    /**
     * Keeps only entries whose key belongs to a known PasswordPoliciesType and whose value differs
     * from that type's default. Example: if a type's default is "0", a value "8" under its key is
     * kept, "0" is dropped and a missing key is skipped. A key present with a null value is kept,
     * since equals(null) is false.
     */
    public Map<PasswordPoliciesType, String> toPasswordPolicies(HashMap<String, String> policies) {
        Map<PasswordPoliciesType, String> passwordPolicies = new HashMap<>();

        for (PasswordPoliciesType passwordPoliciesType : PasswordPoliciesType.values()) {
            String key = passwordPoliciesType.getKey();
            if (policies.containsKey(key)) {
                String value = policies.get(key);
                if (!passwordPoliciesType.getDefaultValue().equals(value)) {
                    passwordPolicies.put(passwordPoliciesType, value);
                }
            }
        }

        return passwordPolicies;
    }
}
