/*
 * Assembles ThisIsMeViewModel objects from an IAccountGateway, an Android Context and a
 * ProfileController. The three providers are held from construction onward and read only inside
 * get, which resolves them in declaration order and passes the results to newInstance; newInstance
 * mirrors the constructor argument for argument.
 */
package ru.lorrevio.client.v3.mvp.thisisme.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.ProfileController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThisIsMeViewModel_Factory implements Factory<ThisIsMeViewModel> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  // Holds a provider of Context rather than a Context itself, so the concrete context is looked up
  // each time a view model is made.
  public final Provider<Context> contextProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public ThisIsMeViewModel_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<Context> contextProvider, Provider<ProfileController> profileControllerProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.contextProvider = contextProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public ThisIsMeViewModel get() {
    // A new view model results from every call; the gateway is resolved first, then the context,
    // then the profile controller.
    return newInstance(accountGatewayProvider.get(), contextProvider.get(), profileControllerProvider.get());
  }

  public static ThisIsMeViewModel_Factory create(
      Provider<IAccountGateway> accountGatewayProvider, Provider<Context> contextProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new ThisIsMeViewModel_Factory(accountGatewayProvider, contextProvider, profileControllerProvider);
  }

  public static ThisIsMeViewModel newInstance(IAccountGateway accountGateway, Context context,
      ProfileController profileController) {
    return new ThisIsMeViewModel(accountGateway, context, profileController);
  }
}
