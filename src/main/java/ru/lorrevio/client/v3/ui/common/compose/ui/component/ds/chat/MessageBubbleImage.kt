/*
 * Renders a chat message bubble that holds one or more images loaded with Glide, followed by a
 * status row. MessageBubbleImage picks a layout from the image count. It passes rows to ImageRow
 * and single tiles to SingleImage, and both hand each tile to the private Image composable, which
 * loads, caches, blurs and overlays it. A DrawingMode decides whether the bubble's tip column is
 * drawn with the image (VISIBLE_TIP), left empty (INVISIBLE_TIP) or absent (NO_TIP), so rows
 * stacked above a tipped row keep their squares aligned with it. Click callbacks carry row-local
 * indices that callers shift back to positions in the full list.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.BlurTransformation

import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.util.glide.logUploadErrors
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Gap between neighbouring tiles, used both horizontally inside a row and vertically between rows.
 */
private val spacing = 4.dp
/**
 * Width of the bubble tip column; tile widths subtract or add it depending on DrawingMode.
 */
private val tipSize = 12.dp

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun SingleImage(
    modifier: Modifier = Modifier,
    image: MessageImage,
    isHidden: Boolean,
    mode: DrawingMode,
    isTipOnEnd: Boolean,
    onClick: () -> Unit,
) {
    // Only NO_TIP drops the tip column; both tipped modes reserve tipSize, which
    // SingleImageContent turns into lost height or side padding.
    val tipModifierWidth = if (mode == DrawingMode.NO_TIP) 0.dp else tipSize
    // BoxWithConstraints supplies maxWidth, which SingleImageContent needs to size a visible-tip
    // tile.
    BoxWithConstraints {
        SingleImageContent(
            mode = mode,
            tipModifierWidth = tipModifierWidth,
            modifier = modifier,
            isTipOnEnd = isTipOnEnd,
            onClick = onClick,
            image = image,
            isHidden = isHidden,
        )
    }
}

