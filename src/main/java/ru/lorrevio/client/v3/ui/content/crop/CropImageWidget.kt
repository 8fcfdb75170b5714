/*
 * Renders a photo crop editor in Compose: Glide loads the photo, which is drawn scaled and shifted
 * beneath a fixed 3:4 rounded crop frame and moved by pan, pinch and double-tap gestures. Scale
 * and the offset of the image center from the container center are composable state. Every gesture
 * result passes through edge-snapping helpers so that the image keeps covering the frame. After
 * initial placement and after each gesture frame, updateCropPhoto maps the frame back into image
 * coordinates, stores it on the CropPhoto and reports it. Initial placement needs both the
 * container size and the loaded bitmap, so it runs from whichever of the two arrives second.
 */
package ru.lorrevio.client.v3.ui.content.crop

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntSize

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.Pair
import kotlin.Triple

import ru.lorrevio.client.R
import ru.lorrevio.client.util.glide.MetaBitmap
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.utils.conditional
import ru.lorrevio.client.v3.ui.content.model.CropPhoto

/**
 * Composes nothing when photo is null. The scale state multiplies the MetaBitmap's originalWidth
 * and originalHeight, and offsetX and offsetY measure the image center from the container center;
 * every helper below uses these conventions. A null isFullscreen hides the size toggle.
 */
