package ru.lorrevio.client.model.api.v6.complaint

import com.google.gson.annotations.SerializedName

/**
 * Информация о разрешениях на жалобу и бан
 */
data class ComplaintPermissions(
        /**
         * Разрешена ли пожаловаться на анкету?
         */
        @SerializedName("isAllowedToComplain")
        val isAllowedToComplain: Boolean?,


        /**
         * Разрешена ли забанить анкету?
         */
        @SerializedName("isAllowedToBan")
        val isAllowedToBan: Boolean?
)
