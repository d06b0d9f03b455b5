package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.view.callback.SelectStopCarouselCallback;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.SwipeableFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsStopFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsVehicleFragment;

/**
 * Listener that updates the line details view pager fragments while swiping and forwards
 * the selected page to a {@link SelectStopCarouselCallback}.
 */
public class LineDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	private final ViewPager viewPager;
	private final SelectStopCarouselCallback selectStopCallback;
	private final PagerAdapter pagerAdapter;
	private boolean hasScrolledFragment;

	/**
	 * @param adapter a {@link PagerAdapter}.
	 * @param pager a {@link ViewPager}.
	 * @param selectCallback a {@link SelectStopCarouselCallback}.
	 */
	public LineDetailsPageChangeListener(PagerAdapter adapter, ViewPager pager, SelectStopCarouselCallback selectCallback) {
		pagerAdapter = adapter;
		viewPager = pager;
		selectStopCallback = selectCallback;
		hasScrolledFragment = false;
	}

	@Override
	public void onPageScrollStateChanged(int state) { /* NOP */ }

	/** {@inheritDoc} */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Updates only happen below the last page. The current page is skipped when it is the
		// first page, and the next page is skipped when it is the last. With 5 pages, position 0
		// updates page 1 only, and position 3 updates page 3 only.
		if (position < pagerAdapter.getCount() - 1) {
			// Scroll the current fragment if not first item
			if (position > 0) {
				updateCurrentFragment(position, positionOffset);
			}
			// Scroll the next fragment if not last item
			if (position + 1 < pagerAdapter.getCount() - 1) {
				updateNextFragment(position, positionOffset);
			}
		}
	}

	/**
	 * Handle the update of the current instantiated {@link SwipeableFragment}.
	 * 
	 * @param position the associated position of the fragment.
	 * @param fragmentOffset the {@link SwipeableFragment} offset.
	 */
	private void updateCurrentFragment(int position, float fragmentOffset) {
		// instantiateItem yields the fragment for this position. The cast requires every page to
		// be a SwipeableFragment.
		SwipeableFragment currentFragment = (SwipeableFragment) pagerAdapter.instantiateItem(viewPager, position);
		if (currentFragment != null) {
			// The index passed is position - 1, so page 1 is index 0.
			currentFragment.updateUi(fragmentOffset, position - 1);
			if (!hasScrolledFragment) {
				hasScrolledFragment = true;
			}
		}
	}

	/**
	 * Handle the update of the next instantiated {@link SwipeableFragment}.
	 * 
	 * @param position the associated position of the fragment.
	 * @param fragmentOffset the {@link SwipeableFragment} offset.
	 */
	private void updateNextFragment(int position, float fragmentOffset) {
		SwipeableFragment nextFragment = (SwipeableFragment) pagerAdapter.instantiateItem(viewPager, position + 1);
		if (nextFragment != null) {
			// The next page gets the same index as the current one, position - 1, not its own.
			nextFragment.updateUi(fragmentOffset, position - 1);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onPageSelected(int position) {
		// Pages 0 and count - 1 act as edge pages, and selection never rests on them. Selecting
		// one moves to its neighbour, and the selection of that neighbour is then reported.
		if (position == 0) {
			viewPager.setCurrentItem(1);
		} else if (position == pagerAdapter.getCount() - 1) {
			viewPager.setCurrentItem(pagerAdapter.getCount() - 2);
		} else {
			// This assumes the pager has at least three pages, so that an inner page exists.
			SwipeableFragment fragment = (SwipeableFragment) pagerAdapter.instantiateItem(viewPager, position);
			// Other fragment types report no selection.
			if (fragment instanceof LineDetailsStopFragment) {
				StopHourViewModel stopHourViewModel = ((LineDetailsStopFragment) fragment).getStopHourViewModel();
				selectStopCallback.onStopHourSelected(stopHourViewModel);
			} else if (fragment instanceof LineDetailsVehicleFragment) {
				JourneyViewModel journey = ((LineDetailsVehicleFragment) fragment).getJourney();
				selectStopCallback.onJourneySelected(journey);
			}
		}
	}
}
