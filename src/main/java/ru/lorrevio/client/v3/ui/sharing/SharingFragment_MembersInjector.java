/*
 * Fills a SharingFragment's injected fields from four providers. The fragment injector and the
 * view-model factory go through MvvmBottomSheetFragment_MembersInjector, which sets the fields the
 * fragment inherits. The fragment's own noticeInteractor and navigator are then written directly.
 */
package ru.lorrevio.client.v3.ui.sharing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.ui.common.MvvmBottomSheetFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class SharingFragment_MembersInjector implements MembersInjector<SharingFragment> {
  /**
   * No constructor here sets these four provider fields, so all of them must be assigned before
   * injectMembers, or the first unset one throws on get().
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(SharingFragment instance) {
    // Inherited fields are set before the fragment's own, and each provider is asked once per
    // call.
    MvvmBottomSheetFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvvmBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sharing.SharingFragment.noticeInteractor")
  public static void injectNoticeInteractor(SharingFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sharing.SharingFragment.navigator")
  public static void injectNavigator(SharingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