@Composable
private fun BoxWithConstraintsScope.SingleImageContent(
    mode: DrawingMode,
    modifier: Modifier,
    tipModifierWidth: Dp,
    isTipOnEnd: Boolean,
    onClick: () -> Unit,
    image: MessageImage,
    isHidden: Boolean,
) {
    val updatedModifier = when (mode) {
        // With a visible tip the tile spans the full width but its height drops by the tip width,
        // so the part outside the tip is square: a 200dp width gives a 200x188 tile.
        DrawingMode.VISIBLE_TIP -> modifier
            .size(maxWidth, maxWidth - tipModifierWidth)

        // The other modes pad the tip side (0dp for NO_TIP, tipSize for INVISIBLE_TIP) and make
        // the remaining width square, so an INVISIBLE_TIP tile lines up with the square part of a
        // VISIBLE_TIP tile beneath it.
        DrawingMode.NO_TIP, DrawingMode.INVISIBLE_TIP -> if (isTipOnEnd) {
            modifier
                .padding(end = tipModifierWidth)
                .aspectRatio(1f)
                .fillMaxWidth()
        } else {
            modifier
                .padding(start = tipModifierWidth)
                .aspectRatio(1f)
                .fillMaxWidth()
        }
    }

    // Overlay content is pushed off the tip column only when the tip is drawn, so the hidden icon
    // or counter centres on the square part.
    val contentModifier = when {
        mode == DrawingMode.VISIBLE_TIP && isTipOnEnd -> Modifier.padding(end = tipSize)
        mode == DrawingMode.VISIBLE_TIP && !isTipOnEnd -> Modifier.padding(start = tipSize)
        else -> Modifier
    }
    // Clicks show no ripple or indication and cover the whole tile, including any tip column.
    Image(
        modifier = updatedModifier.clickable(interactionSource = null, indication = null, onClick = onClick),
        image = image,
        type = if (isHidden) ImageType.Hidden else ImageType.Visible,
        contentModifier = contentModifier,
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun Image(
    modifier: Modifier = Modifier,
    image: MessageImage,
    type: ImageType,
    contentModifier: Modifier = Modifier,
) {
    // One flat surface-colour painter serves as both the loading and the failure placeholder, so a
    // failed load looks the same as one still in progress.
    val errorPlaceholder = placeholder(
        ColorPainter(
            MambaTheme.colors.background.surface3
        )
    )
    // Keeps memory caching on, caches every variant on disk and reports load errors under the chat
    // service type. It blurs the picture for hidden images and for the tile that carries the
    // overflow counter.
    val transform = { it: RequestBuilder<Drawable> ->
        it.skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .logUploadErrors(UserServiceType.CHAT)
            .run {
                // Inside run, transform resolves to RequestBuilder's own method, not this local
                // lambda, which cannot refer to itself in its own initializer.
                when (type) {
                    ImageType.Hidden, is ImageType.MoreImages ->
                        transform(
                            BlurTransformation(
                                /* radius = */ 25,
                                /* sampling = */ 6,
                            )
                        )

                    else -> this
                }
            }
    }

    // The photo fills the box, and the overlay box is drawn on top of it in the same bounds, inset
    // only by contentModifier.
    Box(modifier = modifier) {
        GlideImage(
            model = image.url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            loading = errorPlaceholder,
            failure = errorPlaceholder,
            requestBuilderTransform = { transform(it) },
        )
        Box(contentModifier.fillMaxSize()) {
            // Hidden shows a centred eye-slash icon sized to 32% of the overlay and forced square;
            // MoreImages shows a white "+count" label; Visible draws nothing over the photo.
            when (type) {
                ImageType.Hidden -> Image(
                    painter = painterResource(R.drawable.ic_eye_slash_32dp),
                    contentDescription = null,
                    modifier = Modifier
                        .withSemanticsTag("image_message_hidden_icon")
                        .fillMaxSize(0.32f)
                        .align(Alignment.Center)
                        .aspectRatio(1f, true),
                )

                is ImageType.MoreImages -> Text(
                    text = "+${type.count}",
                    modifier = Modifier
                        .withSemanticsTag("image_message_more_messages_text")
                        .align(Alignment.Center),
                    color = MambaTheme.colors.static.white,
                    style = Typography.headingLight,
                )

                ImageType.Visible -> Unit
            }
        }
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun ImageRow(
    modifier: Modifier = Modifier,
    images: List<MessageImage>,
    isHidden: Boolean,
    mode: DrawingMode,
    isTipOnEnd: Boolean,
    moreCount: Int,
    onImageClick: (index: Int) -> Unit,
) {
    // Tiles are placed by explicit x offsets inside this Box rather than by a Row, so their
    // positions come entirely from the widths computed below.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        val maxWidth = maxWidth
        // Two squares share the width left after the gap and, in tipped modes, after the tip
        // column: at 200dp, NO_TIP gives (200-4)/2 = 98 and a tipped mode gives (200-4-12)/2 = 92.
        val imageSize = if (mode == DrawingMode.NO_TIP) {
            (maxWidth - spacing) / 2
        } else {
            (maxWidth - spacing - tipSize) / 2
        }

        // Only with a visible tip does the tile on the tip side widen by tipSize to cover the tip
        // column, for example 92+12 = 104; its height stays imageSize.
        val leftImageWidth =
            if (mode == DrawingMode.VISIBLE_TIP && !isTipOnEnd) imageSize + tipSize else imageSize
        val rightImageWidth =
            if (mode == DrawingMode.VISIBLE_TIP && isTipOnEnd) imageSize + tipSize else imageSize

        if (!isTipOnEnd && mode == DrawingMode.INVISIBLE_TIP) {
            Spacer(Modifier.width(tipSize))
        }
        // An invisible tip at the start shifts both images right by the tip width
        val offset = when (isTipOnEnd) {
            true -> 0.dp
            else -> when (mode == DrawingMode.INVISIBLE_TIP) {
                true -> tipSize
                else -> 0.dp
            }
        }

        // The second tile starts after the first tile and the gap. A visible tip at the start
        // gives 0+104+4 = 108 and an invisible tip at the start gives 12+92+4 = 108, so the row
        // ends at 200 either way.
        val secondImageOffset = offset + leftImageWidth + spacing

        // images.first() and images[1] need at least two entries; entries past index 1 are not
        // drawn by this row.
        Image(
            modifier = Modifier
                .width(leftImageWidth)
                .offset(x = offset, y = 0.dp)
                .height(imageSize)
                .clickable(interactionSource = null, indication = null) { onImageClick(0) },
            image = images.first(),
            type = if (isHidden) ImageType.Hidden else ImageType.Visible,
            contentModifier = if (leftImageWidth == imageSize + tipSize) {
                Modifier.padding(start = tipSize)
            } else {
                Modifier
            },
        )

        // Reports index 1 within this row. A positive moreCount puts the counter on this tile and
        // overrides the hidden state; both states are blurred.
        Image(
            modifier = Modifier
                .width(rightImageWidth)
                .offset(x = secondImageOffset, y = 0.dp)
                .height(imageSize)
                .clickable(interactionSource = null, indication = null) { onImageClick(1) },
            image = images[1],
            type = if (moreCount > 0) ImageType.MoreImages(moreCount) else if (isHidden) ImageType.Hidden else ImageType.Visible,
            contentModifier = if (rightImageWidth == imageSize + tipSize) {
                Modifier.padding(end = tipSize)
            } else {
                Modifier
            },
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun MessageBubbleImage(
    modifier: Modifier = Modifier,
    isOutgoing: Boolean,
    hasTip: Boolean,
    images: List<MessageImage>,
    isHidden: Boolean,
    status: MessageStatusConfiguration,
    onImageClick: (index: Int) -> Unit,
    onEvent: (ChatEvent) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // The bubble is 200dp wide. Without a tip, the modifier puts tipSize of padding inside
        // that width on the side where the tip would be: at the end for outgoing messages and at
        // the start for incoming ones.
        BaseMessageBubble(
            modifier = Modifier
                .width(200.dp)
                .padding(
                    start = if (hasTip.not() && isOutgoing.not()) tipSize else 0.dp,
                    end = if (hasTip.not() && isOutgoing) tipSize else 0.dp,
                ),
            isOutgoing = isOutgoing,
            hasTip = hasTip,
        ) {
            // With no images nothing is drawn inside the bubble; outgoing messages always place
            // the tip at the end and incoming ones at the start.
            when (images.size) {
                0 -> Unit

                1 -> SingleImage(
                    image = images.first(),
                    isHidden = isHidden,
                    mode = if (hasTip) DrawingMode.VISIBLE_TIP else DrawingMode.NO_TIP,
                    isTipOnEnd = isOutgoing,
                    onClick = { onImageClick(0) },
                )

                2 -> ImageRow(
                    modifier = Modifier.fillMaxWidth(),
                    images = images,
                    isHidden = isHidden,
                    mode = if (hasTip) DrawingMode.VISIBLE_TIP else DrawingMode.NO_TIP,
                    isTipOnEnd = isOutgoing,
                    moreCount = 0,
                    onImageClick = onImageClick,
                )

                // Three images give a full-width square on top with its tip column left empty,
                // then a row of images 1 and 2 that carries the visible tip; that row's local
                // indices are shifted by one.
                3 -> Column {
                    SingleImage(
                        modifier = Modifier.weight(1f),
                        image = images.first(),
                        isHidden = isHidden,
                        mode = if (hasTip) DrawingMode.INVISIBLE_TIP else DrawingMode.NO_TIP,
                        isTipOnEnd = isOutgoing,
                        onClick = { onImageClick(0) },
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(spacing),
                    )
                    ImageRow(
                        modifier = Modifier.fillMaxWidth(),
                        images = images.subList(1, images.size),
                        isHidden = isHidden,
                        mode = if (hasTip) DrawingMode.VISIBLE_TIP else DrawingMode.NO_TIP,
                        isTipOnEnd = isOutgoing,
                        moreCount = 0,
                        onImageClick = { index -> onImageClick(index + 1) },
                    )
                }

                else -> Column {
                    // Four or more images give a top row of images 0 and 1 with the tip column
                    // kept empty. The bottom row receives the rest but draws only images 2 and 3.
                    ImageRow(
                        modifier = Modifier.fillMaxWidth(),
                        images = images.subList(0, 2),
                        isHidden = isHidden,
                        mode = if (hasTip) DrawingMode.INVISIBLE_TIP else DrawingMode.NO_TIP,
                        isTipOnEnd = isOutgoing,
                        moreCount = 0,
                        onImageClick = onImageClick,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(spacing),
                    )
                    // moreCount counts the images beyond the fourth: six images show "+2" over the
                    // fourth tile, while exactly four show no counter; this row's local indices
                    // are shifted by two.
                    ImageRow(
                        modifier = Modifier.fillMaxWidth(),
                        images = images.subList(2, images.size),
                        isHidden = isHidden,
                        mode = if (hasTip) DrawingMode.VISIBLE_TIP else DrawingMode.NO_TIP,
                        isTipOnEnd = isOutgoing,
                        moreCount = images.size - 4,
                        onImageClick = { index -> onImageClick(index + 2) },
                    )
                }
            }
        }
        // The status row sits 6dp under the bubble, aligned to the end of the column.
        Spacer(Modifier.height(6.dp))
        MessageStatusRow(
            modifier = Modifier.align(Alignment.End),
            config = status,
            onEvent = onEvent,
        )
    }
}
