/*
 * Pairs a photo's numeric id with its URL string.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

class ShowcasePhotoModel(
    val photoId: Long,
    val photoUrl: String
)
