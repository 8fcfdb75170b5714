package ru.lorrevio.client.model.api.v6.complaint

import com.google.gson.annotations.SerializedName

/**
 * Класс, содержащий информацию о существующей жалобе
 */
data class ExistingComplaint(
        /**
         * Дата отправки жалобы
         */
        @SerializedName("date")
        val date: String?,

        /**
         * Тип жалобы
         */
        @SerializedName("type")
        val type: String?,

        /**
         * Причина жалобы
         */
        @SerializedName("cause")
        val cause: Int?,

        /**
         * Описание жалобы
         */
        @SerializedName("text")
        val text: String?
)
