package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.ColorRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator.LoadingIndicatorChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.SearchChatComponent
import java.io.Serializable

/**
 * Only searchBar is required. Every other field defaults to null. Because the class is
 * Serializable, the held search bar, icon button and loading indicator styles must be serializable
 * too. The two IconButtonChatStyle fields are separate, so the search and clear buttons can be
 * styled independently.
 */
data class SearchFlow(

  /**
   * You can set the search bar style
   * */
  var searchBar: SearchChatComponent,

  /**
   * Background Color of search view
   */
  @ColorRes var backgroundColor: Int? = null,

  /**
   * You can set the search button style components to search view
   */
  var searchButton: IconButtonChatStyle? = null,

  /**
   * You can set the loadProgress bar style components to search view
   */
  var loaderStyle: LoadingIndicatorChatStyle? = null,

  /**
   * You can set the clear btn  style components to search view
   */
  var clearInputBtn: IconButtonChatStyle? = null,
):Serializable
