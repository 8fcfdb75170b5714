/*
 * Mutable Gson base for a reaction, mapping the single wire type "symbol" to Reaction.ReactionType
 * in both directions.
 */
package ru.lorrevio.client.model.api.v5.chat

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.chat.Reaction

open class ReactionData : Reaction {

    @SerializedName("id")
    override var id : Int = 0
    @SerializedName("value")
    override var value : String = ""
    @SerializedName("type")
    var reactionType: Type = Type.SYMBOL

    @Suppress("unused")
    enum class Type {
        @SerializedName("symbol")
        SYMBOL
    }

    /**
     * Exhaustive when, so a new Type constant will not compile until it is mapped here.
     */
    override val type: Reaction.ReactionType get() = when(reactionType) {
        Type.SYMBOL -> Reaction.ReactionType.SYMBOL
    }

    /**
     * Converts the public reaction type back to the wire enum; the type getter does not use it.
     */
    fun getType(type: Reaction.ReactionType): Type {
        return when(type){
            Reaction.ReactionType.SYMBOL -> Type.SYMBOL
        }
    }

}
