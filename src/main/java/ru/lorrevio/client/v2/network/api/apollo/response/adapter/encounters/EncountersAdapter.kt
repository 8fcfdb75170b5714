/*
 * Exposes an encounters query response as IEncounters: queued photos are wrapped eagerly at
 * construction, each with the shared glossary, while the offset photo id is read on each access.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.encounters

import ru.lorrevio.client.api.ql.EncountersQuery
import ru.lorrevio.client.model.api.IEncounters
import ru.lorrevio.client.model.api.IEncountersPhoto

class EncountersAdapter(private val data: EncountersQuery.Data) : IEncounters {

    override val encountersPhotos: List<IEncountersPhoto> =
        data.photoRating.queue.photos.map {
            EncountersPhotoAdapter(it, data.ui.glossary)
        }

    override val offsetPhotoId: Long?
        get() = data.photoRating.queue.offsetPhotoId
}
