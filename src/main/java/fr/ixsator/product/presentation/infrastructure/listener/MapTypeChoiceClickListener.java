/*
 * Converts the index picked in a map-type dialog into a MapType through MapType.fromCode and
 * passes it to the callback.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.content.DialogInterface;

import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.MapTypeChoiceCallBack;

public class MapTypeChoiceClickListener implements DialogInterface.OnClickListener {

    private final MapTypeChoiceCallBack callback;

    public MapTypeChoiceClickListener(MapTypeChoiceCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the dialog's item index, so the dialog items must be ordered to match the codes
        // fromCode expects.
        MapType chosenMapType = MapType.fromCode(which);
        callback.onMapTypeChosen(chosenMapType);
    }
}
