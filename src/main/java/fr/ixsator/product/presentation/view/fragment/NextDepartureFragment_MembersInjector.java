/*
 * Static setters that store each injected dependency of NextDepartureFragment in its
 * package-private field, one method per field. They check nothing, so a null argument is stored as
 * is. The fragment's lifecycle methods and loadArguments read these fields after onCreateView's
 * injection call.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.presenter.NextDeparturePresenter;

public final class NextDepartureFragment_MembersInjector {
    public static void injectDateTimeManager(NextDepartureFragment instance, DateTimeManager dateTimeManager) {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectContentDescriptionProvider(NextDepartureFragment instance, ContentDescriptionProvider contentDescriptionProvider) {
        instance.contentDescriptionProvider = contentDescriptionProvider;
    }

    public static void injectUnitProvider(NextDepartureFragment instance, UnitProvider unitProvider) {
        instance.unitProvider = unitProvider;
    }

    /**
     * This presenter gets the view in onActivityCreated and is started and stopped with the
     * fragment.
     */
    public static void injectNextDeparturePresenter(NextDepartureFragment instance, NextDeparturePresenter nextDeparturePresenter) {
        instance.nextDeparturePresenter = nextDeparturePresenter;
    }
}
