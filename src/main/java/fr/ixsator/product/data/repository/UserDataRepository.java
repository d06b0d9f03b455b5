/*
 * Manages the stored user record: mail, password, user id, tokens with their end date, and group
 * ids. Each setter reads the current record, rebuilds it through UserTranslator with chosen fields
 * replaced and the rest copied, then writes it back. The setters therefore do nothing until a user
 * record exists. clearUser empties the whole user table through DatabaseHelper rather than the
 * writer.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.DatabaseHelper;
import fr.ixsator.product.data.database.accessor.UserDataReader;
import fr.ixsator.product.data.database.accessor.UserDataWriter;
import fr.ixsator.product.data.database.model.UserDataBaseObject;
import fr.ixsator.product.data.translator.UserTranslator;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;

import java.util.ArrayList;
import java.util.Date;

/**
 *
 * Implementation of {@link UserRepository}
 */
public class UserDataRepository implements UserRepository {

    private final UserDataReader userReader;
    private final UserDataWriter userWriter;
    private final UserTranslator userTranslator;
    private final DatabaseHelper databaseHelper;

    public UserDataRepository(UserDataReader userReader, UserDataWriter userWriter, UserTranslator userTranslator, DatabaseHelper databaseHelper){
        this.userReader = userReader;
        this.userWriter = userWriter;
        this.userTranslator = userTranslator;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public User getUser() {

        final UserDataBaseObject userDataBaseObject = userReader.getUser();
        // DEFAULT_USER is returned when nothing is stored, so callers get a user object rather
        // than null on an empty table.
        return userDataBaseObject != null ? this.userTranslator.toUser(userDataBaseObject) : DEFAULT_USER;
    }

    @Override
    public void setUserId(String userId) {

        final UserDataBaseObject userDataBaseObject = userReader.getUser();
        if(userDataBaseObject != null){
            // Only userId changes; every other field is copied from the stored record. The
            // translator takes endDateToken before groupIds.
            this.userWriter.storeUser(this.userTranslator.toUserDataBaseObject(userDataBaseObject.userMail, userDataBaseObject.password, userId, userDataBaseObject.token, userDataBaseObject.refreshToken, userDataBaseObject.endDateToken, userDataBaseObject.groupIds));
        }
    }

    @Override
    public void saveUser(String mail, String password, String userId, String token, String refreshToken, ArrayList<Integer> groupIds, Date endDateToken) {

        // groupIds and endDateToken arrive in the opposite order from the translator's parameters
        // and are swapped when passed on.
        final UserDataBaseObject userDataBaseObject = this.userTranslator.toUserDataBaseObject(mail, password, userId, token, refreshToken, endDateToken, groupIds);
        this.userWriter.storeUser(userDataBaseObject);
    }

    @Override
    public void setTokens(String token, String refreshToken, Date endDateToken) {
        final UserDataBaseObject userDataBaseObject = userReader.getUser();
        if(userDataBaseObject != null){
            // Token, refresh token and end date are replaced together, while mail, password, user
            // id and group ids are kept.
            this.userWriter.storeUser(this.userTranslator.toUserDataBaseObject(userDataBaseObject.userMail, userDataBaseObject.password, userDataBaseObject.userId, token, refreshToken, endDateToken, userDataBaseObject.groupIds));
        }
    }

    @Override
    public void clearUser() {
        // Clears by table class, removing every user row at once.
        this.databaseHelper.clearDatabaseTable(UserDataBaseObject.class);
    }

    @Override
    public void setUserMail(String userMail) {
        final UserDataBaseObject userDataBaseObject = userReader.getUser();
        if(userDataBaseObject != null){
            // Only the mail changes; the remaining fields are copied from the stored record.
            this.userWriter.storeUser(this.userTranslator.toUserDataBaseObject(userMail, userDataBaseObject.password, userDataBaseObject.userId, userDataBaseObject.token, userDataBaseObject.refreshToken, userDataBaseObject.endDateToken, userDataBaseObject.groupIds));
        }
    }

    @Override
    public void setPassword(String password) {
        final UserDataBaseObject userDataBaseObject = userReader.getUser();
        if(userDataBaseObject != null){
            // Only the password changes; the remaining fields are copied from the stored record.
            this.userWriter.storeUser(this.userTranslator.toUserDataBaseObject(userDataBaseObject.userMail, password, userDataBaseObject.userId, userDataBaseObject.token, userDataBaseObject.refreshToken, userDataBaseObject.endDateToken, userDataBaseObject.groupIds));
        }
    }
}
