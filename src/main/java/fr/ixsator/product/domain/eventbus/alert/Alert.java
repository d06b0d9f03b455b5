package fr.ixsator.product.domain.eventbus.alert;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertData;

import java.lang.reflect.Type;
import java.util.Observable;

/**
 * An alert that observers can watch for changes.
 *
 * @param <T> The alert's data type.
 */
public abstract class Alert<T extends AlertData> extends Observable implements Runnable {

    /**
     * When true, the alert check is skipped.
     */
    protected boolean disabled;

    private final EventBus eventBus;

    public Alert( EventBus eventBus ) {
        this.eventBus = eventBus;
    }

    /**
     * Compute event's delay.
     *
     * @param data The alert's data.
     * @return The delay, or a negative value if the alert is not relevant anymore.
     */
    public abstract long computeDelay( T data );

    /**
     * Get alert unique id.
     *
     * @return The id.
     */
    public abstract String getId();

    /**
     * Get required data event type.
     */
    public abstract Type getDataType();

    /**
     * Disables alert check.
     */
    public final void disable() {
        disabled = true;
    }

    /**
     * Enables alert check.
     */
    public final void enable() {
        disabled = false;
    }

    /**
     * Runs alert check task.
     */
    @Override
    public void run() {
        // A run happens once. It posts this alert on the bus, then notifies observers, then
        // disables itself. Later runs do nothing until enable() is called again.
        if (!disabled) {
            eventBus.post(this);
            // Observable ignores notifyObservers unless the changed flag is set first, so this
            // call must come before it.
            setChanged();
            notifyObservers();

            // disabled once run
            disabled = true;
        }
    }
}
