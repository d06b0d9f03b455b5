/*
 * Connects the fragment's fields and handler methods to the views in its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the
 * fragment. For the close icon, the five switches and the three map-type rows, it also attaches a
 * listener that calls the fragment's handler. It keeps its own reference to each listener-bearing
 * view so that unbind can detach the listeners after clearing the fragment's fields. unbind may
 * run once; a second call throws.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;

public class MapOptionFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which makes it the marker that the bindings have already been released.
   */
  private MapOptionFilterFragment target;

  /**
   * Held only so unbind can remove the listener. The four list views get no listener and so have
   * no such field.
   */
  private View closeIconView;

  private View tcLinesView;

  private View trainLinesView;

  private View bicyclePathView;

  private View bicycleRoadView;

  private View trafficColorView;

  private View normalModeView;

  private View satelliteModeView;

  private View hybridModeView;

  public MapOptionFilterFragment_ViewBinding(final MapOptionFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the given field and method when the id is absent
    // from the layout. castView fails the same way when the view has another type, so a layout
    // mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_close_icon, "field 'closeIcon' and method 'onCloseIconClicked'");
    target.closeIcon = Utils.castView(view, R.id.map_filter_fragment_close_icon, "field 'closeIcon'", TextView.class);
    closeIconView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // posted reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseIconClicked();
      }
    });
    // Switches use a checked-change listener rather than a click listener, so the handler runs for
    // any state change, including setChecked calls from code, and receives the new checked value.
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_tc_lines, "field 'switchTcLines' and method 'onMapLayerTransitChecked'");
    target.switchTcLines = Utils.castView(view, R.id.map_filter_fragment_tc_lines, "field 'switchTcLines'", SwitchCompat.class);
    tcLinesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMapLayerTransitChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_sncf_lines, "field 'switchTrainLines' and method 'onMapLayerTrainChecked'");
    target.switchTrainLines = Utils.castView(view, R.id.map_filter_fragment_sncf_lines, "field 'switchTrainLines'", SwitchCompat.class);
    trainLinesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMapLayerTrainChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_bicyle_path, "field 'switchBicyclePath' and method 'onMapLayerCyclePathChecked'");
    target.switchBicyclePath = Utils.castView(view, R.id.map_filter_fragment_bicyle_path, "field 'switchBicyclePath'", SwitchCompat.class);
    bicyclePathView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMapLayerCyclePathChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_bicyle_road, "field 'switchBicycleRoad' and method 'onMapLayerCycleBandChecked'");
    target.switchBicycleRoad = Utils.castView(view, R.id.map_filter_fragment_bicyle_road, "field 'switchBicycleRoad'", SwitchCompat.class);
    bicycleRoadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMapLayerCycleBandChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_fragment_trafic, "field 'switchTrafficColor' and method 'onMapLayerTrafficColorChecked'");
    target.switchTrafficColor = Utils.castView(view, R.id.map_filter_fragment_trafic, "field 'switchTrafficColor'", SwitchCompat.class);
    trafficColorView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMapLayerTrafficColorChecked(isChecked);
      }
    });
    // The three map-type rows are plain clickable text views, and each click calls its own handler
    // with no argument.
    view = Utils.findRequiredView(source, R.id.map_filter_preference_normal_mode, "field 'mapOptionNormalMode' and method 'onNormalMapModeClicked'");
    target.mapOptionNormalMode = Utils.castView(view, R.id.map_filter_preference_normal_mode, "field 'mapOptionNormalMode'", TextView.class);
    normalModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNormalMapModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_preference_satellite_mode, "field 'mapOptionSatelliteMode' and method 'onSatelliteMapModeClicked'");
    target.mapOptionSatelliteMode = Utils.castView(view, R.id.map_filter_preference_satellite_mode, "field 'mapOptionSatelliteMode'", TextView.class);
    satelliteModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSatelliteMapModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_filter_preference_hybrid_mode, "field 'mapOptionHybridMode' and method 'onHybridMapModeClicked'");
    target.mapOptionHybridMode = Utils.castView(view, R.id.map_filter_preference_hybrid_mode, "field 'mapOptionHybridMode'", TextView.class);
    hybridModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHybridMapModeClicked();
      }
    });
    // The four RecyclerViews are only looked up and typed. findRequiredViewAsType combines the
    // lookup and the cast and fails the same way as above.
    target.expandableTransportModeList = Utils.findRequiredViewAsType(source, R.id.map_filter_option_transport_mode_list, "field 'expandableTransportModeList'", RecyclerView.class);
    target.expandableTransitProviderList = Utils.findRequiredViewAsType(source, R.id.map_filter_option_providers_list, "field 'expandableTransitProviderList'", RecyclerView.class);
    target.expandableCategoryList = Utils.findRequiredViewAsType(source, R.id.map_filter_option_expandable_category_list, "field 'expandableCategoryList'", RecyclerView.class);
    target.expandableDisruptionList = Utils.findRequiredViewAsType(source, R.id.map_filter_option_expandable_disruption_list, "field 'expandableDisruptionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapOptionFilterFragment target = this.target;
    // The null check comes before target is cleared, so a repeated unbind hits the exception
    // instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on. Using those fields after this gives a NullPointerException.
    target.closeIcon = null;
    target.switchTcLines = null;
    target.switchTrainLines = null;
    target.switchBicyclePath = null;
    target.switchBicycleRoad = null;
    target.switchTrafficColor = null;
    target.mapOptionNormalMode = null;
    target.mapOptionSatelliteMode = null;
    target.mapOptionHybridMode = null;
    target.expandableTransportModeList = null;
    target.expandableTransitProviderList = null;
    target.expandableCategoryList = null;
    target.expandableDisruptionList = null;

    // Listeners are removed so the views no longer refer back to the fragment through the
    // anonymous listener objects.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    ((CompoundButton) tcLinesView).setOnCheckedChangeListener(null);
    tcLinesView = null;
    ((CompoundButton) trainLinesView).setOnCheckedChangeListener(null);
    trainLinesView = null;
    ((CompoundButton) bicyclePathView).setOnCheckedChangeListener(null);
    bicyclePathView = null;
    ((CompoundButton) bicycleRoadView).setOnCheckedChangeListener(null);
    bicycleRoadView = null;
    ((CompoundButton) trafficColorView).setOnCheckedChangeListener(null);
    trafficColorView = null;
    normalModeView.setOnClickListener(null);
    normalModeView = null;
    satelliteModeView.setOnClickListener(null);
    satelliteModeView = null;
    hybridModeView.setOnClickListener(null);
    hybridModeView = null;
  }
}
