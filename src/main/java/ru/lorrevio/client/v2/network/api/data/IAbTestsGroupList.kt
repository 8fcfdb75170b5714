/*
 * API data holding a nullable list of concrete AbTestsGroup objects.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.AbTestsGroup

interface IAbTestsGroupList : IApiData {
    val testGroup: List<AbTestsGroup>?
}
