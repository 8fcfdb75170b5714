/*
 * Lays out a profile name, an optional age and a row of clickable indicators across at most
 * maxLines rows, trimming the name with an ellipsis when space runs short. Setting options (or a
 * layout direction change) rebuilds the Word pieces and one Line per allowed row, then requests
 * layout. onMeasure measures every Word against the width it is given, fills the Lines in order,
 * and joins the non-empty ones into the text before the default measurement runs. Each Word keeps
 * a placed flag that is cleared on every measure pass, so it lands on only one Line per pass.
 */
package ru.lorrevio.client.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.view.profile.indicator.ProfileIndicatorFactory
import ru.lorrevio.client.v2.view.profile.indicator.ProfileIndicatorType

class NameAgeIndicatorsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {

        @JvmStatic
        val EMPTY_FUNCTION: () -> Unit = {}
    }

    /**
     * Each assignment goes through updateOptions, which rebuilds only when the new value differs
     * by data-class equality.
     */
    var options: Options? = null
        set(value) {
            field = value
            updateOptions()
        }

    /**
     * Options the current words were built from; while null, onMeasure falls back to the default
     * text measurement.
     */
    private var boundOptions: Options? = null

    private val indicatorFactory: ProfileIndicatorFactory = ProfileIndicatorFactory()

    // Directional mark placed before the age, switched with the layout direction
    private var ddMark = "\u200f"

    /**
     * onLayout compares against the shared EMPTY_FUNCTION by equality, so only a listener other
     * than that default turns on link clicks.
     */
    var onIndicatorClickListener: () -> Unit = EMPTY_FUNCTION

    private var words = emptyList<Word>()

    private var lines = emptyList<Line>()

    private var commaWord: Word = Word.getEmpty()

    private var ageWord: Word = Word.getEmpty()

    private var indicatorsWord: Word = Word.getEmpty()

    private val builder = SpannableStringBuilder()

    /**
     * Zero or a negative age gives an empty string; for example, 25 becomes the direction mark
     * followed by "25".
     */
    private fun formatAge(options: Options) = if (options.age > 0) {
        ddMark + options.age
    } else ""

    private fun buildIndicators(options: Options) =
        indicatorFactory.buildIndicatorText(
            context,
            options.indicatorTypes,
            ::performIndicatorClick,
            textDirection == View.TEXT_DIRECTION_RTL,
            options.showBackground
        )

    fun performIndicatorClick() {
        onIndicatorClickListener()
    }

    private fun prepareWords() {
        val options = options ?: return
        // When maxLines was never limited it is still Int.MAX_VALUE, so layout uses a single row.
        val lines = if (maxLines == Int.MAX_VALUE) {
            logDebug("You should set maxLines parameter!")
            1
        } else {
            maxLines
        }
        // Splitting on single spaces means doubled spaces yield empty words; every word but the
        // last keeps a trailing space, so "Anna Maria" gives "Anna " and "Maria".
        val newWordsList = options.name.split(" ").mapIndexed { i, s ->
            Word(
                text = s,
                delimiter = if (i == options.name.split(" ").lastIndex) "" else " "
            )
        }
        words = newWordsList
        // Only the final Line is flagged as last; it is the one that reserves space for the comma,
        // age and indicators.
        this.lines = (0..lines - 1).map { Line(it == lines - 1) }

        if (options.age > 0) {
            commaWord = Word(
                text = ",",
                delimiter = " "
            )
            ageWord = Word(text = formatAge(options))
        } else {
            commaWord = Word.getEmpty()
            ageWord = Word.getEmpty()
        }

        // The indicator text depends on textDirection at this moment, which is why a direction
        // change rebuilds the words.
        indicatorsWord = Word(text = buildIndicators(options))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (onIndicatorClickListener != EMPTY_FUNCTION) {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textPaint = this.paint ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val options = this.boundOptions ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Only the spec's size is read, whatever its mode.
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val iconSize = if (options.showBackground) {
            resources.getDimension(R.dimen.profile_indicator_size_background)
        } else {
            resources.getDimension(R.dimen.profile_indicator_size)
        }
        val whiteSpaceWidth = textPaint.measureText(" ")
        val ellipsisWidth = textPaint.measureText("W …")
        // The text width is adjusted by iconSize minus one space width for each indicator type;
        // with text 15, icon 24, space 5 and three types this gives 15 + 3 × 19 = 72.
        val indicatorsWidth =
            textPaint.measureText(indicatorsWord.text.toString()) + (iconSize - whiteSpaceWidth) * options.indicatorTypes.size
        commaWord.measure(textPaint)
        ageWord.measure(textPaint)
        indicatorsWord.measure(textPaint, indicatorsWidth)
        // Resetting the lines and re-measuring the words clears the placed flags and widths left
        // over from the previous pass.
        lines.forEach {
            it.reset(textPaint, availableWidth)
        }
        words.forEach { it.measure(textPaint) }
        builder.clear()

        // Fill lines with name words; the last line reserves space for comma, age and indicators
        var lastAddedWordIndex = 0
        val lastWordIndex = words.lastIndex
        for (line in lines) {
            // Placing the trailing words first lowers the last line's remaining width, so name
            // words fill only what is left; the addTrailingWord calls below then skip them as
            // already placed.
            if (line.isLastLine) {
                line.addTrailingWord(commaWord)
                line.addTrailingWord(ageWord)
                line.addTrailingWord(indicatorsWord)
            }
            var currentWordIndex = lastAddedWordIndex
            while (currentWordIndex <= lastWordIndex) {
                val word = words[currentWordIndex]
                // A line stops taking words once less than the width of "W …" remains; words of
                // three or more characters, and any word on the last line, go in even when too
                // wide and are cut later by buildText.
                if (line.hasRoomFor(ellipsisWidth) && line.tryAddWord(word, word.isLongText || line.isLastLine)) {
                    lastAddedWordIndex = currentWordIndex + 1
                } else {
                    break
                }
                currentWordIndex += 1
            }

            // Once every name word is placed, the comma always follows, but the age and indicators
            // go in only if they fit; otherwise they stay unplaced for a later line.
            if (lastAddedWordIndex == words.size) {
                line.addTrailingWord(commaWord)
                if (line.hasRoomFor(ageWord.width)) {
                    line.addTrailingWord(ageWord)
                }
                if (line.hasRoomFor(indicatorsWord.width)) {
                    line.addTrailingWord(indicatorsWord)
                }
            }
        }

        // Empty lines are dropped, so the text can have fewer rows than maxLines.
        lines.filter { !it.isEmpty }.joinTo(builder, "\n") { it.buildText() }
        // The text is replaced before super.onMeasure, so the default measurement sees the new
        // layout.
        text = builder

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The direction mark, text direction and direction-dependent indicators are all refreshed;
     * rebuilding is skipped until options have been bound.
     */
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            ddMark = "\u200f"
            if (textDirection != View.TEXT_DIRECTION_RTL) {
                textDirection = View.TEXT_DIRECTION_RTL
            }
        } else {
            ddMark = "\u200e"
            if (textDirection != View.TEXT_DIRECTION_LTR) {
                textDirection = View.TEXT_DIRECTION_LTR
            }
        }
        if (boundOptions != null) {
            prepareWords()
            requestLayout()
        }
    }

    private fun updateOptions() {
        val options = options
        if (boundOptions == options) return
        this.boundOptions = options
        prepareWords()
        requestLayout()
    }

    /**
     * One row of layout: name words that may be ellipsized, plus trailing words that are appended
     * whole.
     */
    class Line(
        val isLastLine: Boolean
    ) {

        private var paint: TextPaint? = null

        private var spaceWidth = 0f
        private var lineWidth = 0f
        /**
         * Starts at zero; reset sets the real width before each pass.
         */
        private var remainingWidth = lineWidth
        private val words = ArrayList<Word>()
        private val trailingWords = ArrayList<Word>()

        val isEmpty: Boolean get() = words.isEmpty() && trailingWords.isEmpty()

        fun addWord(word: Word) {
            if (word.isPlaced) return
            words.add(word)
            remainingWidth -= word.width
            word.markPlaced()
        }

        fun addTrailingWord(word: Word) {
            if (word.isPlaced) return
            trailingWords.add(word)
            remainingWidth -= word.width
            word.markPlaced()
        }

        fun hasRoomFor(value: Float): Boolean {
            return remainingWidth >= value
        }

        fun tryAddWord(word: Word, shouldPlaceAnyway: Boolean): Boolean {
            // With shouldPlaceAnyway set, the word is added even when remainingWidth goes
            // negative.
            val shouldPlace = word.width <= remainingWidth || shouldPlaceAnyway
            if (shouldPlace) {
                addWord(word)
            }
            return shouldPlace
        }

        private fun joinWords(words: List<Word>): CharSequence {
            return words.joinTo(buffer = SpannableStringBuilder(), separator = "") {
                TextUtils.concat(it.text, it.delimiter)
            }
        }

        /**
         * The name part is cut to the line width minus the trailing width minus half a space; with
         * width 200, trailing 80 and a half-space of 3, the name gets 117.
         */
        fun buildText(): CharSequence {
            // Trimming drops the space delimiter that the last name word on the line carries.
            val group1 = joinWords(words).trim()
            val group2 = joinWords(trailingWords)
            val group2Width = trailingWords.map { it.width }.sum()
            return TextUtils.concat(
                TextUtils.ellipsize(
                    group1,
                    paint, lineWidth - group2Width - spaceWidth, TextUtils.TruncateAt.END
                ),
                group2
            )
        }

        fun reset(newPaint: TextPaint, newLineWidth: Float) {
            words.clear()
            trailingWords.clear()
            lineWidth = newLineWidth
            remainingWidth = lineWidth
            paint = newPaint
            spaceWidth = newPaint.measureText(" ") / 2
        }
    }

    class Word(
        val text: CharSequence,
        val delimiter: String = ""
    ) {
        private var measuredWidth: Float? = null

        private var placed = false

        companion object {
            /**
             * A single shared instance that is measured and marked placed like any other word; its
             * width stays zero because its text and delimiter are empty.
             */
            private val EMPTY = Word("")
            fun getEmpty() = EMPTY
        }

        private var textWidth: Float = 0f
        private var delimiterWidth: Float = 0f

        val width: Float get() = textWidth + delimiterWidth
        val isPlaced: Boolean get() = placed
        val isLongText: Boolean
            get() {
                return this.text.length >= 3
            }

        fun markPlaced() {
            placed = true
        }

        /**
         * A given width replaces the measured text width; the delimiter is still measured and the
         * placed flag is cleared for the new pass.
         */
        fun measure(textPaint: TextPaint, measuredWidth: Float? = null) {
            this.measuredWidth = measuredWidth
            this.textWidth = measuredWidth ?: textPaint.measureText(text.toString())
            this.delimiterWidth = if (delimiter.isNotEmpty()) textPaint.measureText(delimiter) else 0f
            placed = false
        }
    }

    /**
     * Data-class equality lets updateOptions skip rebuilding when an equal value is assigned
     * again.
     */
    data class Options @JvmOverloads constructor(
        val name: String,
        val age: Int,
        val indicatorTypes: List<ProfileIndicatorType>,
        val showBackground: Boolean = false
    )
}
