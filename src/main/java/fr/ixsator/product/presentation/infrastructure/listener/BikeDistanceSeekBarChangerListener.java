package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.product.presentation.view.callback.BikeDistanceSeekBarChangedCallback;

/**
 * Passes the gap to the parent seek bar listener and forwards each value the parent reports to the
 * callback as a bike distance.
 */
public class BikeDistanceSeekBarChangerListener
  extends SeekBarWithGapChangerListener
{
  private final BikeDistanceSeekBarChangedCallback bikeDistanceCallback;
  
  public BikeDistanceSeekBarChangerListener(BikeDistanceSeekBarChangedCallback bikeDistanceCallback, int gap)
  {
    super(gap);
    this.bikeDistanceCallback = bikeDistanceCallback;
  }
  
  /**
   * The parent decides when this runs and which value it passes, and the value is forwarded
   * unchanged.
   */
  @Override
  void onSnappedValueChanged(int value)
  {
    this.bikeDistanceCallback.onBikeDistanceChanged(value);
  }
}
