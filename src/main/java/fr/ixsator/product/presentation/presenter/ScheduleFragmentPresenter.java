/*
 * Keeps the schedule of one stop line in step with the user's choice of direction and variants.
 * setStopLine stores the line, takes its direction and binds it. selectVariant updates the variant
 * flags and rebuilds the line through the mapper. Refresh events from the bus replace the line
 * with the one for the selected direction while keeping the current variant list. setView and
 * setStopLine must come before selectVariant and before any bus event, since those read view,
 * stopLine and selectedDirection.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.model.StopHourErrorModel;
import fr.ixsator.product.presentation.model.StopLineViewModel;
import fr.ixsator.product.presentation.model.mapper.StopScheduleModelMapper;
import fr.ixsator.product.presentation.view.ScheduleFragmentView;

import java.util.List;

/*
* Gestionnaire de la logique du fragment d'horaires
*/
public class ScheduleFragmentPresenter {

    private final EventBus eventBus;
    private final StopScheduleModelMapper stopScheduleMapper;
    private ScheduleFragmentView view;
    /**
     * Direction used to pick the refreshed line and to filter error events; setStopLine or
     * setDirection sets it.
     */
    private LineDirectionViewModel selectedDirection;
    /**
     * Line currently shown; selectVariant and refreshes replace it with a rebuilt model.
     */
    private StopLineViewModel stopLine;


    public ScheduleFragmentPresenter(EventBus eventBus, StopScheduleModelMapper stopScheduleMapper) {
        this.eventBus = eventBus;
        this.stopScheduleMapper = stopScheduleMapper;
    }


    /**
     * Permet de retrouver le stopLine avec la même direction.
     */

    private StopLineViewModel findStopLineByDirection(List<StopLineViewModel> stopLines) {
        // Returns the first line whose direction number equals the selected one. It falls back to
        // the current stopLine when none matches or the list is empty.
        for (StopLineViewModel stopLineViewModel : stopLines) {
            int getStopHourDirection = stopLineViewModel.getLineDirectionViewModel().getDirection();
            if (getStopHourDirection == selectedDirection.getDirection()) {
                return stopLineViewModel;
            }
        }
        return stopLine;
    }


    private void updateVariantSelection(LineVariantViewModel lineVariantViewModeltoModified, List<LineVariantViewModel> lineVariantViewModelList) {

        // Item 0 of the list is treated as the "all variants" entry: the last branch counts from
        // index 1 and updates index 0. The modified item's selected flag is read as already
        // changed.
        int nbVariantSelected = 0;
        // Selecting "all" selects every item, and deselecting it deselects every item.
        if (lineVariantViewModeltoModified.isAllVariantItem() && lineVariantViewModeltoModified.isSelected()) {
            for (LineVariantViewModel lineVariantViewModel : lineVariantViewModelList) {
                lineVariantViewModel.setSelected(true);
            }
        } else if (lineVariantViewModeltoModified.isAllVariantItem() && !lineVariantViewModeltoModified.isSelected()) {
            for (LineVariantViewModel lineVariantViewModel : lineVariantViewModelList) {
                lineVariantViewModel.setSelected(false);
            }
        } else if (!lineVariantViewModeltoModified.isAllVariantItem() && !lineVariantViewModeltoModified.isSelected()) {
            for (LineVariantViewModel lineVariantViewModel : lineVariantViewModelList) {
                if (lineVariantViewModel.isAllVariantItem()) {
                    lineVariantViewModel.setSelected(false);
                }
            }
        } else if (!lineVariantViewModeltoModified.isAllVariantItem() && lineVariantViewModeltoModified.isSelected()) {
            // Example: with "all" plus three variants, where two were selected and the third has
            // just been selected, the count reaches 3. That equals size 4 minus 1, so "all" is
            // selected too.
            for (int i = 1; i < lineVariantViewModelList.size(); i++) {
                if (lineVariantViewModelList.get(i).isSelected()) {
                    nbVariantSelected++;
                }
            }
            //si tout les variants sont selectionnés
            if (nbVariantSelected == lineVariantViewModelList.size() - 1) {
                lineVariantViewModelList.get(0).setSelected(true);
            }
        }
    }

    public void register() {
        eventBus.register(this);
    }

    /*
    * Assigne la direction spécifiée par lineDirectionViewModel
    */
    public void setDirection(LineDirectionViewModel lineDirectionViewModel) {
        this.selectedDirection = lineDirectionViewModel;
    }


    /*
    * Selectionne la variants spécifié par lineVariantViewModel
    * lineVariantViewModelList contient les variants qu'il faut afficher. Utilisé pour tout selectionner et tout déselectionner
    */
    public void selectVariant(LineVariantViewModel lineVariantViewModel, List<LineVariantViewModel> lineVariantViewModelList) {
        updateVariantSelection(lineVariantViewModel, lineVariantViewModelList);
        // The caller's variant list, now updated, replaces the one in the model. Items,
        // restriction, time selector and date extension come from the current stopLine, which must
        // be set.
        stopLine = stopScheduleMapper.buildModelWithVariant(stopLine.getStopLineItemViewModelList(),
                stopLine.getGlobalRestrictionDrawableType(),
                lineVariantViewModelList,
                selectedDirection,
                stopLine.getTripTimeSelectorViewModel(),
                stopLine.isDateExtended());
        view.bindViewModel(stopLine);
    }


    /*
    * Assigne la ligne spécifiée par stopLineViewModel.
    */
    public void setStopLine(StopLineViewModel stopLineViewModel) {
        stopLine = stopLineViewModel;
        // The direction is taken from the line so that refreshes and error events filter on it.
        setDirection(stopLine.getLineDirectionViewModel());
        view.bindViewModel(stopLine);

    }


    public void setView(ScheduleFragmentView view) {
        this.view = view;
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public StopLineViewModel getStopLine() {
        return stopLine;
    }

    /* Callback pour l'event bus. Gère l'affichage quand il n'existe pas de donnés d'horaires pour la ligne sélectionné.*/
    @Subscribe
    public void onGetStopHourErrorModelReceive(StopHourErrorModel model) {

        // Errors for any other direction are ignored.
        if (model.getCurrentDirection() == selectedDirection.getDirection()) {
            view.showScheduleErrorMessage(model);
        }
    }

    @Subscribe // Callback pour l'event bus. Gère l'affichage lorsqu'il y à un rafraichissement des horaires de la ligne.
    public void onRefreshGetStopHour(List<StopLineViewModel> stopLineViewModelList) {

        // Keeps the current line if no refreshed line has the selected direction.
        StopLineViewModel stopLineWithNewDirection = findStopLineByDirection(stopLineViewModelList);
        // The rebuild keeps the user's variant selection from the current line and takes
        // everything else, direction included, from the refreshed one. Before any line is set, the
        // line found is not stored, and stopLine (possibly null) is bound.
        if (stopLine != null) {
            stopLine = stopScheduleMapper.buildModelWithVariant(stopLineWithNewDirection.getStopLineItemViewModelList(),
                    stopLineWithNewDirection.getGlobalRestrictionDrawableType(),
                    stopLine.getLineVariantViewModelList(),
                    stopLineWithNewDirection.getLineDirectionViewModel(),
                    stopLineWithNewDirection.getTripTimeSelectorViewModel(),
                    stopLineWithNewDirection.isDateExtended());
        }
        view.bindViewModel(stopLine);

    }
}
