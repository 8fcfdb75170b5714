/*
 * Extends a verification method with a linked profile, which may be null.
 */
package ru.lorrevio.client.v2.network.api.data.verification

interface IVkVerificationMethod : IVerificationMethod {
    val profile: IVkConnectVerificationProfile?
}
