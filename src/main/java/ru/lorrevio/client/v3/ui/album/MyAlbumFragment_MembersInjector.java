/*
 * Sets the injectable fields of a MyAlbumFragment from nine providers held in public fields.
 * injectMembers pulls one value from each provider and passes it either to the shared MvpFragment
 * setters, for the six fields the fragment inherits, or to this class's own static setters for
 * analyticsManager, noticeInteractor and navigator. The providers must all be assigned before
 * injectMembers runs, and the static setters can also be called on their own to set a single
 * field.
 */
package ru.lorrevio.client.v3.ui.album;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class MyAlbumFragment_MembersInjector implements MembersInjector<MyAlbumFragment> {
  /**
   * No constructor assigns these provider fields, so each must be set from outside before
   * injectMembers; a field left null makes its get() call throw NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Calls get() on each provider exactly once per call, so calling it again on the same fragment
   * asks every provider for a value again and overwrites the fields.
   */
  @Override
  public void injectMembers(MyAlbumFragment instance) {
    // The six fields the fragment inherits are filled first through the MvpFragment setters, in
    // that setter class's fixed order.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The three fields declared on MyAlbumFragment itself are set last, after every inherited
    // field is already in place.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the value straight into the fragment's field, so that field has to be visible from this
   * package; the annotation names the exact field being set.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.album.MyAlbumFragment.analyticsManager")
  public static void injectAnalyticsManager(MyAlbumFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.album.MyAlbumFragment.noticeInteractor")
  public static void injectNoticeInteractor(MyAlbumFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.album.MyAlbumFragment.navigator")
  public static void injectNavigator(MyAlbumFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
