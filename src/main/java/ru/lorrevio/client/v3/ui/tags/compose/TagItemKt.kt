/*
 * Converts API interests into tags, dropping every interest whose id or text is null and keeping
 * the others in order.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import ru.lorrevio.client.model.api.IInterest

fun List<IInterest>.toTagItems(): List<TagItem> {
    return run {
        val items = mutableListOf<TagItem?>()
        forEach {
            val id = it.id
            val title = it.text
            items.add(if (id != null && title != null) TagItem(id, title) else null)
        }
        items.filterNotNull()
    }
}
