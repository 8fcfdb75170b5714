/*
 * Maps lifecycle events of a LifecycleOwner onto a FeatureRatioViewPresenter. On the
 * specific-event pass (onAny false), only ON_CREATE is acted on, by calling onCreate. On the
 * ON_ANY pass, the event goes to the shared base-presenter dispatcher instead.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FeatureRatioViewPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final FeatureRatioViewPresenter mReceiver;

    public FeatureRatioViewPresenter_LifecycleAdapter(FeatureRatioViewPresenter featureRatioViewPresenter) {
        this.mReceiver = featureRatioViewPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Any event other than ON_CREATE, or a call the logger refuses, falls through to return
        // and does nothing on this pass.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_CREATE && (!hasLogger || methodCallsLogger.approveCall("onCreate", 1))) {
                this.mReceiver.onCreate();
                return;
            }
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
            BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.mReceiver, lifecycleOwner, event);
        }
    }
}
