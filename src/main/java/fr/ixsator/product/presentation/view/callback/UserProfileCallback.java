/*
 * Reports a changed SearchTypeAdapter value and, separately, a cancelled Play Services dialog.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

public interface UserProfileCallback {

    void onSearchTypeChanged(SearchTypeAdapter searchType);

    void onPlayServicesDialogCancelled();

}
