/*
 * Caller details parsed by Gson from the "caller" object of an IncomingCallEvent and read through
 * ICaller.
 */
package ru.lorrevio.client.model.api.v6.comet.content.call

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.ICaller

class CallsIncomingCallCaller(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("name")
    override val name: String,

    @SerializedName("gender")
    override val gender: String,

    @SerializedName("age")
    override val age: Int,

    @SerializedName("photo")
    override val photo: String
) : ICaller
