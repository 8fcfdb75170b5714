package ru.lorrevio.client.v3.ui.edna.theme

import android.content.Context
import edna.chatcenter.ui.visual.uiStyle.settings.ChatTheme
import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponents
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows
import javax.inject.Inject

/**
 * The chat's light and dark themes: the chat's own components, shown full screen without its
 * navigation bar. Each theme is built on first use.
 */
class EdnaChatThemes @Inject constructor(private val context: Context) {

    val lightTheme: ChatTheme by lazy { createTheme() }

    val darkTheme: ChatTheme by lazy { createTheme() }

    private fun createTheme(): ChatTheme {
        return ChatTheme(ChatComponents(context)).apply { flows.applyFullScreenStyle() }
    }
}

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
