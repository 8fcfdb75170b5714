/*
 * Shows a paginated photo picker as an adaptive grid of square thumbnails. PhotoSelectorGallery
 * sets up the grid, and populateGrid adds one cell per PhotoVo plus, while hasMore is true, a
 * loading row whose appearance calls onLoadMore. Each PhotoSelectorItem draws its border, dimming
 * and checkbox from the photo's isSelected, isFocused and isEnabled flags. A tap on the image
 * reports onPhotoClick and a tap on the checkbox reports onPhotoSelected. The caller owns the list
 * and the flags and must pass an updated list to show any change.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.photo_selector

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.Checkbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import ru.lorrevio.client.v3.ui.common.compose.utils.clickableRipple
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
internal fun PhotoSelectorGallery(
    photos: List<PhotoVo>,
    modifier: Modifier = Modifier,
    hasMore: Boolean,
    onPhotoClick: (PhotoVo) -> Unit,
    onPhotoSelected: (PhotoVo) -> Unit,
    onLoadMore: () -> Unit,
) {
    val spacing = Spacing.spacing2Compact
    // Adaptive columns fit as many cells of at least 124dp as the width allows and share out the
    // leftover width. For example, ignoring spacing, 380dp gives three columns of about 126dp
    // each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(124.dp),
        modifier = modifier,
        contentPadding = PaddingValues(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        populateGrid(
            photos = photos,
            hasMore = hasMore,
            onPhotoClick = onPhotoClick,
            onPhotoSelected = onPhotoSelected,
            onLoadMore = onLoadMore
        )
    }
}

private fun LazyGridScope.populateGrid(
    photos: List<PhotoVo>,
    hasMore: Boolean,
    onPhotoClick: (PhotoVo) -> Unit,
    onPhotoSelected: (PhotoVo) -> Unit,
    onLoadMore: () -> Unit
) {
    // Lazy grid keys must be unique, so two photos with the same id in the list would fail. Keys
    // also keep each cell's state tied to its photo when the list changes.
    items(
        photos,
        key = PhotoVo::id,
    ) { vo ->
        PhotoSelectorItem(
            vo = vo,
            onPhotoClick = onPhotoClick,
            onPhotoSelected = onPhotoSelected,
        )
    }

    if (hasMore) {
        // maxCurrentLineSpan fills whatever is left of the current row. With 3 columns and 7
        // photos, the last row holds one photo and the loader takes the other 2 cells. Right after
        // a full row, it takes the whole next row.
        item(
            span = { GridItemSpan(this.maxCurrentLineSpan) }
        ) {
            LoadingItem(onLoadMore)
        }
    }
}

@Composable
private fun LoadingItem(onLoadMore: () -> Unit) {
    // Requests the next page as soon as the loading row is composed
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this fires once each time the row enters composition, including when
        // it scrolls back into view. It does not fire again just because onLoadMore changes.
        onLoadMore()
    }
    Box(
        modifier = Modifier.fillMaxWidth().height(60.dp),
        contentAlignment = Alignment.Center,
    ) {
        OwnCircularProgressIndicator()
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PhotoSelectorItem(
    vo: PhotoVo,
    onPhotoClick: (PhotoVo) -> Unit,
    onPhotoSelected: (PhotoVo) -> Unit,
) {
    val shape = Shapes.shape16
    val spacing = Spacing.spacing2Compact
    // A photo that is both selected and focused gets the primary accent, one that is only selected
    // gets the secondary accent, and any unselected photo is gray whatever its focus.
    val borderColor = when {
        vo.isSelected && vo.isFocused -> MambaTheme.colors.accentPrimary.default
        vo.isSelected && !vo.isFocused -> MambaTheme.colors.accentSecondary.default
        else -> Color.Gray
    }

    // The border reuses the spacing token as its width and uses the same shape as the clip, so the
    // outline follows the rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(Shapes.shape16)
            .border(spacing, borderColor, shape)
            .withSemanticsTag("photo_item_${vo.id}"),
    ) {
        GlideImage(
            model = vo.previewUrl,
            contentDescription = null,
            modifier = Modifier
                .let {
                    // Disabled photos get no click handler, so taps on them do nothing.
                    if (vo.isEnabled) {
                        it.clickableRipple { onPhotoClick(vo) }
                    } else {
                        it
                    }
                },
            contentScale = ContentScale.Crop
        )

        // One dark overlay serves both states, so a selected photo and a disabled one look alike
        // apart from the border and the checkbox.
        AnimatedVisibility(
            visible = vo.isSelected || !vo.isEnabled,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Selected or disabled
            Box(
                Modifier.fillMaxSize().fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
            )
        }

        // Disabled photos show no checkbox, so they cannot be selected from here.
        if (vo.isEnabled) {
            Checkbox(
                Modifier.padding(Spacing.spacing6Compact).align(Alignment.TopEnd)
                    .clickableRipple(false) { onPhotoSelected(vo) },
                vo.isSelected,
                true,
                true,
            )
        }
    }
}
