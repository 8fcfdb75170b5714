/*
 * Carries one non-null payload string for an authorize call.
 */
package ru.lorrevio.client.v2.network.api.data.calls

interface IAuthorizeCall {
    val payload: String
}
