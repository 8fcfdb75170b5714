package ru.lorrevio.client.core_module.entities.chat

/**
 * Each value names one kind of chat message; UNKNOWN sits among the others, not at the end, so
 * ordinal positions must not be relied on.
 */
enum class MessageType {
    TEXT,
    WINK,
    GIFT,
    STICKER,
    PHOTO_COMMENT,
    ATTACHED_PHOTO,
    VERIFICATION_PHOTO,
    INCOGNITO_REQUEST,
    INCOGNITO_RESPONSE,
    VIP_PRESENT,
    VIP_PROLONG,
    APPLICATION_MESSAGE,
    SUPPORT,
    MUTUAL_LIKE,
    ANSWER,
    QUESTION_LIKE,
    REGISTRATION_GREETING,
    RATE_SUPPORT,
    ASK_TO_FILL_INTERESTS,
    REMOVED,
    UNKNOWN,
    VIP_END_PRESENT,
    MISSED_CALL,
    INFORMATION_ABOUT_CALL,
    SHARED_CONTACT,
    PROFILE_LINK, //представление анкеты человека
    MUTUAL_ELECTION_LIKE, //содержит информацию о смэтче (взаимной симпатии) при выборе на выборах
    SMSKI,
    SYSTEM,
    STOP,
    LOCATION, // геолокация
    TOP_PRESENT,
    ICEBREAK,
    PHOTO_RATE,
    VOICE_CHAT,
    PLACECARD_INVITE,
    SUPER_LIKE;
}
