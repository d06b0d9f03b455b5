/*
 * Supplies PositionSharingPresenter instances to Dagger by calling
 * ActivityModule.createPositionSharingPresenter with five dependencies: use case runner, use case
 * factory, event bus, date-time manager and URL parser. The factory stores the module and a
 * provider for each dependency and resolves the providers only inside get(), in parameter order.
 * The static provideInstance takes the same providers, resolves them and hands the values to
 * proxyProvidePositionSharingPresenter. Each path refuses a null presenter by throwing
 * NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.presenter.PositionSharingPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvidePositionSharingPresenterFactory implements Factory<PositionSharingPresenter> {
  private final ActivityModule activityModule;

  private final Provider<UseCaseRunner> useCaseRunner;

  private final Provider<UseCaseFactory> useCaseFactory;

  private final Provider<EventBus> eventBus;

  private final Provider<DateTimeManager> dateTimeManager;

  /**
   * Last dependency and last module argument; it is resolved only when a presenter is built.
   */
  private final Provider<UrlParser> urlParser;

  /**
   * Stores the module and the five providers untouched, so a factory can be built before any of
   * its dependencies exist.
   */
  public ActivityModule_ProvidePositionSharingPresenterFactory(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<UrlParser> urlParser) {
    this.activityModule = activityModule;
    this.useCaseRunner = useCaseRunner;
    this.useCaseFactory = useCaseFactory;
    this.eventBus = eventBus;
    this.dateTimeManager = dateTimeManager;
    this.urlParser = urlParser;
  }

  @Override
  public PositionSharingPresenter get() {  
    // Each provider is asked once per call, left to right, and the values go to the module in that
    // same order. A null presenter triggers checkNotNull's NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
            activityModule.createPositionSharingPresenter(useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), dateTimeManager.get(), urlParser.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of get(): it resolves the providers and then relies on the proxy method for
   * the module call and null check.
   */
  public static PositionSharingPresenter provideInstance(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<UrlParser> urlParser) {
    return proxyProvidePositionSharingPresenter(activityModule, useCaseRunner.get(), useCaseFactory.get(), eventBus.get(), dateTimeManager.get(), urlParser.get());
  }

  /**
   * Static wrapper that returns a new factory over the given module and providers.
   */
  public static ActivityModule_ProvidePositionSharingPresenterFactory create(ActivityModule activityModule, Provider<UseCaseRunner> useCaseRunner, Provider<UseCaseFactory> useCaseFactory, Provider<EventBus> eventBus, Provider<DateTimeManager> dateTimeManager, Provider<UrlParser> urlParser) {  
    return new ActivityModule_ProvidePositionSharingPresenterFactory(activityModule, useCaseRunner, useCaseFactory, eventBus, dateTimeManager, urlParser);
  }

  /**
   * Takes resolved values, so the caller decides when and how the dependencies were obtained. It
   * applies the same non-null rule as get().
   */
  public static PositionSharingPresenter proxyProvidePositionSharingPresenter(ActivityModule instance, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DateTimeManager dateTimeManager, UrlParser urlParser) {  
    return Preconditions.checkNotNull(
            instance.createPositionSharingPresenter(useCaseRunner, useCaseFactory, eventBus, dateTimeManager, urlParser),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
