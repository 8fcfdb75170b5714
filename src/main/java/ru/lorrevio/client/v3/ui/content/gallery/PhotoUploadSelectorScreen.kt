/*
 * Builds the photo-upload selection screen: a toolbar with the album title and optional folder
 * picker, a body chosen by the view-model state, and an add button showing the selected count.
 * When photos exist, a locked crop preview sits above a paging gallery and can be toggled to an
 * extended size. With no photos, a full-size editable crop widget is shown instead. Two tooltips
 * anchor to window bounds measured during layout and appear after a 500 ms delay unless the state
 * already marks them as shown; each reports its first display through a callback.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoSelectorGallery
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.TipPosition
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.TooltipV2
import ru.lorrevio.client.v3.ui.common.compose.utils.clickableRipple
import ru.lorrevio.client.v3.ui.content.album.NoPhotoStub
import ru.lorrevio.client.v3.ui.content.crop.CropImageWidget
import ru.lorrevio.client.v3.ui.content.crop.rememberCropWeight
import ru.lorrevio.client.v3.ui.content.crop.rememberGalleryWeight
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
private fun CropTooltip(
    cropBounds: Rect?,
    cameraTooltipShown: Boolean,
    onCameraTooltipShown: () -> Unit
) {
    // Local visibility flag, false at first, so the tooltip stays hidden until the effect below
    // turns it on.
    val showTooltip = remember { mutableStateOf(false) }
    // cropBounds comes from boundsInWindow and is in pixels, so the dp offset is converted with
    // the current density before it is added.
    val density = LocalDensity.current
    // Vertical shift of the tooltip anchor relative to the crop area
    val TOOLTIP_OFFSET = with(density) { 50.dp.toPx() }

    // Changing either key cancels the pending delay and restarts it, so the tooltip appears only
    // after the bounds have stayed unchanged for 500 ms.
    LaunchedEffect(cropBounds, cameraTooltipShown) {
        delay(500) // Задержка перед показом
        if (cropBounds != null && !cameraTooltipShown) {
            // If the callback makes cameraTooltipShown true, that key change restarts this effect,
            // and after another delay the else branch hides the tooltip.
            showTooltip.isShown = true
            onCameraTooltipShown()
        } else {
            showTooltip.isShown = false
        }
    }
    // Nothing is drawn until the crop area has been measured. The anchor keeps the crop width and
    // moves down by the offset: at density 3, 50 dp is 150 px, so bounds with top 100 and bottom
    // 900 become 250 to 1050.
    if (cropBounds != null) {
        TooltipV2(
            text = stringResource(R.string.photo_upload_crop_hint_text),
            visible = showTooltip.isShown,
            tipPosition = TipPosition.BOTTOM_CENTER,
            onDismissRequest = {
                showTooltip.hide()
            },
            anchorBounds = Rect(
                left = cropBounds.left,
                top = cropBounds.top + TOOLTIP_OFFSET,
                right = cropBounds.right,
                bottom = cropBounds.bottom + TOOLTIP_OFFSET
            ),
        )
    }
}

/**
 * Reads and writes go straight through value, so Compose still tracks the state and recomposes on
 * each change.
 */
private var MutableState<Boolean>.isShown: Boolean
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * Used as the tooltip's dismiss handler, so tapping away clears the flag the effect set.
 */
private fun MutableState<Boolean>.hide() {
    this.isShown = false
}

@Composable
private fun GalleryTooltip(
    showTooltip: MutableState<Boolean>,
    btnBounds: Rect?,
    galleryTooltipShown: Boolean,
    onGalleryTooltipShown: () -> Unit
) {
    // This effect can only set the flag to true. Clearing it is left to the caller's state, which
    // renderCropVisibility resets when the crop is extended or collapsed.
    LaunchedEffect(btnBounds, galleryTooltipShown) {
        delay(500) // Задержка перед показом
        if (btnBounds != null && !galleryTooltipShown) {
            showTooltip.value = true
            onGalleryTooltipShown()
        }
    }
    // No dismiss handler is passed here, so the tooltip stays visible until showTooltip is cleared
    // from outside.
    if (btnBounds != null) {
        TooltipV2(
            text = stringResource(R.string.photo_upload_extend_to_crop_text),
            visible = showTooltip.value,
            tipPosition = TipPosition.RIGHT,
            anchorBounds = btnBounds
        )
    }
}

/**
 * Stateless entry point: it only reads state and sends every user action out through the
 * callbacks.
 */
