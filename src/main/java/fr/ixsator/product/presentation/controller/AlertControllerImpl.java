package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.domain.eventbus.alert.Alert;
import fr.ixsator.product.domain.eventbus.alert.data.AlertData;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Controls alerts that can be published. Alerts that are active and are not updated after a certain
 * period of time are automatically removed. After being removed an alert can be activated again by
 * calling {@link #publishAlert(Alert)}
 */
public class AlertControllerImpl implements AlertController {
    @Inject
    public AlertControllerImpl() {
        // no implementation
    }

    /**
     * An alert id lives in at most one of the two maps at a time. Disabled alerts stay in
     * pausedAlerts so a later publish can revive the same instance.
     */
    private final Map<String, Alert> activeAlerts = new ConcurrentHashMap<>();
    /**
     * The current alerts resumable
     */
    private final Map<String, Alert> pausedAlerts = new ConcurrentHashMap<>();
    private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(20);

    @Override
    public List<Alert> getAlerts() {
        List<Alert> alerts = new ArrayList<>();
        alerts.addAll(activeAlerts.values());
        alerts.addAll(pausedAlerts.values());
        return alerts;
    }

    @Override
    public <T extends AlertData> void publishAlert(Alert<T> alert) {
        String id = alert.getId();
        // If a paused alert matches id of the alert, the paused alert is enabled again.
        if (pausedAlerts.containsKey(id)) {
            Alert alertToRemoveFromPause = pausedAlerts.get(id);
            alertToRemoveFromPause.enable();
            activeAlerts.put(alertToRemoveFromPause.getId(), alertToRemoveFromPause);
            pausedAlerts.remove(id);

        }
        else if (!activeAlerts.containsKey(alert.getId())) {
            alert.addObserver(this);
            activeAlerts.put(alert.getId(), alert);
        }
    }

    @Override
    public <T extends AlertData> void publishAlertData(T data) {
        if (data == null) {
            return;
        }
        Alert modifiedAlert = activeAlerts.get(data.getId());

        if (modifiedAlert == null) {
            return;
        }
        // Data of a different class than the alert expects is ignored.
        if (modifiedAlert.getDataType().equals(data.getClass())) {
            @SuppressWarnings("unchecked")
            long delay = modifiedAlert.computeDelay(data);
            if (delay >= 0) {
                scheduler.remove(modifiedAlert);
                // Delay is in seconds.
                scheduler.schedule(modifiedAlert, delay, TimeUnit.SECONDS);
            }
            else {
                // Give the chance to find this alert again when a new update is coming.
                removeAlert(modifiedAlert.getId());
                // If a previous paused alert exists, discard it.
                pausedAlerts.remove(modifiedAlert.getId());
            }
        }
    }

    @Override
    public void removeAlert(String toRemoveId) {
        // Null or empty ids are ignored, and only active alerts move to paused.
        if (toRemoveId == null || toRemoveId.isEmpty()) {
            return;
        }
        Alert alertToRemove = activeAlerts.get(toRemoveId);
        if (alertToRemove != null) {
            alertToRemove.disable();
            activeAlerts.remove(alertToRemove.getId());
            pausedAlerts.put(toRemoveId, alertToRemove);
        }
    }

    @Override
    public boolean hasAlertType(Type controlledType) {
        for (Alert<?> alert : activeAlerts.values()) {
            if (alert.getClass().equals(controlledType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearAlertsOfType(Type controlledType) {
        // ConcurrentHashMap views tolerate removal during iteration without
        // ConcurrentModificationException. Matching alerts are dropped outright, not moved to
        // paused.
        for (Alert<?> alert : activeAlerts.values()) {
            if (alert.getClass().equals(controlledType)) {
                alert.disable();
                activeAlerts.remove(alert.getId());
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Called when an observed alert notifies. A finished alert moves from active to paused.
        Alert finishedAlert = (Alert) observable;
        removeAlert(finishedAlert.getId());
    }
}
