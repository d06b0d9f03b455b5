package fr.ixsator.product.presentation.infrastructure.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import javax.inject.Inject;

/**
 * Scroll state lives in this instance, so one instance should drive a single view. Otherwise two
 * views would share one distance and one visibility flag.
 */
public class AnimationManagerImpl implements AnimationManager
{

	// Values to handle scroll position
	private int scrollDistance = 0;
	private boolean isVisible = true;

	@Inject
	public AnimationManagerImpl()
	{

	}

	/**
	 * Method to show view with animation.
	 * 
	 * @param view
	 *            view to show with animation
	 */
	public void show(View view)
	{
		view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
	}

	/**
	 * The threshold is checked before dy is added, so a delta takes effect one call later.
	 * Example: while visible with dy of 10 per call, the distance is 10, 20, then 30, and the view
	 * hides on the fourth call.
	 */
	@Override
	public void handleScroll(View view, int dy)
	{
		// If view is visible and scroll to the bottom > 25 => hide view
		if ((isVisible) && (scrollDistance > 25f))
		{
			hide(view);
			scrollDistance = 0;
			isVisible = false;
		}
		// If view is not visible and scroll to the top > -25 => show view
		else if ((!isVisible) && (scrollDistance < -25f))
		{
			show(view);
			scrollDistance = 0;
			isVisible = true;
		}
		// If view is visible and scroll to the bottom OR if view is not visible and scroll to the top
		// => accumulate scroll distance to show or hide view
		if ((isVisible && dy > 0) || (!isVisible && dy < 0))
		{
			// A delta against the current direction is ignored, not subtracted. The distance
			// therefore only grows until the next switch resets it.
			scrollDistance += dy;
		}
	}

	/**
	 * Method to hide view with animation.
	 * 
	 * @param view
	 *            view to hide with animation
	 */
	public void hide(View view)
	{
		// The offset is the view's current height, which is 0 before layout, so a view hidden that
		// early does not move.
		view.animate().translationY(view.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
	}

}
