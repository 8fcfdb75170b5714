/*
 * Forwards lifecycle events from a LifecycleOwner to a BaseSocialVerificationFlow, and the only
 * call it ever makes is onDestroyInternal on ON_DESTROY.
 */
package ru.lorrevio.client.v2.domain.verificatoin;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseSocialVerificationFlow_LifecycleAdapter implements GeneratedAdapter {
    public final BaseSocialVerificationFlow receiver;

    public BaseSocialVerificationFlow_LifecycleAdapter(BaseSocialVerificationFlow receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass returns at once, so only the specific-event pass can reach the receiver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With no logger the call always runs; with one, approveCall lets the lifecycle
            // library skip a repeat of the same method within one dispatch.
            if (!hasLogger || logger.approveCall("onDestroyInternal", 1)) {
                receiver.onDestroyInternal();
            }
        }
    }
}
