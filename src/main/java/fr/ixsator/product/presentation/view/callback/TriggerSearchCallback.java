/*
 * Overloads onSearchTriggered: one form takes a SearchTypeAdapter, the other a
 * StopOverDurationContext, so an implementer must handle both. EMPTY_TRIGGER_SEARCH_CALLBACK
 * implements both overloads with empty bodies, so calls on it have no effect.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

public interface TriggerSearchCallback {

    void onSearchTriggered(SearchTypeAdapter searchType);

    void onSearchTriggered(StopOverDurationContext stopOverDurationContext);

    TriggerSearchCallback EMPTY_TRIGGER_SEARCH_CALLBACK = new TriggerSearchCallback() {
        @Override
        public void onSearchTriggered(SearchTypeAdapter searchType) {

        }

        @Override
        public void onSearchTriggered(StopOverDurationContext stopOverDurationContext) {

        }
    };

}
