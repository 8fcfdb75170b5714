/*
 * Fills the injected fields of a FeaturedPhotoX3BannerFragment from eight provider fields.
 * injectMembers reads each provider once, in order: six values go to MvpFragment_MembersInjector's
 * static setters for the common fragment fields, then the promotion repository and navigator go
 * through this class's two static setters. Each setter is one field assignment and can be called
 * on its own; the InjectedFieldSignature strings name the field it writes.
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
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturedPhotoX3BannerFragment_MembersInjector implements MembersInjector<FeaturedPhotoX3BannerFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IPromotionRepository> promoRepoProvider;

  public Provider<Navigator> navigatorProvider;

  // All eight provider fields must be assigned first; a null provider throws a
  // NullPointerException at its get() after the earlier fields have been written. Unlike
  // FeaturePhotoFragment, no presenter is injected here, only the six shared fields plus two of
  // its own.
  @Override
  public void injectMembers(FeaturedPhotoX3BannerFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectPromoRepo(instance, promoRepoProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Writes the argument straight into the fragment's navigator field with no null check;
  // injectPromoRepo below does the same for promoRepo.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment.navigator")
  public static void injectNavigator(FeaturedPhotoX3BannerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.featurephoto.FeaturedPhotoX3BannerFragment.promoRepo")
  public static void injectPromoRepo(FeaturedPhotoX3BannerFragment instance,
      IPromotionRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }
}
