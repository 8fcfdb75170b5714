/*
 * Supplies CompatableLocationSettingsChecker objects to Dagger and wires in soft information, a
 * standard LocationSettingsChecker and a NoGmsLocationSettingsChecker. create wraps the three
 * providers. Each get then draws one value from every provider and passes them through newInstance
 * to the checker constructor. The factory caches nothing, so each get constructs a new checker.
 */
package ru.lorrevio.client.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.store.ProprietarySoftInformation;
import ru.lorrevio.client.v3.domain.interactors.location.settings.NoGmsLocationSettingsChecker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompatableLocationSettingsChecker_Factory implements Factory<CompatableLocationSettingsChecker> {
  public final Provider<ProprietarySoftInformation> informationProvider;

  public final Provider<LocationSettingsChecker> checkerProvider;

  public final Provider<NoGmsLocationSettingsChecker> noGmsCheckerProvider;

  public CompatableLocationSettingsChecker_Factory(
      Provider<ProprietarySoftInformation> informationProvider,
      Provider<LocationSettingsChecker> checkerProvider,
      Provider<NoGmsLocationSettingsChecker> noGmsCheckerProvider) {
    this.informationProvider = informationProvider;
    this.checkerProvider = checkerProvider;
    this.noGmsCheckerProvider = noGmsCheckerProvider;
  }

  @Override
  public CompatableLocationSettingsChecker get() {
    // All three providers are queried on every call, in the constructor's parameter order. A
    // reordered or added constructor parameter must be reflected here, in newInstance and in
    // create.
    return newInstance(informationProvider.get(), checkerProvider.get(), noGmsCheckerProvider.get());
  }

  public static CompatableLocationSettingsChecker_Factory create(
      Provider<ProprietarySoftInformation> informationProvider,
      Provider<LocationSettingsChecker> checkerProvider,
      Provider<NoGmsLocationSettingsChecker> noGmsCheckerProvider) {
    return new CompatableLocationSettingsChecker_Factory(informationProvider, checkerProvider, noGmsCheckerProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a checker directly, without going
   * through providers.
   */
  public static CompatableLocationSettingsChecker newInstance(
      ProprietarySoftInformation information, LocationSettingsChecker checker,
      NoGmsLocationSettingsChecker noGmsChecker) {
    return new CompatableLocationSettingsChecker(information, checker, noGmsChecker);
  }
}
