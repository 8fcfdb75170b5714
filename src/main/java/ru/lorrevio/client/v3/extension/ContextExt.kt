/*
 * Turns an HTML bullet list into a Spanned for a TextView. Each list item becomes its own
 * paragraph, starting with the dot_list_item and unbreakable_space strings.
 */
package ru.lorrevio.client.v3.extension

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import ru.lorrevio.client.R

/** Форматирование списка для вывода в TextView с помощью fromHtml
 * @param text - текст в формате <ul><li>Пункт</li><li>Пункт</li></ul>
 * */
fun Context.bulletListToSpanned(text: String): Spanned {
    val listSymbol = getString(R.string.dot_list_item)
    val unbreakableSpace = getString(R.string.unbreakable_space)
    // The ul tags are dropped and each li becomes a p, so nested lists come out flat. For example,
    // <ul><li>A</li></ul> becomes <p>{marker}{space}A</p>.
    val processedText = text
        .replace("<ul>", "")
        .replace("</ul>", "")
        .replace("<li>", "<p>$listSymbol$unbreakableSpace")
        .replace("</li>", "</p>")
    // Compact mode with these separator flags puts a single line break between paragraphs, not a
    // blank line.
    return HtmlCompat.fromHtml(
        processedText,
        HtmlCompat.FROM_HTML_MODE_COMPACT or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
    )
}
