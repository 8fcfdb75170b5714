/*
 * Dagger members injector for ContactsFragment that fills thirteen fields: six inherited from
 * MvpFragment and seven declared on ContactsFragment. The inherited fields are set through the
 * static methods of MvpFragment_MembersInjector, and then the fragment's own fields are set
 * through the static methods below, so each field has one assignment method that other injectors
 * can reuse. Every injectMembers call reads each provider once, in that order. Because the values
 * are written directly into the fields, those fields cannot be private.
 */
package ru.lorrevio.client.v3.ui.contacts;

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
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor;
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  /**
   * The first six providers feed fields declared on MvpFragment; the rest feed fields declared on
   * ContactsFragment.
   */
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * From here on, the providers supply the fragment's own fields, in the same order that
   * injectMembers assigns them.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<OpenGetUpShowcaseInteractor> openGetUpShowcaseInteractorProvider;

  public Provider<OpenFeaturedPhotosShowcaseInteractor> openFeaturedPhotosShowcaseInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The MvpFragment fields are assigned first, starting with the fragment injector and the
    // view-model factory.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Next come the fields that ContactsFragment declares itself.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
    injectOpenGetUpShowcaseInteractor(instance, openGetUpShowcaseInteractorProvider.get());
    injectOpenFeaturedPhotosShowcaseInteractor(instance, openFeaturedPhotosShowcaseInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The account gateway is the last field set; after this, all thirteen fields hold provider
    // values.
    injectAccountGateway(instance, accountGatewayProvider.get());
  }

  /**
   * Each static method below assigns exactly one field and nothing else, so a subclass injector
   * can call it directly.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.noticeInteractor")
  public static void injectNoticeInteractor(ContactsFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(ContactsFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.openGetUpShowcaseInteractor")
  public static void injectOpenGetUpShowcaseInteractor(ContactsFragment instance,
      OpenGetUpShowcaseInteractor openGetUpShowcaseInteractor) {
    instance.openGetUpShowcaseInteractor = openGetUpShowcaseInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.openFeaturedPhotosShowcaseInteractor")
  public static void injectOpenFeaturedPhotosShowcaseInteractor(ContactsFragment instance,
      OpenFeaturedPhotosShowcaseInteractor openFeaturedPhotosShowcaseInteractor) {
    instance.openFeaturedPhotosShowcaseInteractor = openFeaturedPhotosShowcaseInteractor;
  }

  /**
   * Sets the fragment's own navigator field, separate from any navigator that MvpFragment may
   * hold.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.navigator")
  public static void injectNavigator(ContactsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.analyticsManager")
  public static void injectAnalyticsManager(ContactsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Takes the gateway interface type, so any IAccountGateway implementation bound by the graph can
   * be injected.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.contacts.ContactsFragment.accountGateway")
  public static void injectAccountGateway(ContactsFragment instance, IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }
}
