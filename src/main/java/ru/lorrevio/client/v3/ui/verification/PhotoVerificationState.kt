/*
 * Seven photo verification states, each pairing a portrait status with a verification status, plus
 * one for moderation in progress.
 */
package ru.lorrevio.client.v3.ui.verification

enum class PhotoVerificationState {
    STATE_NO_MODERATED_PORTRAIT_NOT_VERIFIED,
    STATE_HAS_MODERATED_PORTRAIT_NOT_VERIFIED,
    STATE_NO_VERIFIED_PORTRAIT_HAS_VERIFIED,
    STATE_HAS_VERIFIED_PORTRAIT_HAS_VERIFIED,
    STATE_HAS_MODERATED_PORTRAIT_PHOTO_REJECTED,
    STATE_NO_MODERATED_PORTRAIT_PHOTO_REJECTED,
    STATE_MODERATION,
}
