// Stand-in for the missing part of the edna chat center SDK: the texts of a chat theme. Null means
// the chat's own text is used.
package edna.chatcenter.ui.visual.uiStyle.settings.theme

import androidx.annotation.StringRes

class ChatTexts {
    @StringRes var chatNavigationBarTitle: Int? = null
    @StringRes var chatNavigationBarSubtitle: Int? = null
    @StringRes var defaultPushTitle: Int? = null
    @StringRes var file: Int? = null
    @StringRes var camera: Int? = null
    @StringRes var gallery: Int? = null
    @StringRes var settingsNotLoadedToastErrorText: Int? = null
    @StringRes var historyNotLoadedToastErrorText: Int? = null
    @StringRes var attachmentSettingsNotLoadedToastErrorText: Int? = null
    @StringRes var libraryNotInitializedToastErrorText: Int? = null
}
