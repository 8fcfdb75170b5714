/*
 * Previews TeaserCardSearch with a sample profile: no photo, age 66, offline, the icon and VIP
 * flags on, and an empty click handler.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTeaserCardSearchKt {

    val teaserCardSearchPreviewContent = @Composable {

        val testPrimaryId: Int? = 66

        TeaserCardSearch(
            photo = null,
            name = "Pavel",
            age = testPrimaryId,
            isOnline = false,
            showIcon = true,
            isVip = true,
            onClick = {},
        )
    }
}
