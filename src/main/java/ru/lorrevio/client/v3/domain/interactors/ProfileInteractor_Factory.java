/*
 * Supplies ProfileInteractor instances from an AccountGateway provider and a ProfileRepository
 * provider; get() resolves both and passes them to newInstance, which calls the ProfileInteractor
 * constructor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;

/**
 * The Singleton scope is recorded here only as metadata; get() below still constructs a new
 * ProfileInteractor on each call, so any single-instance behaviour has to come from outside this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileInteractor_Factory(Provider<AccountGateway> accountGatewayProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // AccountGateway is resolved before ProfileRepository, matching the constructor's parameter
    // order.
    return newInstance(accountGatewayProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(Provider<AccountGateway> accountGatewayProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileInteractor_Factory(accountGatewayProvider, profileRepositoryProvider);
  }

  public static ProfileInteractor newInstance(AccountGateway accountGateway,
      ProfileRepository profileRepository) {
    return new ProfileInteractor(accountGateway, profileRepository);
  }
}
