/*
 * Creates PhotoVerificationStateInteractor objects from a single AccountRepository provider. Each
 * get() fetches the repository and newInstance passes it to the constructor, so every call builds
 * a new interactor.
 */
package ru.lorrevio.client.v3.ui.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoVerificationStateInteractor_Factory implements Factory<PhotoVerificationStateInteractor> {
    public final Provider<AccountRepository> accountRepositoryProvider;

    public PhotoVerificationStateInteractor_Factory(
            Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public PhotoVerificationStateInteractor get() {
        return newInstance(accountRepositoryProvider.get());
    }

    /**
     * Only wraps the provider. No repository is fetched until get() runs.
     */
    public static PhotoVerificationStateInteractor_Factory create(
            Provider<AccountRepository> accountRepositoryProvider) {
        return new PhotoVerificationStateInteractor_Factory(accountRepositoryProvider);
    }

    public static PhotoVerificationStateInteractor newInstance(
            AccountRepository accountRepository) {
        return new PhotoVerificationStateInteractor(accountRepository);
    }
}
