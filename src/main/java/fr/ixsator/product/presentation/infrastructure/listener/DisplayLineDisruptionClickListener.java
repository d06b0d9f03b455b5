package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.Context;
import android.view.View;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;

import java.util.Date;

/**
 * Holds one line's disruption data and, on click, opens that line's disruption screen through the
 * navigator.
 */
public class DisplayLineDisruptionClickListener
  implements View.OnClickListener
{
  private final Navigator navigator;
  private final Context context;
  private final String lineName;
  private final String lineId;
  private final String disruptionDescription;
  private final String disruptionType;
  private final Date disruptionDate;
  
  public DisplayLineDisruptionClickListener(Navigator navigator, Context context, String lineName, String lineId, String disruptionDescription, String disruptionType, Date disruptionDate)
  {
    this.navigator = navigator;
    this.context = context;
    this.lineName = lineName;
    this.lineId = lineId;
    this.disruptionDescription = disruptionDescription;
    this.disruptionType = disruptionType;
    this.disruptionDate = disruptionDate;
  }
  
  @Override
  public void onClick(View view)
  {
    // The line id is parsed here with Integer.parseInt, so a non-numeric id throws
    // NumberFormatException at click time. The arguments follow the navigator's order (id, date,
    // description, type, name), which differs from the constructor's order.
    this.navigator.navigateToLineDisruptions(this.context, Integer.parseInt(this.lineId), this.disruptionDate, this.disruptionDescription, this.disruptionType, this.lineName);
  }
}
