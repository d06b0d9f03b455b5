/*
 * Turns animator lifecycle events for the splash animation into SplashScreenAnimationCallback
 * calls. Start reports started, a normal end and a cancel both report ended, and repeats are
 * ignored.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.animation.Animator;

import fr.ixsator.product.presentation.view.callback.SplashScreenAnimationCallback;

public class SplashScreenAnimationListener implements Animator.AnimatorListener
{
	private final SplashScreenAnimationCallback callback;

	public SplashScreenAnimationListener(SplashScreenAnimationCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animator animator)
	{
		callback.onSplashAnimationStarted();
	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		callback.onSplashAnimationEnded();
	}

	@Override
	public void onAnimationCancel(Animator animator)
	{
		// Cancel is reported as ended, so the end handling runs whether the animation finished or
		// was stopped. A cancelled Animator also calls onAnimationEnd, so the callback can receive
		// ended twice.
		callback.onSplashAnimationEnded();
	}

	@Override
	public void onAnimationRepeat(Animator animator)
	{
		// Do nothing
	}
}
