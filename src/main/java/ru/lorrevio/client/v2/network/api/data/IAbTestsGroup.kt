/*
 * Read-only A/B test group entry: nullable name and test name.
 */
package ru.lorrevio.client.v2.network.api.data

interface IAbTestsGroup {
    val name: String?

    val testName: String?
}
