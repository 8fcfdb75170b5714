/*
 * Builds VerificationPhoneMobileIdViewModel instances from three providers: a
 * CometChannelDataProvider, an Api6 and a VerificationMethodsMapper. create() and the constructor
 * only store the providers. Each get() asks all three for a value and hands them in that order to
 * newInstance, which calls the view model constructor. Unlike the other phone view models here,
 * this one takes no VerificationController.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationPhoneMobileIdViewModel_Factory implements Factory<VerificationPhoneMobileIdViewModel> {
  /**
   * Despite its name, this field holds a Provider wrapping a CometChannelDataProvider, not the
   * data provider itself; get() unwraps it.
   */
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<Api6> apiProvider;

  public final Provider<VerificationMethodsMapper> verificationMethodsMapperProvider;

  public VerificationPhoneMobileIdViewModel_Factory(
      Provider<CometChannelDataProvider> cometChannelDataProvider, Provider<Api6> apiProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider) {
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.apiProvider = apiProvider;
    this.verificationMethodsMapperProvider = verificationMethodsMapperProvider;
  }

  @Override
  public VerificationPhoneMobileIdViewModel get() {
    // Arguments follow the constructor order: channel data first, then Api6, then the mapper.
    return newInstance(cometChannelDataProvider.get(), apiProvider.get(), verificationMethodsMapperProvider.get());
  }

  public static VerificationPhoneMobileIdViewModel_Factory create(
      Provider<CometChannelDataProvider> cometChannelDataProvider, Provider<Api6> apiProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider) {
    return new VerificationPhoneMobileIdViewModel_Factory(cometChannelDataProvider, apiProvider, verificationMethodsMapperProvider);
  }

  public static VerificationPhoneMobileIdViewModel newInstance(
      CometChannelDataProvider cometChannelDataProvider, Api6 api,
      VerificationMethodsMapper verificationMethodsMapper) {
    return new VerificationPhoneMobileIdViewModel(cometChannelDataProvider, api, verificationMethodsMapper);
  }
}
