/*
 * Event-bus answer with no data; its type alone is the message.
 */
package fr.ixsator.product.domain.eventbus.answer;

public class UpdatePasswordAnswer {
}
