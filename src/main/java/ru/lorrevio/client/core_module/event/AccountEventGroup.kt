package ru.lorrevio.client.core_module.event

import unnamed.ApiName

/**
 * Группы событий аккаунта
 */
enum class AccountEventGroup {
    /**
     * The ApiName string is the value used for this group in place of the constant name.
     */
    @ApiName("all")
    ALL,

    @ApiName("visits")
    VISITS,

    @ApiName("likes")
    LIKES,

    @ApiName("favorites")
    FAVORITES
}
