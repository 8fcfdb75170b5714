/*
 * Routes lifecycle events to a BtpStatController.AppLifecycleListener: ON_START calls
 * onMoveToForeground, ON_STOP calls onMoveToBackground, and every other event is ignored.
 */
package ru.lorrevio.client.v3.domain.controller;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BtpStatController_AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {
    public final BtpStatController.AppLifecycleListener listener;

    public BtpStatController_AppLifecycleListener_LifecycleAdapter(BtpStatController.AppLifecycleListener helper) {
        listener = helper;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The listener has no ON_ANY handler, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is supplied, it must approve the call, which keeps the same method
            // from running twice in one dispatch; without a logger, the listener is called
            // directly.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                listener.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                listener.onMoveToBackground();
            }
        }
    }
}
