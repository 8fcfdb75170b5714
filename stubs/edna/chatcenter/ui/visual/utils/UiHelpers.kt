// Stand-in for the missing part of the edna chat center SDK: colour, toast, size and link helpers
// of the chat UI.
package edna.chatcenter.ui.visual.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.util.Patterns
import android.util.Size
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.regex.Pattern

object EdnaColors {
    fun setBackgroundColor(context: Context, view: View, colorRes: Int) {
        view.setBackgroundColor(if (colorRes == 0) 0 else ContextCompat.getColor(context, colorRes))
    }

    fun setDrawableColor(context: Context, drawable: Drawable?, colorRes: Int) {
        drawable ?: return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), ContextCompat.getColor(context, colorRes))
    }

    fun setTint(context: Context, view: android.widget.ImageView, colorRes: Int) {
        view.setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    fun setTextColor(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    fun getColorStateList(context: Context, enabledColor: Int, disabledColor: Int, pressedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            intArrayOf(
                ContextCompat.getColor(context, disabledColor),
                ContextCompat.getColor(context, pressedColor),
                ContextCompat.getColor(context, enabledColor),
            ),
        )
}

/** Short messages of the chat, shown as toasts. */
object Balloon {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

class ScreenSizeGetter {
    fun getScreenSize(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}

class ViewUtils {
    /** Puts the drawable [drawableRes] at [position] (0 start, 1 top, 2 end, 3 bottom) of [view]'s text. */
    fun setCompoundDrawablesWithIntrinsicBoundsCompat(view: TextView, drawableRes: Int, position: Int) {
        val drawable: Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(view.context, drawableRes)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable.takeIf { position == 0 },
            drawable.takeIf { position == 1 },
            drawable.takeIf { position == 2 },
            drawable.takeIf { position == 3 },
        )
    }
}

/** File helpers of the chat screen. */
class UiFileUtils {
    /** The file extension of a MediaRecorder output format. */
    fun mediaRecorderOutputFormatToTxtExtension(outputFormat: Int?): String = when (outputFormat) {
        MediaRecorder.OutputFormat.MPEG_4 -> "mp4"
        MediaRecorder.OutputFormat.THREE_GPP -> "3gp"
        MediaRecorder.OutputFormat.AAC_ADTS -> "aac"
        MediaRecorder.OutputFormat.AMR_NB -> "amr"
        MediaRecorder.OutputFormat.OGG -> "ogg"
        else -> "m4a"
    }
}

class UrlUtils {
    fun getWebUrl(): Pattern = Patterns.WEB_URL

    /** The first link in [text] with a scheme other than http(s), such as an app deep link. */
    fun extractDeepLink(text: String?): String? {
        text ?: return null
        return DEEP_LINK.matcher(text).takeIf { it.find() }?.group()?.takeUnless { it.startsWith("http") }
    }

    private companion object {
        val DEEP_LINK: Pattern = Pattern.compile("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")
    }
}
