/*
 * Carries one immutable snapshot of the trip details screen: two duration totals, the section
 * rows, the map model, the messages, and the fare block's three visibility values with its text
 * and accessibility description. Nothing is computed or checked here. Each getter returns exactly
 * what the constructor received, and the two lists are kept by reference rather than copied, so
 * later changes to them by the caller show through.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.Message;

import java.util.List;

/**
 * The trip details screen: durations, sections, map, messages and the fare block, in the order the trip details mapper passes them.
 */
public class TripDetailsViewModel implements ViewModel {
    /**
     * Both totals are whole seconds; nothing in this class formats or checks them, so a negative
     * or zero value reaches the screen unchanged.
     */
    private final int totalDurationInSeconds;
    private final int totalWalkingDurationInSeconds;
    private final List<SectionViewModel> sectionViewModelList;
    private final TripDetailMapModel tripDetailMapModel;
    private final List<Message> messageList;
    /**
     * The three visibility ints are stored untouched and handed back to the view; no range check
     * limits them here.
     */
    private final int faresVisibility;
    private final int prestoVisibility;
    private final int disclaimerVisibility;
    private final String fares;
    private final String contentDescription;

    /**
     * Ten positional arguments, several sharing a type: two duration ints, three visibility ints
     * in a row, then two strings. Swapping neighbours therefore compiles without error and only
     * shows up on screen, so every call site must keep this exact order.
     */
    public TripDetailsViewModel(int totalDurationInSeconds, int totalWalkingDurationInSeconds, List<SectionViewModel> sectionViewModelList, TripDetailMapModel tripDetailMapModel, List<Message> messageList, int faresVisibility, int prestoVisibility, int disclaimerVisibility, String fares, String contentDescription) {
        this.totalDurationInSeconds = totalDurationInSeconds;
        this.totalWalkingDurationInSeconds = totalWalkingDurationInSeconds;
        this.sectionViewModelList = sectionViewModelList;
        this.tripDetailMapModel = tripDetailMapModel;
        this.messageList = messageList;
        this.faresVisibility = faresVisibility;
        this.prestoVisibility = prestoVisibility;
        this.disclaimerVisibility = disclaimerVisibility;
        this.fares = fares;
        this.contentDescription = contentDescription;
    }

    public int getTotalDurationInSeconds() {
        return totalDurationInSeconds;
    }

    public int getTotalWalkingDurationInSeconds() {
        return totalWalkingDurationInSeconds;
    }

    public List<SectionViewModel> getSectionViewModelList() {
        return sectionViewModelList;
    }

    public TripDetailMapModel getTripDetailMapModel() {
        return tripDetailMapModel;
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public int getFaresVisibility() {
        return faresVisibility;
    }

    public int getPrestoVisibility() {
        return prestoVisibility;
    }

    public int getDisclaimerVisibility() {
        return disclaimerVisibility;
    }

    public String getFares() {
        return fares;
    }

    public String getContentDescription() {
        return contentDescription;
    }
}
