package ru.lorrevio.client.v3.ui.encounters.adapter.item

/**
 * A service card of the encounters stack (error, tutorial, showcase) rather than a profile: it
 * stays in place, and the stack lays it out over one span or the whole row.
 */
sealed class EncounterItem : CardItem() {

    override val isDraggable: Boolean
        get() = false

    /**
     * True when the card takes the whole row.
     */
    abstract fun isFullSpan(): Boolean
}
