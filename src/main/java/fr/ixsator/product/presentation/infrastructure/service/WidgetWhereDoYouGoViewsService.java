/*
 * Supplies the factory for a second widget list, built by WidgetWhereDoYouGoListAdapter. onCreate
 * injects four fields, and each view-factory request passes them, with this service as context, to
 * a new adapter.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import dagger.android.AndroidInjection;

import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.view.adapter.WidgetWhereDoYouGoListAdapter;

import javax.inject.Inject;

public class WidgetWhereDoYouGoViewsService extends RemoteViewsService {

    @Inject
    DrawableProvider drawableProvider;
    @Inject
    FavoriteExtenalUseCases favoriteWidgetController;
    @Inject
    RecentExternalUseCase recentExternalUseCase;
    @Inject
    TripPointMapperForWidget tripPointMapperForWidget;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens right after super.onCreate() so that the fields are set before any
        // factory request.
        AndroidInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The intent is ignored, and every request gets a fresh adapter over the same injected
        // sources.
        return new WidgetWhereDoYouGoListAdapter(this,
                favoriteWidgetController,
                tripPointMapperForWidget,
                recentExternalUseCase,
                drawableProvider);
    }

}
