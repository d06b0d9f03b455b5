/*
 * States of a stop information view. Each state sets four boolean flags that decide whether hours,
 * a network issue, a server error or an empty result is shown. Callers read the flags through the
 * getters rather than switching on the state itself.
 */
package fr.ixsator.product.presentation.view.type;

    public enum StopInfoViewModelType {

        /**
         * Exactly one flag is true in each entry. REQUEST_CANCELLED sets the same network-issue
         * flag as NETWORK_ISSUE, so both states show the same panel.
         */
        LINE_HOURS_REAL_TIME(0, true,  false, false, false),
        NETWORK_ISSUE(   0, false, true,  false, false),
        REQUEST_CANCELLED(0,false,  true,  false, false),
        SERVER_ERROR(    0, false, false, true,  false),
        NO_RESULT(       0, false, false, false, true);

        private final int code;
        private final boolean showingHours;
        private final boolean showingNetworkIssue;
        private final boolean showingServerError;
        private final boolean showingNoResult;

        /**
         * The flags are taken in the order hours, network issue, server error, no result. Swapping
         * two arguments in an entry would silently change what that state shows.
         */
        StopInfoViewModelType(int code,
                              boolean showingHours,
                              boolean showingNetworkIssue,
                              boolean showingServerError,
                              boolean showingNoResult) {
            this.code = code;
            this.showingHours = showingHours;
            this.showingNetworkIssue = showingNetworkIssue;
            this.showingServerError = showingServerError;
            this.showingNoResult = showingNoResult;
        }

        public boolean isShowingHours() {
            return showingHours;
        }

        public boolean isShowingNetworkIssue() {
            return showingNetworkIssue;
        }

        public boolean isShowingServerError() {
            return showingServerError;
        }

        public boolean isShowingNoResult() {
            return showingNoResult;
        }
    }
