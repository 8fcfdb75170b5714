/*
 * Three vote states, LIKED, DISLIKED or UNVOTED, carrying no data.
 */
package ru.lorrevio.client.core_module.encounters

enum class VoteStatus {
    LIKED,
    DISLIKED,
    UNVOTED
}
