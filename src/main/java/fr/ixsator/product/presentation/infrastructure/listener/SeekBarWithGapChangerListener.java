package fr.ixsator.product.presentation.infrastructure.listener;

import android.widget.SeekBar;

/**
 * A Seekbar listener which rounds the given progress down to a multiple of a specific gap you provide
 */
abstract class SeekBarWithGapChangerListener implements SeekBar.OnSeekBarChangeListener
{
	private final int gap;
	private int lastValue;

  SeekBarWithGapChangerListener(int gap)
	{
		lastValue = -1;
		this.gap = gap;
	}

	@Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Rounds down to a multiple of gap; with gap 5, progress 17 becomes 15. A gap of zero
		// throws ArithmeticException.
		int gappedProgress = progress - (progress % gap);
		seekBar.setProgress(gappedProgress);

		// Subclasses hear only real changes. lastValue starts at -1, so the first snapped value
		// always notifies.
		if (lastValue != gappedProgress)
		{
			lastValue = gappedProgress;
			onSnappedValueChanged(lastValue);
		}
	}

	abstract void onSnappedValueChanged(int newValue);

	@Override
  public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Do nothing here
  }

	@Override
  public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Do nothing here
  }
}
