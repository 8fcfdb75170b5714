/*
 * Diamond balance figures and an optional withdraw request; every field may be null.
 */
package ru.lorrevio.client.v2.network.api.data.diamonds

import ru.lorrevio.client.model.api.IDiamondsWithdraw

interface IDiamondsAccount {
    val total: Int?
    val awaitApproval: Int?
    val withdrawableToCoins: Int?
    val withdrawableToCash: Int?
    val withdrawRequest: IDiamondsWithdraw?
}
