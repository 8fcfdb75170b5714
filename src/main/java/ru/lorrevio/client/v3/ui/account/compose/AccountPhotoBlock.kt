/*
 * Lays out the account photo area: a large main photo on the left, two square photos stacked on
 * the right, and an add-photo button underneath. All sizes are derived from the width that
 * BoxWithConstraints measures. Each slot either shows its photo through PhotoWave with an overlay,
 * or, when its photo is null, an empty tinted tile with a plus icon. Clicks go back to the caller
 * through onEvent as PhotoClick or AddPhotoClick.
 */
package ru.lorrevio.client.v3.ui.account.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWave
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo1Shape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo3Shape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo5Shape
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.clipSupport

/**
 * Gap between the main photo and the right column, and between the two right-hand photos; it is
 * also subtracted in the size calculation so the grid fits exactly.
 */
private val photoSpacing = 8.dp

@Composable
fun AccountPhotoBlock(
    modifier: Modifier = Modifier,
    state: AccountListItem.PhotoBlock,
    onEvent: (AccountUiEvent) -> Unit,
) {
    // The modifier parameter is applied to BoxWithConstraints, not to this Column, which keeps its
    // own fixed 16dp horizontal padding.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BoxWithConstraints(
            modifier = modifier,
        ) {
            // Passing the scope lets PhotoBlockContent read maxWidth, which is the width left
            // after the 16dp padding.
            PhotoBlockContent(block = state, onEvent = onEvent, scope = this@BoxWithConstraints)
        }

        // The add-photo button is not conditional and is hard-wired as enabled, so it appears
        // however many slots are filled.
        primaryAccentButton(
            onClick = { onEvent(AccountUiEvent.AddPhotoClick) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(R.string.action_add_photo),
            size = ComponentSize.LARGE,
            enabled = true,
        )
    }
}

@Composable
private fun PhotoBlockContent(
    block: AccountListItem.PhotoBlock,
    onEvent: (AccountUiEvent) -> Unit,
    scope: BoxWithConstraintsScope,
) {
    // The block keeps a 340:272 width-to-height ratio
    val scopeHeight = scope.maxWidth * 272 / 340
    // Example: a maxWidth of 340dp gives a scopeHeight of 272dp, so each square right-hand photo
    // is (272 - 8) / 2 = 132dp. The two squares plus the 8dp spacer then fill exactly 272dp.
    val actualColumnWidth = (scopeHeight - photoSpacing) / 2
    // The main photo takes the remaining width: 340 - 8 - 132 = 200dp, so the row spans the full
    // maxWidth.
    val actualFirstColumnWidth = scope.maxWidth - photoSpacing - actualColumnWidth

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // remember keeps one shape instance across recompositions instead of creating a new one
        // each time.
        val firstElementShape = remember { Photo1Shape() }
        // The main slot never gets a count label, and it passes a larger overlay size (32 by 12dp)
        // than the two smaller slots (24 by 8dp).
        PhotoOrAddButton(
            modifier = Modifier.size(width = actualFirstColumnWidth, height = scopeHeight),
            shape = firstElementShape,
            status = block.mainPhoto,
            morePhotoCount = null,
            width = 32.dp,
            height = 12.dp,
            onEvent = onEvent
        )
        Column(
            modifier = Modifier
                .padding(start = photoSpacing)
                .width(actualColumnWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val communicationShape = remember { Photo3Shape() }
            PhotoOrAddButton(
                modifier = Modifier.size(actualColumnWidth),
                shape = communicationShape,
                status = block.secondaryPhoto,
                morePhotoCount = null,
                width = 24.dp,
                height = 8.dp,
                onEvent = onEvent
            )
            Spacer(modifier = Modifier.height(photoSpacing))
            val moreShape = remember { Photo5Shape() }

            // Only this third slot receives morePhotoCount, so it is the only slot that can show
            // the count label instead of its status overlay.
            PhotoOrAddButton(
                modifier = Modifier.size(actualColumnWidth),
                shape = moreShape,
                status = block.morePhoto,
                morePhotoCount = block.morePhotoCount,
                width = 24.dp,
                height = 8.dp,
                onEvent = onEvent
            )
        }
    }
}

/**
 * The width and height parameters are used only for the status overlay; the slot's own size comes
 * from modifier.
 */
@Composable
private fun PhotoOrAddButton(
    modifier: Modifier = Modifier,
    shape: Shape,
    status: PhotoWithStatus?,
    morePhotoCount: Int?,
    width: Dp,
    height: Dp,
    onEvent: (AccountUiEvent) -> Unit,
) {
    if (status != null) {
        // The count label replaces the status overlay only when the count is positive. For
        // example, 3 shows the label, while 0 or null falls back to accountPhotoOverlay for
        // status.overlayType.
        val overlay: (@Composable () -> Unit)? = if (morePhotoCount != null && morePhotoCount > 0) {
            {
                MoreCountLabel(morePhotoCount)
            }
        } else {
            accountPhotoOverlay(status.overlayType, width, height)
        }
        // A click reports the same photoWithCenter value that is displayed in this slot.
        PhotoWave(
            modifier = modifier,
            vo = status.photoWithCenter,
            service = UserServiceType.ACCOUNT,
            wave = shape,
            onClick = {
                onEvent(AccountUiEvent.PhotoClick(status.photoWithCenter))
            },
            fadeIn = overlay,
        )
    } else {
        // In an empty slot, the fill is drawn in the slot's shape and clipped with clipSupport
        // before clickable is applied. Tapping it sends AddPhotoClick, the same event as the
        // button below the grid.
        Box(
            modifier = modifier
                .background(color = MambaTheme.colors.background.surface2, shape = shape)
                .clipSupport(shape)
                .clickable {
                    onEvent(AccountUiEvent.AddPhotoClick)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                tint = MambaTheme.colors.icon.secondary,
            )
        }
    }
}

@Composable
private fun MoreCountLabel(
    morePhotoCount: Int,
) {
    // A black scrim at 0.8 alpha covers the whole slot, with the count text centred on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.static.black.copy(alpha = 0.8f)),
        contentAlignment = Alignment.TopStart,
    ) {
        BasicText(
            text = stringResource(R.string.more_n_photo, morePhotoCount),
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.Center),
            style = Typography.bodyMedium.copy(color = MambaTheme.colors.text.inverse)
        )
    }
}
