/*
 * Injects a TeamoScoresFragment's dependencies. injectMembers takes one value from each of the
 * seven provider fields and writes it into the fragment. The six members inherited from the
 * MvpFragment layer are set first, through MvpFragment_MembersInjector's static helpers, and the
 * fragment's own scopes field is set last. Every provider field must be assigned before
 * injectMembers runs, because each one is dereferenced without a null check.
 */
package ru.lorrevio.client.v3.ui.teamo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class TeamoScoresFragment_MembersInjector implements MembersInjector<TeamoScoresFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    public Provider<Scopes> scopesProvider;

    @Override
    public void injectMembers(TeamoScoresFragment instance) {
        // Base-class members are written before the subclass field, so by the time scopes is set
        // the inherited ones are already in place. Each provider's get() is called exactly once
        // per injectMembers call.
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        injectScopes(instance, scopesProvider.get());
    }

    /**
     * Static so other code can set scopes the same way this class uses
     * MvpFragment_MembersInjector's helpers. The direct assignment requires scopes to be
     * non-private and visible from this package.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.teamo.TeamoScoresFragment.scopes")
    public static void injectScopes(TeamoScoresFragment instance, Scopes scopes) {
        instance.scopes = scopes;
    }
}
