package ru.lorrevio.client.model.api.v6.comet.content.verification

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.api.v6.ILivenessResultEvent
import ru.lorrevio.client.model.api.v6.LivenessStatus
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent

/**
 * Событие о статусе сессии проверки "живого" лица
 */
class LivenessSessionResultEvent(
        @SerializedName("sessionStatus") override val status: LivenessStatus,
        @SerializedName("sessionId") override val sessionId: String
) : ChannelContent(), ILivenessResultEvent
