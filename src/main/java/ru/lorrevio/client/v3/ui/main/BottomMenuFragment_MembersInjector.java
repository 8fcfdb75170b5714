/*
 * Copies dependencies from Dagger providers into a BottomMenuFragment's fields. injectMembers
 * pulls one value from each provider and passes the first six to MvpFragment_MembersInjector's
 * static setters, which own fields declared higher in the fragment's class hierarchy. It then
 * writes the three fields of BottomMenuFragment itself through the static setters below. Nothing
 * in this class assigns the public provider fields, so every one must be set before injectMembers
 * is called; an unset one fails with NullPointerException at its get() call.
 */
package ru.lorrevio.client.v3.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.store.ProprietarySoftInformation;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class BottomMenuFragment_MembersInjector implements MembersInjector<BottomMenuFragment> {
  /**
   * Each public provider field is read once per injectMembers call, and its value goes to the
   * matching field on the target unchanged and unchecked for null.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ProprietarySoftInformation> proprietarySoftInformationProvider;

  public Provider<IInitializationController> initializationControllerProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  @Override
  public void injectMembers(BottomMenuFragment instance) {
    // Inherited fields are written first, in this listed order; if any get() throws, injection
    // stops there and every later field keeps its previous value.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Fields declared on BottomMenuFragment itself, written after the inherited ones through this
    // class's own setters.
    injectProprietarySoftInformation(instance, proprietarySoftInformationProvider.get());
    injectInitializationController(instance, initializationControllerProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the setter is a plain assignment, so
   * callers can also use it alone to set that one field, including to null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.main.BottomMenuFragment.proprietarySoftInformation")
  public static void injectProprietarySoftInformation(BottomMenuFragment instance,
      ProprietarySoftInformation proprietarySoftInformation) {
    instance.proprietarySoftInformation = proprietarySoftInformation;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.main.BottomMenuFragment.initializationController")
  public static void injectInitializationController(BottomMenuFragment instance,
      IInitializationController initializationController) {
    instance.initializationController = initializationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.main.BottomMenuFragment.accountGateway")
  public static void injectAccountGateway(BottomMenuFragment instance,
      IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }
}
