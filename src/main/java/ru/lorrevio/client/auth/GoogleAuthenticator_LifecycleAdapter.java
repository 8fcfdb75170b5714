/*
 * Routes lifecycle events from a LifecycleOwner to the wrapped GoogleAuthenticator and calls its
 * onDestroy only when ON_DESTROY arrives. The ON_ANY pass returns at once, and other events do
 * nothing.
 */
package ru.lorrevio.client.auth;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GoogleAuthenticator_LifecycleAdapter implements GeneratedAdapter {
    public final GoogleAuthenticator authenticator;

    public GoogleAuthenticator_LifecycleAdapter(GoogleAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always runs; with a logger, approveCall for "onDestroy"
            // decides whether it runs.
            if (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1)) {
                this.authenticator.onDestroy();
            }
        }
    }
}
