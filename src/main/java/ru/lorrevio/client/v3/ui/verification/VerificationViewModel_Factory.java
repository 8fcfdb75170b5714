/*
 * Builds VerificationViewModel instances from seven providers, the most of any view model factory
 * here and the only one that uses Api5 alongside Api6. create() and the constructor only store the
 * providers. Each get() asks all seven for values in field order and passes them to newInstance,
 * which calls the view model constructor with them in the same order.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.auth.AuthorizeRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  /**
   * Named mapperProvider here, while the other factories call the same VerificationMethodsMapper
   * input verificationMethodsMapperProvider.
   */
  public final Provider<VerificationMethodsMapper> mapperProvider;

  public final Provider<Api6> apiProvider;

  /**
   * newInstance names its Api6 parameter api6 to tell it apart from api5, while the stored
   * provider for it is just apiProvider.
   */
  public final Provider<Api5> api5Provider;

  public final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public final Provider<VerificationController> controllerProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public VerificationViewModel_Factory(Provider<VerificationMethodsMapper> mapperProvider,
      Provider<Api6> apiProvider, Provider<Api5> api5Provider,
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<VerificationController> controllerProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.apiProvider = apiProvider;
    this.api5Provider = api5Provider;
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.controllerProvider = controllerProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Seven lookups per call, in the order mapper, Api6, Api5, authorize repository, controller,
    // settings gateway, notice repository. If any provider throws, no view model is built.
    return newInstance(mapperProvider.get(), apiProvider.get(), api5Provider.get(), authorizeRepositoryProvider.get(), controllerProvider.get(), appSettingsGatewayProvider.get(), uniNoticeRepositoryProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<VerificationMethodsMapper> mapperProvider, Provider<Api6> apiProvider,
      Provider<Api5> api5Provider, Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<VerificationController> controllerProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider) {
    return new VerificationViewModel_Factory(mapperProvider, apiProvider, api5Provider, authorizeRepositoryProvider, controllerProvider, appSettingsGatewayProvider, uniNoticeRepositoryProvider);
  }

  /**
   * Constructs directly without touching any provider, so callers that already hold the seven
   * dependencies can skip the factory. The argument order must match the VerificationViewModel
   * constructor.
   */
  public static VerificationViewModel newInstance(VerificationMethodsMapper mapper, Api6 api6,
      Api5 api5, AuthorizeRepository authorizeRepository, VerificationController controller,
      IAppSettingsGateway appSettingsGateway, UniNoticeRepository uniNoticeRepository) {
    return new VerificationViewModel(mapper, api6, api5, authorizeRepository, controller, appSettingsGateway, uniNoticeRepository);
  }
}
