package ru.lorrevio.client.v3.ui.verification

import java.util.Locale
import ru.lorrevio.client.model.Gender

class VerificationTutorialVideoUrl(
    val userGender: Gender,
    val verificationGestureName: String,
) {
    /**
     * Builds the tutorial video address, e.g. gender "female" and gesture "Wave" give
     * ".../gestures/FEMALE/wave.mp4".
     */
    override fun toString(): String = buildString {
        append("https://images.cdn.example/upload/gestures/")
        // Case mapping uses the root locale, so the path is the same on locales with special
        // case rules.
        append(userGender.toString().uppercase(Locale.ROOT))
        append("/")
        append(verificationGestureName.lowercase(Locale.ROOT))
        append(".mp4")
    }
}
