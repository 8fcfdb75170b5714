/*
 * Helpers for Compose text and modifiers. The AnnotatedString builder extensions attach styles,
 * string annotations or clickable links either to the first match of a substring already in the
 * builder or to text appended at its end. The Modifier extensions add ripple clicks, shape
 * clipping with a layer-based fallback on API 27 and below, conditional chaining, RTL mirroring
 * and test tags exposed as resource ids. styledTextResource reads a string resource and passes it
 * through fromSpanned, which turns bold and italic StyleSpans into an AnnotatedString. Callbacks
 * wrapped by debounceClick all share the top-level lastClickTime, so an accepted click on one also
 * blocks the others.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Time of the last accepted click, shared by all debounced callbacks
var lastClickTime: Long = 0L

@Deprecated("Use LinkAnnotation via buildAnnotatedString instead for custom tag support")
fun AnnotatedString.Builder.addTaggedSpan(substring: String, annotationTag: String, style: SpanStyle) {
    // Searches only the text appended so far and takes the first match, so the substring must
    // already be appended. For "Read terms" and "terms", start is 5 and end is 10. When there is
    // no match, start is -1 and the guard below skips everything.
    val startIndex = this.toAnnotatedString().text.indexOf(substring)
    val endIndex = startIndex + substring.length

    if (startIndex >= 0) {
        // The annotation value is the tag itself, so looking annotations up by tag gives the tag
        // back.
        addStringAnnotation(
            tag = annotationTag,
            annotation = annotationTag,
            start = startIndex,
            end = endIndex
        )
        addStyle(style, startIndex, endIndex)
    }
}

fun AnnotatedString.Builder.appendTagged(text: String, tag: String, style: SpanStyle) {
    // Appends text at the end, styled and annotated with tag, so a click on it can be told apart.
    pushStringAnnotation(tag = tag, annotation = tag)
    pushStyle(style)
    append(text)
    // Two pops close the style and then the annotation, so text appended later gets neither.
    pop()
    pop()
}

fun AnnotatedString.Builder.addClickableLink(
    substring: String,
    tag: String,
    style: SpanStyle,
    onClick: (String) -> Unit
) {
    // Uses the same first-match search as addTaggedSpan but returns silently when the substring is
    // absent, so nothing is added.
    val start = this.toAnnotatedString().text.indexOf(substring)
    if (start < 0) return
    val end = start + substring.length

    // The listener ignores the link it receives and always passes this call's tag to onClick.
    addLink(
        LinkAnnotation.Clickable(
            tag = tag,
            styles = TextLinkStyles(style),
            linkInteractionListener = { link -> onClick(tag) }
        ),
        start = start,
        end = end
    )
}


/**
 * Appends linkText at the end as a clickable link tagged stringTag; a click calls onClick.
 */
fun AnnotatedString.Builder.appendLink(
    linkText: String,
    stringTag: String,
    linkSpanStyle: SpanStyle,
    onClick: () -> Unit
) {
    // The length before the append is where the new text starts. With 6 characters already
    // present, "terms" gets the range 6 to 11.
    val start = length
    append(linkText)
    addLink(
        LinkAnnotation.Clickable(
            tag = stringTag,
            styles = TextLinkStyles(linkSpanStyle),
            linkInteractionListener = { onClick() }
        ),
        start = start,
        end = length
    )
}

fun Modifier.clickableRipple(
    bounded: Boolean = true,
    onClick: () -> Unit
) = composed {
    // Wrapping in composed gives each modified element its own remembered state.
    clickableRippleComposed(onClick, bounded)
}

@Composable
private fun Modifier.clickableRippleComposed(
    onClick: () -> Unit,
    bounded: Boolean
): Modifier {
    // The wrapper is created again only when onClick changes. clickable gets the value read in
    // this composition.
    val onClickState = rememberUpdatedState(remember(onClick) { onClick::invoke })
    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(bounded = bounded),
        onClick = onClickState.value
    )
}

