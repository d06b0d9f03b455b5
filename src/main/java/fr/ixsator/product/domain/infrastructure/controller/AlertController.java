/*
 * Contract for managing alerts. Alerts are published whole or from bare data, removed by string
 * id, and queried or cleared by reflective Type. Because it extends java.util.Observer,
 * implementations must also provide update(Observable, Object).
 */
package fr.ixsator.product.domain.infrastructure.controller;

import fr.ixsator.product.domain.eventbus.alert.Alert;
import fr.ixsator.product.domain.eventbus.alert.data.AlertData;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Observer;

public interface AlertController extends Observer {

    List<Alert> getAlerts();

    <T extends AlertData> void publishAlert(Alert<T> alert);

    <T extends AlertData> void publishAlertData(T data);

    void removeAlert(String id);

    boolean hasAlertType(Type type);

    void clearAlertsOfType(Type type);
}
