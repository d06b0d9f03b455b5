/*
 * Keeps the map option filters in step with stored preferences. loadState reads four selection
 * sets, five layer switches and the map type from MapOptionFilterPreference. It turns the sets
 * into checkable groups through ExpandableCheckableItemProvider and seeds
 * MapOptionFilterModelBuilder with all of them. Each user change stores its preference, asks the
 * builder for the updated model and binds that model to the view. setView loads state right away,
 * and start loads it again before binding, so setView must come first.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.presentation.model.MapOptionFilterModel;
import fr.ixsator.product.presentation.model.builder.MapOptionFilterModelBuilder;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.model.mapper.ExpandableCheckableItemProvider;
import fr.ixsator.product.presentation.view.MapOptionFilterView;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.ExpandableCheckableCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterTypePreferenceType.*;

public class MapOptionFilterFragmentPresenter
        implements
        ExpandableCheckableCallback {

    private final ExpandableCheckableItemProvider itemProvider;

    private final MapOptionFilterPreference preferences;

    private final MapOptionFilterModelBuilder modelBuilder;

    private MapOptionFilterView view;

    public MapOptionFilterFragmentPresenter(ExpandableCheckableItemProvider itemProvider,
            MapOptionFilterPreference preferences,
            MapOptionFilterModelBuilder modelBuilder
    ) {
        this.itemProvider = itemProvider;
        this.preferences = preferences;
        this.modelBuilder = modelBuilder;
    }

    /**
     * Every change handler ends here, so the view must be set before any of them runs.
     */
    private void render(MapOptionFilterModel model) {
        view.bindViewModel(model);
    }

    /**
     * The suppression covers the raw HashSet.class type whose result is assigned to Set<String>.
     * The layer flags are unboxed straight into boolean locals.
     */
    @SuppressWarnings("unchecked")
    private void loadState() {
        // preferences
        Set<String> transportProviders = preferences.getPreference(TRANSPORT_PROVIDERS_SELECTED, HashSet.class);
        Set<String> transportModes = preferences.getPreference(TRANSPORT_MODE_SELECTED, HashSet.class);
        Set<String> categories = preferences.getPreference(CATEGORIES_SELECTED, HashSet.class);
        Set<String> trafficDisruptions = preferences.getPreference(TRAFFIC_DISRUPTION_SELECTED, HashSet.class);

        List<ExpandableCheckableGroupEntity> categoriesGroup = itemProvider.translateCategory(categories);
        List<ExpandableCheckableGroupEntity> transportModesGroup = itemProvider.translateTransportMode(transportModes);
        List<ExpandableCheckableGroupEntity> transitProvidersUrls =
                itemProvider.translateTransitProviders(transportProviders);
        List<ExpandableCheckableGroupEntity> trafficDisruptionsGroup =
                itemProvider.translateTrafficDisruption(trafficDisruptions);
        // Unlike the other groups, this list is built without any stored selection.
        List<String> fakeCategories = itemProvider.translateFakeCategory();

        boolean transitActivated = preferences.getPreference(TRANSIT_MAP_LAYER_ACTIVATED, Boolean.class);
        boolean trainActivated = preferences.getPreference(TRAIN_MAP_LAYER_ACTIVATED, Boolean.class);
        boolean cyclePathActivated = preferences.getPreference(CYCLE_PATH_MAP_LAYER_ACTIVATED, Boolean.class);
        boolean cycleBandActivated = preferences.getPreference(CYCLE_BAND_MAP_LAYER_ACTIVATED, Boolean.class);
        boolean trafficColorActivated = preferences.getPreference(TRAFFIC_COLOR_MAP_LAYER_ACTIVATED, Boolean.class);
        // The map type is stored as the int code that selectMapType writes with getCode, and
        // fromCode maps it back.
        MapType selected = MapType.fromCode(preferences.getPreference(MAP_TYPE_SELECTED, Integer.class));

        modelBuilder.init(transitActivated,
                trainActivated,
                cyclePathActivated,
                cycleBandActivated,
                trafficColorActivated,
                categoriesGroup,
                transportModesGroup,
                transitProvidersUrls,
                trafficDisruptionsGroup,
                fakeCategories,
                selected);
    }


    /**
     * Rereads preferences, so changes stored since setView are reflected, then binds the builder's
     * current model.
     */
    public void start() {
        loadState();
        view.bindViewModel(modelBuilder.getCurrentModel());
    }

    /**
     * The builder's model is computed before the code is stored, unlike the other handlers, which
     * store first.
     */
    public void selectMapType(MapType type) {
        MapOptionFilterModel vm = modelBuilder.onMapTypeSelected(type);

        preferences.setPreference(MAP_TYPE_SELECTED, type.getCode());
        render(vm);
    }

    /**
     * The received set replaces the whole stored category selection, and the groups are rebuilt
     * from that same set.
     */
    @Override
    public void onItemsChecked(Set<String> items) {
        preferences.setPreference(CATEGORIES_SELECTED, items);
        List<ExpandableCheckableGroupEntity> checkables = itemProvider.translateCategory(items);

        MapOptionFilterModel vm = modelBuilder.onCategoryClicked(checkables);
        render(vm);
    }

    /**
     * Each layer setter stores its switch under its own key, then renders the model the builder
     * returns for that layer.
     */
    public void setTransitLayerActivated(boolean activated) {
        preferences.setPreference(TRANSIT_MAP_LAYER_ACTIVATED, activated);
        MapOptionFilterModel vm = modelBuilder.onMapLayerTransitChecked(activated);
        render(vm);
    }

    /**
     * This callback stores its items as the transport-mode selection and rebuilds the
     * transport-mode groups from them.
     */
    @Override
    public void onItemsUnchecked(Set<String> items) {
        preferences.setPreference(TRANSPORT_MODE_SELECTED, items);
        List<ExpandableCheckableGroupEntity> checkables = itemProvider.translateTransportMode(items);

        MapOptionFilterModel vm = modelBuilder.onTransportModeClicked(checkables);
        render(vm);
    }

    public void setCyclePathLayerActivated(boolean activated) {
        preferences.setPreference(CYCLE_PATH_MAP_LAYER_ACTIVATED, activated);
        MapOptionFilterModel vm = modelBuilder.onMapLayerCyclePathChecked(activated);
        render(vm);
    }

    /**
     * This callback stores its items as the transport-provider selection and feeds them to the
     * transit-provider groups.
     */
    @Override
    public void onItemsExpanded(Set<String> items) {
        preferences.setPreference(TRANSPORT_PROVIDERS_SELECTED, items);
        List<ExpandableCheckableGroupEntity> checkables = itemProvider.translateTransitProviders(items);

        MapOptionFilterModel vm = modelBuilder.onTransitProvidersClicked(checkables);
        render(vm);
    }

    public void setTrainLayerActivated(boolean activated) {
        preferences.setPreference(TRAIN_MAP_LAYER_ACTIVATED, activated);
        MapOptionFilterModel vm = modelBuilder.onMapLayerTrainChecked(activated);
        render(vm);
    }

    /**
     * This callback stores its items as the traffic-disruption selection and rebuilds the
     * traffic-disruption groups.
     */
    @Override
    public void onItemsCollapsed(Set<String> items) {
        preferences.setPreference(TRAFFIC_DISRUPTION_SELECTED, items);
        List<ExpandableCheckableGroupEntity> checkables = itemProvider.translateTrafficDisruption(items);

        MapOptionFilterModel vm = modelBuilder.onTrafficDisruptionClicked(checkables);
        render(vm);
    }

    public void setCycleBandLayerActivated(boolean activated) {
        preferences.setPreference(CYCLE_BAND_MAP_LAYER_ACTIVATED, activated);
        MapOptionFilterModel vm = modelBuilder.onMapLayerCycleBandChecked(activated);
        render(vm);
    }

    public void setTrafficColorLayerActivated(boolean activated) {
        preferences.setPreference(TRAFFIC_COLOR_MAP_LAYER_ACTIVATED, activated);
        MapOptionFilterModel vm = modelBuilder.onMapLayerTrafficColorChecked(activated);
        render(vm);
    }

    /**
     * Loads state immediately, so the builder is initialised before start or any change handler
     * asks it for a model.
     */
    public void setView(MapOptionFilterView view) {
        this.view = view;
        loadState();
    }
}
