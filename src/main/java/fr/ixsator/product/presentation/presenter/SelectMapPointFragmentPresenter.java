/*
 * Thin presenter for choosing a point on the map. loadMapPoints runs the around-me use case; the
 * class subscribes to no bus event, so that result is not handled here. submitQuery forwards text
 * to the view, which must be set first.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.view.fragment.SelectMapPointFragmentView;

public class SelectMapPointFragmentPresenter {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private SelectMapPointFragmentView view;

    public SelectMapPointFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
    }

    public void loadMapPoints() {
        UseCase useCase = useCaseFactory.getAroundMe();
        useCaseRunner.execute(useCase);
    }

    public void setView(SelectMapPointFragmentView view) {
        this.view = view;
    }

    public void submitQuery(String message) {
        view.submitQuery(message);
    }
}
