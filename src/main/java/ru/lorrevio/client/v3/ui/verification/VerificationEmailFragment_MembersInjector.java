/*
 * Injects a VerificationEmailFragment from seven provider fields. The six MvpFragment members are
 * written first through MvpFragment_MembersInjector. The only fragment-specific dependency, the
 * Navigator, is set last. Every provider must be assigned before injectMembers runs, because each
 * get() is called without a null check.
 */
package ru.lorrevio.client.v3.ui.verification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class VerificationEmailFragment_MembersInjector implements MembersInjector<VerificationEmailFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    /**
     * The only provider not shared with the MvpFragment layer. Its value goes to the fragment's
     * navigator field.
     */
    public Provider<Navigator> navigatorProvider;

    @Override
    public void injectMembers(VerificationEmailFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // Runs after all inherited members, so navigator is the last field written. If any earlier
        // get() throws, navigator stays unset.
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Public and static, so the navigator field can be set without an injector instance. The
     * direct assignment requires the field to be non-private.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationEmailFragment.navigator")
    public static void injectNavigator(VerificationEmailFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
