/*
 * Sets each of the schedule fragment's eight injected fields through one static method per field.
 * Each method is a single assignment, which works because those fields are package-private and
 * this class shares the fragment's package. No method checks its argument, so a null dependency is
 * stored as null. The fragment asks its activity component for injection in onActivityCreated, so
 * these fields are still null while onCreateView and setupViews run.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.presenter.ScheduleFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

/**
 * Typed as a MembersInjector of ScheduleFragment, so it can be handed around wherever dagger
 * expects an injector for that type.
 */
public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment>
{

    @Override
    public void injectMembers(ScheduleFragment instance)
    {
    }

    /**
     * Setters are independent of each other; the order they are called in does not matter, and
     * each one touches only its own field.
     */
    public static void injectDateTimeManager(ScheduleFragment instance, DateTimeManager dateTimeManager)
    {
        instance.dateTimeManager = dateTimeManager;
    }

    public static void injectWebRequestVisualController(ScheduleFragment instance, WebRequestVisualController webRequestVisualController)
    {
        instance.webRequestVisualController = webRequestVisualController;
    }

    public static void injectClickListenerFactory(ScheduleFragment instance, ClickListenerFactory clickListenerFactory)
    {
        instance.clickListenerFactory = clickListenerFactory;
    }

    public static void injectColorProvider(ScheduleFragment instance, ColorProvider colorProvider)
    {
        instance.colorProvider = colorProvider;
    }

    public static void injectStringFormatter(ScheduleFragment instance, StringFormatter stringFormatter)
    {
        instance.stringFormatter = stringFormatter;
    }

    public static void injectScheduleFragmentPresenter(ScheduleFragment instance, ScheduleFragmentPresenter scheduleFragmentPresenter)
    {
        instance.scheduleFragmentPresenter = scheduleFragmentPresenter;
    }

    public static void injectAdapterFactory(ScheduleFragment instance, AdapterFactory adapterFactory)
    {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectTransportModeDrawableBuilder(ScheduleFragment instance, TransportModeDrawableBuilder transportModeDrawableBuilder)
    {
        instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
    }
}
