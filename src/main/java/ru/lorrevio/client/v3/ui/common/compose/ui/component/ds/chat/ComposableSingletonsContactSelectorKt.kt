/*
 * Holds three lambdas for the contact selector. The first is a dot typed as a LazyItemScope
 * extension, so it can only be called inside a lazy list item. The other two are previews on the
 * page background. One fills ContactSelector with two prefilled and two new entries, all using the
 * same 16 dp logo. The other renders a single Contact with a heading logo and a trailing edit
 * icon.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsContactSelectorKt {
    // Small round dot placed between items of the lazy list
    val dotItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.padding(horizontal = 4.dp).size(6.dp).background(color = MambaTheme.colors.accentPrimary.default, shape = CircleShape))
    }

    val contactSelectorPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.background(MambaTheme.colors.background.page)) {
            // The prefilled and new lists are separate arguments, so either list can be changed
            // without touching the other.
            ContactSelector(prefilledContacts = listOf(ContactsSelectorItem(R.drawable.ic_tg_logo_16dp, "asdft"), ContactsSelectorItem(R.drawable.ic_tg_logo_16dp, "asdftkjk")), newContacts = listOf(ContactsSelectorItem(R.drawable.ic_tg_logo_16dp, "Telegram"), ContactsSelectorItem(R.drawable.ic_tg_logo_16dp, "WhatsApp")))
        }
    }

    val contactViewPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.background(MambaTheme.colors.background.page)) {
            // Both icons are passed as drawable resource ids, not as painters.
            Contact(headingIcon = R.drawable.ic_tg_logo_16dp, text = "Telegram", trailingIcon = R.drawable.ic_edit)
        }
    }
}
