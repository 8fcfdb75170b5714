/*
 * Builds EncountersCardsInjector objects for Dagger from six injected providers, one per
 * constructor dependency. The graph calls create() with the providers and then calls get()
 * whenever an injector is needed. get() pulls one value from each provider and passes them to
 * newInstance, which forwards them to the constructor in the same order. Because newInstance is
 * static, code that already holds the six dependencies can build an injector without going through
 * the providers.
 */
package ru.lorrevio.client.v3.mvp.encounters.model.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EncountersCardsInjector_Factory implements Factory<EncountersCardsInjector> {
  /**
   * Providers are stored instead of resolved values, so every get() asks them again. Whether they
   * return shared or new objects is decided by their own bindings, not here.
   */
  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<PromoCardsCache> promoCardsCacheProvider;

  public final Provider<EncountersVoteCounter> encountersVoteCounterProvider;

  public final Provider<PhotoTipsCounter> photoTipsCounterProvider;

  public final Provider<TutorialCounter> tutorialCounterProvider;

  public EncountersCardsInjector_Factory(Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PromoCardsCache> promoCardsCacheProvider,
      Provider<EncountersVoteCounter> encountersVoteCounterProvider,
      Provider<PhotoTipsCounter> photoTipsCounterProvider,
      Provider<TutorialCounter> tutorialCounterProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.promoCardsCacheProvider = promoCardsCacheProvider;
    this.encountersVoteCounterProvider = encountersVoteCounterProvider;
    this.photoTipsCounterProvider = photoTipsCounterProvider;
    this.tutorialCounterProvider = tutorialCounterProvider;
  }

  @Override
  public EncountersCardsInjector get() {
    // Providers are queried in constructor-parameter order. If any of them throws, no injector is
    // built and the exception reaches the caller.
    return newInstance(
        appSettingsGatewayProvider.get(),
        accountGatewayProvider.get(),
        promoCardsCacheProvider.get(),
        encountersVoteCounterProvider.get(),
        photoTipsCounterProvider.get(),
        tutorialCounterProvider.get());
  }

  /**
   * Only wraps the six providers and resolves none of them, so building the factory triggers no
   * dependency creation.
   */
  public static EncountersCardsInjector_Factory create(
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PromoCardsCache> promoCardsCacheProvider,
      Provider<EncountersVoteCounter> encountersVoteCounterProvider,
      Provider<PhotoTipsCounter> photoTipsCounterProvider,
      Provider<TutorialCounter> tutorialCounterProvider) {
    return new EncountersCardsInjector_Factory(
        appSettingsGatewayProvider,
        accountGatewayProvider,
        promoCardsCacheProvider,
        encountersVoteCounterProvider,
        photoTipsCounterProvider,
        tutorialCounterProvider);
  }

  /**
   * Parameter order mirrors the EncountersCardsInjector constructor. Adding or reordering a
   * constructor argument means updating this method, get(), create() and the factory constructor
   * together.
   */
  public static EncountersCardsInjector newInstance(
      IAppSettingsGateway appSettingsGateway,
      IAccountGateway accountGateway,
      PromoCardsCache promoCardsCache,
      EncountersVoteCounter encountersVoteCounter,
      PhotoTipsCounter photoTipsCounter,
      TutorialCounter tutorialCounter) {
    return new EncountersCardsInjector(
        appSettingsGateway,
        accountGateway,
        promoCardsCache,
        encountersVoteCounter,
        photoTipsCounter,
        tutorialCounter);
  }
}
