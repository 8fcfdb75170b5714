/*
 * Holds the phone, URL and avatar strings of a linked profile, each nullable.
 */
package ru.lorrevio.client.v2.network.api.data.verification

interface IVkConnectVerificationProfile {
    val phone: String?
    val url: String?
    val avatar: String?
}
