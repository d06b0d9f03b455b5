package fr.ixsator.product.data.database;

import java.sql.SQLException;

/**
 * Exception raised when database cannot recover from an SQLException.
 *
 */
public class UnrecoverableDbException extends RuntimeException {

    public UnrecoverableDbException(String message, SQLException cause) {
        super(message, cause);
    }
    
}
