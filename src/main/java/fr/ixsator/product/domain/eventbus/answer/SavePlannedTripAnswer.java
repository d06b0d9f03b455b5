package fr.ixsator.product.domain.eventbus.answer;

import java.util.UUID;

/**
 * Posted when a planned trip was saved. The watchdog ids are null when no watchdog was created;
 * the clipboard data is the trip's server key.
 */
public class SavePlannedTripAnswer {

    private final UUID savedTripId;
    private final UUID watchdogId;
    private final UUID scheduledWatchdogId;
    private final String clipboardData;

    public SavePlannedTripAnswer(UUID savedTripId, UUID watchdogId, UUID scheduledWatchdogId, String clipboardData) {
        this.savedTripId = savedTripId;
        this.watchdogId = watchdogId;
        this.scheduledWatchdogId = scheduledWatchdogId;
        this.clipboardData = clipboardData;
    }

    public UUID getSavedTripId() {
        return savedTripId;
    }

    public String getClipboardData() {
        return clipboardData;
    }
}
