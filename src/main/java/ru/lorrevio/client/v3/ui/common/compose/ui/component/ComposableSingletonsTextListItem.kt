/*
 * Previews TextListItem called with 1 and a sample string.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsTextListItemKt {
  public val textListItemPreview: @Composable () -> Unit = {
    TextListItem(1, "HELLO MAN")
  }
}
