/*
 * Wraps TeaserCard for search results. It always shows the name row, uses the SEARCH service type
 * for the photo, and leaves blur, gradient and overlay content at their defaults.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun TeaserCardSearch(
    modifier: Modifier = Modifier,
    photo: PhotoWithCenterVO?,
    name: String,
    age: Int?,
    showIcon: Boolean,
    isOnline: Boolean,
    isVip: Boolean,
    onClick: () -> Unit,
) {
    // Providing a bounded ripple as LocalIndication here lets the clickable inside TeaserCard draw
    // its press feedback in this pressed-background colour.
    CompositionLocalProvider(
        LocalIndication provides ripple(
            true,
            color = MambaTheme.colors.warm.opacityPressListItemBg
        )
    ) {
        // When showIcon is true the incognito eye drawable is passed, which also switches on
        // TeaserCard's solid fill over the photo. When it is false, null is passed and the photo
        // stays visible.
        TeaserCard(
            modifier = modifier,
            photo = photo,
            name = name,
            age = age,
            isOnline = isOnline,
            isVip = isVip,
            showNameProfile = true,
            iconRes = if (showIcon) R.drawable.ic_incognito_eye else null,
            service = UserServiceType.SEARCH,
            onClick = onClick,
        )
    }
}
