package ru.lorrevio.client.v3.ui.edna.theme

import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows

/**
 * Enables full screen mode for the flow configuration and adjusts its navigation bar.
 * @receiver base flow configuration
 * @return the same flow configuration with full screen mode applied
 */
fun ChatFlows.applyFullScreenStyle(): ChatFlows {
    // Mutates the receiver in place, so the returned value is this same instance and the caller's
    // configuration changes too.
    chatFlow.fullScreenMode = true
    chatFlow.navigationBar = chatFlow.navigationBar.copy(isVisible = false)
    return this
}
