/*
 * Builds material-style ShowcaseView overlays that spotlight a Target and hide when the user
 * touches outside. The factory keeps no state, and both methods attach the given click listener
 * and showcase event listener before building.
 */
package fr.ixsator.product.presentation.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

import javax.inject.Inject;

public class ShowcaseViewFactory {
    /**
     * Injectable no-argument constructor, so a javax.inject container can supply the factory.
     */
    @Inject
    public ShowcaseViewFactory() {
    }

    /**
     * The ints are used by position, not by name: the first becomes the content title, the second
     * the content text and the third the style.
     */
    public ShowcaseView createShowcaseView(Activity activity, Target view, int buttonColorRessourceId, int messageTextRessourceId, int closeButtonTextRessourceId, OnShowcaseEventListener showcaseListener, View.OnClickListener listener) {
        return (new ShowcaseView.Builder(activity))
                .withMaterialShowcase()
                .setTarget(view)
                .setContentTitle(buttonColorRessourceId)
                .setContentText(messageTextRessourceId)
                .setStyle(closeButtonTextRessourceId)
                .hideOnTouchOutside()
                .setOnClickListener(listener)
                .setShowcaseEventListener(showcaseListener)
                .build();

    }

    /**
     * The title is a String here; the second int becomes the style, the first int the content
     * text, and reButton replaces the default end button.
     */
    public ShowcaseView createShowcaseViewWithText(Activity activity, Target view, String title, int closeButtonTextRessourceId, int messageTextRessourceId, OnShowcaseEventListener showcaseListener, View.OnClickListener listener, Button reButton) {
        return (new ShowcaseView.Builder(activity))
                .withMaterialShowcase()
                .setStyle(messageTextRessourceId)
                .replaceEndButton(reButton)
                .setTarget(view)
                .setContentTitle(title)
                .setContentText(closeButtonTextRessourceId)
                .hideOnTouchOutside()
                .setOnClickListener(listener)
                .setShowcaseEventListener(showcaseListener)
                .build();

    }
}
