package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.domain.social.advertising.SourceType

/**
 * Advertising settings for one placement.
 */
interface IAdsSettings {

    fun getMediationType(): SourceType

    fun isAvailable(): Boolean
}
