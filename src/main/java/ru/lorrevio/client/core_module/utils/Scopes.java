package ru.lorrevio.client.core_module.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import ru.lorrevio.client.v2.injection.module.DefaultDispatcher;
import ru.lorrevio.client.v2.injection.module.IoDispatcher;
import ru.lorrevio.client.v2.injection.module.MainDispatcher;

/**
 * The app's coroutine dispatchers and one long-lived scope for each of them. One instance lives
 * for the whole process (singleton), so work launched in these scopes is never cancelled by a
 * screen going away. Each scope has its own SupervisorJob: a failing child does not cancel its
 * siblings or the scope.
 */
@Singleton
public class Scopes {
    private final CoroutineDispatcher ioDispatcher;
    private final MainCoroutineDispatcher mainDispatcher;
    private final CoroutineDispatcher defaultDispatcher;

    private final CoroutineScope ioScope;
    private final CoroutineScope mainScope;
    private final CoroutineScope defaultScope;

    @Inject
    public Scopes(@IoDispatcher CoroutineDispatcher ioDispatcher,
            @MainDispatcher MainCoroutineDispatcher mainDispatcher,
            @DefaultDispatcher CoroutineDispatcher defaultDispatcher) {
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.ioScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
        this.mainScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcher));
        this.defaultScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(defaultDispatcher));
    }

    public CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    public MainCoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public CoroutineScope getIoScope() {
        return ioScope;
    }

    public CoroutineScope getMainScope() {
        return mainScope;
    }

    public CoroutineScope getDefaultScope() {
        return defaultScope;
    }
}
