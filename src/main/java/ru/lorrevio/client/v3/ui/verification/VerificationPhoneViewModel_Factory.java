/*
 * Builds VerificationPhoneViewModel instances from four providers: a VerificationController, an
 * Api6, a libphonenumber PhoneNumberUtil and a VerificationMethodsMapper. create() and the
 * constructor only keep the providers. Each get() asks all four for values and hands them to
 * newInstance, which calls the view model constructor with them in that order. newInstance can
 * also be called directly when the four dependencies are already at hand.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import ru.lorrevio.client.domain.verification.VerificationMethodsMapper;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationPhoneViewModel_Factory implements Factory<VerificationPhoneViewModel> {
  public final Provider<VerificationController> controllerProvider;

  public final Provider<Api6> apiProvider;

  /**
   * The same PhoneNumberUtil type is injected into VerificationPhoneFragment.
   */
  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public final Provider<VerificationMethodsMapper> verificationMethodsMapperProvider;

  public VerificationPhoneViewModel_Factory(Provider<VerificationController> controllerProvider,
      Provider<Api6> apiProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider) {
    this.controllerProvider = controllerProvider;
    this.apiProvider = apiProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.verificationMethodsMapperProvider = verificationMethodsMapperProvider;
  }

  @Override
  public VerificationPhoneViewModel get() {
    // Providers are queried left to right, so the controller is obtained first. Each call returns
    // a new view model, and whether its four dependencies are shared with other screens depends on
    // their bindings.
    return newInstance(controllerProvider.get(), apiProvider.get(), phoneNumberUtilProvider.get(), verificationMethodsMapperProvider.get());
  }

  public static VerificationPhoneViewModel_Factory create(
      Provider<VerificationController> controllerProvider, Provider<Api6> apiProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider) {
    return new VerificationPhoneViewModel_Factory(controllerProvider, apiProvider, phoneNumberUtilProvider, verificationMethodsMapperProvider);
  }

  public static VerificationPhoneViewModel newInstance(VerificationController controller, Api6 api,
      PhoneNumberUtil phoneNumberUtil,
      VerificationMethodsMapper verificationMethodsMapper) {
    return new VerificationPhoneViewModel(controller, api, phoneNumberUtil, verificationMethodsMapper);
  }
}
