package ru.lorrevio.client.v3.ui.verification

import ru.lorrevio.client.v2.network.api.data.notice.NoticeId

/**
 * The account's photo verification: how far it has got and what a tap on it opens.
 */
data class PhotoVerification(
    val status: Status,
    val action: Action
) {
    enum class Status {
        NEED_VERIFICATION,
        MODERATING,
        VERIFICATION_LOST,
        REJECTED,
        NEED_PHOTO,
        VERIFIED
    }

    sealed class Action {
        object PhotoUploader : Action()

        object ProfileVerification : Action()

        object PhotoVerification : Action()

        /** Shows the notice with this id. */
        data class UniNotice(val notice: NoticeId) : Action()
    }
}
