package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Styles the first occurrence of text already appended to the builder and marks it with a string
 * annotation whose item is tag, so a click at that offset can be told apart by the tag.
 */
fun AnnotatedString.Builder.appendStyledTag(text: String, tag: String, spanStyle: SpanStyle) {
    val start = toAnnotatedString().text.indexOf(text)
    if (start < 0) return
    val end = start + text.length
    addStyle(spanStyle, start, end)
    addStringAnnotation(tag = tag, annotation = tag, start = start, end = end)
}
