package ru.lorrevio.client.v2.network.api.data

/**
 * Describes which A/B test group this user belongs to.
 */
interface IAbTestsGroup {
    fun getName(): String?

    fun getTestName(): String?
}
