package ru.ok.android.webrtc.chat.message

import ru.ok.android.webrtc.participant.CallParticipant

/**
 * Представляет входящее сообщение в чате
 */
public data class InboundMessage(
    /**
     * Отправитель сообщения
     */
    val senderId: CallParticipant.ParticipantId,

    /**
     * Текст сообщения
     */
    val text: String,

    /**
     * Тип сообщения
     */
    val isDirect: Boolean,
)
