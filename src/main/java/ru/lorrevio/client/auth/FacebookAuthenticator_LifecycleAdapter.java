/*
 * Routes lifecycle events from a LifecycleOwner to the wrapped FacebookAuthenticator and calls its
 * onStart only when ON_START arrives. The ON_ANY pass returns at once, and other events do
 * nothing.
 */
package ru.lorrevio.client.auth;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FacebookAuthenticator_LifecycleAdapter implements GeneratedAdapter {
    public final FacebookAuthenticator authenticator;

    public FacebookAuthenticator_LifecycleAdapter(FacebookAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always runs; with a logger, approveCall for the "onStart"
            // name decides whether it runs.
            if (!hasLogger || methodCallsLogger.approveCall("onStart", 1)) {
                this.authenticator.onStart();
            }
        }
    }
}
