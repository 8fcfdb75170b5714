package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

/**
 * Builds VerificationCapturePhotoViewModel from two providers; no scope, so each get() yields a
 * new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCapturePhotoViewModel_Factory implements Factory<VerificationCapturePhotoViewModel> {
    public final Provider<VerificationController> verificationControllerProvider;

    public final Provider<AccountGateway> accountGatewayProvider;

    public VerificationCapturePhotoViewModel_Factory(
            Provider<VerificationController> verificationControllerProvider,
            Provider<AccountGateway> accountGatewayProvider) {
        this.verificationControllerProvider = verificationControllerProvider;
        this.accountGatewayProvider = accountGatewayProvider;
    }

    /**
     * Dependencies are resolved at call time in constructor order: controller, account gateway.
     */
    @Override
    public VerificationCapturePhotoViewModel get() {
        return newInstance(verificationControllerProvider.get(), accountGatewayProvider.get());
    }

    /**
     * Holds only the providers; no dependency is resolved until get() runs.
     */
    public static VerificationCapturePhotoViewModel_Factory create(
            Provider<VerificationController> verificationControllerProvider,
            Provider<AccountGateway> accountGatewayProvider) {
        return new VerificationCapturePhotoViewModel_Factory(verificationControllerProvider, accountGatewayProvider);
    }

    /**
     * Argument order must follow the view model constructor exactly, since the two types could not be
     * swapped silently but a reordered constructor would break this call.
     */
    public static VerificationCapturePhotoViewModel newInstance(
            VerificationController verificationController, AccountGateway accountGateway) {
        return new VerificationCapturePhotoViewModel(verificationController, accountGateway);
    }
}
