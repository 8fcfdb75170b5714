/*
 * Maps the adapter positions of a pseudo-infinite photo pager to photos, with extra slots for ads
 * and for positions beside repeats of the centre photo. The layout is built once, in the
 * initializer. buildLayout fills a byte buffer, inserts the extra slots and copies only those
 * slots into markers. Lookups such as getPhoto work out a photo index from the distance to the
 * centre minus the markers crossed on the way. The companion maps a position in one holder to the
 * matching position in a new holder, so the pager can keep its place when the photos, the ad or
 * the profile change.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter

import android.util.SparseIntArray
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerPhoto
import kotlin.math.abs

/**
 * firstItemOffset is the index into photos that is shown at the centre position. A non-null ad
 * turns on ad slots. fromProfile with a false isSelfAccount turns on the extra slots beside each
 * repeat of the centre photo.
 */
class PhotosDataHolder(
    private val photos: List<PhotoviewerPhoto>,
    private val firstItemOffset: Int,
    val ad: IAd?,
    private val isSelfAccount: Boolean,
    private val fromProfile: Boolean,
    val profileMini: ProfileMini?,
    val adSourceType: SourceType,
) {

    /**
     * Pseudo-infinite scroll: the photos are repeated over [itemCount] adapter positions,
     * starting from [centerPosition], which shows the photo at [firstItemOffset].
     * Extra positions (ads and positions next to photos) are inserted by [buildLayout].
     */
    private var itemCount: Int = 500

    /**
     * Adapter position of the photo at [firstItemOffset].
     */
    private var centerPosition: Int = itemCount / 2

    /**
     * Holds marked adapter positions only, each mapped to an ADAPTER_MARKER_* value. Any position
     * missing from it is a plain photo position.
     */
    private val markers = SparseIntArray()

    /**
     * Builds an empty holder: buildLayout returns early, so effectiveItemCount is 0 while
     * centralPosition still reads 250.
     */
    constructor(
        isSelfAccount: Boolean,
        fromProfile: Boolean,
    ) : this(
        photos = emptyList(),
        firstItemOffset = 0,
        ad = null,
        isSelfAccount = isSelfAccount,
        fromProfile = fromProfile,
        profileMini = null,
        adSourceType = SourceType.UNDEFINED
    )

    /**
     * This block must stay after the property declarations, because buildLayout reads itemCount
     * and writes markers and centerPosition, and those are initialized in declaration order.
     */
    init {
        buildLayout()
    }

    /**
     * Gives, for each extra slot, the position just before it. A slot at 0 gives nothing. The set
     * is rebuilt on every read.
     */
    val adjacentPositions: Set<Int>
        get() {
            val result = mutableSetOf<Int>()
            for (position in markers.keyIterator()) {
                when (markers.get(position)) {
                    ADAPTER_MARKER_BELONGS_TO_IDX_PHOTO_POSITION -> {
                        val index = position - 1
                        if (index >= 0) {
                            result.add(index)
                        }
                    }
                }
            }
            return result
        }

    /**
     * Count of adapter positions, zero when there are no photos.
     */
    val effectiveItemCount: Int
        get() = if (photos.isEmpty()) 0 else itemCount

    /**
     * Holds the shifted centre after buildLayout, so it can be larger than half of
     * effectiveItemCount.
     */
    val centralPosition: Int
        get() = centerPosition

    /**
     * Searches outward from the centre, checking the left side before the right at each distance,
     * and skips marked positions. It returns the nearest position showing a photo with this id, or
     * null. At distance 0 the centre is checked twice.
     */
    private fun findPositionByPhotoId(photoId: Long): Int? {
        val centerIdx: Int = centerPosition
        var i = 0
        // search outwards from the center
        while (true) {
            val left = centerIdx - i
            if (getMarker(left) == ADAPTER_MARKER_BELONGS_TO_NOTHING) {
                val leftSideItem = getPhoto(left)
                if (leftSideItem?.id == photoId) {
                    return left
                }
            }

            val right = centerIdx + i
            if (getMarker(right) == ADAPTER_MARKER_BELONGS_TO_NOTHING) {
                val rightSideItem = getPhoto(right)
                if (rightSideItem?.id == photoId) {
                    return right
                }
            }
            // The search stops as soon as either side would leave 0 until itemCount, so it covers
            // only a window of equal reach on both sides of the centre.
            i++
            if (!((centerIdx - i) >= 0 && (centerIdx + i) < itemCount)) break
        }
        return null
    }

    /**
     * Returns null when there are no photos or the position is marked. Otherwise it takes the
     * distance to the centre, subtracts the markers crossed, and wraps the result around
     * firstItemOffset. Example with 3 photos, firstItemOffset 1, centre 250 and no markers:
     * position 248 gives (1 + 3 - 2) % 3 = 2, and position 252 gives (1 + 2) % 3 = 0.
     */
    private fun mapToPhotoIndex(adapterPosition: Int): Int? {
        val photoCount = photos.size
        if (photoCount <= 0) return null
        if (getMarker(adapterPosition) != ADAPTER_MARKER_BELONGS_TO_NOTHING) return null
        // marked positions between the center and this one don't count as photos
        val distanceFromCenter = adapterPosition - centerPosition
        val (startLimit, endLimit) = if (distanceFromCenter < 0) {
            adapterPosition to centerPosition
        } else {
            centerPosition to adapterPosition
        }
        // This counts every marker in the inclusive range, both ads and extra slots. Example: with
        // an extra slot at 253, position 254 gives (4 - 1) % 3 = 0, so it shows the centre photo
        // again.
        val adCount = markers.keyIterator().asSequence().count {
            it in startLimit..endLimit
        }
        // The modulo keeps the distance below photoCount, so the left-side formula never goes
        // negative.
        val distance = (abs(distanceFromCenter) - adCount) % photoCount
        return if (distanceFromCenter > 0) {
            (firstItemOffset + distance) % photoCount
        } else {
            (firstItemOffset + photoCount - distance) % photoCount
        }
    }

    /**
     * Returns null for marked positions and for an empty holder. Otherwise it returns the photo
     * that mapToPhotoIndex chooses.
     */
    fun getPhoto(adapterPosition: Int): PhotoviewerPhoto? {
        val idxPosition = mapToPhotoIndex(adapterPosition)
        return idxPosition?.let { photos[it] }
    }

    /**
     * Matches by id only, returns the first match, and returns -1 when no photo has that id.
     */
    fun indexOfPhoto(photo: PhotoviewerPhoto): Int {
        photos.forEachIndexed { index, photoviewerPhoto ->
            if (photoviewerPhoto.id == photo.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns ADAPTER_MARKER_BELONGS_TO_NOTHING for any position that is not stored, including
     * out-of-range ones.
     */
    fun getMarker(position: Int): Int {
        return if (markers.containsKey(position)) {
            markers[position]
        } else {
            ADAPTER_MARKER_BELONGS_TO_NOTHING
        }
    }

    /**
     * Each with* method builds a new holder, so its layout is rebuilt from the starting count of
     * 500 and not from this holder's itemCount.
     */
    fun withAd(ad: IAd?, sourceType: SourceType): PhotosDataHolder {
        return PhotosDataHolder(
            photos = photos,
            firstItemOffset = firstItemOffset,
            ad = ad,
            isSelfAccount = isSelfAccount,
            fromProfile = fromProfile,
            profileMini = profileMini,
            adSourceType = sourceType
        )
    }

    /**
     * A changed photo count or firstItemOffset moves every repeat, extra slot and ad. Positions
     * must be carried over with mapOldPositionToNew.
     */
    fun withPhotos(photos: List<PhotoviewerPhoto>, firstItemOffset: Int): PhotosDataHolder {
        return PhotosDataHolder(
            photos = photos,
            firstItemOffset = firstItemOffset,
            ad = ad,
            isSelfAccount = isSelfAccount,
            fromProfile = fromProfile,
            profileMini = profileMini,
            adSourceType = adSourceType
        )
    }

    /**
     * profileMini is not used in buildLayout, so the new holder has the same layout as this one.
     */
    fun withProfileMini(profileMini: ProfileMini): PhotosDataHolder {
        return PhotosDataHolder(
            photos = photos,
            firstItemOffset = firstItemOffset,
            ad = ad,
            isSelfAccount = isSelfAccount,
            fromProfile = fromProfile,
            profileMini = profileMini,
            adSourceType = adSourceType
        )
    }

    /**
     * Marks the inserted adapter positions in [markers]: positions beside each repeat of the
     * first photo for another user's profile, and ad positions when [ad] is set.
     * Updates [itemCount] and [centerPosition] accordingly.
     */
    private fun buildLayout() {
        // With no photos, markers stays empty and itemCount stays 500, but effectiveItemCount
        // reports 0.
        if (photos.isEmpty()) {
            return
        }

        // fill with plain photo positions
        val bufferPositions = ArrayList<Byte>(itemCount)
        // Every entry starts as a plain photo. Entries marked as repeats are still plain photos
        // and are not stored in markers.
        for (i in 0 until itemCount) {
            bufferPositions.add(ADAPTER_POSITION_BELONGS_TO_NOTHING)
        }

        // mark every repeat of the first photo on both sides of the center
        var centralAdapterPosition = itemCount / 2
        // Repeats lie every photos.size positions from the centre. Example with 3 photos: the
        // centre is 250, and repeats are marked at 247, 244 … 1 and at 253 … 499.
        var distance = photos.size
        var currentPosition = centralAdapterPosition - distance
        while (currentPosition >= 0) {
            bufferPositions[currentPosition] = ADAPTER_POSITION_BELONGS_TO_IDX_PP1
            currentPosition -= distance
        }

        currentPosition = centralAdapterPosition + distance
        while (currentPosition < itemCount) {
            bufferPositions[currentPosition] = ADAPTER_POSITION_BELONGS_TO_IDX_PP1
            currentPosition += distance
        }

        // From here on, distance is the offset of an extra slot from the repeat on the left side.
        distance = 1

        // for another user's profile, insert an extra position at each repeat of the first photo except the center
        if ((fromProfile && !isSelfAccount)) {
            // The range is fixed at the starting size, and it walks downward so that inserting at
            // or above an index never moves the entries still to be visited. count returns only
            // the left-side insertions.
            val inserted = (bufferPositions.size - 1 downTo 0).count {
                if (bufferPositions[it] == ADAPTER_POSITION_BELONGS_TO_IDX_PP1 && it != centralAdapterPosition) {
                    // Left of the centre the extra slot goes right after the repeat, and right of
                    // the centre it goes just before it. So the slot always sits on the centre's
                    // side, and only left-side insertions push the centre up.
                    if (it < centralAdapterPosition) {
                        // handle add position with count
                        bufferPositions.add(it + distance, ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION)
                        true
                    } else {
                        // handle add position without count
                        bufferPositions.add(it, ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION)
                        false
                    }
                } else {
                    false
                }
            }
            // Example with 3 photos: the 83 repeats at 1 … 247 move the centre from 250 to 333.
            // The 83 right-side slots grow the buffer to 666 without moving it.
            centralAdapterPosition += inserted
        }

        // Both sides start one slot from the centre and space the ads so that, counting plain
        // photos only, 4 photos lie between the centre and the first ad and 5 between later ads.
        if (ad != null) {
            // ads to the left of the center
            var newCentralPosition = centralAdapterPosition
            var rangeEnd = centralAdapterPosition
            // Going leftward keeps the lower indices stable. Each insertion shifts the centre and
            // everything above it by one.
            currentPosition = centralAdapterPosition - 4
            while (currentPosition >= 0) {
                // Each extra slot crossed since the previous step moves the ad further left, so
                // the extra slots do not take up photo spacing.
                val add = (currentPosition..rangeEnd)
                    .count { index ->
                        index >= 0 && bufferPositions[index] == ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION
                    }
                val adPosition = currentPosition - add
                if (adPosition >= 0) {
                    // No ad is placed on an extra slot or right after one. When this skips, the
                    // walk still moves on by 5.
                    if (bufferPositions.getOrNull(adPosition) != ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION) {
                        if (bufferPositions.getOrNull(adPosition - 1) != ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION) {
                            bufferPositions.add(adPosition, ADAPTER_POSITION_BELONGS_TO_AD)
                            // Only left-side ads shift the centre. Right-side ads are inserted
                            // above it.
                            newCentralPosition += 1
                        }
                    }
                }
                rangeEnd = currentPosition
                currentPosition = adPosition - 5
            }

            // ads to the right of the center
            var rangeStart = newCentralPosition
            // This side works on the buffer as already grown. Its size is read again on every step
            // because each ad makes it longer.
            currentPosition = newCentralPosition + 5
            while (currentPosition < bufferPositions.size) {
                // This counts the extra slots between the previous step and this one, and pushes
                // the ad right by that many.
                val add = ((rangeStart..currentPosition)
                    .count { index ->
                        index < bufferPositions.size
                                && bufferPositions[index] == ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION
                    })
                val adPosition = currentPosition + add
                if (adPosition < bufferPositions.size) {
                    if (bufferPositions.getOrNull(adPosition) != ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION) {
                        // An ad is skipped if either of its neighbours would be an extra slot.
                        if (bufferPositions.getOrNull(adPosition + 1) != ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION
                            && bufferPositions.getOrNull(adPosition - 1) != ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION
                        ) {
                            bufferPositions.add(adPosition, ADAPTER_POSITION_BELONGS_TO_AD)
                        }
                    }
                }
                rangeStart = currentPosition
                // The step is 6, not 5, because the inserted ad now occupies adPosition.
                currentPosition = adPosition + 6
            }
            centralAdapterPosition = newCentralPosition
        }
        // Only ad entries and extra-slot entries become markers. Repeats and plain entries read
        // back as plain photos.
        bufferPositions.onEachIndexed { index, item ->
            when (item) {
                ADAPTER_POSITION_BELONGS_TO_AD -> {
                    markers.putMarker(index, ADAPTER_MARKER_BELONGS_TO_AD)
                }
                ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION -> {
                    markers.putMarker(index, ADAPTER_MARKER_BELONGS_TO_IDX_PHOTO_POSITION)
                }
            }
        }
        // From here itemCount covers the inserted slots too. It is 500 plus all the extra slots
        // and ads.
        centerPosition = centralAdapterPosition
        itemCount = bufferPositions.size
        bufferPositions.clear()
    }

    /**
     * SparseIntArray returns 0 for a missing key from get, so presence is checked by index.
     */
    private fun SparseIntArray.containsKey(key: Int): Boolean {
        return indexOfKey(key) >= 0
    }

    /**
     * The keys come in ascending order, since SparseIntArray keeps its keys sorted. The iterator
     * reads the live array, so the array must not change while it is being iterated.
     */
    private fun SparseIntArray.keyIterator(): IntIterator {
        return object : IntIterator() {
            var position = 0
            override fun hasNext() = position < this@keyIterator.size()
            override fun nextInt() = keyAt(position++)
        }
    }

    /**
     * This is public only as an extension visible inside the class, and it overwrites any marker
     * already at that key.
     */
    fun SparseIntArray.putMarker(key: Int, value: Int) {
        put(key, value)
    }

    companion object {
        /**
         * These are buffer codes used only while buildLayout runs. PP1 marks repeats of the centre
         * photo and has no matching marker.
         */
        private const val ADAPTER_POSITION_BELONGS_TO_NOTHING: Byte = -1
        private const val ADAPTER_POSITION_BELONGS_TO_IDX_PP1: Byte = 1
        private const val ADAPTER_POSITION_BELONGS_TO_IDX_PHOTO_POSITION: Byte = 2
        private const val ADAPTER_POSITION_BELONGS_TO_AD: Byte = 3

        /**
         * These are the stored marker codes. Zero is also what getMarker returns for an unstored
         * position.
         */
        private const val ADAPTER_MARKER_BELONGS_TO_NOTHING: Int = 0
        private const val ADAPTER_MARKER_BELONGS_TO_AD: Int = 1
        private const val ADAPTER_MARKER_BELONGS_TO_IDX_PHOTO_POSITION: Int = 2

        /**
         * Maps [oldPosition] of [oldDataHolder] to the matching position in [newDataHolder].
         */
        fun mapOldPositionToNew(
            oldPosition: Int,
            oldDataHolder: PhotosDataHolder,
            newDataHolder: PhotosDataHolder
        ): Int {
            // The old marker decides the strategy. An ad follows its nearest photo, an extra slot
            // goes to the first extra slot right of the new centre, and a photo is looked up by id
            // with fallbacks.
            val oldMarker = oldDataHolder.getMarker(oldPosition)
            newDataHolder.getMarker(oldPosition)
            return when (oldMarker) {
                ADAPTER_MARKER_BELONGS_TO_AD -> {
                    // take the nearest photo around the ad, checking the left side first
                    var left = oldPosition - 1
                    var right = oldPosition + 1
                    var foundOnLeft = true
                    var oldPhoto: PhotoviewerPhoto? = null
                    // At each step one position is checked on each side, left first. Marked
                    // positions are stepped over until a plain position is found or both sides run
                    // out.
                    while (left >= 0 || right < oldDataHolder.itemCount) {
                        if (left >= 0) {
                            if (oldDataHolder.getMarker(left) == ADAPTER_MARKER_BELONGS_TO_NOTHING) {
                                oldPhoto = oldDataHolder.getPhoto(left)
                                break
                            }
                            left--
                        }
                        if (right < oldDataHolder.itemCount) {
                            if (oldDataHolder.getMarker(right) == ADAPTER_MARKER_BELONGS_TO_NOTHING) {
                                oldPhoto = oldDataHolder.getPhoto(right)
                                foundOnLeft = false
                                break
                            }
                            right++
                        }
                    }
                    // This happens only when the old holder has no photos, so no neighbour maps to
                    // a photo.
                    if (oldPhoto == null) {
                        return newDataHolder.centerPosition
                    }
                    val currentIndex = findNewPositionOfPhoto(oldDataHolder, newDataHolder, oldPhoto)
                    // if we still have an ad - keep on the ad beside that photo
                    if (newDataHolder.ad != null) {
                        // The ad is kept on the same side of the photo it had before, and only if
                        // the new holder really has an ad marker there. Otherwise the photo's
                        // position is used.
                        val adPosition = if (foundOnLeft) {
                            currentIndex + 1
                        } else {
                            currentIndex - 1
                        }
                        if (adPosition in 0 until newDataHolder.itemCount
                            && newDataHolder.getMarker(adPosition) == ADAPTER_MARKER_BELONGS_TO_AD
                        ) {
                            return adPosition
                        }
                    }
                    currentIndex
                }
                ADAPTER_MARKER_BELONGS_TO_IDX_PHOTO_POSITION -> {
                    // Old positions are ignored here, so every extra slot maps to the first extra
                    // slot right of the new centre. If there is none, it maps to the new centre.
                    for (i in newDataHolder.centerPosition + 1 until newDataHolder.itemCount) {
                        if (newDataHolder.getMarker(i) == ADAPTER_MARKER_BELONGS_TO_IDX_PHOTO_POSITION) {
                            return i
                        }
                    }
                    newDataHolder.centerPosition
                }
                else -> {
                    // A null photo means the old holder was empty. In that case the new centre is
                    // used.
                    val oldPhoto = oldDataHolder.getPhoto(oldPosition) ?: return newDataHolder.centerPosition
                    findNewPositionOfPhoto(oldDataHolder, newDataHolder, oldPhoto)
                }
            }
        }

        /**
         * try find position of [oldPhoto] in [newHolder],
         * if no, try:
         * - previous photos before [oldPhoto]
         * - next photos after [oldPhoto]
         * - take the center
         */
        private fun findNewPositionOfPhoto(
            oldHolder: PhotosDataHolder,
            newHolder: PhotosDataHolder,
            oldPhoto: PhotoviewerPhoto
        ): Int {
            // Each lookup scans outward from the new centre and returns the nearest matching
            // position, not a specific repeat.
            var currentIndex = newHolder.findPositionByPhotoId(oldPhoto.id)
            if (currentIndex != null) {
                return currentIndex
            }
            // If the photo is not in the old list, this index is -1. The backward loop is then
            // empty, and the forward loop tries every old photo from index 0.
            val oldPhotoIndex = oldHolder.indexOfPhoto(oldPhoto)
            // try to find previous
            for (i in (oldPhotoIndex - 1) downTo 0) {
                val id = oldHolder.photos[i].id
                currentIndex = newHolder.findPositionByPhotoId(id)
                if (currentIndex != null) {
                    return currentIndex
                }
            }
            // try to find next
            for (i in oldPhotoIndex + 1 until oldHolder.photos.size) {
                val id = oldHolder.photos[i].id
                currentIndex = newHolder.findPositionByPhotoId(id)
                if (currentIndex != null) {
                    return currentIndex
                }
            }
            return newHolder.centerPosition
        }
    }
}
