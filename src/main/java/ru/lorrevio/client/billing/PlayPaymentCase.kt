/*
 * Ten payment cases, Undefined through SyncSubscription, carrying no data.
 */
package ru.lorrevio.client.billing

enum class PlayPaymentCase {

    Undefined,
    Startup,
    VipShowcase,
    CoinsShowcase,
    VipPurchase,
    CoinsPurchase,
    PlayPaymentProvider,
    SkuUpdater,
    LoadPayments,
    SyncSubscription

}
