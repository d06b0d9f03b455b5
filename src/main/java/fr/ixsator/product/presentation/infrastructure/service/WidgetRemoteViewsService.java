/*
 * Supplies the factory that fills a home-screen widget list. Its dependencies are injected in
 * onCreate, and each view-factory request builds a WidgetListAdapter from those fields.
 * onGetViewFactory relies on onCreate having run first, which Android guarantees for a service.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import dagger.android.AndroidInjection;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.view.adapter.WidgetListAdapter;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import javax.inject.Inject;

public class WidgetRemoteViewsService extends RemoteViewsService {

    @Inject
    DateTimeManager dateTimeManager;
    @Inject
    CommonLocationPreference locationPreference;
    @Inject
    ColorProvider colorProvider;
    @Inject
    DeviceIndependentConverter deviceIndependentConverter;
    @Inject
    FavoriteExtenalUseCases favoriteWidgetController;
    @Inject
    MyStopsWidgetController myStopsWidgetController;
    @Inject
    RecentExternalUseCase recentExternalUseCase;
    @Inject
    UnitProvider unitProvider;
    @Inject
    TripPointMapperForWidget tripPointMapperForWidget;

    @Inject
    TransportModeDrawableBuilder transportModeDrawableBuilder;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must follow super.onCreate() and come before any factory request, otherwise
        // the adapter receives null dependencies.
        AndroidInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the platform's own teardown.
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A new adapter is created for every request, and the intent is not read. Nine injected
        // fields plus this service as context are passed, and recentExternalUseCase is not among
        // them.
        return new WidgetListAdapter(this,
                favoriteWidgetController,
                tripPointMapperForWidget,
                locationPreference,
                myStopsWidgetController,
                dateTimeManager,
                unitProvider,
                colorProvider,
                transportModeDrawableBuilder,
                deviceIndependentConverter);
    }

}
