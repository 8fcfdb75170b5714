package ru.lorrevio.client.v2.utils

/**
 * Debug groups that log lines can be filed under (see unnamed.Logger's group forms).
 */
enum class DEBUG_GROUP {
    LOCATION
}
