/*
 * Injected holder for map-update scheduling state. It holds a MapPositionCalculator and a
 * PositionFactory, a Handler created at construction, and two string-keyed maps: one of pending
 * Runnable lists and one of VehicleViewModel entries.
 */
package fr.ixsator.product.presentation.infrastructure.timer;

import android.os.Handler;

import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.model.VehicleViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MapUpdateScheduler {

    //region CONSTANTS
    public static final String TAG = "MTX" + MapUpdateScheduler.class.getSimpleName();

    //endregion

    //region ATTRIBUTES
    private final MapPositionCalculator positionCalculator;
    private final PositionFactory positionFactory;
    private final Handler handler;
    private final Map<String, List<Runnable>> pendingTasks;
    private final Map<String, VehicleViewModel> vehicleViewModels;
    //endregion

    //region CONSTRUCTOR
    @Inject
    public MapUpdateScheduler(MapPositionCalculator positionCalculator, PositionFactory positionFactory) {
        this.positionCalculator = positionCalculator;
        this.positionFactory = positionFactory;
        // The no-argument Handler binds to the Looper of the thread running this constructor. The
        // object must therefore be built on a thread that has a Looper, such as the main thread,
        // or construction throws.
        this.handler = new Handler();
        this.pendingTasks = new HashMap<>();
        this.vehicleViewModels = new HashMap<>();
    }
    //endregion

}
