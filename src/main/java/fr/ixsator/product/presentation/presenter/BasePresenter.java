/*
 * Relays event-bus answers that many screens share to a BaseView: favorite add and delete results,
 * obsolete or newer app versions, and user or password updates. Each handler calls one view method
 * with no other logic. register and unregister attach it to the bus. setView must come before
 * register, because the handlers call view without a null check.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.AddFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.AddFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.ObsoleteVersionAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdatePasswordAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateVersionAvailableAnswer;
import fr.ixsator.product.presentation.view.BaseView;

public class BasePresenter {

    private final EventBus eventBus;
    private BaseView view;

    public BasePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void register() {
        this.eventBus.register(this);
    }

    public void setView(BaseView view) {
        this.view = view;
    }

    public void unregister() {
        this.eventBus.unregister(this);
    }

    @Subscribe
    public void onAddFavoriteAnswer(AddFavoriteAnswer addFavoriteAnswer) {
        view.showFavoriteAdded();
    }

    @Subscribe
    public void onAddFavoriteErrorAnswerReceived(AddFavoriteErrorAnswer addFavoriteErrorAnswer) {
        view.showAddFavoriteError();
    }

    @Subscribe
    public void onDeleteFavoriteAnswer(DeleteFavoriteAnswer deleteFavoriteAnswer) {
        view.announceFavoriteDeleted();
    }

    @Subscribe
    public void onDeleteFavoriteErrorAnswerReceived(DeleteFavoriteErrorAnswer deleteFavoriteErrorAnswer) {
        view.showDeleteFavoriteError();
    }

    @Subscribe
    public void onObsoleteVersionDetected(ObsoleteVersionAnswer obsoleteVersionAnswer) {
        // An obsolete version leads to the major update dialog. A newer optional version leads to
        // the minor dialog below.
        view.showMajorUpdateDialog();
    }

    @Subscribe
    public void onPasswordSuccessUpdate(UpdatePasswordAnswer onSuccessUpdatePasswordAnswer) {
        // A password change reuses the same success message as a user profile update.
        view.showUserUpdateSuccess();
    }

    @Subscribe
    public void onUpdateVersionAvailableDetected(UpdateVersionAvailableAnswer updateVersionAvailableAnswer) {
        view.showMinorUpdateDialog();
    }

    @Subscribe
    public void onUserErrorUpdated(UpdateUserErrorAnswer  onErrorUpdateUserAnswer) {
        // Only user update errors have a handler here. No password error answer is subscribed.
        view.showUserUpdateError();
    }

    @Subscribe
    public void onUserSuccessUpdate(UpdateUserAnswer onSuccessUpdateUserAnswer) {
        view.showUserUpdateSuccess();
    }

}
