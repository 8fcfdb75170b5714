/*
 * Extension helpers for chat rendering: call-message labels from string resources,
 * HTML-to-styled-text conversion with optional auto-linking, message time formatting, grouping
 * checks and neighbour lookup in lists. Text flows from parseHtmlWithLineBreaks into linkifyHtml,
 * whose URLSpans toAnnotatedString turns into clickable Compose link annotations that report each
 * span's URL to a callback. The list helpers return null instead of throwing at either end, which
 * fits isSameDay accepting a null neighbour.
 */
package ru.lorrevio.client.v3.ui.chat

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.URLSpan
import android.text.util.Linkify

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat

import java.util.Calendar

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.ShortMessage

fun ShortMessage.getCallMessageText(resources: Resources) : String {
    // Any type other than the two call types yields an empty string.
    return when (type) {
        MessageType.MISSED_CALL ->
            resources.getString(R.string.chat_message_missed_call)
        MessageType.INFORMATION_ABOUT_CALL -> {
            // A null attachment or a null or zero duration counts as missed; a duration of 45
            // gives the plain call text.
            if ((attachment?.duration ?: 0) > 0) {
                resources.getString(R.string.chat_message_call)
            } else {
                resources.getString(R.string.chat_message_missed_call)
            }
        }
        else -> ""
    }
}

/**
 * Newlines become <br/> before parsing because HTML treats raw line breaks as whitespace, so
 * "a\nb" would otherwise render on one line.
 */
fun CharSequence.parseHtmlWithLineBreaks(): CharSequence = HtmlCompat
    .fromHtml(this.replace("(\\n)".toRegex(), "<br/>"), HtmlCompat.FROM_HTML_MODE_COMPACT)

fun CharSequence.linkifyHtml(isBot: Boolean): Spannable {
    val spanned = this.parseHtmlWithLineBreaks()
    val spannable = SpannableStringBuilder.valueOf(spanned)
    // Only bot messages are auto-linked; other messages keep only the links that came from HTML
    // anchors.
    if (isBot) {
        val textLength = spannable.length
        // Anchor spans and their positions are captured before addLinks so they can be attached
        // again afterwards.
        val existedLinkSpans = spannable.getSpans(0, textLength, URLSpan::class.java)
            .map { span ->
                HtmlSpan(span, spannable.getSpanStart(span), spannable.getSpanEnd(span))
            }
        LinkifyCompat.addLinks(spannable, Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS)
        val newSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            .map { span ->
                HtmlSpan(span, spannable.getSpanStart(span), spannable.getSpanEnd(span))
            }
        val allSpans = existedLinkSpans.plus(newSpans)

        // Linkify drops the spans coming from HTML, so both sets are applied again
        for (span in allSpans) {
            // Exclusive-exclusive flags keep a link from growing when text is typed right at its
            // edges.
            spannable.setSpan(
                span.urlSpan,
                span.spanStart,
                span.spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannable
}

fun CharSequence.toAnnotatedString(
    isBot: Boolean,
    linkStyle: SpanStyle,
    onClick: (String) -> Unit
): AnnotatedString {
    val spannable = this.linkifyHtml(isBot)
    // Spans are read after linkifyHtml, so for bots they include both the HTML anchors and the
    // auto-detected links.
    val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    return buildAnnotatedString {
        // The builder starts empty, so span offsets from the spannable line up with positions in
        // the annotated string.
        append(spannable)
        for (span in urls) {
            addLink(
                LinkAnnotation.Clickable(
                    tag = "URL",
                    styles = TextLinkStyles(style = linkStyle),
                    linkInteractionListener = {
                        onClick(span.url)
                    }
                ),
                spannable.getSpanStart(span),
                spannable.getSpanEnd(span)
            )
        }
    }
}

/**
 * In this pattern "kk" is the 1 to 24 hour, so five minutes past midnight formats as "24:05".
 */
fun Message.formatTime(format: String = "kk:mm"): String =
    DateFormat.format(format, timeCreated) as String

/**
 * Despite the name, this also requires both messages to share the same direction; a null neighbour
 * gives false. Year and day-of-year are compared in the device's default time zone, so 23:59 and
 * 00:01 on the next day differ.
 */
fun Message.isSameDay(another: Message?): Boolean {
    if (another == null) return false
    if (this.isIncoming != another.isIncoming) return false
    val currentCal = Calendar.getInstance().apply { timeInMillis = this@isSameDay.timeCreated }
    val previousCal = Calendar.getInstance().apply { timeInMillis = another.timeCreated }

    return currentCal.get(Calendar.YEAR) == previousCal.get(Calendar.YEAR)
            && currentCal.get(Calendar.DAY_OF_YEAR) == previousCal.get(Calendar.DAY_OF_YEAR)
}

/**
 * For a list of size 3, position 2 yields null and position 0 yields the element at index 1.
 */
fun <T> List<T>.getNext(position: Int): T? = when {
    (position + 1) >= this.size -> null
    else -> this[position + 1]
}

/**
 * Position 0 yields null; position 2 yields the element at index 1.
 */
fun <T> List<T>.getPrevious(position: Int): T? = when {
    (position - 1) < 0 -> null
    else -> this[position - 1]
}
