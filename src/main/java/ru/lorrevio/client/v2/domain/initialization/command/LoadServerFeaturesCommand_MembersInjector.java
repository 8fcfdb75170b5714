/*
 * Sets the two dependencies of a LoadServerFeaturesCommand, and handles them differently.
 * featureController is stored as a caching Lazy, while apiFeatureProvider is fetched from its
 * provider at once and stored as a plain reference. The static methods assign one field each from
 * a value the caller passes in.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;

@QualifierMetadata
@DaggerGenerated
public final class LoadServerFeaturesCommand_MembersInjector
    implements MembersInjector<LoadServerFeaturesCommand> {
  public Provider<SystemSettingsController> featureControllerProvider;

  public Provider<ApiFeatureProvider> apiFeatureProviderProvider;

  @Override
  public void injectMembers(LoadServerFeaturesCommand instance) {
    instance.featureController = DoubleCheck.lazy(featureControllerProvider);
    // Unlike the line above, this calls get() during injection. The ApiFeatureProvider is
    // therefore built now rather than on first use, and an unassigned provider field fails here
    // with a NullPointerException.
    instance.apiFeatureProvider = apiFeatureProviderProvider.get();
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadServerFeaturesCommand.featureController")
  public static void injectFeatureController(
      LoadServerFeaturesCommand instance, Lazy<SystemSettingsController> featureController) {
    instance.featureController = featureController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadServerFeaturesCommand.apiFeatureProvider")
  public static void injectApiFeatureProvider(
      LoadServerFeaturesCommand instance, ApiFeatureProvider apiFeatureProvider) {
    instance.apiFeatureProvider = apiFeatureProvider;
  }
}
