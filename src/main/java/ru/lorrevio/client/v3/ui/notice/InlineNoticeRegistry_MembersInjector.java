/*
 * Fills the urlInteractor and analyticsManager fields of an InlineNoticeRegistry that already
 * exists. injectMembers reads both providers and passes the results to the two static setters,
 * which can also be called alone to set a single field.
 */
package ru.lorrevio.client.v3.ui.notice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor;

@DaggerGenerated
@QualifierMetadata
public final class InlineNoticeRegistry_MembersInjector implements MembersInjector<InlineNoticeRegistry> {
  /**
   * Neither provider field is final or assigned in this class, so both must be set before
   * injectMembers runs; otherwise its first get call throws a NullPointerException.
   */
  public Provider<UniNoticeUrlInteractor> urlInteractorProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  @Override
  public void injectMembers(InlineNoticeRegistry instance) {
    // The order is fixed: the URL interactor is resolved and stored before the analytics manager
    // provider is read.
    injectUrlInteractor(instance, urlInteractorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry.urlInteractor")
  public static void injectUrlInteractor(InlineNoticeRegistry instance,
      UniNoticeUrlInteractor urlInteractor) {
    instance.urlInteractor = urlInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry.analyticsManager")
  public static void injectAnalyticsManager(InlineNoticeRegistry instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
