/*
 * Supplies two design-time previews of the photo upload selector screen, each built from a fixed
 * State with no-op callbacks. They differ only in the photo list and the extended flag: one shows
 * a single photo with extended set to false, the other an empty list with extended null. Each
 * preview is also exposed as a top-level composable lambda.
 */
package ru.lorrevio.client.v3.ui.content.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector.PhotoVo
import ru.lorrevio.client.v3.ui.content.model.CropPhoto
import ru.lorrevio.client.v3.ui.content.model.UploadPhoto
import ru.lorrevio.client.v3.ui.content.shared.BasePhotoUploadViewModel

val `previewWithItemLambda`: @Composable () -> Unit = {
    PreviewPhotoUploadSelectorWithItem()
}

@Preview
@Composable
private fun PreviewPhotoUploadSelectorWithItem() {
    // All interaction callbacks are empty, so the preview is a static frame driven only by this
    // state.
    PhotoUploadSelectorScreen(
        state = BasePhotoUploadViewModel.State(
            choosePhotosState = BasePhotoUploadViewModel.ChoosePhotosState.Content,
            photos = listOf(
                PhotoVo(
                    id = "",
                    previewUrl = ""
                )
            ),
            extended = false,
            cropPhoto = CropPhoto(UploadPhoto("", "", ""), null),
        ),
        onPhotoClick = {},
        onPhotoSelected = {},
        onCropRectChanged = {},
        onToggleCropExtended = {},
        onFolderClick = {},
        onAddClick = {},
        onRefreshClick = {},
        onLoadMore = {},
        onGalleryTooltipShown = {},
        onCameraTooltipShown = {},
    )
}

val `previewEmptyLambda`: @Composable () -> Unit = {
    PreviewPhotoUploadSelectorEmpty()
}

@Preview
@Composable
private fun PreviewPhotoUploadSelectorEmpty() {
    // Uses the same content state as the populated preview, but with no photos and extended left
    // null, so the screen renders with nothing to list.
    PhotoUploadSelectorScreen(
        state = BasePhotoUploadViewModel.State(
            choosePhotosState = BasePhotoUploadViewModel.ChoosePhotosState.Content,
            photos = emptyList(),
            extended = null,
            cropPhoto = CropPhoto(UploadPhoto("", "", ""), null),
        ),
        onPhotoClick = {},
        onPhotoSelected = {},
        onCropRectChanged = {},
        onToggleCropExtended = {},
        onFolderClick = {},
        onAddClick = {},
        onRefreshClick = {},
        onLoadMore = {},
        onGalleryTooltipShown = {},
        onCameraTooltipShown = {},
    )
}
