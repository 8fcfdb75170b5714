/*
 * Delivers lifecycle events from a LifecycleOwner to a ProfilePresenter. On the specific-event
 * pass, ON_RESUME calls onResume and ON_START calls onStart. On the ON_ANY pass, every event is
 * forwarded to the base presenter's dispatchLifecycle.
 */
package ru.lorrevio.client.v3.mvp.profile.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProfilePresenter_LifecycleAdapter implements GeneratedAdapter {
    public final ProfilePresenter mReceiver;

    public ProfilePresenter_LifecycleAdapter(ProfilePresenter profilePresenter) {
        this.mReceiver = profilePresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            // ON_RESUME returns here whether or not the logger approves, so it never falls through
            // to the ON_START check.
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || methodCallsLogger.approveCall("onResume", 1)) {
                    this.mReceiver.onResume();
                    return;
                }
                return;
            }
            if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onStart", 1))) {
                this.mReceiver.onStart();
                return;
            }
            return;
        }
        // A null logger means the forward happens without an approval check.
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
