/*
 * Renders a fixed, non-compact ListInfo notice on the surface2 background, telling the user their
 * connection's IP address is blocked and offering support and block-reason actions.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun BlockedIpInfo() {
    ListInfo(
        modifier = Modifier.background(MambaTheme.colors.background.surface2),
        icon = R.drawable.lighthouse_search,
        isCompact = false,
        title = "IP-адрес заблокирован",
        description = "С\u00A0профилем всё\u00A0в\u00A0порядке, дело только в\u00A0твоём интернет-подключении. Бывает, что\u00A0из\u00A0одного места несколько людей подключаются с\u00A0общего IP-адреса. Ты\u00A0зашёл с\u00A0этого: 203.0.113.9",
        primaryText = "Обратиться в поддержку",
        secondaryText = "Причины блокировки"
    )
}
