package fr.ixsator.product.presentation.infrastructure.listener;

import fr.ixsator.product.presentation.view.callback.CarDistanceSeekBarChangedCallback;

/**
 * Passes the gap to the parent seek bar listener and forwards each value the parent reports to the
 * callback as a car distance.
 */
public class CarDistanceSeekBarChangerListener
  extends SeekBarWithGapChangerListener
{
  private final CarDistanceSeekBarChangedCallback carDistanceCallback;
  
  public CarDistanceSeekBarChangerListener(CarDistanceSeekBarChangedCallback carDistanceCallback, int gap)
  {
    super(gap);
    this.carDistanceCallback = carDistanceCallback;
  }
  
  /**
   * The parent decides when this runs, and the value is forwarded unchanged.
   */
  @Override
  void onSnappedValueChanged(int value)
  {
    this.carDistanceCallback.onCarDistanceChanged(value);
  }
}
