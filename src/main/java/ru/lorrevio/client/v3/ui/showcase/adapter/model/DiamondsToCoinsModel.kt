/*
 * Builds a diamonds-to-coins product from nullable account and settings, with missing values
 * defaulting to 0. For example, 250 withdrawable at rate 100 gives cost 2 and is available.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsAccount
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings

class DiamondsToCoinsModel(account: IDiamondsAccount?, settings: IDiamondsSettings?): DiamondsModel(
    ProductType.DIAMONDS_TO_COINS,
    account?.withdrawableToCoins ?: 0,
    settings?.rates?.diamondToCoinWithdrawalRate ?: 0,
    account?.withdrawRequest) {

    private val hasWithdrawableCoins = cost > 0
    override fun isAvailable(): Boolean = hasWithdrawableCoins
}
