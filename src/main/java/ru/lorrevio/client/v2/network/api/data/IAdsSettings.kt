/*
 * Ad settings: which SourceType mediation to use and whether ads are available.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.domain.social.advertising.SourceType

interface IAdsSettings {

    val mediationType: SourceType

    val isAvailable: Boolean
}