@Composable
fun CropImageWidget(
    photo: CropPhoto?,
    isFullscreen: Boolean?,
    modifier: Modifier = Modifier,
    isLocked: Boolean,
    onLayoutChanged: (LayoutCoordinates) -> Unit = {},
    onExtendedChange: () -> Unit,
    onCropChanged: (CropPhoto) -> Unit = {}
) {
    photo ?: return

    val context = LocalContext.current
    // Stays null until Glide delivers and returns to null when the load is cleared; the gesture
    // and draw paths do nothing while it is null.
    var bitmap by remember { mutableStateOf<MetaBitmap?>(null) }
    // Zero until the first measure, and calculateInitialCrop returns early on a zero size.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // calculateInitialCrop replaces these with the cover scale and three times that scale.
    var minScale by remember { mutableFloatStateOf(1f) }
    var maxScale by remember { mutableFloatStateOf(3f) }
    // Rect.Zero means no frame has been computed yet, so the overlay and border are skipped.
    var cropAreaRect by remember { mutableStateOf(Rect.Zero) }

    val cropForegroundColor = MambaTheme.colors.static.white
    val overlayColor = MambaTheme.colors.static.opacityBlack

    // Keyed on the URL, so a new URL disposes of the old request and starts a new load.
    DisposableEffect(photo.photo.url) {
        // The target bounds the decoded size at 2048 by 2048. Drawing and crop math use
        // originalWidth and originalHeight, so the crop rect stays in those units whatever pixel
        // size the decoded bitmap has.
        val target = object : CustomTarget<MetaBitmap>(2048, 2048) {
            override fun onResourceReady(resource: MetaBitmap, transition: Transition<in MetaBitmap>?) {
                bitmap = resource
                // Reset so that a new image does not inherit the previous zoom and pan when the
                // container is not measured yet.
                scale = 1f
                offsetX = 0f
                offsetY = 0f

                // If the canvas is unmeasured, onSizeChanged performs the placement once a size
                // arrives.
                if (containerSize.width > 0 && containerSize.height > 0) {
                    calculateInitialCrop(containerSize, resource, photo.cropRect) { newAreaRect, newMinScale, newMaxScale, newScale, newOffsetX, newOffsetY ->
                        cropAreaRect = newAreaRect
                        minScale = newMinScale
                        maxScale = newMaxScale
                        scale = newScale
                        offsetX = newOffsetX
                        offsetY = newOffsetY
                        // Reports the starting crop at once, so the caller has a crop rect even if
                        // the image is never touched.
                        updateCropPhoto(photo, cropAreaRect, scale, offsetX, offsetY, containerSize, resource, onCropChanged)
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                bitmap = null
            }
        }

        // DATA caching keeps the source bytes on disk, while skipMemoryCache keeps decoded bitmaps
        // out of Glide's memory cache.
        Glide.with(context.applicationContext)
            .`as`(MetaBitmap::class.java)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(true)
            .downsample(DownsampleStrategy.AT_MOST)
            .load(photo.photo.url)
            .into(target)

        // Clearing the target releases the request when the URL changes or the widget leaves
        // composition.
        onDispose {
            Glide.with(context.applicationContext).clear(target)
        }
    }

    // The caller's modifier goes to the outer box while unlocked and to the canvas while locked
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.conditional(!isLocked) {
            modifier
        }
    ) {
        Canvas(
            modifier = Modifier
                .conditional(isLocked) {
                    modifier
                }
                // The canvas fills the box the caller sized while unlocked (a bare canvas has no height).
                .fillMaxSize()
                .clipToBounds()
                .onSizeChanged { newSize ->
                    containerSize = newSize

                    // A resize recomputes the frame and resets placement from photo.cropRect.
                    // Because updateCropPhoto writes the latest crop into that same field, the
                    // visible crop carries over across size changes.
                    bitmap?.let { meta ->
                        calculateInitialCrop(containerSize, meta, photo.cropRect) { newAreaRect, newMinScale, newMaxScale, newScale, newOffsetX, newOffsetY ->
                            cropAreaRect = newAreaRect
                            minScale = newMinScale
                            maxScale = newMaxScale
                            scale = newScale
                            offsetX = newOffsetX
                            offsetY = newOffsetY
                            updateCropPhoto(photo, cropAreaRect, scale, offsetX, offsetY, containerSize, meta, onCropChanged)
                        }
                    }
                }
                .pointerInput(photo) {
                    // Each double tap zooms 1.5 times about the tap point, wrapping back to
                    // minScale; see computeZoomAboutTap.
                    detectTapGestures(onDoubleTap = { tap ->
                        bitmap?.let { meta ->
                            val (newScale, newOffsetX, newOffsetY) = computeZoomAboutTap(
                                tapOffset = tap,
                                currentScale = scale,
                                minScale = minScale,
                                maxScale = maxScale,
                                currentOffsetX = offsetX,
                                currentOffsetY = offsetY,
                                containerSize = containerSize,
                                cropAreaRect = cropAreaRect,
                                metaBitmap = meta
                            )

                            scale = newScale
                            offsetX = newOffsetX
                            offsetY = newOffsetY

                            updateCropPhoto(
                                cropPhoto = photo,
                                cropAreaRect = cropAreaRect,
                                scale = scale,
                                offsetX = offsetX,
                                offsetY = offsetY,
                                containerSize = containerSize,
                                metaBitmap = meta,
                                onCropChange = onCropChanged
                            )
                        }
                    })
                }
                .pointerInput(photo) {
                    // A frame with zoom exactly 1f is a pure pan. Any other frame zooms about the
                    // centroid, and its pan component is not applied because the centroid is
                    // passed as both focal points.
                    detectTransformGestures { centroid, pan, zoom, _ ->
                        bitmap?.let { meta ->
                            if (zoom == 1f) {
                                // Snaps the shifted image so that no crop-frame edge is left
                                // uncovered.
                                val (newOffsetX, newOffsetY) = clampPanOffset(
                                    offsetX = offsetX + pan.x,
                                    offsetY = offsetY + pan.y,
                                    scale = scale,
                                    cropAreaRect = cropAreaRect,
                                    containerSize = containerSize,
                                    metaBitmap = meta
                                )

                                offsetX = newOffsetX
                                offsetY = newOffsetY
                            } else if (!(scale * 1.45f >= maxScale && zoom > 1f)) {
                                // Zooming in stops once the scale comes close to the maximum
                                val (newScale, newOffsetX, newOffsetY) = computeTransformGesture(
                                    centerX = centroid.x,
                                    centerY = centroid.y,
                                    centerHX = centroid.x,
                                    centerHY = centroid.y,
                                    relativeScale = zoom,
                                    currentScale = scale,
                                    currentOffsetX = offsetX,
                                    currentOffsetY = offsetY,
                                    minScale = minScale,
                                    maxScale = maxScale,
                                    cropAreaRect = cropAreaRect,
                                    containerSize = containerSize,
                                    metaBitmap = meta
                                )

                                // newScale is already clamped to the range minScale to maxScale.
                                // The guard checks scale times 1.45 against maxScale, which is
                                // three times minScale. Pinch-in is therefore refused once scale
                                // reaches about 2.07 times minScale (3 / 1.45). Pinch-out is
                                // always processed.
                                scale = newScale
                                offsetX = newOffsetX
                                offsetY = newOffsetY
                            }

                            // Runs on every gesture frame, including frames the guard refused, so
                            // onCropChanged can fire with an unchanged rect.
                            updateCropPhoto(
                                cropPhoto = photo,
                                cropAreaRect = cropAreaRect,
                                scale = scale,
                                offsetX = offsetX,
                                offsetY = offsetY,
                                containerSize = containerSize,
                                metaBitmap = meta,
                                onCropChange = onCropChanged
                            )
                        }
                    }
                }
        ) {
            // Draws the image first, then the dimming outside the frame, then the dashed border on
            // top.
            bitmap?.let { meta ->
                drawCroppedBitmap(
                    bitmap = meta.bitmap,
                    scale = scale,
                    offsetX = offsetX,
                    offsetY = offsetY,
                    containerSize = containerSize,
                    metaBitmap = meta
                )

                if (cropAreaRect != Rect.Zero) {
                    drawCropOverlay(
                        cropAreaRect = cropAreaRect,
                        canvasSize = size,
                        overlayColor = overlayColor
                    )

                    drawCropBorder(
                        cropAreaRect = cropAreaRect,
                        color = cropForegroundColor
                    )
                }
            }
        }

        // The icon shows "reduce" when isFullscreen is true and "increase" when it is false.
        isFullscreen?.let {
            // onLayoutChanged receives the coordinates of the icon, not of the button or the
            // widget.
            IconButton(
                onClick = onExtendedChange,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        end = Spacing.spacing16Compact,
                        bottom = Spacing.spacing6Compact
                    )
                    .size(Spacing.spacing24Compact),
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (it) {
                                R.drawable.ic_reduce_size_24dp
                            } else {
                                R.drawable.ic_increase_size_24dp
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .onGloballyPositioned(onLayoutChanged),
                        tint = MambaTheme.colors.static.white
                    )
                }
            )
        }
    }
}

