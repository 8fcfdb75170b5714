/*
 * Forwards lifecycle events to a NavigationClickListener so that its reset method runs each time
 * the owner reaches ON_RESUME. The call is gated only by the optional MethodCallsLogger.
 */
package ru.lorrevio.client.navigation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;


/**
 * Adapter for calling reset methods on {@link NavigationClickListener}.
 */
public class NavigationClickListener_LifecycleAdapter implements GeneratedAdapter {
    public final NavigationClickListener mReceiver;

    @SuppressWarnings("unused")
    public NavigationClickListener_LifecycleAdapter(NavigationClickListener receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = (logger != null);
        // The catch-all pass does nothing here, so reset can fire only on the pass for the
        // specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always goes through; with one, approveCall decides whether
            // "reset" with call mask 1 may run for this event.
            if (!hasLogger || logger.approveCall("reset", 1)) {
                mReceiver.reset();
                return;
            }
        }
    }
}
