/*
 * Lists the display states of line search; each state gives the view a fixed set of visibility
 * flags.
 */
package fr.ixsator.product.presentation.presenter;

/**
 * Contient toutes les variantes d'affichage de la recherche de ligne.
 */
public enum SearchViewModelVisualState {

    /**
     * Arguments run in the order loading, history, no result, query too short, results. Each
     * constant sets exactly one of them to true.
     */
    HISTORY(false, true, false, false,false),
    SEARCH(false, false, false, false,true),
    LOADING(true, false, false, false,false),
    NO_RESULT(false, false, true, false,false),
    QUERY_TOO_SHORT(false, false, false, true,false);

    private boolean showsLoading;
    private boolean showsHistory;
    private boolean showsNoResult;
    private boolean showsQueryTooShort;
    private boolean showsResults;

    SearchViewModelVisualState(boolean showsLoading,
                               boolean showsHistory,
                               boolean showsNoResult,
                               boolean showsQueryTooShort,
                               boolean showsResults) {
        this.showsLoading = showsLoading;
        this.showsHistory = showsHistory;
        this.showsNoResult = showsNoResult;
        this.showsQueryTooShort = showsQueryTooShort;
        this.showsResults = showsResults;
    }

    public boolean isHistoryVisible() {
        return showsHistory;
    }

    public boolean isNoResultVisible() {
        return showsNoResult;
    }

    public boolean isQueryTooShortVisible() {
        return showsQueryTooShort;
    }

    public boolean isResultsVisible() {
        return showsResults;
    }

}
