package ru.lorrevio.client.v3.mvp.settings.model

import com.google.gson.annotations.SerializedName

/**
 * Each constant is sent to the server as the string in its SerializedName annotation, not by its name.
 */
enum class DeleteReason {
    // Сообщаете что нашли партнёра
    @SerializedName("partner_found")
    DELETE_REASON_COUPLE_APPEARED,

    // Сообщаете, что вам требуется перерыв в онлайн знакомствах
    @SerializedName("tired_of_online_dating")
    DELETE_REASON_NEED_REST,

    /**
     * The user is disappointed with the service.
     */
    @SerializedName("disappointed_with_mamba")
    DELETE_REASON_NOT_LIKE,

    /**
     * The user has payment problems.
     */
    @SerializedName("payment_problems")
    DELETE_REASON_PAY_PROBLEM,

    // У вас техническое проблемы и сервисом сейчас невозможно пользоваться
    @SerializedName("permanent_technical_problems")
    DELETE_REASON_TECHNICAL_PROBLEMS;

    companion object {
        /**
         * The reasons the selection screen offers: every reason, in the order declared.
         */
        fun defaultReasons(): List<DeleteReason> = entries
    }
}
