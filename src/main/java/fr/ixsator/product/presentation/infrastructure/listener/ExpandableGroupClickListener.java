package fr.ixsator.product.presentation.infrastructure.listener;

import android.os.Bundle;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import fr.ixsator.product.presentation.view.adapter.ExpandableMapOptionAdapter;

/**
 * Decides whether a click on a group row of the expandable map-option list toggles that group or
 * is swallowed.
 */
public class ExpandableGroupClickListener
  implements OnGroupClickListener
{
  private final ExpandableMapOptionAdapter expandableAdapter;
  private final Bundle savedState;
  private final int[] headerPositions;
  
  public ExpandableGroupClickListener(ExpandableMapOptionAdapter expandableAdapter, Bundle savedState, int[] headerPositions)
  {
    this.expandableAdapter = expandableAdapter;
    this.savedState = savedState;
    this.headerPositions = headerPositions;
  }
  
  @Override
  public boolean onGroupClick(int flatPosition)
  {
    // The adapter state is saved into the shared bundle on every click, including clicks that are
    // swallowed.
    this.expandableAdapter.onSaveInstanceState(this.savedState);
    for (int headerPosition : this.headerPositions) {
      // Each header position is shifted by item count minus selected-id count. For example, header
      // 2 with 10 items and 3 selected ids gives 9, so a click at flat position 9 returns true
      // without toggling.
      if (flatPosition == headerPosition + (this.expandableAdapter.getItemCount() - this.expandableAdapter.getSelectedIds().size())) {
        return true;
      }
    }
    return this.expandableAdapter.toggleGroup(flatPosition);
  }
}
