/*
 * Wraps a checked SQLException as an unchecked exception, keeping it as the cause.
 */
package fr.ixsator.product.data.exception;

import java.sql.SQLException;

public class CustomRuntimeException extends RuntimeException {
    public CustomRuntimeException(SQLException sqlException) {
        super(sqlException);
    }
}