/**
 * Stretches the whole decoded bitmap onto a rectangle of originalWidth times scale by
 * originalHeight times scale, centered at the container center plus the offset. The decoded
 * resolution therefore never changes placement. Recycled or empty bitmaps are skipped.
 */
private fun DrawScope.drawCroppedBitmap(
    bitmap: Bitmap,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    containerSize: IntSize,
    metaBitmap: MetaBitmap
) {
    if (bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) return

    val scaledWidth = metaBitmap.originalWidth * scale
    val scaledHeight = metaBitmap.originalHeight * scale
    val left = containerSize.width / 2f + offsetX - scaledWidth / 2f
    val top = containerSize.height / 2f + offsetY - scaledHeight / 2f

    // If either scaled side exceeds 4096 px, the destination shrinks uniformly around the same
    // center. For example, 8000 by 6000 gives min(0.512, 0.683) = 0.512, so it draws at 4096 by
    // 3072.
    val maxDimension = 4096f
    if (scaledWidth > maxDimension || scaledHeight > maxDimension) {
        val reducedScale = minOf(maxDimension / scaledWidth, maxDimension / scaledHeight)
        val reducedWidth = scaledWidth * reducedScale
        val reducedHeight = scaledHeight * reducedScale
        val reducedLeft = left + (scaledWidth - reducedWidth) / 2f
        val reducedTop = top + (scaledHeight - reducedHeight) / 2f

        drawContext.canvas.nativeCanvas.apply {
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
            }
            val srcRect = android.graphics.Rect(0, 0, bitmap.width, bitmap.height)
            val dstRect = RectF(reducedLeft, reducedTop, reducedLeft + reducedWidth, reducedTop + reducedHeight)
            drawBitmap(bitmap, srcRect, dstRect, paint)
        }
    } else {
        drawContext.canvas.nativeCanvas.apply {
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
            }
            val srcRect = android.graphics.Rect(0, 0, bitmap.width, bitmap.height)
            val dstRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
            drawBitmap(bitmap, srcRect, dstRect, paint)
        }
    }
}

