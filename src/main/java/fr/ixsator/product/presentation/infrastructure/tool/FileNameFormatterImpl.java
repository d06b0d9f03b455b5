/*
 * Builds a PDF path in the public Downloads directory from a ticket id and title. For example, id
 * 42 and title "Day pass" give "42_Day pass.pdf".
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.os.Environment;

import java.io.File;

public class FileNameFormatterImpl implements FileNameFormatter {

    //region ATTRIBUTES
    private final String separator = "_";
    private final String extension = ".pdf";
    private final String pathSeparator = "/";
    private final String emptyValue = "";
    //endregion

    //region CONSTRUCTOR
    public FileNameFormatterImpl() {
    }
    //endregion

    //region OVERRIDE METHODS
    @Override
    public File formatFileName(int ticketId, String ticketTitle) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = String.valueOf(ticketId) + separator + ticketTitle + extension;
        // Slashes are removed from the whole name, so a title such as "A/B" yields "42_AB.pdf" and
        // cannot point into a subfolder. Other characters pass through unchanged.
        return new File(folder, fileName.replace(pathSeparator, emptyValue));
    }
    //endregion
}
