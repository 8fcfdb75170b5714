/*
 * Picks one URL from a list of sized photos by ranking their sizes.
 */
package ru.lorrevio.client.v2.view.support.utility

class PhotoUtils {
    companion object {
        /**
         * Maps each size to its rank: X_HUGE 0, HUGE 1, LARGE 2, MEDIUM 3. A lower rank sorts
         * first and wins.
         */
        private val sizePriority = listOf(
                ImageSize.X_HUGE,
                ImageSize.HUGE,
                ImageSize.LARGE,
                ImageSize.MEDIUM
        ).mapIndexed { index, imageSize -> imageSize to index }.toMap()

        fun pickPhoto(photos: List<PhotoUrl>): String? {
            if (photos.isEmpty()) {
                return null
            }

            return photos.sortedBy { sizePriority[it.size] }.first().url
        }
    }
}
