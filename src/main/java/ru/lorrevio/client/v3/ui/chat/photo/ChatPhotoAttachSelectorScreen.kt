/*
 * Renders a screen for choosing photos to attach in a chat from a ChatPhotoAttachViewModel.State,
 * and hands every user action back through the callbacks it receives. The screen holds no state of
 * its own beyond remembered derived values. The selected photo count drives three things: whether
 * the toolbar action adds or deletes, whether the send button is enabled, and the send button's
 * label. The loading state decides whether the gallery with its send button, a full-size loader or
 * an error stub fills the body.
 */
package ru.lorrevio.client.v3.ui.chat.photo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoSelectorGallery
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoVo
import ru.lorrevio.client.v3.ui.common.compose.utils.clickableRipple
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun ChatPhotoUploadSelectorScreen(
    state: ChatPhotoAttachViewModel.State,
    onPhotoClick: (photoId: String) -> Unit,
    onAddClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSendClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onBackClick: () -> Unit,
    onLoadMore: () -> Unit
) {
    // The derived count is rebuilt whenever state.photos changes, because the photo list is the
    // remember key, and it reads state.selectedCount.
    val selectionCountState = remember(state.photos) { derivedStateOf { state.selectedCount } }
    // Keyed on the current count, so the flag is recomputed each time the count changes. For
    // example, a count of 3 gives true and a count of 0 gives false.
    val hasSelectedState = remember(selectionCountState.value) { derivedStateOf { selectionCountState.value > 0 } }
    Scaffold(
        topBar = {
            Toolbar(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a selection the action deletes the selected photos, otherwise it adds new ones
                        Icon(
                            imageVector = ImageVector.vectorResource(
                                id = if (hasSelectedState.value) R.drawable.ic_trash else R.drawable.ic_plus_24dp
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(Spacing.spacing24Compact)
                                .clickableRipple(
                                    false,
                                    if (hasSelectedState.value) onDeleteClick else onAddClick
                                ),
                            tint = MambaTheme.colors.icon.primary
                        )
                        // weight(1f) lets the title take all the width the icon leaves. It is
                        // centred and cut to one ellipsized line.
                        Text(
                            text = stringResource(id = R.string.choose_photo_title),
                            modifier = Modifier.weight(1f),
                            color = MambaTheme.colors.text.primary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.titleMedium
                        )
                    }
                },
                onBackClick = onBackClick,
                state = rememberToolbarState()
            )
        },
        containerColor = MambaTheme.colors.background.page
    ) {
        // The Scaffold's inner padding is applied here so the body starts below the toolbar
        // instead of underneath it.
        Column(
            modifier = Modifier
                .padding(it),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one body is shown per loading state. In the ERROR state, the stub's refresh
            // action goes to onRefreshClick.
            when (state.loadingState) {
                // The values passed down are the derived ones from above, so the gallery button
                // and the toolbar icon read the same count.
                LoadingState.SUCCESS -> Content(
                    state = state,
                    selectedCount = selectionCountState.value,
                    hasSelected = hasSelectedState.value,
                    onPhotoClick = onPhotoClick,
                    onLoadMore = onLoadMore,
                    onSendClick = onSendClick
                )

                LoadingState.LOADING -> FullsizeBirdLoader()
                LoadingState.ERROR -> ErrorStub(onRefreshClick = onRefreshClick)
            }
        }
    }
}

/**
 * Declared on ColumnScope so the gallery can use weight(1f) to fill the height left over after the
 * send button is measured.
 */
@Composable
fun ColumnScope.Content(
    state: ChatPhotoAttachViewModel.State,
    selectedCount: Int,
    hasSelected: Boolean,
    onPhotoClick: (photoId: String) -> Unit,
    onLoadMore: () -> Unit,
    onSendClick: () -> Unit
) {
    // Selecting a photo and tapping a photo both forward only the photo's id to the same
    // onPhotoClick callback. hasMore comes from state.canLoadMore and tells the gallery whether to
    // ask for more through onLoadMore.
    PhotoSelectorGallery(
        photos = state.photos,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing6Compact)
            .weight(1f),
        hasMore = state.canLoadMore,
        onPhotoSelected = { onPhotoClick(it.id) },
        onPhotoClick = { onPhotoClick(it.id) },
        onLoadMore = onLoadMore
    )
    // The button stays disabled while nothing is selected, so onSendClick can only fire with at
    // least one photo chosen.
    primaryAccentButton(
        onClick = onSendClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.spacing16Compact),
        size = ComponentSize.LARGE,
        text = getBtnText(selectedCount),
        enabled = hasSelected
    )
}

@Composable
fun getBtnText(
    countSelected: Int
): String {
    return buildString {
        append(stringResource(R.string.button_send))
        // Zero or a negative count adds nothing, leaving only the plain send label.
        if (countSelected > 0) {
            append(" ")
            append("($countSelected)")
        }
    }
}
