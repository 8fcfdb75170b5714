/*
 * Lists the photo albums a user can pick from for an upload, or shows an empty-state message when
 * the albums hold no photos at all. PhotoUploadAlbumsScreen chooses between the album list and
 * NoPhotoStub, drawing one AlbumListItem per album. A tap on any row passes that album back
 * through onAlbumSelected. The screen keeps no selection state of its own.
 */
package ru.lorrevio.client.v3.ui.content.album

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.contact.Avatar
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun PhotoUploadAlbumsScreen(
    albums: List<UploadAlbum>,
    onAlbumSelected: (UploadAlbum) -> Unit,
) {
    Scaffold(
        topBar = { Toolbar(state = rememberToolbarState()) },
        containerColor = MambaTheme.colors.background.surface1,
    ) { padding ->
        val hasPhotos = remember {
            derivedStateOf {
                // A null photo count adds zero. For example, counts 3, null and 0 sum to 3, so the
                // list is shown. Counts that are all null or all zero give the empty state, even
                // when albums exist.
                albums.sumOf { it.photoCount ?: 0 } > 0
            }
        }

        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (hasPhotos.value) {
                LazyColumn(
                    contentPadding = PaddingValues(top = Spacing.spacing24Compact),
                ) {
                    // Each albumId must be unique within albums, because LazyColumn rejects
                    // duplicate keys. The keys also let rows keep their identity when the list
                    // changes order.
                    items(
                        albums,
                        key = { it.albumId },
                    ) { album ->
                        AlbumListItem(
                            album = album,
                            onAlbumSelected = onAlbumSelected,
                        )
                    }
                }
            } else {
                NoPhotoStub()
            }
        }
    }
}

@Composable
private fun AlbumListItem(
    album: UploadAlbum,
    onAlbumSelected: (UploadAlbum) -> Unit,
) {
    // clickable comes before height and padding, so the whole 112 dp row, horizontal padding
    // included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAlbumSelected(album) }
            .height(112.dp)
            .padding(horizontal = Spacing.spacing16Compact),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(
            imageUrl = album.previewUrl,
            modifier = Modifier.size(80.dp),
        ) {}
        // weight(1f) gives the text column whatever width the 80 dp preview and the icon leave
        // over, which keeps the icon pinned at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = Spacing.spacing16Compact),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = if (album.albumId == "DEFAULT_ALBUM_ID") {
                    stringResource(id = R.string.all_photos)
                } else {
                    album.title ?: stringResource(id = R.string.folder_noname)
                },
                color = MambaTheme.colors.text.primary,
                style = Typography.titleMedium,
            )
            // The count line appears only for a positive count. A null or zero count leaves just
            // the title, centred vertically in the row.
            if ((album.photoCount ?: 0) > 0) {
                Text(
                    text = album.photoCount.toString(),
                    color = MambaTheme.colors.text.secondary,
                    style = Typography.textSmall,
                )
            }
        }
        // rotate(270f) turns the drawable a quarter turn counter-clockwise. A null content
        // description marks the icon as decorative for accessibility.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_down_16dp),
            modifier = Modifier
                .size(Spacing.spacing24Compact)
                .rotate(270f),
            tint = MambaTheme.colors.text.primary,
            contentDescription = null,
        )
    }
}

@Composable
internal fun NoPhotoStub() {
    // The box paints the same surface1 colour as the scaffold container behind the ListInfo
    // message, so the empty state blends with the screen.
    Box(
        modifier = Modifier.background(MambaTheme.colors.background.surface1),
    ) {
        ListInfo(
            icon = R.drawable.ic_promo_model_photo,
            isCompact = false,
            title = stringResource(id = R.string.no_photos),
            description = stringResource(id = R.string.add_photo_or_make_a_new_one),
        )
    }
}
