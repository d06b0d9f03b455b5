/*
 * Event-bus answer with no fields; receiving it is the whole signal.
 */
package fr.ixsator.product.domain.eventbus.answer;

public class UpdateVersionAvailableAnswer {
}
