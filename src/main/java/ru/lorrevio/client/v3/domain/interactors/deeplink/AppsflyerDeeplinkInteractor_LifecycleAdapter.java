/*
 * Relays the owner's ON_DESTROY to the interactor's onDestroy. Every other event, and the whole
 * onAny pass, does nothing, because the interactor declares no catch-all callback.
 */
package ru.lorrevio.client.v3.domain.interactors.deeplink;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class AppsflyerDeeplinkInteractor_LifecycleAdapter implements GeneratedAdapter {
    public final AppsflyerDeeplinkInteractor interactor;

    public AppsflyerDeeplinkInteractor_LifecycleAdapter(AppsflyerDeeplinkInteractor appsflyerDeeplinkInteractor) {
        this.interactor = appsflyerDeeplinkInteractor;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // The runtime calls this twice for each event, once with onAny false and once with onAny
        // true; only the first call can reach the interactor.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.interactor.onDestroy();
        }
    }
}
