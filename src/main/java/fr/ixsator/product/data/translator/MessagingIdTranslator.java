/*
 * Wraps a messaging id string in a new database object, storing the string as given, null
 * included, and setting no other field.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;

public class MessagingIdTranslator {

    public MessagingIdDataBaseObject toDataBaseObject(String messagingId) {
        MessagingIdDataBaseObject messagingIdDataBaseObject = new MessagingIdDataBaseObject();
        messagingIdDataBaseObject.messagingId = messagingId;
        return messagingIdDataBaseObject;
    }
}
