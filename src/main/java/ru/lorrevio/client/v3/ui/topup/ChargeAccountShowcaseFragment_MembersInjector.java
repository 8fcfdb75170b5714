/*
 * Fills a ChargeAccountShowcaseFragment's injected fields in three layers. The six MvpFragment
 * members come first, then the presenter through MvpSimpleFragment_MembersInjector, then the
 * fragment's own noticeInteractor, scopes and promoRepo. injectMembers fetches one value from each
 * of the ten provider fields and hands it to a static setter. All ten must be assigned beforehand,
 * or the first unset one throws a NullPointerException on get().
 */
package ru.lorrevio.client.v3.ui.topup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargeAccountViewPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class ChargeAccountShowcaseFragment_MembersInjector implements MembersInjector<ChargeAccountShowcaseFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    /**
     * Typed to the IChargeAccountViewPresenter interface. Its value goes to
     * MvpSimpleFragment_MembersInjector.injectPresenter, not to a setter in this class.
     */
    public Provider<IChargeAccountViewPresenter> presenterProvider;

    public Provider<NoticeInteractor> noticeInteractorProvider;

    public Provider<Scopes> scopesProvider;

    /**
     * Supplies the interface type IPromotionRepository, which injectPromoRepo stores unchanged in
     * the fragment's promoRepo field.
     */
    public Provider<IPromotionRepository> promoRepositoryProvider;

    @Override
    public void injectMembers(ChargeAccountShowcaseFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // The presenter sits between the six MvpFragment members and this fragment's own fields,
        // keeping the superclass-before-subclass order.
        MvpSimpleFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectNoticeInteractor(instance, noticeInteractorProvider.get());
        injectScopes(instance, scopesProvider.get());
        // promoRepo is written last. Because the ten get() calls run one after another, a provider
        // that throws leaves the fields before it set and the ones after it untouched.
        injectPromoRepo(instance, promoRepositoryProvider.get());
    }

    /**
     * Each setter here is a plain assignment with no null check, so a null returned by a provider
     * is stored as it is.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment.noticeInteractor")
    public static void injectNoticeInteractor(ChargeAccountShowcaseFragment instance, NoticeInteractor noticeInteractor) {
        instance.noticeInteractor = noticeInteractor;
    }

    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment.scopes")
    public static void injectScopes(ChargeAccountShowcaseFragment instance, Scopes scopes) {
        instance.scopes = scopes;
    }

    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment.promoRepo")
    public static void injectPromoRepo(ChargeAccountShowcaseFragment instance,
            IPromotionRepository promoRepo) {
        instance.promoRepo = promoRepo;
    }
}
