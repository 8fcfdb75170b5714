/*
 * Turns LoadingIndicatorComponent's fields into a LoadingIndicatorChatStyle for each
 * LoadingIndicatorEnum key. Each get builds a new object, so callers can change its var fields
 * without touching the component.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator

class LoadingIndicatorViewSelector internal constructor(private val component: LoadingIndicatorComponent) {


    /**
     * SEARCH pairs searchTintColor with searchLoaderImage; the other three keys share loaderImage
     * and differ only in tint, so PAGE and INCOMING_MESSAGE both start from colors.main.
     */
    operator fun get(key: LoadingIndicatorEnum): LoadingIndicatorChatStyle {
        return when (key) {
            LoadingIndicatorEnum.SEARCH -> LoadingIndicatorChatStyle(
                    tintColor = component.searchTintColor,
                    loaderImage = component.searchLoaderImage
            )
            LoadingIndicatorEnum.PAGE -> LoadingIndicatorChatStyle(
                    tintColor = component.pageTintColor,
                    loaderImage = component.loaderImage
            )
            LoadingIndicatorEnum.INCOMING_MESSAGE -> LoadingIndicatorChatStyle(
                    tintColor = component.incomingMessageTintColor,
                    loaderImage = component.loaderImage
            )
            LoadingIndicatorEnum.OUTGOING_MESSAGE -> LoadingIndicatorChatStyle(
                    tintColor = component.outgoingMessageTintColor,
                    loaderImage = component.loaderImage
            )
        }
    }
}
