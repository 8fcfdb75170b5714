/*
 * Builds VerificationBySocialViewModel objects. get() fetches the VerificationController and the
 * Api6 object from their providers on each call, then newInstance passes them to the constructor
 * in that order, so every call produces a new view model.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.VerificationController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationBySocialViewModel_Factory implements Factory<VerificationBySocialViewModel> {
    public final Provider<VerificationController> verificationControllerProvider;

    /**
     * Supplies the Api6 object that newInstance passes as the view model's second constructor
     * argument.
     */
    public final Provider<Api6> apiProvider;

    public VerificationBySocialViewModel_Factory(
            Provider<VerificationController> verificationControllerProvider,
            Provider<Api6> apiProvider) {
        this.verificationControllerProvider = verificationControllerProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public VerificationBySocialViewModel get() {
        // Both providers are resolved on every call, so nothing fetched is kept between calls.
        return newInstance(verificationControllerProvider.get(), apiProvider.get());
    }

    public static VerificationBySocialViewModel_Factory create(
            Provider<VerificationController> verificationControllerProvider,
            Provider<Api6> apiProvider) {
        return new VerificationBySocialViewModel_Factory(verificationControllerProvider, apiProvider);
    }

    public static VerificationBySocialViewModel newInstance(
            VerificationController verificationController, Api6 api) {
        return new VerificationBySocialViewModel(verificationController, api);
    }
}