@Composable
internal fun PhotoUploadSelectorScreen(
    state: BasePhotoUploadViewModel.State,
    onPhotoClick: (photoId: String) -> Unit,
    onPhotoSelected: (photoId: String) -> Unit,
    onCropRectChanged: (cropPhoto: CropPhoto) -> Unit,
    onToggleCropExtended: () -> Unit,
    onFolderClick: () -> Unit,
    onAddClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onLoadMore: () -> Unit,
    onGalleryTooltipShown: () -> Unit,
    onCameraTooltipShown: () -> Unit,
) {

    Scaffold(
        containerColor = MambaTheme.colors.background.page,
        topBar = {
            renderToolbar(state, onFolderClick)
        },
        content = { padding ->
            renderScreenBody(
                state = state,
                onRefreshClick = onRefreshClick,
                onPhotoClick = onPhotoClick,
                onPhotoSelected = onPhotoSelected,
                onCropRectChanged = onCropRectChanged,
                onToggleCropExtended = onToggleCropExtended,
                onLoadMore = onLoadMore,
                onAddClick = onAddClick,
                onGalleryTooltipShown = onGalleryTooltipShown,
                onCameraTooltipShown = onCameraTooltipShown,
                padding = padding
            )
        }
    )
}

@Composable
private fun renderToolbar(state: BasePhotoUploadViewModel.State, onFolderClick: () -> Unit) {
    // The title row is placed inside the toolbar's BoxScope so it can be centred vertically in it.
    Toolbar(state = rememberToolbarState()) {
        renderToolbarContent(state, onFolderClick)
    }
}

@Composable
private fun BoxScope.renderToolbarContent(state: BasePhotoUploadViewModel.State, onFolderClick: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {

        // Weight 1f gives the title all the width the icon leaves over, so a long album name is
        // cut with an ellipsis instead of pushing the icon away.
        Text(
            text = state.currentAlbum?.title ?: stringResource(R.string.all_photos),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            color = MambaTheme.colors.text.primary,
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
        // The folder icon, and so the album picker, appears only when the state allows choosing an
        // album.
        if (state.canChooseAlbum) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_folder_24dp),
                contentDescription = "photo_upload_rules_icon",
                modifier = Modifier.clickableRipple(false, onFolderClick),
                tint = MambaTheme.colors.icon.secondary
            )
        }
    }
}

@Composable
private fun renderScreenBody(
    state: BasePhotoUploadViewModel.State,
    onRefreshClick: () -> Unit,
    onPhotoClick: (photoId: String) -> Unit,
    onPhotoSelected: (photoId: String) -> Unit,
    onCropRectChanged: (cropPhoto: CropPhoto) -> Unit,
    onToggleCropExtended: () -> Unit,
    onLoadMore: () -> Unit,
    onAddClick: () -> Unit,
    onGalleryTooltipShown: () -> Unit,
    onCameraTooltipShown: () -> Unit,
    padding: PaddingValues,
) {
    // The Scaffold padding keeps the body below the toolbar.
    Column(
        Modifier.padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Each loading state swaps in one whole body. Only Content shows the crop, gallery and add
        // button.
        when (state.choosePhotosState) {
            BasePhotoUploadViewModel.ChoosePhotosState.EmptyPhotosList -> {
                NoPhotoStub()
            }

            BasePhotoUploadViewModel.ChoosePhotosState.Error -> {
                ErrorStub(onRefreshClick = onRefreshClick)
            }

            BasePhotoUploadViewModel.ChoosePhotosState.Content -> {
                Content(
                    state = state,
                    onPhotoClick = onPhotoClick,
                    onPhotoSelected = onPhotoSelected,
                    onCropRectChanged = onCropRectChanged,
                    onToggleCropExtended = onToggleCropExtended,
                    onLoadMore = onLoadMore,
                    onAddClick = onAddClick,
                    onGalleryTooltipShown = onGalleryTooltipShown,
                    onCameraTooltipShown = onCameraTooltipShown
                )
            }

            BasePhotoUploadViewModel.ChoosePhotosState.Loading -> {
                FullsizeBirdLoader()
            }
        }
    }
}

// Adds the number of photos ready for upload to the button text
private fun appendReadyCount(addText: String, readyToUpload: Int): String {
    // For example, "Add" with 3 gives "Add (3)", while 0 or a negative count leaves the text
    // unchanged.
    if (readyToUpload > 0) {
        return "$addText ($readyToUpload)"
    }
    return addText
}

