package ru.lorrevio.client.model.api.v5.chat;

import com.google.gson.annotations.SerializedName;

public enum MessageTypeDto {
    @SerializedName("Message")
    TEXT, // обычное текстовое сообщение
    @Deprecated
    @SerializedName("Wink")
    WINK, // полученный подмиг
    @Deprecated
    @SerializedName("StopChat")
    STOP, // сообщение о прекращении переписки с вами
    @SerializedName("Gift")
    GIFT,
    @SerializedName("Sticker")
    STICKER, // полученный стикер
    @Deprecated
    @SerializedName("LocationMessage")
    LOCATION, // сообщение с геолокацией(адрес куда можно прийти)
    /**
     * Kept so such messages can still be recognised and filtered; Message.getType maps it to
     * UNKNOWN.
     */
    @Deprecated(since = "Нужен только для фильтрации комментариев")
    @SerializedName("PhotoComment")
    PHOTO_COMMENT,
    @SerializedName("AttachPhoto")
    ATTACHED_PHOTO, // вложенное фото
    @SerializedName("NonAlbumAttachPhoto")
    VERIFICATION_PHOTO, // Фото для верификации
    @SerializedName("IncognitoRequest")
    INCOGNITO_REQUEST, // Запрос инкогнито
    @SerializedName("IncognitoResponse")
    INCOGNITO_RESPONSE, // Ответ на запрос инкогнито
    @SerializedName("VipPresent")
    VIP_PRESENT, // Подарок ВИП
    @SerializedName("VipProlong")
    VIP_PROLONG, // Продление ВИП
    @Deprecated
    @SerializedName("MakeTopPresent")
    TOP_PRESENT, // Подарок топа
    @Deprecated
    @SerializedName("Icebreak")
    ICEBREAK, // Ледокол
    @Deprecated
    @SerializedName("PhotoRateNotify")
    PHOTO_RATE,
    @Deprecated
    @SerializedName("VoiceChat")
    VOICE_CHAT,
    @Deprecated
    @SerializedName("PlacecardInvite")
    PLACECARD_INVITE,
    @Deprecated
    @SerializedName("ApplicationMessage")
    APPLICATION_MESSAGE,
    @Deprecated
    @SerializedName("System")
    SYSTEM,
    @Deprecated
    @SerializedName("Support")
    SUPPORT,
    @SerializedName("MutualLike")
    MUTUAL_LIKE, // Сообщение о взаимном обмене симпатиями
    @Deprecated
    @SerializedName("Answer")
    ANSWER,
    @Deprecated
    @SerializedName("Smski")
    SMSKI,
    /**
     * Both "Unknown" and "Undefined" from the server map to this constant.
     */
    @SerializedName(value = "Unknown", alternate = "Undefined")
    UNKNOWN,
    @Deprecated
    @SerializedName("QuestionLike")
    QUESTION_LIKE, // Сообщение о новом ответе на вопрос
    @SerializedName("VipEndPresent")
    VIP_END_PRESENT, // Сообщение об окончании ВИП
    @Deprecated
    @SerializedName("ElectionsMatch")
    MUTUAL_ELECTION_LIKE,
    @SerializedName("ProfileLink")
    PROFILE_LINK, // Сообщение с ссылкой на профиль
    @SerializedName("RegistrationGreeting")
    REGISTRATION_GREETING, // Приветствие после регистрации
    /**
     * The server value is spelled "AskToFIllInterests" with a capital I; changing the spelling
     * would stop it matching.
     */
    @SerializedName("AskToFIllInterests")
    ASK_TO_FILL_INTERESTS, // Предложение заполнить интересы
    @SerializedName("Removed")
    REMOVED, // Удалено
    @SerializedName("RemovedForRecipient")
    REMOVED_FOR_RECIPIENT, // Удалено для получателя
    @SerializedName("MissedCall")
    MISSED_CALL, // Пропущенный звонок
    @SerializedName("InformationAboutCall")
    INFORMATION_ABOUT_CALL, // Информация о разговоре
    @SerializedName("SharedContact")
    SHARED_CONTACT, // Переданный контакт
    @SerializedName("SuperLike")
    SUPER_LIKE, // Суперлайк
    RATE_SUPPORT // Оценка тех поддержки
}
