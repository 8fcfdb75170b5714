/*
 * Calls ChatScreenViewPresenter's onResume on ON_RESUME and its onStop on ON_STOP. On the onAny
 * pass it sends every event to onLifecycle through the base presenter adapter's static helper, so
 * ON_CREATE, ON_START, ON_PAUSE and ON_DESTROY reach only onLifecycle.
 */
package ru.lorrevio.client.v3.mvp.chat.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class ChatScreenViewPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final ChatScreenViewPresenter chatScreenViewPresenter;

    public ChatScreenViewPresenter_LifecycleAdapter(ChatScreenViewPresenter chatScreenViewPresenter) {
        this.chatScreenViewPresenter = chatScreenViewPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.chatScreenViewPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        // An owner passes through ON_PAUSE before ON_STOP, and this pass ignores the pause. So a
        // resume, pause, resume cycle calls onResume twice with no onStop between them.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || methodCallsLogger.approveCall("onResume", 1)) {
                this.chatScreenViewPresenter.onResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || methodCallsLogger.approveCall("onStop", 1))) {
            this.chatScreenViewPresenter.onStop();
        }
    }
}
