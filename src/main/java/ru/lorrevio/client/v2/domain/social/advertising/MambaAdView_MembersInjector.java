/*
 * Dagger members injector that fills the adsNativeUiFactory field of a MambaAdView.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MambaAdView_MembersInjector implements MembersInjector<MambaAdView> {
  public Provider<AdsNativeUiFactory> adsNativeUiFactoryProvider;

  /**
   * Takes one value from the provider per injection, so adsNativeUiFactoryProvider must be set
   * first.
   */
  @Override
  public void injectMembers(MambaAdView instance) {
    injectAdsNativeUiFactory(instance, adsNativeUiFactoryProvider.get());
  }

  /**
   * Assigns the field directly from this class, so that field must not be private.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.social.advertising.MambaAdView.adsNativeUiFactory")
  public static void injectAdsNativeUiFactory(MambaAdView instance,
      AdsNativeUiFactory adsNativeUiFactory) {
    instance.adsNativeUiFactory = adsNativeUiFactory;
  }
}
