/*
 * Fills the injected fields of a FeaturePhotoFragment from ten provider fields. injectMembers
 * reads each provider once, in order: six values go to MvpFragment_MembersInjector, the presenter
 * goes to MvpSimpleFragment_MembersInjector, and the last three go through this class's static
 * setters, each a single field assignment. The setters can also be called alone, and their
 * InjectedFieldSignature strings name the target field.
 */
package ru.lorrevio.client.v3.ui.featurephoto;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.featurephoto.presenter.IFeaturePhotoViewPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturePhotoFragment_MembersInjector implements MembersInjector<FeaturePhotoFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IFeaturePhotoViewPresenter> featurePhotoPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<IPromotionRepository> promoRepoProvider;

  public Provider<Navigator> navigatorProvider;

  // Every provider field must be set before this runs; a null provider throws a
  // NullPointerException at its get() and leaves the fields set so far assigned.
  @Override
  public void injectMembers(FeaturePhotoFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter is handed to MvpSimpleFragment_MembersInjector, so FeaturePhotoFragment gets a
    // presenter field from a second shared injector on top of the six MvpFragment fields, and the
    // IFeaturePhotoViewPresenter value must fit the type that setter takes.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, featurePhotoPresenterProvider.get());
    // The remaining three fields are declared on FeaturePhotoFragment itself and are written in
    // the order notice interactor, promotion repository, navigator.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectPromoRepo(instance, promoRepoProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment.navigator")
  public static void injectNavigator(FeaturePhotoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // Stores the value as given with no null check; injectPromoRepo and injectNavigator work the
  // same way on their own fields.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment.noticeInteractor")
  public static void injectNoticeInteractor(FeaturePhotoFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.featurephoto.FeaturePhotoFragment.promoRepo")
  public static void injectPromoRepo(FeaturePhotoFragment instance,
      IPromotionRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }
}