@Composable
fun Modifier.clipSupport(shape: Shape): Modifier {
    val density = LocalDensity.current

    // Devices on API 27 or lower draw through a layer mask instead of clip(shape).
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
        this.drawWithContent {
            drawClippedContent(shape, density, this)
        }
    } else {
        this.clip(shape)
    }
}

private fun drawClippedContent(
    shape: Shape,
    density: Density,
    drawScope: ContentDrawScope
) {
    val path = shape.createOutline(drawScope.size, drawScope.layoutDirection, density)
    // Null bounds make the layer cover the whole canvas. The returned save count is kept so the
    // layer can be restored later.
    val count = drawScope.drawContext.canvas.nativeCanvas.saveLayer(null, null)
    drawScope.drawContent()
    // DstIn keeps the content only where the outline is painted, so pixels outside the shape turn
    // transparent. Black supplies only the opaque alpha.
    drawScope.drawOutline(
        outline = path,
        color = Color.Black,
        blendMode = BlendMode.DstIn
    )
    // Restoring to the saved count composites the masked layer back onto the canvas.
    drawScope.drawContext.canvas.nativeCanvas.restoreToCount(count)
}

@Composable
fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier {
    return if (condition) {
        // The lambda is applied to an empty Modifier and then chained, so the receiver's chain is
        // not applied twice.
        then(Modifier.modifier())
    } else {
        this
    }
}

@Stable
fun Modifier.mirrorRtl() = composed {
    mirrorRtlComposed()
}

@Composable
private fun Modifier.mirrorRtlComposed(): Modifier {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // A scaleX of -1 flips the content horizontally and keeps its height, but only for
    // right-to-left layouts.
    return if (isRtl) this.scale(
        scaleX = -1f,
        scaleY = 1f
    ) else this
}

@Composable
@ReadOnlyComposable
fun styledTextResource(@StringRes id: Int): AnnotatedString {
    val resources = LocalContext.current.resources

    // getText keeps the resource's styling as spans.
    val text = resources.getText(id)

    // Text without spans becomes an AnnotatedString with no styles.
    return when (text) {
        is Spanned -> text.fromSpanned()
        else -> AnnotatedString(text.toString())
    }
}

fun Modifier.withSemanticsTag(tag: String): Modifier {
    return this then
            Modifier.semantics {
                applySemanticsTag(tag)
            }
}

private fun SemanticsPropertyReceiver.applySemanticsTag(tag: String) {
    // This makes testTag visible to UI Automator as a resource id.
    testTagsAsResourceId = true
    testTag = tag
}

// Only invokes onClick if more than intervalMillis passed since the last accepted click
fun debounceClick(intervalMillis: Int = 500, onClick: () -> Unit): () -> Unit = {
    val now = SystemClock.elapsedRealtime()
    if (now - lastClickTime > intervalMillis) {
        // The time is updated only on accepted clicks. With an interval of 500, an accepted click
        // at 1000 makes a click at 1400 or 1500 a no-op, while 1501 is accepted, because the check
        // is strictly greater.
        lastClickTime = now
        onClick()
    }
}

@JvmName("fromSpanned")
fun Spanned.fromSpanned(): AnnotatedString {

    return buildAnnotatedString {

        // The plain text is appended first so that span offsets map one-to-one onto the builder.
        append(this@fromSpanned.toString())

        // Requesting Any returns every span type, but only StyleSpan is converted below and the
        // rest are dropped.
        val spans =
            getSpans(
                0,
                this@fromSpanned.length,
                Any::class.java
            )

        spans.forEach { span ->

            val start = getSpanStart(span)
            val end = getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    // Any other style value, such as NORMAL, adds no style.
                    when (span.style) {
                        Typeface.BOLD -> addStyle(
                            SpanStyle(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
                            start,
                            end
                        )

                        Typeface.ITALIC -> addStyle(
                            SpanStyle(fontStyle = androidx.compose.ui.text.font.FontStyle.Italic),
                            start,
                            end
                        )

                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(
                                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                                fontStyle = androidx.compose.ui.text.font.FontStyle.Italic
                            ),
                            start,
                            end
                        )
                    }
                }
            }
        }
    }
}
