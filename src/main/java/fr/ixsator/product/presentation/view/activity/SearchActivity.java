/*
 * Shared base for activities whose toolbar holds a SearchView, a progress bar, a logo and a title;
 * subclasses inherit the bound views, their accessors and a loading flag. styleSearchView can
 * restyle the platform search widget for a header look. It finds SearchView's internal children
 * through their framework ids, recolors them from resource ids, then resizes the search container
 * and asks it to lay out again.
 */
package fr.ixsator.product.presentation.view.activity;

import android.graphics.PorterDuff;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SearchActivity extends BaseActivity {

    @BindView(R.id.activity__search_searchview) SearchView searchView;
    @BindView(R.id.activity__search_searchview_layout) ViewGroup searchViewLayout;
    @BindView(R.id.search_activity__toolbar_progressbar) ProgressBar progressBar;
    @BindView(R.id.header_logo_toolbar_search_view) ImageView headerLogo;
    @BindView(R.id.header_text_toolbar_search_view) TextView toolbarTitle;

    /**
     * Atomic, so a value set on one thread is seen by readers on another; in this class it only
     * records state and changes no view.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Does nothing unless isActivityHeaderStyle is true. colorRessourceId and iconColorResourceId
     * are color resource ids, and searchViewMargin is an integer resource id.
     */
    public void styleSearchView(boolean isActivityHeaderStyle, int colorRessourceId, int iconColorResourceId, int searchViewMargin, int searchViewPaddingRessourceId) {
        if(isActivityHeaderStyle) {

            // SearchView exposes these children only by framework id name, so each id is resolved
            // at runtime with getIdentifier before findViewById can use it.
            int cancel_search_btn = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            int cancel_image_id = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
            int voice_image_id = searchView.getContext().getResources().getIdentifier("android:id/search_voice_btn", null, null);
            int loop_image_id = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);

            AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.findViewById(cancel_search_btn);
            ImageView cancel = (ImageView) searchView.findViewById(cancel_image_id);
            ImageView voice = (ImageView) searchView.findViewById(voice_image_id);
            ImageView loop = (ImageView) searchView.findViewById(loop_image_id);
            cancel.setColorFilter(colorProvider.getColor(iconColorResourceId), PorterDuff.Mode.SRC_ATOP);
            voice.setColorFilter(colorProvider.getColor(iconColorResourceId), PorterDuff.Mode.SRC_ATOP);
            loop.setColorFilter(colorProvider.getColor(iconColorResourceId), PorterDuff.Mode.SRC_ATOP);

            searchText.setTextColor(colorProvider.getColor(colorRessourceId));
            searchText.setHintTextColor(colorProvider.getColor(colorRessourceId));


            // Shifts the voice icon 35 pixels to the right without changing its layout bounds.
            voice.setTranslationX(35);

            Toolbar.LayoutParams viewLayoutParam = (Toolbar.LayoutParams)searchViewLayout.getLayoutParams();
            // The integer resource is read as a dp value and converted to pixels for the
            // container's right margin.
            viewLayoutParam.setMargins(0, 0, deviceIndependentConverter.dpToPx(getResources().getInteger(searchViewMargin)), 0);

            LinearLayout.LayoutParams viewTextParam = (LinearLayout.LayoutParams)searchText.getLayoutParams();
            viewTextParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewTextParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            searchText.setLayoutParams(viewTextParam);
            searchText.setGravity(Gravity.CENTER_VERTICAL);
            searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            searchViewLayout.setLayoutParams(viewLayoutParam);
            searchViewLayout.setBackground(drawableProvider.getDrawable(R.drawable.generated__search_view_background) );

            // These changes go to the params object already passed to setLayoutParams, so
            // requestLayout is what makes them apply. setMargins takes raw pixel values, and this
            // call replaces the margins set above.
            viewLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayoutParam.setMargins(0, 18, 18, 18);
            searchViewLayout.requestLayout();
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ImageView  getHeaderLogo() {
        return headerLogo;
    }

    public boolean isLoading() {
        return this.loading.get();
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }


}
