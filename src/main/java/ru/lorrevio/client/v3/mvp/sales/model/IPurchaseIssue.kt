/*
 * Lists the kinds of purchase issue, each carrying a private blocking flag; four kinds set it,
 * four don't.
 */
package ru.lorrevio.client.v3.mvp.sales.model

interface IPurchaseIssue {
    enum class Type(private val blocking: Boolean) {
        UNKNOWN(true),
        PLACE_ORDER(false),
        PAYMENT(false),
        MARKET_CONNECTION(true),
        FINALIZE(false),
        MARKET_UNAVAILABLE(true),
        CONCURRENT_PURCHASE(true),
        PENDING_PURCHASE(false)
    }
}
