/*
 * Builds DeveloperSettingsViewModel instances from six dependency providers. The constructor, or
 * create, stores the providers. Each get() pulls one value from every provider in a fixed order
 * and passes them to newInstance, which calls the view model's constructor. The provider fields
 * are final, so a factory stays bound to the same providers for its whole life. newInstance lets a
 * caller that already holds the six values build the model without any providers.
 */
package ru.lorrevio.client.v3.ui.settings.developer;

import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointChangeInteractor;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperSettingsViewModel_Factory implements Factory<DeveloperSettingsViewModel> {
  // Provider order across these fields matches the constructor's parameter order and newInstance's
  // argument order.
  public final Provider<EndpointRepository> endpointRepositoryProvider;

  public final Provider<EndpointChangeInteractor> endpointChangeInteractorProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<IPromotionRepository> promotionRepositoryProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  // Stores the six providers as given, without null checks. A null provider only fails later, when
  // get() calls it.
  public DeveloperSettingsViewModel_Factory(
      Provider<EndpointRepository> endpointRepositoryProvider,
      Provider<EndpointChangeInteractor> endpointChangeInteractorProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<IPromotionRepository> promotionRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.endpointRepositoryProvider = endpointRepositoryProvider;
    this.endpointChangeInteractorProvider = endpointChangeInteractorProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  // Builds a new view model on each call. Java evaluates the six get() calls left to right, so if
  // one throws, the later providers are never queried.
  @Override
  public DeveloperSettingsViewModel get() {
    return newInstance(endpointRepositoryProvider.get(), endpointChangeInteractorProvider.get(), appSettingsGatewayProvider.get(), systemSettingsControllerProvider.get(), promotionRepositoryProvider.get(), uniNoticeRepositoryProvider.get());
  }

  // Equivalent to calling the constructor with the same six providers.
  public static DeveloperSettingsViewModel_Factory create(
      Provider<EndpointRepository> endpointRepositoryProvider,
      Provider<EndpointChangeInteractor> endpointChangeInteractorProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<IPromotionRepository> promotionRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new DeveloperSettingsViewModel_Factory(endpointRepositoryProvider, endpointChangeInteractorProvider, appSettingsGatewayProvider, systemSettingsControllerProvider, promotionRepositoryProvider, uniNoticeRepositoryProvider);
  }

  // Argument order must match DeveloperSettingsViewModel's constructor: endpoint repository,
  // endpoint interactor, settings gateway, system settings controller, promotion repository, then
  // notice repository. All six types differ, so a wrong order fails to compile instead of passing
  // silently.
  public static DeveloperSettingsViewModel newInstance(EndpointRepository endpointRepository,
      EndpointChangeInteractor endpointChangeInteractor, IAppSettingsGateway appSettingsGateway,
      SystemSettingsController systemSettingsController, IPromotionRepository promotionRepository,
      UniNoticeRepository uniNoticeRepository) {
    return new DeveloperSettingsViewModel(endpointRepository, endpointChangeInteractor, appSettingsGateway, systemSettingsController, promotionRepository, uniNoticeRepository);
  }
}
