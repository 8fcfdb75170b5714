/*
 * Injects a VerificationCapturePhotoFragment from nine provider fields. The six MvpFragment
 * members are set through MvpFragment_MembersInjector's static helpers. Then come the fragment's
 * own noticeInteractor, navigator and analyticsController, each through a static setter in this
 * class. Each provider's get() runs once per injectMembers call, and all nine providers must be
 * assigned before it.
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
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class VerificationCapturePhotoFragment_MembersInjector implements MembersInjector<VerificationCapturePhotoFragment> {
    public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public Provider<InlineNoticeProvider> inlineNoticeProvider;

    public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

    public Provider<ActiveScreenProvider> activeScreenProvider;

    public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

    /**
     * These three providers feed only this fragment's own fields, not the MvpFragment layer.
     */
    public Provider<NoticeInteractor> noticeInteractorProvider;

    /**
     * Supplies the Navigator that injectNavigator writes into the fragment's navigator field.
     */
    public Provider<Navigator> navigatorProvider;

    /**
     * Supplies the AnalyticsController that injectAnalyticsController stores in the fragment's
     * analyticsController field.
     */
    public Provider<AnalyticsController> analyticsControllerProvider;

    @Override
    public void injectMembers(VerificationCapturePhotoFragment instance) {
        MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
        MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
        MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
        MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
        MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
        // The fragment's own fields are written in the order noticeInteractor, navigator,
        // analyticsController. A failure partway through leaves the later ones unset.
        injectNoticeInteractor(instance, noticeInteractorProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectAnalyticsController(instance, analyticsControllerProvider.get());
    }

    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoFragment.noticeInteractor")
    public static void injectNoticeInteractor(VerificationCapturePhotoFragment instance,
            NoticeInteractor noticeInteractor) {
        instance.noticeInteractor = noticeInteractor;
    }

    /**
     * Direct assignment with no null check, so navigator must be non-private and visible from this
     * package.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoFragment.navigator")
    public static void injectNavigator(VerificationCapturePhotoFragment instance,
            Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Same pattern as injectNavigator. The value from the provider is stored as it is.
     */
    @InjectedFieldSignature("ru.lorrevio.client.v3.ui.verification.VerificationCapturePhotoFragment.analyticsController")
    public static void injectAnalyticsController(VerificationCapturePhotoFragment instance,
            AnalyticsController analyticsController) {
        instance.analyticsController = analyticsController;
    }
}
