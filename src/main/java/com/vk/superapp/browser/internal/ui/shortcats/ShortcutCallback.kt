/*
 * Handles the add-to-home-screen dialog: confirming records analytics for REQUEST shortcuts only
 * and asks the controller to create the shortcut, while dismiss and cancel both send a failed
 * AddToHomeScreen event to the web app.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.superapp.js.bridge.events.EventNames
import unnamed.DialogCallbacks.Listener
import unnamed.EventData
import unnamed.EventPayloads

internal class ShortcutCallback(
    val source: ShortcutPendingData.ShortcutSource,
    val controller: ActionController
) : Listener {

    override fun onConfirm() {
        if (source == ShortcutPendingData.ShortcutSource.REQUEST) {
            controller.presenter.analytics?.trackAddShortcutConfirm()
        }

        // Success is not reported here; the controller's next onResume checks whether the shortcut
        // was added.
        controller.requestAddShortcut(source)
    }

    override fun onDismiss() {
        controller.browser.sendEventFailed(
            EventNames.AddToHomeScreen,
            EventData(data = EventPayloads.createError(EventNames.AddToHomeScreen, controller.browser))
        )
    }

    override fun onCancel() {
        controller.browser.sendEventFailed(
            EventNames.AddToHomeScreen,
            EventData(data = EventPayloads.createError(EventNames.AddToHomeScreen, controller.browser))
        )
    }
}
