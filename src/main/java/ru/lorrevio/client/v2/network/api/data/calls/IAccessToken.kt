/*
 * Holds a token string plus an endpoint, which may be null.
 */
package ru.lorrevio.client.v2.network.api.data.calls

interface IAccessToken {

    val accessToken: String

    val endpoint: String?

}
