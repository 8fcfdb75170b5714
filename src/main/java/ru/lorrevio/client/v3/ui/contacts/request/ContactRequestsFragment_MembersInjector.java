/*
 * Fills in the dependencies of a ContactRequestsFragment. injectMembers takes one value from each
 * Provider field and writes it into the fragment: first the six values shared with other
 * fragments, through MvpFragment_MembersInjector's static helpers, then the fragment's own
 * navigator and scopes fields, through the two static methods below. The Provider fields are
 * public, not final, and no constructor sets them, so they must all be assigned before
 * injectMembers runs. Otherwise the first null one throws NullPointerException and every field
 * after it stays unset.
 */
package ru.lorrevio.client.v3.ui.contacts.request;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ContactRequestsFragment_MembersInjector implements MembersInjector<ContactRequestsFragment> {
  /**
   * Each of these eight providers is read exactly once per injectMembers call, in the order the
   * calls appear there, not in the order they are declared here.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(ContactRequestsFragment instance) {
    // The base-class fields are written before the two fields that belong to
    // ContactRequestsFragment itself. If any get() throws, the fragment is left partly injected.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Navigator is written before scopes although the fields are declared the other way round. The
    // two writes do not depend on each other, so the order can change without effect.
    injectNavigator(instance, navigatorProvider.get());
    injectScopes(instance, scopesProvider.get());
  }

  /**
   * This writes straight into the fragment's scopes field, so that field must be visible from this
   * package. The method can also be called alone, for example from a test, without going through
   * the providers.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment.scopes")
  public static void injectScopes(ContactRequestsFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment.navigator")
  public static void injectNavigator(ContactRequestsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
