package fr.ixsator.product.presentation.infrastructure.filter;

import fr.ixsator.product.domain.model.Disruption;

import java.util.List;
import java.util.Set;

/**
 * Contract for narrowing a list of disruptions down to those that concern at least one of the
 * given line orders.
 */
public abstract interface DisruptionFilter
{
  public abstract List<Disruption> filterDisruptionsByLines(Set<String> lineOrders, List<Disruption> disruptions);
}
