/*
 * Fills the injectable fields of a ChangeBirthdayFragment from eight providers stored in public
 * fields. injectMembers takes one value from each provider and hands six to the
 * MvpFragment_MembersInjector helpers. It then writes the fragment's notice interactor and
 * navigator through its own two static methods, in that order. Each provider field must be
 * assigned before injectMembers runs, as none is null-checked.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ChangeBirthdayFragment_MembersInjector implements MembersInjector<ChangeBirthdayFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * The navigator provider is the one dependency this injector has beyond those of the
   * ChangeAboutMeFragment injector.
   */
  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(ChangeBirthdayFragment instance) {
    // There is one get() per provider per call; the fragment receives exactly the objects those
    // providers return at this moment.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    // The navigator is written last, after the notice interactor and every field set through the
    // helpers.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Stores the interactor as given, null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangeBirthdayFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * Writes the field directly, so navigator on ChangeBirthdayFragment cannot be private; the
   * annotation names that field.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.changefield.ChangeBirthdayFragment.navigator")
  public static void injectNavigator(ChangeBirthdayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
