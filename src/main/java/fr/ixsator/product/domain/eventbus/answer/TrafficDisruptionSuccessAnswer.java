/*
 * Event-bus answer handing a list of traffic disruptions to subscribers; the list is stored and
 * returned as the same reference, not copied.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.TrafficDisruption;

import java.util.List;

public class TrafficDisruptionSuccessAnswer {
    private final List<TrafficDisruption> disruptions;

    public TrafficDisruptionSuccessAnswer(List<TrafficDisruption> disruptions) {
        this.disruptions = disruptions;
    }

    public List<TrafficDisruption> getDisruptions() {
        return disruptions;
    }
}
