/*
 * Lists the chat message kinds and ties each one to the type string the server sends, so Gson can
 * turn that string into a constant when it reads a message.
 */
package ru.lorrevio.client.model.api.v5.chat;

import com.google.gson.annotations.SerializedName;

public enum MessageType {

    @SerializedName("Message")
    TEXT,
    @SerializedName("Wink")
    WINK,
    @SerializedName("StopChat")
    STOP,
    @SerializedName("Gift")
    GIFT,
    @SerializedName("Sticker")
    STICKER,
    @SerializedName("LocationMessage")
    LOCATION,

    @SerializedName("PhotoComment")
    PHOTO_COMMENT,
    @SerializedName("AttachPhoto")
    ATTACHED_PHOTO,
    @SerializedName("NonAlbumAttachPhoto")
    VERIFICATION_PHOTO,

    @SerializedName("IncognitoRequest")
    INCOGNITO_REQUEST,
    @SerializedName("IncognitoResponse")
    INCOGNITO_RESPONSE,

    @SerializedName("VipPresent")
    VIP_PRESENT,
    @SerializedName("VipProlong")
    VIP_PROLONG,
    @SerializedName("MakeTopPresent")
    TOP_PRESENT,
    @SerializedName("Icebreak")
    ICEBREAK,
    @SerializedName("PhotoRateNotify")
    PHOTO_RATE,
    @SerializedName("VoiceChat")
    VOICE_CHAT,
    @SerializedName("PlacecardInvite")
    PLACECARD_INVITE,
    @SerializedName("ApplicationMessage")
    APPLICATION_MESSAGE,
    @SerializedName("System")
    SYSTEM,

    @SerializedName("Support")
    SUPPORT,

    @SerializedName("MutualLike")
    MUTUAL_LIKE,
    @SerializedName("Answer")
    ANSWER,

    @SerializedName("Smski")
    SMSKI,
    /**
     * Chosen only when the server sends "Undefined" itself.
     */
    @SerializedName("Undefined")
    UNDEFINED,

    @SerializedName("QuestionLike")
    QUESTION_LIKE,

    @SerializedName("VipEndPresent")
    VIP_END_PRESENT,

    @SerializedName("ElectionsMatch")
    MUTUAL_ELECTION_LIKE,

    @SerializedName("ProfileLink")
    PROFILE_LINK,

    @SerializedName("RegistrationGreeting")
    REGISTRATION_GREETING,

    @SerializedName("AskToFIllInterests")
    ASK_TO_FILL_INTERESTS,

    @SerializedName("Removed")
    REMOVED,

    @SerializedName("RemovedForRecipient")
    REMOVED_FOR_RECIPIENT,
    @SerializedName("MissedCall")
    MISSED_CALL,
    @SerializedName("InformationAboutCall")
    INFORMATION_ABOUT_CALL,
    @SerializedName("SharedContact")
    SHARED_CONTACT,

    /**
     * With no annotation, Gson uses the constant name, so this value is read only from the string
     * "RATE_SUPPORT".
     */
    RATE_SUPPORT
}
