// Stand-in for the missing part of the edna chat center SDK: picks the styles of the current theme
// (the dark one when the system is dark and the app gave one).
package edna.chatcenter.ui.visual.uiStyle

import android.content.Context
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.extensions.isDarkThemeOn
import edna.chatcenter.ui.visual.uiStyle.settings.ChatTheme
import edna.chatcenter.ui.visual.uiStyle.settings.UIThemes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponents
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows

class StyleUseCase(
    @Suppress("unused") private val preferences: Preferences,
    private val context: Context,
) {
    private val defaultTheme by lazy { ChatTheme(ChatComponents(context)) }

    fun getFlows(context: Context = this.context): ChatFlows {
        val themes = LocatorContext.locator.resolveInstanceOrNull(UIThemes::class)?.instance as? UIThemes
        val theme = if (context.isDarkThemeOn()) themes?.darkTheme ?: themes?.lightTheme else themes?.lightTheme
        return (theme ?: defaultTheme).flows
    }
}
