/*
 * Shows one disruption's details, with the presenter supplying the data. onCreate gives the
 * presenter this screen as its view. It then has the presenter either take the model saved in the
 * bundle or load one from the launching intent, and the model comes back through bindViewModel.
 * bindViewModel fills the text fields and picks the header icon from the disruption type. It also
 * reveals four severity and attachment views for one application id, and attaches a routes adapter
 * when lines are affected. The model is saved and restored under the same "SAVE_MODEL_STATE" key,
 * so onSaveInstanceState and restoreModelState must keep that key in step.
 */
package fr.ixsator.product.presentation.view.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.BuildConfig;
import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.DisruptionDetailViewModel;
import fr.ixsator.product.presentation.model.type.DisruptionIconType;
import fr.ixsator.product.presentation.presenter.DisruptionDetailsPresenter;
import fr.ixsator.product.presentation.view.DisruptionDetailsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.DisruptionRoutesListAdapter;

import javax.inject.Inject;

public class DisruptionDetailsActivity
        extends BaseActivity
        implements DisruptionDetailsView<DisruptionDetailViewModel> {

    @Inject
    DisruptionDetailsPresenter presenter;
    @Inject
    AdapterFactory adapterFactory;

    @BindView(R.id.disruption_detail_activity__description)
    TextView descriptionText;

    @BindView(R.id.disruption_detail_activity__header_title)
    TextView disruptionTitleText;

    @BindView(R.id.disruption_detail_activity__header_icon)
    ImageView headerIcon;

    @BindView(R.id.disruption_detail_activity__from_date_text)
    TextView fromDateText;

    @BindView(R.id.disruption_detail_activity__to_date_text)
    TextView toDateText;

    @BindView(R.id.disruption_detail_activity__affected_routes_list)
    RecyclerView affectedRoutesListView;

    @BindView(R.id.disruption_detail_activity__affected_lines_macarons)
    RecyclerView affectedLinesMacaronsList;

    @BindView(R.id.disruption_detail_activity__affected_routes_title)
    TextView affectedRoutesTitle;

    @BindView(R.id.disruption_detail_activity__severity_text)
    TextView severityText;

    @BindView(R.id.disruption_detail_activity__severity_icon)
    ImageView severityIcon;

    @BindView(R.id.disruption_detail_activity__effect_text)
    TextView effectText;

    @BindView(R.id.disruption_detail_activity__attached_files_text)
    TextView attachedFilesText;

    @BindView(R.id.disruption_detail_activity__attach_icon)
    ImageView attachIcon;

    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;

    /**
     * Read from a boolean resource when the views are bound; onCreateOptionsMenu inflates the
     * share menu only when it is true.
     */
    @BindBool(R.bool.use_share_disruption_button)
    boolean isUsingShareDisruptionButton;


    /**
     * Hands the presenter the model that onSaveInstanceState stored; if the bundle has no entry
     * under this key, getParcelable returns null and the presenter receives null.
     */
    private void restoreModelState(Bundle state) {

        presenter.setViewModel((DisruptionDetailViewModel) state.getParcelable("SAVE_MODEL_STATE"));
    }

    /**
     * Builds the adapter from the whole model, but only when at least one line is affected. With
     * an empty list no adapter is set and the title keeps its layout visibility. getAffectedLines
     * must not return null, or isEmpty throws.
     */
    private void showAffectedRoutes(DisruptionDetailViewModel viewModel) {

        if (!viewModel.getAffectedLines().isEmpty()) {

            DisruptionRoutesListAdapter adapter =
                    adapterFactory.createDisruptionRoutesListAdapter(viewModel);

            affectedRoutesListView.setAdapter(adapter);
            affectedRoutesTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the routes list a vertical linear layout manager; setHasFixedSize(false) lets the
     * list's measured size follow changes in its content.
     */
    private void onPlayServicesDialogCancelled() {
        //List only view by default
        affectedRoutesListView.setLayoutManager(new LinearLayoutManager(this));
        affectedRoutesListView.setHasFixedSize(false);
    }

    /**
     * Must run after setContentView so ButterKnife finds the views; inject then fills presenter
     * and adapterFactory, which onCreate uses right after this call.
     */
    private void bindViews() {

        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    @Override
    public void bindViewModel(DisruptionDetailViewModel viewModel) {

        // Html.fromHtml turns markup in the description into styled text, so tags in the model are
        // rendered rather than shown literally.
        descriptionText.setText(Html.fromHtml(viewModel.getDescription()));

        fromDateText.setText(viewModel.getDisruptionStartDate());

        toDateText.setText(viewModel.getDisruptionEndDate());

        disruptionTitleText.setText(viewModel.getDisruptionName());

        // fromType maps the model's disruption type to an icon type, whose drawable resource is
        // put in the header.
        headerIcon.setImageResource(DisruptionIconType
                .fromType(viewModel.getDisruptionType())
                .getResourceId());

        // The four views are made visible only when the build's application id equals this value;
        // there is no else branch, so for other ids they keep the visibility set in the layout.
        if(BuildConfig.APPLICATION_ID.equals("com.example.transit")){

            severityIcon.setVisibility(View.VISIBLE);
            severityText.setVisibility(View.VISIBLE);
            attachIcon.setVisibility(View.VISIBLE);
            attachedFilesText.setVisibility(View.VISIBLE);
        }

        showAffectedRoutes(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__disruption_details);
        bindViews();
        setUpToolbar(toolbar);

        // Set before any load so the presenter has a view to push the model to when loading
        // finishes.
        presenter.setView(this);

        // The layout manager is set before the model arrives, because bindViewModel may set the
        // adapter.
        onPlayServicesDialogCancelled();

        // A non-null bundle means the activity is being recreated, so the saved model is reused
        // instead of reading the intent again.
        if (savedInstanceState != null) {
            restoreModelState(savedInstanceState);
        } else {
            presenter.loadFromIntent(getIntent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With the flag off nothing is inflated, yet the super call below still runs and its
        // result is returned.
        if (isUsingShareDisruptionButton) {

            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.disruption_details_menu, menu);
            MenuItem shareItem = menu.findItem(R.id.disruption_detail_menu__share);

            // SRC_ATOP keeps the icon's shape and paints its opaque pixels white.
            drawablePainter
                    .tintDrawableWithColorRes(shareItem.getIcon(), R.color.white, PorterDuff.Mode.SRC_ATOP);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        // Home closes the screen and consumes the event; every other item goes to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {

            // Home action
            finish();
            result = true;

        } else {

            if (item.getItemId() == R.id.disruption_detail_menu__share) {

                Toast.makeText(this, "Not yet implemented", Toast.LENGTH_SHORT)
                        .show();
            }

            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter's current state under the key that restoreModelState reads back in
        // onCreate.
        outState.putParcelable("SAVE_MODEL_STATE", presenter.getState());
    }
}
