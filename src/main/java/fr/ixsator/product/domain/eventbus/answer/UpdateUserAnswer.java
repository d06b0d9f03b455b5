/*
 * Event-bus answer holding a success flag and a message, fixed at construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

public class UpdateUserAnswer {
    private final boolean success;
    private final String message;

    public UpdateUserAnswer(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
