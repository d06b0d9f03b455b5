/*
 * Signal with no data, posted for an obsolete version.
 */
package fr.ixsator.product.domain.eventbus.answer;

public class ObsoleteVersionAnswer {
    public ObsoleteVersionAnswer() {
    }
}
