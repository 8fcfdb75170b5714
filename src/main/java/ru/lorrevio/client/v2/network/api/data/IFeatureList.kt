/*
 * Carries features and details as two nullable plain strings, not structured objects.
 */
package ru.lorrevio.client.v2.network.api.data

interface IFeatureList {
    val features: String?

    val details: String?
}
