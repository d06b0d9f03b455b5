/*
 * Supplies an identifier for this install: the Firebase instance-ID token when one exists,
 * otherwise a fixed anonymous placeholder string.
 */
package fr.ixsator.product.presentation.infrastructure.phone;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

public class UniquePhoneIDProvider {

    @Inject
    public UniquePhoneIDProvider() {}

    public String getPhoneId() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();

        // The token can be null until Firebase has issued one, so in that case callers receive the
        // fixed string instead of null.
        if (firebaseInstanceId != null && firebaseInstanceId.getToken() != null) {
            return firebaseInstanceId.getToken();
        } else {
            return "ANONYMOUS_USER_ID";
        }
    }
}
