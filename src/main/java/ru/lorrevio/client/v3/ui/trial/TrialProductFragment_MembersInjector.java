/*
 * Injects a TrialProductFragment from seven provider fields. The six MvpFragment members are set
 * through MvpFragment_MembersInjector's static helpers, then the fragment's own noticeInteractor.
 * No presenter is injected through MvpSimpleFragment_MembersInjector here. Every provider must be
 * assigned before injectMembers runs, since each get() is called without a null check.
 */
package ru.lorrevio.client.v3.ui.trial;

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
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class TrialProductFragment_MembersInjector implements MembersInjector<TrialProductFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    /**
     * The only provider specific to this fragment. Its value ends up in the fragment's
     * noticeInteractor field.
     */
    public Provider<NoticeInteractor> noticeInteractorProvider;

    @Override
    public void injectMembers(TrialProductFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // Runs after all inherited members are set, so noticeInteractor is the last field written.
        // If an earlier get() throws, this field stays unset.
        injectNoticeInteractor(instance, noticeInteractorProvider.get());
    }

    /**
     * Public and static, so the field can also be set without building this injector. The direct
     * assignment needs noticeInteractor to be non-private.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.trial.TrialProductFragment.noticeInteractor")
    public static void injectNoticeInteractor(TrialProductFragment instance,
            NoticeInteractor noticeInteractor) {
        instance.noticeInteractor = noticeInteractor;
    }
}
