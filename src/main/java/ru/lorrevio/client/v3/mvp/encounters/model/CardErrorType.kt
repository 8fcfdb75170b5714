/*
 * Lists the kinds of error a card can show: a daily limit with or without VIP, no results, a lost
 * connection, or an unknown error.
 */
package ru.lorrevio.client.v3.mvp.encounters.model

enum class CardErrorType {
    DAILY_VIP_LIMIT,
    DAILY_NO_VIP_LIMIT,
    NO_RESULTS,
    CONNECTION_LOST,
    UNKNOWN;
}
