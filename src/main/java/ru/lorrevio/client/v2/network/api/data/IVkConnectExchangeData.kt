package ru.lorrevio.client.v2.network.api.data

/**
 * Both values are nullable and may be absent.
 */
interface IVkConnectExchangeData {

    fun getToken(): String?

    fun getUserId(): String?

}
