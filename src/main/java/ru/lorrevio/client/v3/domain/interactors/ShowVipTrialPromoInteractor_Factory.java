/*
 * Produces ShowVipTrialPromoInteractor instances from four providers: an IAccountGateway, an
 * ISessionSettingsGateway, a NoticeController and a ProfileController. The constructor and the
 * static create() store these providers in final fields. Every get() resolves all four before
 * newInstance invokes the interactor's constructor. Because no result is stored, repeated get()
 * calls give distinct interactors and repeat every provider lookup.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowVipTrialPromoInteractor_Factory implements Factory<ShowVipTrialPromoInteractor> {
  /**
   * The four final provider fields are assigned once in the constructor and only read afterwards,
   * in get().
   */
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public ShowVipTrialPromoInteractor_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public ShowVipTrialPromoInteractor get() {
    // Providers are resolved left to right; if one throws, the ones after it are not queried and
    // no interactor is built.
    return newInstance(accountGatewayProvider.get(), sessionSettingsGatewayProvider.get(), noticeControllerProvider.get(), profileControllerProvider.get());
  }

  public static ShowVipTrialPromoInteractor_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<ProfileController> profileControllerProvider) {
    return new ShowVipTrialPromoInteractor_Factory(accountGatewayProvider, sessionSettingsGatewayProvider, noticeControllerProvider, profileControllerProvider);
  }

  /**
   * The parameter order must stay in step with get() and the interactor constructor; all four
   * types differ, so a mismatch fails to compile.
   */
  public static ShowVipTrialPromoInteractor newInstance(IAccountGateway accountGateway,
      ISessionSettingsGateway sessionSettingsGateway, NoticeController noticeController,
      ProfileController profileController) {
    return new ShowVipTrialPromoInteractor(accountGateway, sessionSettingsGateway, noticeController, profileController);
  }
}
