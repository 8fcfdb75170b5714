package ru.lorrevio.client.v3.mvp.event.model

/**
 * What the user may see of their events: everything (VIP), more after enough votes were made, or
 * only the first items.
 */
enum class UserState {
    VIP,
    NON_VIP_WITH_VOTES,
    NON_VIP,
}
