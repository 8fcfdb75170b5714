// Stand-in for the missing part of the edna chat center SDK: small views of the chat screen.
package edna.chatcenter.ui.visual.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.slider.LabelFormatter
import java.util.Locale

/** The download button of a file: start, in progress or done. */
class CircularProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var startDrawable: Drawable? = null
    private var inProgressDrawable: Drawable? = null
    private var completedDrawable: Drawable? = null

    /** Download progress, 0 to 100; the drawable follows it. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            setImageDrawable(
                when (field) {
                    0 -> startDrawable
                    100 -> completedDrawable
                    else -> inProgressDrawable
                },
            )
        }

    fun setStartDownloadDrawable(drawable: Drawable?) {
        startDrawable = drawable
        progress = progress
    }

    fun setInProgress(drawable: Drawable?) {
        inProgressDrawable = drawable
        progress = progress
    }

    fun setCompletedDrawable(drawable: Drawable?) {
        completedDrawable = drawable
        progress = progress
    }

    fun setBackgroundColorResId(colorRes: Int) {
        background?.setTint(ContextCompat.getColor(context, colorRes))
    }
}

/** The quoted message shown above a message's text. */
class QuoteHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)

/** Shows the slider's value (ms) as m:ss. */
class VoiceTimeLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String = value.toInt().formatAsDuration()
}

/** Milliseconds as m:ss. */
fun Int.formatAsDuration(): String {
    val seconds = this / 1000
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
