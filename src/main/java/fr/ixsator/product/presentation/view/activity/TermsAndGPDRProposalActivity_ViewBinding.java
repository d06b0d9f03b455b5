/*
 * Connects a TermsAndGPDRProposalActivity to its layout. The constructor stores the general
 * information text view in the activity and routes the two buttons' clicks to the accept and more
 * handlers through debouncing listeners. unbind, allowed once, clears the field and both listeners
 * before the base binding releases its own.
 */
package fr.ixsator.product.presentation.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class TermsAndGPDRProposalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TermsAndGPDRProposalActivity target;

    private View acceptButtonView;
    private View moreButtonView;

    public TermsAndGPDRProposalActivity_ViewBinding(final TermsAndGPDRProposalActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws, naming the field, if the id is missing from source or the view is not a
        // TextView.
        target.gpdrGeneralInfoTextView = Utils.findRequiredViewAsType(source, R.id.gpdrActivityGeneralInformation, "field 'gpdrGeneralInfoTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.gpdrActivityFirstButton, "method 'onGpdrActivityAcceptButtonClicked'");
        acceptButtonView = view;
        // Rapid repeat clicks are ignored, so a double tap runs the accept handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGpdrActivityAcceptButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.gpdrActivitySecondButton, "method 'onGpdrActivityMoreButtonClicked'");
        moreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGpdrActivityMoreButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TermsAndGPDRProposalActivity target = this.target;
        // A second call fails here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gpdrGeneralInfoTextView = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // handlers.
        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;

        super.unbind();
    }
}
