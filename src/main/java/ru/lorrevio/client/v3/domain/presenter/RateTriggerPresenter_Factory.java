/*
 * Supplies RateTriggerPresenter instances: get() reads a navigator and a rate-app repository from
 * two provider fields, in that order, and forwards them through newInstance() to the presenter
 * constructor.
 */
package ru.lorrevio.client.v3.domain.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.repository_module.rate.RateAppRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateTriggerPresenter_Factory implements Factory<RateTriggerPresenter> {
  /**
   * Both fields must be set before get() runs, since it calls get() on each one.
   */
  public Provider<Navigator> navigatorProvider;

  public Provider<RateAppRepository> rateAppRepositoryProvider;

  @Override
  public RateTriggerPresenter get() {
    return newInstance(navigatorProvider.get(), rateAppRepositoryProvider.get());
  }

  public static RateTriggerPresenter newInstance(Navigator navigator,
      RateAppRepository rateAppRepository) {
    return new RateTriggerPresenter(navigator, rateAppRepository);
  }
}