/**
 * Dims everything outside the frame by filling the full canvas rectangle minus the rounded frame.
 * It uses the same corner radius as drawCropBorder, so the dimmed edge lines up with the dashed
 * line.
 */
private fun DrawScope.drawCropOverlay(
    cropAreaRect: Rect,
    canvasSize: Size,
    overlayColor: Color
) {
    val breder = Spacing.spacing32Compact.toPx()
    val fullRectPath = Path().apply {
        addRect(Rect(offset = Offset.Zero, size = canvasSize))
    }
    val roundedRectPath = Path().apply {
        addRoundRect(
            RoundRect(
                rect = cropAreaRect,
                radiusX = breder,
                radiusY = breder
            )
        )
    }
    val overlayPath = Path().apply {
        addPath(fullRectPath)
        // The difference of this path and the rounded frame is written back into this path.
        op(
            path1 = this,
            path2 = roundedRectPath,
            operation = PathOperation.Difference
        )
    }
    drawPath(
        path = overlayPath,
        color = overlayColor
    )
}

/**
 * Strokes the frame as a dashed rounded rectangle: 2-unit width, dashes of 8 units with gaps of 4,
 * and the same 32-unit radius as the overlay.
 */
private fun DrawScope.drawCropBorder(
    cropAreaRect: Rect,
    color: Color
) {
    val borderRadius = Spacing.spacing32Compact.toPx()
    val roundedRectPath = Path().apply {
        addRoundRect(
            RoundRect(
                rect = cropAreaRect,
                radiusX = borderRadius,
                radiusY = borderRadius
            )
        )
    }

    drawPath(
        path = roundedRectPath,
        color = color,
        style = Stroke(
            width = Spacing.spacing2Compact.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(Spacing.spacing8Compact.toPx(), Spacing.spacing4Compact.toPx()),
                phase = 0f
            )
        )
    )
}

/**
 * Computes the frame, the scale limits and the starting placement, then passes them to
 * onStateCalculated in one call. Nothing is reported if the size is zero or the bitmap is null.
 * With a saved initCropRect, the earlier crop is restored; without one, the image is centered
 * slightly above cover scale.
 */
