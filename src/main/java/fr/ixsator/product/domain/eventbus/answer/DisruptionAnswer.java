/*
 * Answer carrying the list of disruptions given to its constructor, stored as given and returned
 * unchanged.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.Disruption;

import java.util.List;

/**
 * Disruption answer.
 * Contains disruptions.
 */
public class DisruptionAnswer {

    private final List<Disruption> disruptions;

    public DisruptionAnswer(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }
}
