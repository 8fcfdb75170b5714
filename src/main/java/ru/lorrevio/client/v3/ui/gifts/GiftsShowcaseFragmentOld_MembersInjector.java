/*
 * Fills the injectable fields of a GiftsShowcaseFragmentOld. injectMembers reads eight providers
 * and hands each value to a static setter in a fixed order. The MvpFragment_MembersInjector
 * setters run first, then the presenter setter from MvpSimpleFragment_MembersInjector, and last
 * this class's own noticeInteractor setter. The provider fields must all be assigned before
 * injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.gifts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.gifts.presenter.IGiftsShowcasePresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class GiftsShowcaseFragmentOld_MembersInjector implements MembersInjector<GiftsShowcaseFragmentOld> {
  /**
   * Each provider field is read once per injectMembers call. A null field throws
   * NullPointerException, and any fields already set by earlier steps keep their values.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IGiftsShowcasePresenter> giftsShowcasePresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(GiftsShowcaseFragmentOld instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter slot takes whatever the IGiftsShowcasePresenter provider returns at injection
    // time. The fragment holds that object; it does not look the presenter up again later.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, giftsShowcasePresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes the field directly, so noticeInteractor must stay visible to this package. The
   * annotation records the exact field being set. Because the method is static, it can be called
   * without an injector instance.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragmentOld.noticeInteractor")
  public static void injectNoticeInteractor(GiftsShowcaseFragmentOld instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
