package ru.lorrevio.client.v3.domain.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

/**
 * Unscoped factory whose providers are public mutable fields with no constructor; all four must be
 * set before get() or it fails with a NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushPopupInteractor_Factory implements Factory<PushPopupInteractor> {
  public Provider<Context> contextProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<CheckPushSettingsInteractor> checkPushSettingsInteractorProvider;

  @Override
  public PushPopupInteractor get() {
    // The four values are passed in the order the PushPopupInteractor constructor expects; Context
    // goes first.
    return newInstance(contextProvider.get(), appSettingsGatewayProvider.get(), navigatorProvider.get(), checkPushSettingsInteractorProvider.get());
  }

  public static PushPopupInteractor newInstance(Context context,
      IAppSettingsGateway appSettingsGateway,
      Navigator navigator, CheckPushSettingsInteractor checkPushSettingsInteractor) {
    return new PushPopupInteractor(context, appSettingsGateway, navigator, checkPushSettingsInteractor);
  }
}
