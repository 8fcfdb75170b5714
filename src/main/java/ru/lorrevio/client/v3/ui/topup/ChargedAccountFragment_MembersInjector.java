/*
 * Injects a ChargedAccountFragment from nine provider fields. The six MvpFragment members are
 * written first, then the IChargedAccountViewPresenter through MvpSimpleFragment_MembersInjector,
 * then the fragment's own scopes and promoRepo. Unlike the showcase fragment's injector, this one
 * sets no noticeInteractor. Each provider's get() runs once per injectMembers call, and every
 * provider must be assigned before that call.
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
import ru.lorrevio.client.data.promo.PromotionRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.topup.presenter.IChargedAccountViewPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ChargedAccountFragment_MembersInjector implements MembersInjector<ChargedAccountFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    public Provider<IChargedAccountViewPresenter> presenterProvider;

    public Provider<Scopes> scopesProvider;

    /**
     * Typed to the concrete PromotionRepository class rather than an interface, so injectPromoRepo
     * accepts only that class or a subclass of it.
     */
    public Provider<PromotionRepository> promoRepositoryProvider;

    @Override
    public void injectMembers(ChargedAccountFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // Injecting the presenter before scopes and promoRepo follows the superclass-to-subclass
        // order used by the MvpFragment calls above.
        MvpSimpleFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectScopes(instance, scopesProvider.get());
        injectPromoRepo(instance, promoRepositoryProvider.get());
    }

    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.topup.ChargedAccountFragment.scopes")
    public static void injectScopes(ChargedAccountFragment instance, Scopes scopes) {
        instance.scopes = scopes;
    }

    /**
     * Both static setters assign directly, so promoRepo and scopes must be non-private fields
     * reachable from this package.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.topup.ChargedAccountFragment.promoRepo")
    public static void injectPromoRepo(ChargedAccountFragment instance,
            PromotionRepository promoRepo) {
        instance.promoRepo = promoRepo;
    }
}
