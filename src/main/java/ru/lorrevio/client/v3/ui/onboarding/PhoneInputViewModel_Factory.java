/*
 * Builds a PhoneInputViewModel from a VerificationController and a PhoneNumberUtil, the
 * phone-number utility of the libphonenumber Android port. On each call, get reads both providers
 * and hands the results to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneInputViewModel_Factory implements Factory<PhoneInputViewModel> {
  public final Provider<VerificationController> verificationControllerProvider;

  /**
   * Held as a provider, like the controller, so the PhoneNumberUtil instance is obtained at each
   * get call rather than when the factory is built.
   */
  public final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public PhoneInputViewModel_Factory(
      Provider<VerificationController> verificationControllerProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.verificationControllerProvider = verificationControllerProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public PhoneInputViewModel get() {
    return newInstance(verificationControllerProvider.get(), phoneNumberUtilProvider.get());
  }

  public static PhoneInputViewModel_Factory create(
      Provider<VerificationController> verificationControllerProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new PhoneInputViewModel_Factory(verificationControllerProvider, phoneNumberUtilProvider);
  }

  public static PhoneInputViewModel newInstance(VerificationController verificationController,
      PhoneNumberUtil phoneNumberUtil) {
    return new PhoneInputViewModel(verificationController, phoneNumberUtil);
  }
}
