/*
 * Immutable pair of disruption lists, stored and returned as given. Both lists hold
 * DisruptionViewModel rows, so each can mix headers and disruptions, with getType giving each
 * row's view type.
 */
package fr.ixsator.product.presentation.model;

import java.util.List;

/**
 * The service updates screen: the disruption list and the major disruptions shown in the strip above it.
 */
public class ServiceUpdateViewModel implements ViewModel {
    private final List<DisruptionViewModel> disruptionItemViewModelList;
    /**
     * Nothing here checks that this list is a subset of the main list; the same disruption may
     * appear in both.
     */
    private final List<DisruptionViewModel> majorDisruptionItemViewModelList;

    public ServiceUpdateViewModel(List<DisruptionViewModel> disruptionItemViewModelList, List<DisruptionViewModel> majorDisruptionItemViewModelList) {
        this.disruptionItemViewModelList = disruptionItemViewModelList;
        this.majorDisruptionItemViewModelList = majorDisruptionItemViewModelList;
    }

    public List<DisruptionViewModel> getDisruptionItemViewModelList() {
        return disruptionItemViewModelList;
    }

    public List<DisruptionViewModel> getMajorDisruptionItemViewModelList() {
        return majorDisruptionItemViewModelList;
    }
}
