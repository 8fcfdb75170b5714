/*
 * Error card item holding one of four error kinds; unlike ShowcaseCardItem, it reports isFullSpan
 * as false.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

/**
 * Карточка с ошибкой.
 */
class ErrorCardItem(val errorType: Type) : EncounterItem() {
    enum class Type {
        VIP_LIMIT,
        NO_VIP_LIMIT,

        NO_RESULTS,
        CONNECTION_LOST
    }

    override fun isFullSpan(): Boolean = false
}
