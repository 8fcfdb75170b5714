/*
 * Maps four owner events to the location interactor's view callbacks: ON_RESUME to onViewResume,
 * ON_PAUSE to onViewPause, ON_STOP to onViewStop and ON_DESTROY to onViewDestroy. ON_CREATE and
 * ON_START reach nothing, and the onAny pass is ignored.
 */
package ru.lorrevio.client.v3.domain.interactors.location;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class LocationUpdateInteractor_LifecycleAdapter implements GeneratedAdapter {
    public final LocationUpdateInteractor locationInteractor;

    public LocationUpdateInteractor_LifecycleAdapter(LocationUpdateInteractor locationUpdateInteractor) {
        this.locationInteractor = locationUpdateInteractor;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // With no logger a matching callback runs directly. With a logger, approveCall lets each
        // name and number pair through only once per event.
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        // The branches are exclusive: if approval is refused, the call ends instead of falling
        // through to the later event checks.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || methodCallsLogger.approveCall("onViewResume", 1)) {
                this.locationInteractor.onViewResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || methodCallsLogger.approveCall("onViewPause", 1)) {
                this.locationInteractor.onViewPause();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || methodCallsLogger.approveCall("onViewStop", 1)) {
                this.locationInteractor.onViewStop();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onViewDestroy", 1))) {
            this.locationInteractor.onViewDestroy();
        }
    }
}
