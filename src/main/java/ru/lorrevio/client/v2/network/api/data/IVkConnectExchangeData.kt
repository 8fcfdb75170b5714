/*
 * Nullable token and userId pair from a VK Connect exchange.
 */
package ru.lorrevio.client.v2.network.api.data

interface IVkConnectExchangeData {

    val token: String?

    val userId: String?

}
