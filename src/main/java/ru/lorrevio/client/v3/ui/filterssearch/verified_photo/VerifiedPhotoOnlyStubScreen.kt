/*
 * Renders a full screen that offers two actions: confirming a photo or buying VIP status. Both
 * callbacks come from the caller, and the screen keeps no state of its own.
 * VerifiedPhotoOnlyStubScreen builds a Scaffold whose top bar comes from
 * ComposableSingletonsVerifiedPhotoOnlyStubScreen. It passes the Scaffold's inner padding to
 * ScreenContent, which fills a single ListInfo block with an icon and string resources.
 */
package ru.lorrevio.client.v3.ui.filterssearch.verified_photo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
fun VerifiedPhotoOnlyStubScreen(
    onConfirmPhotoClick: () -> Unit,
    onBuyVipClick: () -> Unit
) {
    // Editing ToolbarPreview in the singleton object changes this top bar, because the lambda is
    // taken from that object.
    Scaffold(
        topBar = ComposableSingletonsVerifiedPhotoOnlyStubScreen.toolbarPreviewLambda,
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        ScreenContent(
            onConfirmPhotoClick = onConfirmPhotoClick,
            onBuyVipClick = onBuyVipClick,
            paddingValues = paddingValues
        )
    }
}

/**
 * Maps the two callbacks onto the ListInfo primary and secondary buttons in that order.
 */
@Composable
private fun ScreenContent(
    onConfirmPhotoClick: () -> Unit,
    onBuyVipClick: () -> Unit,
    paddingValues: PaddingValues,
) {
    // The Scaffold padding keeps the block clear of the top bar; dropping it lets the content draw
    // under the toolbar. The primary button is always enabled, and the secondary button uses
    // accent colors.
    ListInfo(
        modifier = Modifier.padding(paddingValues),
        icon = R.drawable.ic_promo_confirmed_photo,
        isCompact = false,
        title = stringResource(R.string.settings_verify_photo_title),
        description = stringResource(R.string.verified_photo_filter_desc),
        primaryText = stringResource(R.string.confirm_photo_btn_text),
        isPrimaryEnabled = true,
        secondaryText = stringResource(R.string.buy_vip_status),
        colors = SecondaryButtonColors.accent(),
        onPrimaryClick = onConfirmPhotoClick,
        onSecondaryClick = onBuyVipClick
    )
}
