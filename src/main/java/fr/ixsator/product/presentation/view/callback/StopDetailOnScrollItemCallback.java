/*
 * Declares five notifications: line id with direction, new stop header, cancelled Play Services
 * dialog, bottom reached, and a focused line-list view.
 */
package fr.ixsator.product.presentation.view.callback;

import android.view.View;

import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;

public interface StopDetailOnScrollItemCallback {

    void onLineClicked(int lineId, int direction);

    void onStopHeaderChanged(PhysicalStopHeaderViewModel stopHeader);

    void onPlayServicesDialogCancelled();

    void onScrollBottom();

    void onLineListItemFocused(View v);
}
