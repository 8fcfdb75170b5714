/*
 * Wraps a token; toString yields the cross-registration link with its anketaId and token as query
 * values.
 */
package ru.lorrevio.client.v3.domain.utils

import ru.lorrevio.client.v2.network.api.data.ITeamoToken

class TeamoCrossRegUrl(
    val token: ITeamoToken,
) {
    override fun toString(): String =
        "https://crossreg.example/integration/app/?aid=${token.anketaId}&token=${token.token}"
}
