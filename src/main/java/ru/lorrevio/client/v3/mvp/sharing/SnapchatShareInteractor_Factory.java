/*
 * Provides SnapchatShareInteractor objects built from an Android Context and a Scopes value, each
 * taken from its own provider. create wraps the constructor. get resolves both providers on every
 * call and forwards the results through newInstance to the interactor constructor, and no instance
 * is kept between calls.
 */
package ru.lorrevio.client.v3.mvp.sharing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SnapchatShareInteractor_Factory implements Factory<SnapchatShareInteractor> {
    public final Provider<Context> contextProvider;
    public final Provider<Scopes> scopesProvider;

    public SnapchatShareInteractor_Factory(Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
        this.contextProvider = contextProvider;
        this.scopesProvider = scopesProvider;
    }

    @Override
    public SnapchatShareInteractor get() {
        // Context is requested before Scopes, following Java's left-to-right argument evaluation,
        // so a failing context provider means the scopes provider is never called.
        return newInstance(contextProvider.get(), scopesProvider.get());
    }

    public static SnapchatShareInteractor_Factory create(Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
        return new SnapchatShareInteractor_Factory(contextProvider, scopesProvider);
    }

    public static SnapchatShareInteractor newInstance(Context context, Scopes scopes) {
        return new SnapchatShareInteractor(context, scopes);
    }
}
