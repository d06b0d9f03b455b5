/*
 * Passes each scroll's vertical delta dy to the ScheduleFragmentCallback through
 * onScheduleDaySelected. The delta is positive when scrolling toward the end of a vertical list,
 * negative toward its start, and zero when RecyclerView calls this after a layout change.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v7.widget.RecyclerView;

import fr.ixsator.product.presentation.view.callback.ScheduleFragmentCallback;

public class StopScheduleScrollListener extends RecyclerView.OnScrollListener
{
	private final ScheduleFragmentCallback callback;

	public StopScheduleScrollListener(ScheduleFragmentCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);
		callback.onScheduleDaySelected(dy);
	}
}
