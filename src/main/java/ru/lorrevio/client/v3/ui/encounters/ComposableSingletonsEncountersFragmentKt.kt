/*
 * Holds fixed composable lambdas for the encounters screen: two icon contents for buttons laid out
 * in a BoxScope, and a preview that draws the whole screen. The back icon is an Icon tinted with
 * the theme's primary icon colour. The filters icon is an Image drawn in its own colours. Neither
 * icon has a content description.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.rememberLazyCardStackState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * The preview passes an empty Data state, four nulls and a newly remembered card stack state by
 * position, so reordering showEncountersScreen's parameters changes what it shows.
 */
internal object ComposableSingletonsEncountersFragmentKt {
    // Content of the back button
    val backButtonIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_encounters_back,
            ),
            contentDescription = null,
            tint = MambaTheme.colors.icon.primary,
        )
    }

    // Content of the filters button
    val filtersButtonIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.ic_encounters_filters,
            ),
            contentDescription = null,
        )
    }

    // Encounters screen with empty data and a no-op event handler
    val screenPreviewContent: @Composable () -> Unit = {
        showEncountersScreen(
            EncountersViewState.Data(),
            null,
            null,
            null,
            null,
            rememberLazyCardStackState(),
            { },
        )
    }
}
