package fr.ixsator.product.presentation.infrastructure.filter;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps each disruption that has at least one line whose order is in the given set, and preserves
 * the input order of the disruptions.
 */
public class DisruptionFilterImpl
  implements DisruptionFilter
{
  private boolean hasMatchingLine(Set<String> lineOrders, List<Line> lines)
  {
    Iterator<Line> iterator = lines.iterator();
    while (iterator.hasNext()) {
      // Orders are compared as text through String.valueOf, so order 12 matches only the entry
      // "12". The scan stops at the first match.
      if (lineOrders.contains(String.valueOf(iterator.next().getOrder()))) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public List<Disruption> filterDisruptionsByLines(Set<String> lineOrders, List<Disruption> disruptions)
  {
    // A new list is returned on every call, and an empty set or an empty input list gives an empty
    // result.
    List<Disruption> filteredDisruptions = Lists.newArrayList();
    Iterator<Disruption> iterator = disruptions.iterator();
    while (iterator.hasNext())
    {
      Disruption disruption = iterator.next();
      if (hasMatchingLine(lineOrders, disruption.getLines())) {
        filteredDisruptions.add(disruption);
      }
    }
    return filteredDisruptions;
  }
}
