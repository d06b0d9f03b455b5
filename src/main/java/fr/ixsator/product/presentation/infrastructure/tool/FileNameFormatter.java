/*
 * Contract that turns a ticket id and title into a target File.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import java.io.File;

public interface FileNameFormatter {
    //region PUBLIC METHODS
    File formatFileName(int ticketId, String ticketTitle);
    //endregion
}
