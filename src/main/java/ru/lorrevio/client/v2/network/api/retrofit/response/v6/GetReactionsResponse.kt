/*
 * Gson-mapped response whose "reactions" JSON key fills a body property that is initialized from
 * the constructor parameter.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v5.chat.ReactionData

class GetReactionsResponse (
    reactions: List<ReactionData>
) : RetrofitResponseApi6() {

    @SerializedName("reactions")
    val reactions = reactions
}
