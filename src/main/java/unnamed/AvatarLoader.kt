package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon

/**
 * Photo and counter helpers of the stream views.
 */
object AvatarLoader {

    /** Loads the photo's small picture; without a photo the placeholder of [gender] is shown. */
    @JvmStatic
    fun loadPhoto(context: Context, view: PhotoIcon, photo: IPhoto?, gender: Gender?) {
        val url = photo?.smallPhotoUrl
        view.options = if (!url.isNullOrEmpty()) {
            PhotoIcon.Options(imageUrl = url)
        } else {
            PhotoIcon.Options(imageIcon = ContextCompat.getDrawable(context, placeholder(gender)))
        }
    }

    /** A counter as it is shown on the stream screens: 999, 1.2K, 3.4M. */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count < 1_000 -> count.toString()
        count < 1_000_000 -> String.format("%.1fK", count / 1_000f)
        else -> String.format("%.1fM", count / 1_000_000f)
    }

    private fun placeholder(gender: Gender?): Int = when (gender) {
        Gender.MALE -> R.drawable.ic_no_photo_man_round_background
        Gender.FEMALE -> R.drawable.ic_no_photo_woman_round_background
        else -> R.drawable.profile_anonim_big
    }
}
