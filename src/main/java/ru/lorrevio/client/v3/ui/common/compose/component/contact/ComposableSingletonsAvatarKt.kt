/*
 * Stacks three avatars in a Column on the theme's page background so their sizes and badge states
 * can be compared side by side. None of them has an image URL, and every click handler does
 * nothing. AvatarSizes holds the layout, and avatarSizesContent stores a call to it as a
 * composable lambda value.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun AvatarSizes() {
    Column(modifier = Modifier.background(MambaTheme.colors.background.page)) {
        // A 64 dp avatar with the watch and photo-superlike flags set. Padding comes before size,
        // so the 4 dp sits outside the avatar and the slot measures 72 dp.
        Avatar(
            modifier = Modifier
                .padding(4.dp)
                .size(64.dp),
            imageUrl = null,
            isSuperlike = false,
            isWatch = true,
            isPhotoSuperlike = true,
            isIncognito = false,
            onClick = {},
        )
        // A 32 dp avatar with only incognito set.
        Avatar(
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp),
            imageUrl = null,
            isSuperlike = false,
            isWatch = false,
            isPhotoSuperlike = false,
            isIncognito = true,
            onClick = {},
        )
        // An 80 dp avatar with only superlike set.
        Avatar(
            modifier = Modifier
                .padding(4.dp)
                .size(80.dp),
            imageUrl = null,
            isSuperlike = true,
            isWatch = false,
            isPhotoSuperlike = false,
            isIncognito = false,
            onClick = {},
        )
    }
}

// Column of avatars in three sizes and states.
internal val avatarSizesContent: @Composable () -> Unit = {
    AvatarSizes()
}
