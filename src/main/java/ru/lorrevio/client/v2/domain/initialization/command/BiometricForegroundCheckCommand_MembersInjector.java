/*
 * Sets BiometricForegroundCheckCommand's two fields, activeScreenProvider and
 * biometricSettingsIterator, with DoubleCheck.lazy wrappers. Nothing is resolved during injection:
 * a field's first get() calls its provider, and later calls reuse the result.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricForegroundCheckCommand_MembersInjector implements MembersInjector<BiometricForegroundCheckCommand> {
  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.BiometricForegroundCheckCommand.activeScreenProvider")
  public static void injectActiveScreenProvider(BiometricForegroundCheckCommand instance,
      Lazy<ActiveScreenProvider> activeScreenProvider) {
    instance.activeScreenProvider = activeScreenProvider;
  }

  // The field biometricSettingsIterator receives a Lazy of BiometricSettingsInteractor, which
  // injectMembers builds from biometricSettingsInteractorProvider.
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.BiometricForegroundCheckCommand.biometricSettingsIterator")
  public static void injectBiometricSettingsIterator(BiometricForegroundCheckCommand instance,
      Lazy<BiometricSettingsInteractor> biometricSettingsIterator) {
    instance.biometricSettingsIterator = biometricSettingsIterator;
  }

  // The two setters are independent, so either field can also be assigned alone through its static
  // method with any Lazy the caller supplies.
  @Override
  public void injectMembers(BiometricForegroundCheckCommand instance) {
    injectActiveScreenProvider(instance, DoubleCheck.lazy(activeScreenProviderProvider));
    injectBiometricSettingsIterator(instance, DoubleCheck.lazy(biometricSettingsInteractorProvider));
  }
}
