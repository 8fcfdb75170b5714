/*
 * Fills the four dependency fields of a RegistrationSyncCommand. Three of them, the registration,
 * promo code and analytics repositories, are stored as caching Lazy wrappers. scopes, by contrast,
 * is taken from its provider during injection and stored directly. The static methods mirror this
 * split: three accept a Lazy, and injectScopes accepts a plain Scopes value.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.analytics.AnalyticsRepository;
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository;
import ru.lorrevio.client.core_module.registration.RegistrationRepository;
import ru.lorrevio.client.core_module.utils.Scopes;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationSyncCommand_MembersInjector
    implements MembersInjector<RegistrationSyncCommand> {
  /**
   * These public, non-final provider fields are read only inside injectMembers. Each Lazy built
   * from them keeps its own reference to the provider, so reassigning a provider field later does
   * not change a command that has already been injected.
   */
  public Provider<RegistrationRepository> registrationRepositoryProvider;

  public Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  public Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public Provider<Scopes> scopesProvider;

  @Override
  public void injectMembers(RegistrationSyncCommand instance) {
    instance.registrationRepository = DoubleCheck.lazy(registrationRepositoryProvider);
    instance.promoCodeRepository = DoubleCheck.lazy(promoCodeRepositoryProvider);
    instance.analyticsRepository = DoubleCheck.lazy(analyticsRepositoryProvider);
    // Scopes is resolved now rather than on first use, so the command uses it without calling
    // get(). scopesProvider must be assigned before injectMembers runs, or this line throws a
    // NullPointerException.
    instance.scopes = scopesProvider.get();
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand.registrationRepository")
  public static void injectRegistrationRepository(
      RegistrationSyncCommand instance, Lazy<RegistrationRepository> registrationRepository) {
    instance.registrationRepository = registrationRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand.promoCodeRepository")
  public static void injectPromoCodeRepository(
      RegistrationSyncCommand instance, Lazy<PromoCodeRepository> promoCodeRepository) {
    instance.promoCodeRepository = promoCodeRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand.analyticsRepository")
  public static void injectAnalyticsRepository(
      RegistrationSyncCommand instance, Lazy<AnalyticsRepository> analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.RegistrationSyncCommand.scopes")
  public static void injectScopes(RegistrationSyncCommand instance, Scopes scopes) {
    instance.scopes = scopes;
  }
}
