package fr.ixsator.product.presentation.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;

import javax.inject.Inject;

public class ShowcaseViewFactory {
    @Inject
    public ShowcaseViewFactory() {
    }

    /**
     * The builder calls run in this order, and the last one yields the returned ShowcaseView.
     */
    public ShowcaseView createShowcaseView(Activity activity, Target view, int buttonColorRessourceId, int messageTextRessourceId, int closeButtonTextRessourceId, OnShowcaseEventListener showcaseListener, View.OnClickListener listener) {
        return (new ShowcaseView.Builder(activity))
                .b()
                .setTarget(view)
                .a(buttonColorRessourceId)
                .b(messageTextRessourceId)
                .c(closeButtonTextRessourceId)
                .c()
                .setOnClickListener(listener)
                .setShowcaseEventListener(showcaseListener)
                .a();

    }

    /**
     * Takes closeButtonTextRessourceId before messageTextRessourceId, the reverse of
     * createShowcaseView, so callers must match this order.
     */
    public ShowcaseView createShowcaseViewWithText(Activity activity, Target view, String title, int closeButtonTextRessourceId, int messageTextRessourceId, OnShowcaseEventListener showcaseListener, View.OnClickListener listener, Button reButton) {
        return (new ShowcaseView.Builder(activity))
                .b()
                .c(messageTextRessourceId)
                .replaceEndButton(reButton)
                .setTarget(view)
                .a(title)
                .b(closeButtonTextRessourceId)
                .c()
                .setOnClickListener(listener)
                .setShowcaseEventListener(showcaseListener)
                .a();

    }
}
