package ru.lorrevio.client.core_module.entities.chat

/** Реакция на сообщение из чата*/
interface Reaction {
    val id: Int
    val type: ReactionType
    val value: String


    /**
     * SYMBOL is the only reaction type, so value holds the symbol itself.
     */
    enum class ReactionType {
        SYMBOL;
    }
}