private fun calculateInitialCrop(
    containerSize: IntSize,
    metaBitmap: MetaBitmap?,
    initCropRect: RectF?,
    onStateCalculated: (
        cropAreaRect: Rect,
        minScale: Float,
        maxScale: Float,
        scale: Float,
        offsetX: Float,
        offsetY: Float
    ) -> Unit
) {
    val containerWidth = containerSize.width
    val containerHeight = containerSize.height
    if (containerWidth == 0 || containerHeight == 0 || metaBitmap == null) return

    val cropArea = computeCropArea(containerWidth, containerHeight)

    // The smallest scale at which the image covers the frame in both directions, used as minScale.
    // For example, a 1026 by 1368 frame over a 4000 by 3000 image gives max(0.2565, 0.456) =
    // 0.456, so maxScale becomes 1.368.
    val scaleFactor = maxOf(
        (cropArea.right - cropArea.left) / metaBitmap.originalWidth,
        (cropArea.bottom - cropArea.top) / metaBitmap.originalHeight
    )

    val maxScale = scaleFactor * 3f

    // The restored scale makes the saved rect's width fill the frame's width, and the rect's left
    // and top land on the frame's left and top. The image's top-left is then converted into a
    // center offset. A saved width of 2000 over a 1026-wide frame gives a scale of 0.513.
    val cropState = initCropRect?.let {
        val initialScale = (cropArea.right - cropArea.left) / initCropRect.width()
        val scaledBitmapWidth = metaBitmap.originalWidth * initialScale
        val scaledBitmapHeight = metaBitmap.originalHeight * initialScale
        val initialOffsetX = cropArea.left - initCropRect.left * initialScale
        val initialOffsetY = cropArea.top - initCropRect.top * initialScale
        CropState(
            scale = initialScale,
            offsetX = initialOffsetX + scaledBitmapWidth / 2f - containerWidth / 2f,
            offsetY = initialOffsetY + scaledBitmapHeight / 2f - containerHeight / 2f
        )
    }
        ?: run {
            // Starts 5% above cover scale. The offset expressions reduce to zero, since -(sw -
            // cw)/2 + sw/2 - cw/2 = 0, so the image starts centered.
            val initialScale = scaleFactor * 1.05f
            val scaledBitmapWidth = metaBitmap.originalWidth * initialScale
            val scaledBitmapHeight = metaBitmap.originalHeight * initialScale
            CropState(
                scale = initialScale,
                offsetX = -(scaledBitmapWidth - containerWidth) / 2f + scaledBitmapWidth / 2f - containerWidth / 2f,
                offsetY = -(scaledBitmapHeight - containerHeight) / 2f + scaledBitmapHeight / 2f - containerHeight / 2f
            )
        }

    onStateCalculated(
        /* cropAreaRect= */ cropArea,
        /* minScale= */     scaleFactor,
        /* maxScale= */     maxScale,
        /* scale= */        cropState.scale,
        /* offsetX= */      cropState.offsetX,
        /* offsetY= */      cropState.offsetY
    )
}

// The crop area keeps a 3:4 aspect ratio and takes 95% of the limiting side
private fun computeCropArea(width: Int, height: Int): Rect {
    val containerAspectRatio = width.toFloat() / height.toFloat()
    val cropAreaAspectRatio = 3f / 4f
    val cropWidth: Float
    val cropHeight: Float
    // A container wider than 3:4 is limited by its height. For 1080 by 1000 (ratio 1.08), the
    // frame is 712.5 by 950 with insets of 183.75 and 25. A 1080 by 1920 container (ratio 0.5625)
    // is limited by its width, giving 1026 by 1368 with insets of 27 and 276.
    if (containerAspectRatio > cropAreaAspectRatio) {
        cropHeight = height * 0.95f
        cropWidth = cropHeight * cropAreaAspectRatio
    } else {
        cropWidth = width * 0.95f
        cropHeight = cropWidth / cropAreaAspectRatio
    }
    val horizontalInset = (width - cropWidth) / 2f
    val verticalInset = (height - cropHeight) / 2f
    return Rect(
        left = horizontalInset,
        top = verticalInset,
        right = width - horizontalInset,
        bottom = height - verticalInset
    )
}

/**
 * Computes the next zoom step as an absolute scale and then turns it into the multiplier that
 * computeTransformGesture expects. With minScale 0.456 and maxScale 1.368, taps move 0.4788 to
 * 0.7182 to 1.0773. The next step, 1.616, is not below 1.368, so the scale returns to 0.456.
 */
