/*
 * Loads the plan sections for a chosen plan id through a use case, shows them, and tracks each
 * item's download state from NOT_DOWNLOADED through DOWNLOADING to DOWNLOADED. A swipe refresh
 * reloads the last plan id. onPlansAnswer replaces the view model. A click moves an item to
 * DOWNLOADING and asks the view to start the download. onPlanDownloaded marks it DOWNLOADED. Each
 * change rebinds the view model and refreshes the one row. start and stop bracket the bus
 * registration, and setView must come first.
 */
package fr.ixsator.product.presentation.presenter;

import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetPlansAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPlansErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.type.DownloadStateType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;
import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;
import fr.ixsator.product.presentation.model.mapper.PlanSectionModelMapper;
import fr.ixsator.product.presentation.view.DownloadPlanView;

import java.io.File;
import java.util.List;

public class DownloadPlansPresenter implements SwipeRefreshLayout.OnRefreshListener {

    private DownloadPlanView view;

    private DownLoadPlanViewModel viewModel;

    private final UseCaseRunner  useCaseRunner;

    private final PlanSectionModelMapper modelMapper;
    private final UseCaseFactory useCaseFactory;

    private final EventBus eventBus;

    /**
     * Holds 0 until loadPlan runs, so a refresh before any load asks for plan 0.
     */
    private int selectedPlanId;

    public DownloadPlansPresenter(
            UseCaseRunner useCaseRunner,
            UseCaseFactory useCaseFactory,
            EventBus eventBus,
            PlanSectionModelMapper modelMapper) {

        this.useCaseRunner  = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.modelMapper = modelMapper;
    }

    @Override
    public void onRefresh() {
        loadPlan(selectedPlanId);
    }

    public void loadPlan(int planId) {
        this.selectedPlanId = planId;

        UseCase getAllPlanUseCase = useCaseFactory.getAllPlan(selectedPlanId);
        useCaseRunner.execute(getAllPlanUseCase);
    }


    /**
     * downloadedItemIndex indexes the view model's section list, and an out-of-range value
     * throws. The call is ignored while no view model exists.
     */
    public void onPlanDownloaded(int downloadedItemIndex, int downloadedItemPosition) {

        if(viewModel != null) {

            PlanSectionItemViewModel item = (PlanSectionItemViewModel) viewModel.getPlanSectionViewModels().get(downloadedItemIndex);
            // The mapper returns the updated item, and the model is then rebuilt around it on the
            // next line.
            item = modelMapper.updateDownloadingState(item, DownloadStateType.DOWNLOADED);

            viewModel = modelMapper.updateDownloadPlanViewModel(viewModel, item);

            view.bindPlanDownload(viewModel);
            // The row is refreshed by adapter position, which is separate from the list index used
            // above.
            view.refreshPlanItem(downloadedItemPosition);
        }
    }

    public void setViewModel(DownLoadPlanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onPlanClicked(PlanSectionItemViewModel planSectionItemViewModel, int position,boolean isOnline) {

        // Only these three states are handled. A state outside them falls through with no effect.
        switch (DownloadStateType.fromCode(planSectionItemViewModel.getDownloadStateType())) {

            case NOT_DOWNLOADED:
                PlanSectionItemViewModel updatedViewModelItem = modelMapper.updateDownloadingState(planSectionItemViewModel, DownloadStateType.DOWNLOADING);

                viewModel = modelMapper.updateDownloadPlanViewModel(viewModel, updatedViewModelItem);

                // The model is bound before the row is refreshed, so the row shows DOWNLOADING
                // before the download starts.
                view.bindPlanDownload(viewModel);
                view.refreshPlanItem(position);
                // The list index comes from indexOf, which returns -1 when no equal element is in
                // the list.
                view.startPlanDownload(planSectionItemViewModel.getId(), planSectionItemViewModel.getPlanName(), planSectionItemViewModel.getUrl(),  viewModel.getPlanSectionViewModels().indexOf(planSectionItemViewModel), position, isOnline);
                break;
            case DOWNLOADING:
                view.showDownloadInProgress();
                break;
            case DOWNLOADED:
                view.openPlanPdf(planSectionItemViewModel.getId(), planSectionItemViewModel.getPlanName());
                break;
        }
    }

    public void setView(DownloadPlanView view) {

        this.view = view;
    }

    public void downloadFiles(List<String> filesURLs) {

        // Files go to the public Downloads directory on external storage.
        final File destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        UseCase getAllPlansOfflineUseCase = useCaseFactory.getAllPlansOffline(
                filesURLs,
                destinationDirectory
        );

        useCaseRunner.execute(getAllPlansOfflineUseCase);
    }

    public void start() {
       this.eventBus.register(this);
    }

    public void stop() {
        this.eventBus.unregister(this);
    }

    public DownLoadPlanViewModel getViewModel() {
        return viewModel;
    }

    @Subscribe
    public void onPlansAnswer(GetPlansAnswer plansAnswer) {

        viewModel = modelMapper.translateToViewModel(plansAnswer.getPlanSections());

        // An empty result is still kept in viewModel, even though only the no-connection state is shown.
        if(viewModel.getPlanSectionViewModels().isEmpty()) {
            view.showNoConnectionState();
        } else {
            view.showPlanList();
            // The plans are stored before binding and refreshing the list, in that order.
            view.storeDownloadedPlans(viewModel);
            view.bindPlanDownload(viewModel);
            view.refreshPlanList();
        }
    }

    @Subscribe
    public void onPlansErrorAnswer(GetPlansErrorAnswer plansErrorAnswer) {

        // A network issue falls back to the plans saved on the device. NO_SOLUTION shows the
        // no-connection state, and any other code marks the plan unavailable.
        switch (plansErrorAnswer.getStatusCode()) {

            case NETWORK_ISSUE:
                view.loadDownloadedPlans();
                break;
            case NO_SOLUTION:
                view.showNoConnectionState();
                break;
            default:
                view.showPlanUnavailable();
                break;
        }
    }
}
