/*
 * Fills a PersonalDataSettingsFragment's injected fields from eight providers. injectMembers hands
 * six values to the shared MvpFragment_MembersInjector setters for the inherited fields, then sets
 * the fragment's own navigator and noticeInteractor through the two static setters here. No
 * constructor assigns the public provider fields, so each must be set before injectMembers is
 * called, or the first null one throws a NullPointerException at get() and leaves the later fields
 * unset.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data;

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
public final class PersonalDataSettingsFragment_MembersInjector implements MembersInjector<PersonalDataSettingsFragment> {
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * The only provider this injector has beyond those of the other settings fragments' injectors;
   * it feeds the noticeInteractor field.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * Inherited fields are filled before the subclass's own, and each provider is asked once per
   * call; the navigator and noticeInteractor setters run last.
   */
  @Override
  public void injectMembers(PersonalDataSettingsFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the navigator field of the fragment must remain visible to this
   * package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsFragment.navigator")
  public static void injectNavigator(PersonalDataSettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Static like injectNavigator, so a ready NoticeInteractor can be set without building an
   * injector.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.personal_data.PersonalDataSettingsFragment.noticeInteractor")
  public static void injectNoticeInteractor(PersonalDataSettingsFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
