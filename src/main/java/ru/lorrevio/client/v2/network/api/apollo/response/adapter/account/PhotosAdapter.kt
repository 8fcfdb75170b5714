/*
 * Splits a photos fragment into up to three photos: the default one, then secondary and more.
 * default is built lazily from the fragment's default photo. The init block walks the photo nodes,
 * drops the node whose id matches the default photo's id, and keeps the rest in order. The first
 * two kept nodes become secondary and more.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.fragment.PhotosFragment
import ru.lorrevio.client.model.api.graphql.account.IAccountPhoto
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos

class PhotosAdapter(private val photosFragment: PhotosFragment) : IAccountPhotos {
    override val photosCount: Int = photosFragment.photosCount

    /**
     * This lazy delegate is declared above init, which reads it, so it is set up before use.
     * Moving it below init would leave it unset when init runs.
     */
    override val default: IAccountPhoto? by lazy {
        photosFragment.default?.let{
            it.photoFragment?.let {
                PhotoAdapter(it)
            }
        }
    }

    override val secondary: IAccountPhoto?
    override val more: IAccountPhoto?

    override fun toString(): String = run {
        val defaultId = default?.photoWithCenter?.photoId
        val secondaryId = secondary?.photoWithCenter?.photoId
        "PhotosAdapter(default=$defaultId, secondary=$secondaryId)"
    }

    init {
        val notDefaultPhotos = ArrayList<PhotosFragment.Node>()

        photosFragment.photos.nodes.forEach { node ->
            val currentItemId = node.photoFragment.id
            val defaultId = default?.photoWithCenter?.photoId

            // Example: nodes A, B and C with default B give secondary A and more C. With no
            // default, they give secondary A and more B.
            if (null == defaultId) {
                // there's no 'default' photo: every node is taken
                notDefaultPhotos.add(node)
            } else {
                if (currentItemId != defaultId) {
                    notDefaultPhotos.add(node)
                }
            }
        }


        secondary = if (notDefaultPhotos.isNotEmpty()) PhotoAdapter(notDefaultPhotos[0].photoFragment) else null

        more = if (notDefaultPhotos.size > 1) PhotoAdapter(notDefaultPhotos[1].photoFragment) else null
    }

}