@Composable
private fun ColumnScope.Content(
    state: BasePhotoUploadViewModel.State,
    onPhotoClick: (photoId: String) -> Unit,
    onPhotoSelected: (photoId: String) -> Unit,
    onCropRectChanged: (cropPhoto: CropPhoto) -> Unit,
    onToggleCropExtended: () -> Unit,
    onLoadMore: () -> Unit,
    onAddClick: () -> Unit,
    onGalleryTooltipShown: () -> Unit,
    onCameraTooltipShown: () -> Unit,
) {
    // A non-empty photo list selects the gallery layout. Otherwise the screen falls back to the
    // single editable crop.
    val isRegularMode = state.photos.isNotEmpty()
    val cropHeightWeight = rememberCropWeight(state.extended)
    // The crop preview needs both the flag and a photo to show.
    val showCrop = state.isCropRequired && state.cropPhoto != null
    val galleryWeight = rememberGalleryWeight(state.extended)
    // Window bounds of the locked crop widget; they serve as the gallery tooltip anchor.
    val buttonBounds = remember { mutableStateOf<Rect?>(null) }
    // Window bounds of the full-size crop widget; they serve as the camera tooltip anchor.
    val anchorBounds = remember { mutableStateOf<Rect?>(null) }
    // Owned here and shared with renderCropVisibility so the extend toggle there can hide the
    // gallery tooltip.
    val galleryTooltipShown = remember { mutableStateOf(false) }
    // selectedCount is read again only when the photos list changes. Any other state change reuses
    // the last value.
    val readyToUpload = remember (state.photos) {
        state.selectedCount
    }
    // The button is enabled when there are no photos, or when at least one is ready. With photos
    // and 0 selected it is disabled; with 2 selected it is enabled.
    val isAddAvailable = remember(isRegularMode, readyToUpload) {
        !(isRegularMode) || readyToUpload > 0
    }
    // Weight 1f makes this column fill the space above the button, so the button keeps its natural
    // height at the bottom.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        if (isRegularMode){

            // The crop and gallery weights both come from state.extended, so toggling the extended
            // mode changes how the height is split between them.
            AnimatedVisibility(
                visible = showCrop,
                modifier = Modifier.weight(cropHeightWeight.value)
            ) {
                renderCropVisibility(
                    state,
                    onToggleCropExtended,
                    onCropRectChanged,
                    galleryTooltipShown,
                    onGalleryTooltipShown,
                    buttonBounds
                )
            }

            // The gallery reports photos by id only. hasMore tells it whether to ask for another
            // page through onLoadMore.
            PhotoSelectorGallery(
                photos = state.photos,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing6Compact)
                    .weight(galleryWeight.value),
                hasMore = state.canLodMorePhotos,
                onPhotoClick = { photo ->
                    onPhotoClick.invoke(photo.id)
                },
                onPhotoSelected = { photo ->
                    onPhotoSelected.invoke(photo.id)
                },
                onLoadMore = onLoadMore
            )
        } else {
            // Unlike the preview, this widget is unlocked and reports its position through
            // onGloballyPositioned. The bounds it writes cause a recomposition that passes them on
            // to CropTooltip.
            CropImageWidget(
                state.cropPhoto,
                state.extended,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        anchorBounds.value = coordinates.boundsInWindow()
                    },
                isLocked = false,
                onExtendedChange = onToggleCropExtended,
                onCropChanged = onCropRectChanged
            )
            // This flag comes from the persisted tooltip state, not from the local one, so the
            // camera tip is not shown again once it is recorded there.
            val cameraTooltipShown = state.tooltipState.cameraTooltipShown
            CropTooltip(anchorBounds.value, cameraTooltipShown, onCameraTooltipShown)
        }
    }

    // Placed after the weighted column in the outer ColumnScope, so it always sits at the bottom
    // of the body.
    PrimaryAccentButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.spacing16Compact),
        size = ComponentSize.LARGE,
        text = appendReadyCount(stringResource(R.string.button_add), readyToUpload),
        onClick = onAddClick,
        isEnabled = isAddAvailable,
        isClickable = isAddAvailable
    )
}

@Composable
private fun AnimatedVisibilityScope.renderCropVisibility(
    state: BasePhotoUploadViewModel.State,
    onToggleCropExtended: () -> Unit,
    onCropRectChanged: (cropPhoto: CropPhoto) -> Unit,
    galleryTooltipShown: MutableState<Boolean>,
    onGalleryTooltipShown: () -> Unit,
    buttonBounds: MutableState<Rect?>
) {
    // The preview is locked, but the user can still toggle it to extended. Its layout bounds
    // become the gallery tooltip's anchor.
    CropImageWidget(
        state.cropPhoto,
        state.extended,
        isLocked = true,
        onLayoutChanged = { coordinates ->
            buttonBounds.value = coordinates.boundsInWindow()
        },
        onExtendedChange = {
            onToggleCropExtended.invoke()
            galleryTooltipShown.value = false
        },
        onCropChanged = onCropRectChanged
    )
    // The local state controls visibility, while this state flag only decides whether the effect
    // may show the tip at all.
    val galleryTooltipWasShown = state.tooltipState.galleryTooltipShown
    GalleryTooltip(
        galleryTooltipShown,
        buttonBounds.value,
        galleryTooltipWasShown,
        onGalleryTooltipShown
    )
}
