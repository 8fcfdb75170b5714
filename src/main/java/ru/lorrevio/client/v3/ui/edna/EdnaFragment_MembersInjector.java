/*
 * Fills the dependency fields of an EdnaFragment. injectMembers reads one value from each of the
 * seven provider fields and passes six of them to the MvpFragment_MembersInjector helpers for
 * inherited fields. It then sets the fragment's own chatThemes through injectChatThemes. This
 * fragment receives neither a Navigator nor a NoticeInteractor.
 */
package ru.lorrevio.client.v3.ui.edna;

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
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.edna.theme.EdnaChatThemes;

@QualifierMetadata
@DaggerGenerated
public final class EdnaFragment_MembersInjector implements MembersInjector<EdnaFragment> {
  /**
   * All seven providers must be assigned before injectMembers runs. Each is dereferenced
   * unchecked, so an unset one throws NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<EdnaChatThemes> chatThemesProvider;

  /**
   * One get() call per provider for each fragment. The chatThemes field is written last, after all
   * the base-class fields.
   */
  @Override
  public void injectMembers(EdnaFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectChatThemes(instance, chatThemesProvider.get());
  }

  /**
   * Stores the given EdnaChatThemes in the fragment's chatThemes field with no check. A null
   * argument leaves the field null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.edna.EdnaFragment.chatThemes")
  public static void injectChatThemes(EdnaFragment instance, EdnaChatThemes chatThemes) {
    instance.chatThemes = chatThemes;
  }
}
