/*
 * Lists the disruptions affecting one line direction, with the direction's name shown above the
 * list. newInstance stores the disruption list and the direction model as arguments. onCreateView
 * inflates the layout, binds it and gives the list a vertical layout manager. Dependencies are
 * injected in onActivityCreated, which runs before onStart, so adapterFactory is usable only from
 * onStart on. Each onStart reads the arguments again and installs a fresh adapter filled with a
 * copy of the disruptions.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.ServiceUpdateAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LineDirectionDisruptionFragment extends BaseFragment {

    @Inject
    AdapterFactory adapterFactory;

    @BindView(R.id.line_direction_disruption_fragment__recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.line_direction_disruption_fragment_direction_name)
    TextView directionName;

    /**
     * Argument keys shared by newInstance and onStart.
     */
    private static final String ARGUMENT__LINE_DIRECTION_DISRUPTION_VIEW_MODEL = "ARGUMENT__LINE_DIRECTION_DISRUPTION";
    private static final String ARGUMENT__LINE_DIRECTION_VIEW_MODEL = "ARGUMENT__LINE_DIRECTION";

    public static LineDirectionDisruptionFragment newInstance(LineDirectionViewModel directionViewModel, ArrayList<DisruptionItemViewModel> disruptionItemViewModelArray) {
        LineDirectionDisruptionFragment fragment = new LineDirectionDisruptionFragment();
        Bundle extras = new Bundle();

        extras.putParcelableArrayList(ARGUMENT__LINE_DIRECTION_DISRUPTION_VIEW_MODEL, disruptionItemViewModelArray);
        extras.putParcelable(ARGUMENT__LINE_DIRECTION_VIEW_MODEL, directionViewModel);
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Copies the item list into a new list typed as the supertype, because a
     * List<DisruptionItemViewModel> cannot be passed where a List<DisruptionViewModel> is
     * required. addAll throws NullPointerException if the source list is null.
     */
    private List<DisruptionViewModel> copyDisruptions(List<DisruptionItemViewModel> disruptionsSrc) {
        List<DisruptionViewModel> disruptionsDest = Lists.newArrayList();
        disruptionsDest.addAll(disruptionsSrc);

        return disruptionsDest;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection runs here rather than in onCreateView, so adapterFactory is still null while
        // the view is being built.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.fragment__line_direction_disruptions, container, false);
        ButterKnife.bind(this, fragmentView);

        // Only the layout manager is set here; the adapter is attached in onStart, once
        // dependencies are injected.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so returning to the fragment replaces the previous adapter
        // with a new one built from the same arguments.
        Bundle arguments = getArguments();
        ArrayList<DisruptionItemViewModel> disruptionItems = arguments.getParcelableArrayList(ARGUMENT__LINE_DIRECTION_DISRUPTION_VIEW_MODEL);
        LineDirectionViewModel line = arguments.getParcelable(ARGUMENT__LINE_DIRECTION_VIEW_MODEL);

        ServiceUpdateAdapter serviceUpdateAdapter = adapterFactory.createServiceUpdateAdapter(getActivity());
        recyclerView.setAdapter(serviceUpdateAdapter);
        // The adapter receives the copy made by copyDisruptions, not the list held in the
        // arguments.
        serviceUpdateAdapter.setDisruptions(copyDisruptions(disruptionItems));
        directionName.setText(line.getName());
    }
}
