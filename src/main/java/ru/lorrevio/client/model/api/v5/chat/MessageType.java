package ru.lorrevio.client.model.api.v5.chat;

import unnamed.JsonKey;

public enum MessageType {

    @JsonKey("Message")
    TEXT,
    @JsonKey("Wink")
    WINK,
    @JsonKey("StopChat")
    STOP,
    @JsonKey("Gift")
    GIFT,
    @JsonKey("Sticker")
    STICKER,
    @JsonKey("LocationMessage")
    LOCATION,

    @JsonKey("PhotoComment")
    PHOTO_COMMENT,
    @JsonKey("AttachPhoto")
    ATTACHED_PHOTO,
    @JsonKey("NonAlbumAttachPhoto")
    VERIFICATION_PHOTO,

    @JsonKey("IncognitoRequest")
    INCOGNITO_REQUEST,
    @JsonKey("IncognitoResponse")
    INCOGNITO_RESPONSE,

    @JsonKey("VipPresent")
    VIP_PRESENT,
    @JsonKey("VipProlong")
    VIP_PROLONG,
    @JsonKey("MakeTopPresent")
    TOP_PRESENT,
    @JsonKey("Icebreak")
    ICEBREAK,
    @JsonKey("PhotoRateNotify")
    PHOTO_RATE,
    @JsonKey("VoiceChat")
    VOICE_CHAT,
    @JsonKey("PlacecardInvite")
    PLACECARD_INVITE,
    @JsonKey("ApplicationMessage")
    APPLICATION_MESSAGE,
    @JsonKey("System")
    SYSTEM,

    @JsonKey("Support")
    SUPPORT,

    @JsonKey("MutualLike")
    MUTUAL_LIKE,
    @JsonKey("Answer")
    ANSWER,

    @JsonKey("Smski")
    SMSKI,
    @JsonKey("Undefined")
    UNDEFINED,

    @JsonKey("QuestionLike")
    QUESTION_LIKE,

    @JsonKey("VipEndPresent")
    VIP_END_PRESENT,

    @JsonKey("ElectionsMatch")
    MUTUAL_ELECTION_LIKE,

    @JsonKey("ProfileLink")
    PROFILE_LINK,

    @JsonKey("RegistrationGreeting")
    REGISTRATION_GREETING,

    /**
     * The key is spelled "AskToFIllInterests" with a capital I, and must match the API string as
     * it is.
     */
    @JsonKey("AskToFIllInterests")
    ASK_TO_FILL_INTERESTS,

    @JsonKey("Removed")
    REMOVED,

    @JsonKey("RemovedForRecipient")
    REMOVED_FOR_RECIPIENT,
    @JsonKey("MissedCall")
    MISSED_CALL,
    @JsonKey("InformationAboutCall")
    INFORMATION_ABOUT_CALL,
    @JsonKey("SharedContact")
    SHARED_CONTACT,

    RATE_SUPPORT
}
