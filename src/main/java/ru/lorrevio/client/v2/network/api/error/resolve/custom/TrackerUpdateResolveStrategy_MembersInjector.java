/*
 * Sets the mProprietarySoftInformation field of a TrackerUpdateResolveStrategy from a Dagger
 * provider. create wraps the provider, and injectMembers fetches a value and assigns it through
 * the static injectMProprietarySoftInformation.
 */
package ru.lorrevio.client.v2.network.api.error.resolve.custom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.store.ProprietarySoftInformationImpl;

@DaggerGenerated
@QualifierMetadata
public final class TrackerUpdateResolveStrategy_MembersInjector implements MembersInjector<TrackerUpdateResolveStrategy> {
  /**
   * The field is typed as the concrete ProprietarySoftInformationImpl, so the binding must supply
   * that class itself and not some other implementation.
   */
  private final Provider<ProprietarySoftInformationImpl> mProprietarySoftInformationProvider;

  private TrackerUpdateResolveStrategy_MembersInjector(
      Provider<ProprietarySoftInformationImpl> mProprietarySoftInformationProvider) {
    this.mProprietarySoftInformationProvider = mProprietarySoftInformationProvider;
  }

  public static MembersInjector<TrackerUpdateResolveStrategy> create(
      Provider<ProprietarySoftInformationImpl> mProprietarySoftInformationProvider) {
    return new TrackerUpdateResolveStrategy_MembersInjector(mProprietarySoftInformationProvider);
  }

  @Override
  public void injectMembers(TrackerUpdateResolveStrategy instance) {
    // Calls get on each injection, so the binding decides whether the object is shared.
    injectMProprietarySoftInformation(instance, mProprietarySoftInformationProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.network.api.error.resolve.custom.TrackerUpdateResolveStrategy.mProprietarySoftInformation")
  public static void injectMProprietarySoftInformation(TrackerUpdateResolveStrategy instance,
      ProprietarySoftInformationImpl mProprietarySoftInformation) {
    // Assigns the field directly, so the strategy must keep it visible within this package.
    instance.mProprietarySoftInformation = mProprietarySoftInformation;
  }
}
