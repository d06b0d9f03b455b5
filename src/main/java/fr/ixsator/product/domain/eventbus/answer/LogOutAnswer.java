/*
 * Signals that logout has finished; it carries no data.
 */
package fr.ixsator.product.domain.eventbus.answer;

public class LogOutAnswer {

    public LogOutAnswer() {

    }

}
