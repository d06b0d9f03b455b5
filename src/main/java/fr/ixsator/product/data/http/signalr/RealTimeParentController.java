/*
 * Lifecycle of a real-time hub connection: connect, disconnect and query the connected state.
 */
package fr.ixsator.product.data.http.signalr;

public interface RealTimeParentController {
    Boolean connect();
    boolean disconnect();
    boolean isConnected();
}
