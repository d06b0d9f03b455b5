/*
 * Drives a carousel of trip-follow sections in a ViewPager whose first and last pages are bounds
 * that bounce back to the nearest inner page. Inner pages are TripFollowFragments. Selecting one
 * focuses its header and reports it to the SelectSectionCarouselCallback with a zero-based section
 * index and the bottom sheet state. During a slide it transforms the visible inner fragments, and
 * during a drag it disables bottom sheet touch. Page events do nothing until setPagerAdapter is
 * called.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.view.callback.SelectSectionCarouselCallback;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;
import fr.ixsator.product.presentation.view.fragment.TripFollowFragment;

public class TripFollowPageChangeListener implements ViewPager.OnPageChangeListener
{
	PagerAdapter pagerAdapter;

	final ViewPager viewPager;
	final ViewPagerBottomSheetBehavior bottomSheetBehavior;
	final SelectSectionCarouselCallback callback;

	public TripFollowPageChangeListener(ViewPager viewPager, ViewPagerBottomSheetBehavior bottomSheetBehavior, SelectSectionCarouselCallback callback)
	{
		this.viewPager = viewPager;
		this.bottomSheetBehavior = bottomSheetBehavior;
		this.callback = callback;
	}

	public void setPagerAdapter(PagerAdapter pagerAdapter)
	{
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onPageSelected(int position)
	{
		if (pagerAdapter != null)
		{
			// Example with 5 pages: selecting 0 jumps to 1 and selecting 4 jumps to 3. Pages 1 to
			// 3 are reported as sections 0 to 2.
			if (position == 0)
			{
				viewPager.setCurrentItem(1);
			}
			else if (position == pagerAdapter.getCount() - 1)
			{
				viewPager.setCurrentItem(pagerAdapter.getCount() - 2);
			}
			else
			{
				TripFollowFragment tripFollowFragment = (TripFollowFragment) pagerAdapter.instantiateItem(viewPager, position);
				if (tripFollowFragment != null)
				{
					SectionViewModel sectionViewModel = tripFollowFragment.getSectionViewModel();

					if (sectionViewModel != null)
					{
						tripFollowFragment.requestHeaderFocus();

						// Only a fragment that has a section view model is reported; otherwise the
						// selection passes silently.
						callback.onSectionSelected(position - 1, sectionViewModel, bottomSheetBehavior.getState());
					}
				}
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Example with 5 pages at position 2 and offset 0.3: pages 2 and 3 each get
		// applySlideTransform(0.3, 1). Page 0 and the last page are never transformed.
		if (pagerAdapter != null && position < pagerAdapter.getCount() - 1)
		{
			if (position > 0)
			{

				TripFollowFragment previousTripFollowFragment = (TripFollowFragment) pagerAdapter.instantiateItem(viewPager, position);

				if (previousTripFollowFragment != null)
					previousTripFollowFragment.applySlideTransform(positionOffset, position - 1);
			}

			if (position + 1 < pagerAdapter.getCount() - 1)
			{
				TripFollowFragment nextTripFollowFragment = (TripFollowFragment) pagerAdapter.instantiateItem(viewPager, position + 1);

				if (nextTripFollowFragment != null)
					nextTripFollowFragment.applySlideTransform(positionOffset, position - 1);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Bottom sheet touch is off only while the pager is being dragged; the idle and settling
		// states both turn it back on.
		if (state == ViewPager.SCROLL_STATE_DRAGGING)
			bottomSheetBehavior.setTouchEnabled(false);
		else
			bottomSheetBehavior.setTouchEnabled(true);
	}
}
