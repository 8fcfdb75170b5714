/*
 * Relays the owner's ON_DESTROY to OpenScreenInteractorBase's onDestroy. All other events, and the
 * whole onAny pass, leave it untouched.
 */
package ru.lorrevio.client.v3.mvp.common.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class OpenScreenInteractorBase_LifecycleAdapter implements GeneratedAdapter {
    public final OpenScreenInteractorBase openScreenInteractor;

    public OpenScreenInteractorBase_LifecycleAdapter(OpenScreenInteractorBase openScreenInteractorBase) {
        this.openScreenInteractor = openScreenInteractorBase;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        // With a shared logger the "onDestroy" and 1 key is approved only once per event, so
        // another adapter using the same key for this object cannot make onDestroy run twice.
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.openScreenInteractor.onDestroy();
        }
    }
}
