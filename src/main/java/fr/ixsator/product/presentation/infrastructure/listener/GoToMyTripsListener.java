package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

/**
 * On a view click, asks the navigator to open the home screen on the user's trips, using the
 * stored context.
 */
public class GoToMyTripsListener
  implements View.OnClickListener
{
  private final Context context;
  private final Navigator navigator;
  
  public GoToMyTripsListener(Context context, Navigator navigator)
  {
    this.context = context;
    this.navigator = navigator;
  }
  
  @Override
  public void onClick(View view)
  {
    this.navigator.navigateToHomeOnMyTrips(this.context);
  }
}
