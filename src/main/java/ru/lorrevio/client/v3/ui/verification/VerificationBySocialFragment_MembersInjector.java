/*
 * Injects a VerificationBySocialFragment from eight provider fields. The six MvpFragment members
 * are written first through MvpFragment_MembersInjector. The fragment's own fields follow in
 * declaration order: the social authorize presenter factory, then the notice interactor. Each
 * provider is read once per injectMembers call and must be assigned beforehand.
 */
package ru.lorrevio.client.v3.ui.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class VerificationBySocialFragment_MembersInjector implements MembersInjector<VerificationBySocialFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    /**
     * The value is stored in the fragment field socialAuthorizePresenterFactory, whose name drops
     * the ForVerification part of the type name. The setter's signature annotation records that
     * field name.
     */
    public Provider<SocialAuthorizePresenterForVerificationFactory> socialAuthorizePresenterFactoryProvider;

    public Provider<NoticeInteractor> noticeInteractorProvider;

    @Override
    public void injectMembers(VerificationBySocialFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // The two fragment-specific fields are written only after every inherited member, so a
        // throwing provider here leaves the base members already set.
        injectSocialAuthorizePresenterFactory(instance, socialAuthorizePresenterFactoryProvider.get());
        injectNoticeInteractor(instance, noticeInteractorProvider.get());
    }

    /**
     * Plain assignment with no null check. It requires socialAuthorizePresenterFactory to be
     * non-private and reachable from this package.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationBySocialFragment.socialAuthorizePresenterFactory")
    public static void injectSocialAuthorizePresenterFactory(
            VerificationBySocialFragment instance,
            SocialAuthorizePresenterForVerificationFactory socialAuthorizePresenterFactory) {
        instance.socialAuthorizePresenterFactory = socialAuthorizePresenterFactory;
    }

    /**
     * Same form as the setter above, writing noticeInteractor directly. A null from the provider
     * is stored as it is.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationBySocialFragment.noticeInteractor")
    public static void injectNoticeInteractor(VerificationBySocialFragment instance,
            NoticeInteractor noticeInteractor) {
        instance.noticeInteractor = noticeInteractor;
    }
}
