/*
 * Each extension turns the URL fields of one model type into a single display URL. It wraps each
 * field with a PhotoUrl factory, and listOfNotNull drops fields that are null or empty. The
 * remaining candidates go to PhotoUtils.pickPhoto, which returns the best-ranked size. The rank
 * alone decides, so the order of the list does not matter. When no candidate survives, most
 * functions fall back to the raw huge field, which may itself be null or empty. For example, xHuge
 * = "" and huge = "h" gives the list [HUGE "h"], so the result is "h".
 */
@file:JvmName("PhotoUtilsKt")

package ru.lorrevio.client.v2.view.support.utility

import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.api.ql.ProfileQuery
import ru.lorrevio.client.api.ql.fragment.Photo
import ru.lorrevio.client.api.ql.fragment.PhotoFragment
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.ICarouselPhoto
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.ISearchProfile
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto

fun OpponentProfileQuery.Urls.opponentPhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHuge),
                        PhotoUrl.createHuge(huge)
                )
        ) ?: huge

fun ProfileQuery.Urls1.profilePhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHuge),
                        PhotoUrl.createHuge(huge)
                )
        ) ?: huge


fun ProfileQuery.Urls.profileMainPhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHuge),
                        PhotoUrl.createHuge(huge)
                )
        ) ?: huge

fun Photo.Urls.photoQueryUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHuge),
                        PhotoUrl.createHuge(huge)
                )
        ) ?: huge

fun PhotoFragment.Urls.photoFragmentUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHuge),
                        PhotoUrl.createHuge(huge)
                )
        ) ?: huge

/**
 * Medium ranks below huge, so when only medium and huge are present the huge URL is returned even
 * though medium is listed first.
 */
fun IAttachedPhoto.attachedPhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHugePhotoUrl),
                        PhotoUrl.createMedium(mediumPhotoUrl),
                        PhotoUrl.createHuge(hugePhotoUrl)
                )
        ) ?: hugePhotoUrl

/**
 * Huge is listed before xHuge, but the ranking still returns the xHuge URL whenever it is
 * non-empty.
 */
fun ICarouselPhoto.carouselPhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createHuge(carouselHugePhotoUrl),
                        PhotoUrl.createXHuge(carouselXHugePhotoUrl)
                )
        ) ?: carouselHugePhotoUrl

/**
 * Large ranks between xHuge and huge, so it is chosen only when both of those are null or empty.
 */
fun IPhoto.photoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createXHuge(xHugePhotoUrl),
                        PhotoUrl.createLarge(largePhotoUrl),
                        PhotoUrl.createHuge(hugePhotoUrl)
                )
        ) ?: hugePhotoUrl

/**
 * No fallback here, so the result is null when both fields are null or empty.
 */
fun ISearchProfile.searchProfilePhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createHuge(hugePhotoUrl),
                        PhotoUrl.createMedium(mediumPhotoUrl)
                )
        )

fun IOmniAlbumPhoto.omniAlbumPhotoUrl() =
        PhotoUtils.pickPhoto(
                listOfNotNull(
                        PhotoUrl.createHuge(urls.huge),
                        PhotoUrl.createXHuge(urls.xHuge)
                )
        ) ?: urls.huge

/**
 * Treats both null and "" as absent, which is what lets the PhotoUrl factories drop blank URLs.
 */
fun String?.nullIfEmpty() = if (isNullOrEmpty()) null else this
