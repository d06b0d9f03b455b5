package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.List;

/**
 * The next passing times shown in the next departure card; the list is sorted in place by the presenter.
 */
public class NextDepartureViewModel implements ViewModel {
    private final List<NextPassingTimeEntity> nextPassingTimes;

    public NextDepartureViewModel(List<NextPassingTimeEntity> nextPassingTimes) {
        this.nextPassingTimes = nextPassingTimes;
    }

    public List<NextPassingTimeEntity> getNextPassingTimes() {
        return nextPassingTimes;
    }
}
