/*
 * Previews HeaderText with a string resource, so the text shown is resolved for the current
 * locale.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R

public object ComposableSingletonsHeaderTextKt {
  public val headerTextPreview: @Composable () -> Unit = {
    HeaderText(text = stringResource(R.string.settings_list_vip_security_title))
  }
}
