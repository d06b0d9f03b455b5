/*
 * Feedback calls for favorite and user-update outcomes and for minor or major update dialogs; it
 * does not extend AppView, so it has no bindViewModel.
 */
package fr.ixsator.product.presentation.view;

public interface BaseView {
    void showAddFavoriteError();

    void showUserUpdateError();

    void showMinorUpdateDialog();

    void announceFavoriteDeleted();

    void showDeleteFavoriteError();

    void showFavoriteAdded();

    void showUserUpdateSuccess();

    void showMajorUpdateDialog();
}
