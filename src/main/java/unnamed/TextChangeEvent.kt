package unnamed

import android.widget.TextView

/**
 * One text change of [view]: [count] characters from [start] replaced [before] old ones.
 */
data class TextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int,
)
