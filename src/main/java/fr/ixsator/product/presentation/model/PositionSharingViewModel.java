package fr.ixsator.product.presentation.model;

/**
 * The arrival time shown on the position sharing screen, and whether it comes from real time.
 */
public class PositionSharingViewModel implements ViewModel {
    private final boolean realtime;
    private final String arrivalTime;

    public PositionSharingViewModel(boolean realtime, String arrivalTime) {
        this.realtime = realtime;
        this.arrivalTime = arrivalTime;
    }

    public boolean isRealtime() {
        return realtime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }
}
