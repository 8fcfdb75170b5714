/*
 * Ties ChatPhotoAttachPresenter's event subscription to the started state: ON_START calls
 * subscribeToEvents and ON_STOP calls unsubscribeFromEvents. On the onAny pass every event, those
 * two included, also goes to onLifecycle through the base presenter adapter's static helper.
 */
package ru.lorrevio.client.v3.mvp.chat.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class ChatPhotoAttachPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final ChatPhotoAttachPresenter chatPhotoAttachPresenter;

    public ChatPhotoAttachPresenter_LifecycleAdapter(ChatPhotoAttachPresenter chatPhotoAttachPresenter) {
        this.chatPhotoAttachPresenter = chatPhotoAttachPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            // The approval key matches the base adapter's "onLifecycle" and 4, so onLifecycle is
            // not repeated when a shared logger coordinates both adapters.
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.chatPhotoAttachPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || methodCallsLogger.approveCall("subscribeToEvents", 1)) {
                this.chatPhotoAttachPresenter.subscribeToEvents();
                return;
            }
            return;
        }
        // After ON_STOP the presenter stays unsubscribed until the next ON_START.
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || methodCallsLogger.approveCall("unsubscribeFromEvents", 1))) {
            this.chatPhotoAttachPresenter.unsubscribeFromEvents();
        }
    }
}
