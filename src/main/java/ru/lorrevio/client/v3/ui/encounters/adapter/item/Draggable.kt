package ru.lorrevio.client.v3.ui.encounters.adapter.item

/**
 * Признак, имплементируя который карточка определяет, возможно ли её тащить.
 */
interface Draggable {
    /**
     * False means the card stays in place and cannot be swiped off the stack.
     */
    val isDraggable: Boolean
}