private fun computeZoomAboutTap(
    tapOffset: Offset,
    currentScale: Float,
    minScale: Float,
    maxScale: Float,
    currentOffsetX: Float,
    currentOffsetY: Float,
    containerSize: IntSize,
    cropAreaRect: Rect,
    metaBitmap: MetaBitmap
): Triple<Float, Float, Float> {
    val newScale = (currentScale * 1.5f).let {
        if (it < maxScale) it else minScale
    }
    return computeTransformGesture(
        centerX = tapOffset.x,
        centerY = tapOffset.y,
        centerHX = tapOffset.x,
        centerHY = tapOffset.y,
        relativeScale = newScale / currentScale,
        currentScale = currentScale,
        currentOffsetX = currentOffsetX,
        currentOffsetY = currentOffsetY,
        minScale = minScale,
        maxScale = maxScale,
        cropAreaRect = cropAreaRect,
        containerSize = containerSize,
        metaBitmap = metaBitmap
    )
}

/**
 * Scales the image so that the image point under (centerHX, centerHY) before the change lands on
 * (centerX, centerY) after it. It clamps the scale first, then snaps the edges so the image still
 * covers cropAreaRect. It returns the new scale and the center offsets. Both callers pass one
 * point for both pairs, so the focal point stays put unless snapping moves it.
 */
private fun computeTransformGesture(
    centerX: Float,
    centerY: Float,
    centerHX: Float,
    centerHY: Float,
    relativeScale: Float,
    currentScale: Float,
    currentOffsetX: Float,
    currentOffsetY: Float,
    minScale: Float,
    maxScale: Float,
    cropAreaRect: Rect,
    containerSize: IntSize,
    metaBitmap: MetaBitmap
): Triple<Float, Float, Float> {
    val containerCenterX = containerSize.width / 2f
    val containerCenterY = containerSize.height / 2f

    val originalScaledWidth = currentScale * metaBitmap.originalWidth
    val originalScaledHeight = currentScale * metaBitmap.originalHeight
    val originalLeft = containerCenterX + currentOffsetX - originalScaledWidth / 2f
    val originalTop = containerCenterY + currentOffsetY - originalScaledHeight / 2f

    val newScale = minOf(maxScale, maxOf(minScale, relativeScale * currentScale))
    val newScaledWidth = newScale * metaBitmap.originalWidth
    val newScaledHeight = newScale * metaBitmap.originalHeight

    // The focal point as a fraction of the current image. A focal x of 540 over an image with left
    // 40 and width 1000 gives 0.5. At a new width of 1500, newLeft is 540 - 750 = -210.
    val touchImageX = (centerHX - originalLeft) / originalScaledWidth
    val touchImageY = (centerHY - originalTop) / originalScaledHeight

    var newLeft = centerX - touchImageX * newScaledWidth
    var newTop = centerY - touchImageY * newScaledHeight
    val newRight = newLeft + newScaledWidth
    val newBottom = newTop + newScaledHeight

    // A left edge inside the frame snaps to the frame's left; otherwise, a right edge inside the
    // frame snaps to the frame's right. Only one side can move, and at scales of at least minScale
    // the image spans the whole frame, so one snap is enough.
    if (newLeft > cropAreaRect.left) {
        newLeft = cropAreaRect.left
    } else if (newRight < cropAreaRect.right) {
        newLeft = cropAreaRect.right - newScaledWidth
    }

    if (newTop > cropAreaRect.top) {
        newTop = cropAreaRect.top
    } else if (newBottom < cropAreaRect.bottom) {
        newTop = cropAreaRect.bottom - newScaledHeight
    }

    val newScaledCenterX = newLeft + newScaledWidth / 2f
    val newScaledCenterY = newTop + newScaledHeight / 2f

    return Triple(
        newScale,
        newScaledCenterX - containerCenterX,
        newScaledCenterY - containerCenterY
    )
}

/**
 * Applies the same edge snap as computeTransformGesture at a fixed scale. For example, if a pan
 * would put the image's left edge at 60 with the frame's left at 27, the left edge goes back to 27
 * and offsetX drops by 33.
 */
