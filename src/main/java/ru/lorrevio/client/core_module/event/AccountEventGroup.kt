package ru.lorrevio.client.core_module.event

import com.google.gson.annotations.SerializedName

/**
 * Группы событий аккаунта
 */
enum class AccountEventGroup {
    /**
     * The SerializedName string is the value used for this group in place of the constant name.
     */
    @SerializedName("all")
    ALL,

    @SerializedName("visits")
    VISITS,

    @SerializedName("likes")
    LIKES,

    @SerializedName("favorites")
    FAVORITES
}
