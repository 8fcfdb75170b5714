package edna.chatcenter.ui.visual.uiStyle.settings

/**
 * Container for themes.
 * @param lightTheme - Theme to [android.content.res.Configuration.UI_MODE_NIGHT_NO] mode
 * @param darkTheme - Theme to [android.content.res.Configuration.UI_MODE_NIGHT_YES] mode
 *
 * @see android.content.res.Configuration#uiMode
 */
data class UIThemes(val lightTheme: ChatTheme?, val darkTheme: ChatTheme?)
