package ru.lorrevio.client.v3.domain.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.push.PushRepository;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

/**
 * Unscoped factory whose providers are public mutable fields with no constructor; all six must be
 * set before get() or it fails with a NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushPopupInteractor_Factory implements Factory<PushPopupInteractor> {
  public Provider<Context> contextProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<CheckPushSettingsInteractor> checkPushSettingsInteractorProvider;

  public Provider<PushRepository> pushRepositoryProvider;

  @Override
  public PushPopupInteractor get() {
    // The six values are passed in the order the PushPopupInteractor constructor expects; Context
    // goes first.
    return newInstance(contextProvider.get(), appSettingsGatewayProvider.get(), analyticsControllerProvider.get(), navigatorProvider.get(), checkPushSettingsInteractorProvider.get(), pushRepositoryProvider.get());
  }

  public static PushPopupInteractor newInstance(Context context,
      IAppSettingsGateway appSettingsGateway, AnalyticsController analyticsController,
      Navigator navigator, CheckPushSettingsInteractor checkPushSettingsInteractor,
      PushRepository pushRepository) {
    return new PushPopupInteractor(context, appSettingsGateway, analyticsController, navigator, checkPushSettingsInteractor, pushRepository);
  }
}
