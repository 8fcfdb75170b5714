package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

/**
 * Builds VerificationCapturePhotoViewModel from three providers; no scope, so each get() yields a
 * new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCapturePhotoViewModel_Factory implements Factory<VerificationCapturePhotoViewModel> {
    public final Provider<VerificationController> verificationControllerProvider;

    public final Provider<IAccountGateway> accountGatewayProvider;

    public final Provider<AnalyticsController> analyticsControllerProvider;

    public VerificationCapturePhotoViewModel_Factory(
            Provider<VerificationController> verificationControllerProvider,
            Provider<IAccountGateway> accountGatewayProvider,
            Provider<AnalyticsController> analyticsControllerProvider) {
        this.verificationControllerProvider = verificationControllerProvider;
        this.accountGatewayProvider = accountGatewayProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
    }

    /**
     * Dependencies are resolved at call time in constructor order: controller, account gateway,
     * analytics.
     */
    @Override
    public VerificationCapturePhotoViewModel get() {
        return newInstance(verificationControllerProvider.get(), accountGatewayProvider.get(), analyticsControllerProvider.get());
    }

    /**
     * Holds only the providers; no dependency is resolved until get() runs.
     */
    public static VerificationCapturePhotoViewModel_Factory create(
            Provider<VerificationController> verificationControllerProvider,
            Provider<IAccountGateway> accountGatewayProvider,
            Provider<AnalyticsController> analyticsControllerProvider) {
        return new VerificationCapturePhotoViewModel_Factory(verificationControllerProvider, accountGatewayProvider, analyticsControllerProvider);
    }

    /**
     * Argument order must follow the view model constructor exactly, since two of the three types
     * could not be swapped silently but a reordered constructor would break this call.
     */
    public static VerificationCapturePhotoViewModel newInstance(
            VerificationController verificationController, IAccountGateway accountGateway,
            AnalyticsController analyticsController) {
        return new VerificationCapturePhotoViewModel(verificationController, accountGateway, analyticsController);
    }
}
