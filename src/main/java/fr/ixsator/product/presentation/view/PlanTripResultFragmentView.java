/*
 * Contract for the trip planner result list: it shows loading, results, an empty or no-result
 * state or an ErrorMessageAdapter error, highlights TripDifferenceType values, refreshes, and can
 * open origin-destination schedules.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.domain.type.TripDifferenceType;
import fr.ixsator.product.presentation.model.TripPlannerResultViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;

import java.util.Date;
import java.util.Set;

public interface PlanTripResultFragmentView<T extends TripPlannerResultViewModel> extends AppView<T> {
    void showResultsEmpty();

    void showResults(TripPlannerResultViewModel result);

    /**
     * Origin, destination, date and a now flag arrive in one call.
     */
    void openODSchedule(TripPointViewModel origin, TripPointViewModel destination, Date date, boolean now);

    void showResultError(ErrorMessageAdapter errorMessage);

    /**
     * Takes a Set, so each difference type appears at most once per call.
     */
    void highlightDifferences(Set<TripDifferenceType> differences);

    void showNoResult();

    void showResultsLoading();

    void refreshResults();
}
