/*
 * Serializable holder for a chat style's margins and paddings; both are optional SideSize values
 * that default to null.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize

import java.io.Serializable

data class MarginsPaddingsChatStyle(var marginsChatStyle: SideSize? = null,
                                    var paddingsChatStyle: SideSize? = null,
): Serializable
