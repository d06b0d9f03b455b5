/*
 * Watches a stop detail list as it scrolls and tells the StopDetailOnScrollItemCallback which
 * physical-stop header applies to the first visible row. Header rows are cached by physical stop
 * id when they reach the top. Line rows map to a stop id through their line view model. The
 * callback fires only when that id changes and its header is already cached.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailPhysicalStopHeaderItem;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailPhysicalStopLineItem;
import fr.ixsator.product.presentation.view.callback.StopDetailOnScrollItemCallback;

import java.util.HashMap;
import java.util.Map;

public class StopDetailScrollListener extends RecyclerView.OnScrollListener
{
	private final StopDetailOnScrollItemCallback callback;
	/**
	 * The id last reported to the callback; it is -1 until the first report.
	 */
	private int lastPhysicalStopId;
	/**
	 * Holds the header models seen as the first visible row; only ids found here can be reported.
	 */
	private final Map<Integer, PhysicalStopHeaderViewModel> headerModelsById;

	public StopDetailScrollListener(StopDetailOnScrollItemCallback callback)
	{
		this.callback = callback;
		lastPhysicalStopId = -1;
		headerModelsById = new HashMap<>();
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);

		// Assumes the RecyclerView uses a LinearLayoutManager. findFirstVisibleItemPosition
		// returns -1 when nothing is visible, which skips the whole update.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// Starts from the last reported id, so rows of other types or a null holder change nothing
		// and fire nothing.
		int physicalStopId = lastPhysicalStopId;
		int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
		if (firstVisibleItem > -1)
		{
			RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);

			if (viewHolder instanceof StopDetailPhysicalStopHeaderItem.HeaderViewHolder)
			{
				StopDetailPhysicalStopHeaderItem.HeaderViewHolder headerViewHolder = (StopDetailPhysicalStopHeaderItem.HeaderViewHolder) viewHolder;
				PhysicalStopHeaderViewModel headerViewModel = headerViewHolder.getModel();
				physicalStopId = headerViewModel.getPhysicalStopId();
				headerModelsById.put(physicalStopId, headerViewModel);
			}
			else if (viewHolder instanceof StopDetailPhysicalStopLineItem.ViewHolder)
			{
				StopDetailPhysicalStopLineItem.ViewHolder physicalStopLineViewHolder = (StopDetailPhysicalStopLineItem.ViewHolder) viewHolder;
				physicalStopId = physicalStopLineViewHolder.getLineViewModel().getPhysicalStopId();
			}

			// Example: stop 7's header reaches the top, is cached and reported (-1 becomes 7). Its
			// line rows keep 7 and report nothing. A line row of stop 9, whose header was never
			// first visible, reports nothing, and lastPhysicalStopId stays 7.
			if (physicalStopId != lastPhysicalStopId && headerModelsById.containsKey(physicalStopId))
			{
				lastPhysicalStopId = physicalStopId;
				PhysicalStopHeaderViewModel physicalStopHeaderViewModel = headerModelsById.get(physicalStopId);
				callback.onStopHeaderChanged(physicalStopHeaderViewModel);
			}
		}
	}
}
