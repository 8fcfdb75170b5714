/*
 * Wraps the dictionaries list of a profile dictionaries reply, which may be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

data class ProfileDictionariesResponse(
        @SerializedName("dictionaries")
        val dictionaries: List<LexicalDictionary>?) : RetrofitResponseApi6()
