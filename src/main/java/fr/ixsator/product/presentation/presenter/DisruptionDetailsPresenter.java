/*
 * Builds a disruption details view model, either from Intent extras or from a model given back
 * later, and binds it to the view. getState exposes the current model as a Parcelable for saving.
 * setView must come before loading, because both load paths bind straight away.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;
import android.os.Parcelable;

import fr.ixsator.product.domain.type.DisruptionType;
import fr.ixsator.product.presentation.model.DisruptionDetailViewModel;
import fr.ixsator.product.presentation.view.DisruptionDetailsView;

import java.util.ArrayList;

public class DisruptionDetailsPresenter {

    private DisruptionDetailsView view;
    private DisruptionDetailViewModel viewModel;

    /**
     * Returns null until loadFromIntent or setViewModel has set a model.
     */
    public Parcelable getState() {
        return this.viewModel;
    }

    public void loadFromIntent(Intent intent) {

        // Raw list taken from the extra. Android returns null when the extra is missing, and that
        // null is passed on as is.
        ArrayList affectedLineViewModelList = intent.getParcelableArrayListExtra("EXTRA__AFFECTED_LINES");

        viewModel = new DisruptionDetailViewModel(
                intent.getStringExtra("EXTRA__DESCRIPTION"),
                intent.getStringExtra("EXTRA__DISRUPTION_NAME"),
                affectedLineViewModelList,
                intent.getStringExtra("EXTRA__DISRUPTION_START_DATE"),
                intent.getStringExtra("EXTRA__DISRUPTION_END_DATE"),
                DisruptionType.fromCode(
                        intent.getIntExtra(
                        "EXTRA__DISRUPTION_TYPE",
                        2))
        );

        view.bindViewModel(viewModel);
    }

    public void setViewModel(DisruptionDetailViewModel viewModel) {

        // A null model, for example when there is no saved state, leaves both the presenter and
        // the view untouched.
        if(viewModel != null) {
            // The stored model is a new instance built from the given one's fields, not the given
            // object itself.
            this.viewModel = new DisruptionDetailViewModel(
                    viewModel.getDescription(),
                    viewModel.getDisruptionName(),
                    viewModel.getAffectedLines(),
                    viewModel.getDisruptionStartDate(),
                    viewModel.getDisruptionEndDate(),
                    viewModel.getDisruptionType());

            view.bindViewModel(this.viewModel);
        }
    }

    public void setView(DisruptionDetailsView view) {
        this.view = view;
    }
}
