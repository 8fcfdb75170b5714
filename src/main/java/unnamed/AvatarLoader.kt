package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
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

    /** Loads the photo's small picture as a round avatar, or the placeholder of [gender]. */
    @JvmStatic
    fun loadAvatar(activity: Activity, view: ImageView, photo: IPhoto?, gender: Gender?) {
        val url = photo?.smallPhotoUrl
        if (url.isNullOrEmpty()) {
            view.setImageResource(placeholder(gender))
        } else {
            Glide.with(activity).load(url).circleCrop().placeholder(placeholder(gender)).into(view)
        }
    }

    /** Whether there is no picture to load for the photo, as [loadAvatar] decides. */
    @JvmStatic
    fun isNoPhoto(photo: IPhoto?): Boolean = photo?.smallPhotoUrl.isNullOrEmpty()

    /** A duration in seconds as h:mm:ss, or m:ss under an hour. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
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