private fun clampPanOffset(
    offsetX: Float,
    offsetY: Float,
    scale: Float,
    cropAreaRect: Rect,
    containerSize: IntSize,
    metaBitmap: MetaBitmap
): Pair<Float, Float> {
    val scaledWidth = metaBitmap.originalWidth * scale
    val scaledHeight = metaBitmap.originalHeight * scale
    val centerX = offsetX + containerSize.width / 2f
    val centerY = offsetY + containerSize.height / 2f
    var left = centerX - scaledWidth / 2f
    val right = centerX + scaledWidth / 2f
    var top = centerY - scaledHeight / 2f
    val bottom = centerY + scaledHeight / 2f

    if (left > cropAreaRect.left) {
        left = cropAreaRect.left
    } else if (right < cropAreaRect.right) {
        left = cropAreaRect.right - scaledWidth
    }
    if (top > cropAreaRect.top) {
        top = cropAreaRect.top
    } else if (bottom < cropAreaRect.bottom) {
        top = cropAreaRect.bottom - scaledHeight
    }

    val newCenterX = left + scaledWidth / 2f
    val newCenterY = top + scaledHeight / 2f
    val newOffsetX = newCenterX - containerSize.width / 2f
    val newOffsetY = newCenterY - containerSize.height / 2f
    return Pair(newOffsetX, newOffsetY)
}

/**
 * Reverses the placement: subtracts the image's top-left from the frame edges and divides by
 * scale, giving the frame in originalWidth and originalHeight units. With the frame left at 27,
 * the image left at -100 and a scale of 0.5, the crop left is 254. It mutates the passed CropPhoto
 * and hands the same object to the callback. Feeding this rect back as initCropRect gives the same
 * scale and position.
 */
private fun updateCropPhoto(
    cropPhoto: CropPhoto,
    cropAreaRect: Rect,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    containerSize: IntSize,
    metaBitmap: MetaBitmap,
    onCropChange: (CropPhoto) -> Unit
) {
    val scaledWidth = metaBitmap.originalWidth * scale
    val scaledHeight = metaBitmap.originalHeight * scale
    val imageLeft = containerSize.width / 2f + offsetX - scaledWidth / 2f
    val imageTop = containerSize.height / 2f + offsetY - scaledHeight / 2f
    val originalCropRect = RectF(
        (cropAreaRect.left - imageLeft) / scale,
        (cropAreaRect.top - imageTop) / scale,
        (cropAreaRect.right - imageLeft) / scale,
        (cropAreaRect.bottom - imageTop) / scale
    )
    cropPhoto.cropRect = originalCropRect
    onCropChange(cropPhoto)
}

/**
 * Both weight animations share this 300 ms tween, so the two panes resize together.
 */
private val weightAnimationSpec: TweenSpec<Float> = tween(
    durationMillis = 300,
    easing = FastOutSlowInEasing
)

/**
 * Animates the crop pane's weight: 6 in fullscreen, 3 otherwise, and 1 when isFullscreen is null.
 */
@Composable
fun rememberCropWeight(isFullscreen: Boolean?): State<Float> {
    val weight = when (isFullscreen) {
        true -> 6f
        false -> 3f
        null -> 1f
    }
    return animateFloatAsState(
        targetValue = weight,
        animationSpec = weightAnimationSpec,
        label = "crop_weight_animation"
    )
}

/**
 * The gallery counterpart gives weights of 3, 5 and 0. Crop to gallery is therefore 2:1 in
 * fullscreen and 3:5 otherwise, and the gallery's weight is 0 when isFullscreen is null.
 */
@Composable
fun rememberGalleryWeight(isFullscreen: Boolean?): State<Float> {
    val weight = when (isFullscreen) {
        true -> 3f
        false -> 5f
        null -> 0f
    }
    return animateFloatAsState(
        targetValue = weight,
        animationSpec = weightAnimationSpec,
        label = "gallery_weight_animation"
    )
}
