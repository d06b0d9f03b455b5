/*
 * Stores and reads the messaging registration id as one database record. On write the translator
 * wraps the plain string in a database object; on read its messagingId field is returned.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.MessagingIdDataReader;
import fr.ixsator.product.data.database.accessor.MessagingIdDataWriter;
import fr.ixsator.product.data.database.model.MessagingIdDataBaseObject;
import fr.ixsator.product.data.translator.MessagingIdTranslator;
import fr.ixsator.product.domain.repository.MessagingRegistrationRepository;

public class MessagingRegistrationRepositoryImpl implements MessagingRegistrationRepository{

    private final MessagingIdDataReader messagingIdReader;
    private final MessagingIdDataWriter messagingIdWriter;
    private final MessagingIdTranslator messagingIdTranslator;

    public MessagingRegistrationRepositoryImpl(MessagingIdDataReader messagingIdReader, MessagingIdDataWriter messagingIdWriter, MessagingIdTranslator messagingIdTranslator){
        this.messagingIdReader = messagingIdReader;
        this.messagingIdWriter = messagingIdWriter;
        this.messagingIdTranslator = messagingIdTranslator;
    }

    @Override
    public String getRegistrationId() {
        final MessagingIdDataBaseObject dataBaseObject = this.messagingIdReader.getMessagingId();
        // Null means no id has been stored yet, so callers must handle it before using the value.
        return dataBaseObject != null ? dataBaseObject.messagingId : null;
    }

    @Override
    public void setRegistrationId(String id) {
        // Storing goes through the writer alone; no earlier record is read or deleted here.
        final MessagingIdDataBaseObject dataBaseObject = this.messagingIdTranslator.toDataBaseObject(id);
        this.messagingIdWriter.storeMessagingId(dataBaseObject);
    }
}
