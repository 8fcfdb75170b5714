/*
 * Lays out a list of phrase strings into at most maxLines rows of stringWidth pixels and returns
 * them as styled text joined by newlines. build() wraps the phrases in a Sentence of Phrases of
 * Words, and their finish flags record what has been placed. addNode walks that tree depth-first
 * and hands each unfinished word to the current Line. The Line decides whether the word fits, must
 * be ellipsized, or must move to the next row. On the last row, space is reserved for a counter
 * word built from the template and the number of phrases not yet placed, and placing it finishes
 * the whole sentence.
 */
package ru.lorrevio.client.ui.widget

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.max

/**
 * Lines are created only in init and build() never clears them, so words placed by one build()
 * stay in the lines for any later call.
 */
class FlexStringBuilder(
    private val maxLines: Int,
    private val stringWidth: Int,
    private val defaultPaint: TextPaint
) {

    companion object {}

    /**
     * By default, phrases are joined with a comma and space, and words are split and joined by a
     * single space.
     */
    private var phraseSeparator = ", "
    private var wordSeparator = " "
    /**
     * Format string for the counter word; it receives the pending-phrase count as a string, so it
     * needs a %s placeholder.
     */
    private var template = "%s"
    /**
     * sentencePaint styles the phrase words and wordPaint only the spaces between them; phrase
     * separators and the counter use defaultPaint.
     */
    private var sentencePaint: TextPaint = defaultPaint
    private var wordPaint: TextPaint = defaultPaint

    private val lines: MutableList<Line> = mutableListOf()
    /**
     * Index of the row receiving words; it is -1 when there are no rows, and it may run past the
     * last index, after which nothing is placed.
     */
    private var currentLine = -1
    /**
     * Raw phrase texts; each becomes a PhraseImpl only when build() runs.
     */
    private val phraseStrings: MutableList<String> = mutableListOf()

    init {
        initLines(maxLines, stringWidth.toFloat())
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate phrases in order.
     */
    fun addPhrases(strings: List<String>) = apply {
        phraseStrings += strings
    }

    /**
     * After a refusal, the word is retried on the next row, which is still empty, and an empty row
     * always accepts it (ellipsized if needed). Once currentLine is out of range, getOrNull
     * returns null, the comparison with false fails, and nothing is placed.
     */
    private fun addWord(word: Word) {
        if (lines.getOrNull(currentLine)?.tryAddWord(word) == false) {
            currentLine++
            lines.getOrNull(currentLine)?.tryAddWord(word)
        }
    }

    fun build(): CharSequence {
        // Builds the tree from the collected phrases and pushes every word into the rows; with no
        // phrases the sentence counts as finished and the result is empty.
        addNode(
            SentenceImpl(
                separators = Separators(
                    sentence = Separator(template, defaultPaint),
                    phrase = Separator(phraseSeparator, defaultPaint),
                    word = Separator(wordSeparator, wordPaint)
                ),
                style = sentencePaint,
                phrasesStrings = phraseStrings
            )
        )
        return buildLines()
    }

    /**
     * Joins row texts with newlines and drops rows that received no words, so no blank rows
     * appear.
     */
    private fun buildLines(): CharSequence {
        val result = SpannableStringBuilder()
        var isFirst = true
        lines
            .map(Line::toSpannable)
            .filter { it.isNotEmpty() }
            .forEach {
                if (!isFirst) {
                    result.append("\n")
                }
                result.append(it)
                isFirst = false
            }
        return result
    }

    private fun initLines(linesCount: Int, lineWidth: Float) {
        lines.clear()
        for (i in 0 until linesCount) {
            // Only the final row is flagged lastLine, so only it reserves counter space and
            // finishes the sentence.
            lines.add(Line(i == linesCount - 1, defaultPaint, lineWidth))
        }

        currentLine = if (linesCount > 0) 0 else -1
    }

    fun setTemplate(template: String) = apply {
        this.template = template
    }

    /**
     * Depth-first walk in phrase and word order; finished blocks are skipped, which is how
     * finish() on a phrase or the sentence drops its remaining words.
     */
    private fun addNode(root: Block) {
        if (root.isFinished) {
            return
        }

        when (root) {
            is Sentence -> {
                root.phrases.forEach(::addNode)
            }
            is Phrase -> {
                root.words.forEach(::addNode)
            }
            is Word -> addWord(root)
        }
    }

    fun setSentencePaint(paint: TextPaint) = apply {
        sentencePaint = paint
    }

    fun setWordPaint(paint: TextPaint) = apply {
        wordPaint = paint
    }

    /**
     * One row with a fixed pixel budget; usedWidth grows with each appended word plus its
     * separator and is never reduced.
     */
    class Line(
        private val lastLine: Boolean,
        private val paint: TextPaint,
        private val maxWidth: Float
    ) {
        /**
         * Clamped at zero, so an overfull row reports no room rather than a negative width.
         */
        private val availableWidth: Float
            get() = max(maxWidth - usedWidth, 0f)

        private var usedWidth: Float = 0f
        private val words: MutableList<Word> = mutableListOf()

        /**
         * Всегда пытается добавить слово и возвращает признак успешности этой операции
         * Последнее слово в последней строке формирует подсказку об оставшемся числе слов/фраз
         */
        fun tryAddWord(word: Word): Boolean {
            // The separator that follows the word is charged to the row as well.
            val wordWithSeparatorWidth = word.width + word.separator.measureWidth()
            val needRemaining = word.phrase.isLast && word.isLast
            val remainingFits = wordWithSeparatorWidth <= availableWidth
            // When the sentence's very last word fits, nothing will be pending after it, so no
            // counter space is reserved.
            val skipRemainingInfo = needRemaining && remainingFits

            // Built before the decision so its width can be reserved; its count includes the
            // current word's phrase, which is not finished yet.
            val constantWord = word.createCounterWord()

            val reservedWidth = if (lastLine && !skipRemainingInfo) {
                constantWord.width
            } else {
                0f
            }
            // Width left for the word itself. For example, with maxWidth 200, usedWidth 150 and a
            // counter measuring 20 on the last row, startX is 30, so a word plus separator of 35
            // does not fit.
            val startX = availableWidth - reservedWidth
            return when {
                wordWithSeparatorWidth > startX -> {
                    when {
                        // isFull() is true only for an empty row; here the row already holds
                        // words, so the word is refused and retried on the next row.
                        !isFull() -> {
                            // The last row has no successor, so the counter is appended and the
                            // sentence finished, and no further word is accepted anywhere.
                            if (lastLine) {
                                appendWord(constantWord)
                                word.phrase.sentence.finish()
                            }
                            false
                        }
                        else -> {
                            // An empty row must take something, so the word is cut with an
                            // ellipsis to startX and given an empty separator. Its phrase is then
                            // finished, so the rest of that phrase is skipped.
                            appendWord(word.ellipsizeWord(startX))
                            word.phrase.finish()
                            if (lastLine) {
                                appendWord(constantWord)
                                word.phrase.sentence.finish()
                            }
                            true
                        }
                    }
                }
                else -> {
                    appendWord(word)
                    true
                }
            }
        }

        /**
         * Inside this extension, paint is the word's own paint, which is used for measuring; the
         * row's paint is used only for the empty separator.
         */
        private fun Word.ellipsizeWord(availableWidth: Float) =
            TextUtils.ellipsize(text, paint, availableWidth, TextUtils.TruncateAt.END).toString()
                .let {
                    WordImpl(
                        phrase = phrase,
                        text = it,
                        isLast = isLast,
                        separator = Separator("", this@Line.paint),
                        style = paint
                    )
                }

        /**
         * Shows how many phrases are unfinished: 2 pending with template "%s" gives " 2", and with
         * none pending the text is empty and takes no width.
         */
        private fun Word.createCounterWord(): WordImpl {
            val remaining = phrase.sentence.countPending()
            val text = if (remaining == 0) {
                ""
            } else {
                " " + phrase.sentence.template.format(remaining.toString())
            }
            return WordImpl(
                phrase = phrase,
                text = text,
                isLast = true,
                separator = Separator("", paint),
                style = this@Line.paint,
                isAdditional = true
            )
        }

        /**
         * On the last row, the separator after the final real word is omitted before the counter;
         * other rows keep their trailing separators.
         */
        fun toSpannable(): CharSequence {
            val result = SpannableStringBuilder()
            val lastWord = words.lastOrNull { !it.isAdditional }

            words.forEach {
                result.append(it.toSpannable())
                // return@forEach ends only this iteration, so the counter word after it is still
                // appended.
                if (lastLine && it == lastWord) {
                    return@forEach
                }
                result.append(it.separator.toSpannable())
            }
            return result
        }

        /**
         * Marks the word finished as soon as it is placed, which feeds the isFinished checks of
         * its phrase and sentence.
         */
        private fun appendWord(word: Word) {
            words.add(word)
            usedWidth += word.width + word.separator.measureWidth()
            word.finish()
        }

        /**
         * True while usedWidth is zero, so zero-width words such as an empty counter leave it
         * true.
         */
        private fun isFull() = availableWidth == maxWidth
    }

    /**
     * Node of the Sentence, Phrase, Word tree; finish() cascades down to the words, and phrases
     * and sentences derive isFinished from them.
     */
    interface Block {
        val isLast: Boolean //последний ли это элемент в своем родителе
        val isFinished: Boolean //нельзя добавлять новые слова в заполненный блок
        fun finish()
    }

    interface Word : Block {
        val phrase: Phrase
        val text: String
        val paint: TextPaint
        val separator: Separator
        fun toSpannable(): CharSequence
        val width: Float
        val isAdditional: Boolean
    }

    private data class WordImpl(
        override val phrase: Phrase,
        override val text: String,
        override val isLast: Boolean,
        override val separator: Separator,
        private val style: TextPaint,
        override val isAdditional: Boolean = false
    ) : Word {
        override var isFinished: Boolean = false
            private set
        override val paint: TextPaint
            get() = style
        /**
         * Measured once on first use with the word's paint.
         */
        override val width: Float by lazy {
            paint.measureText(text)
        }

        override fun finish() {
            isFinished = true
        }

        /**
         * Wraps the whole text in a PaintSpan so it is drawn with the paint it was measured with.
         */
        override fun toSpannable(): CharSequence {
            val result = SpannableString(text)
            result.setSpan(PaintSpan(paint), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return result
        }
    }

    interface Phrase : Block {
        val words: List<Word>
        val sentence: Sentence
    }

    private data class PhraseImpl(
        override val sentence: Sentence,
        override val isLast: Boolean,
        private val text: String,
        private val separators: Separators,
        private val style: TextPaint
    ) : Phrase {
        /**
         * Splitting on the word separator keeps empty strings, so consecutive separators yield
         * empty words. Each word gets the word separator, the last one the phrase separator, or
         * nothing in the final phrase.
         */
        override val words: List<WordImpl> =
            text
                .split(separators.word.text)
                .let { strings ->
                    strings.mapIndexed { index, stringWord ->
                        val isLast = index == strings.lastIndex
                        WordImpl(
                            phrase = this,
                            text = stringWord,
                            isLast = isLast,
                            separator = separatorFor(isLast),
                            style = style
                        )
                    }
                }

        /**
         * True once every word is placed or the phrase was finished explicitly.
         */
        override val isFinished: Boolean
            get() = words.all { it.isFinished }

        override fun finish() {
            words.forEach(Word::finish)
        }

        private fun separatorFor(wordIsLast: Boolean): Separator =
            when {
                !wordIsLast -> separators.word
                !isLast -> separators.phrase //последнее слово во фразе не может быть последним во всем предложении, поэтому нет условия
                else -> Separator("", style)
            }
    }

    interface Sentence : Block {
        val phrases: List<Phrase>
        val template: String
        fun countPending(): Int
    }

    private data class SentenceImpl(
        private val separators: Separators,
        private val style: TextPaint,
        private val phrasesStrings: List<String>
    ) : Sentence {
        /**
         * Only the final phrase gets isLast, which drives both its separator choice and the check
         * that skips the counter.
         */
        override val phrases: List<Phrase> =
            mutableListOf<Phrase>().apply {
                clear()
                val lastPosition = phrasesStrings.size - 1
                phrasesStrings.forEachIndexed { index, phraseText ->
                    add(
                        PhraseImpl(
                            sentence = this@SentenceImpl,
                            isLast = index == lastPosition,
                            text = phraseText,
                            separators = separators,
                            style = style
                        )
                    )
                }
            }
        /**
         * The sentence separator's text carries the counter template and is never drawn as a
         * separator.
         */
        override val template: String = separators.sentence.text

        override fun finish() {
            phrases.forEach(Phrase::finish)
        }

        override val isFinished: Boolean
            get() = phrases.all { it.isFinished }

        override val isLast: Boolean = true

        /**
         * Counts phrases that still have at least one unplaced word.
         */
        override fun countPending(): Int {
            return phrases.count { !it.isFinished }
        }
    }

    /**
     * Text plus the paint it is both measured and drawn with.
     */
    class Separator(
        val text: String,
        private val style: TextPaint,
    ) {
        fun toSpannable(): CharSequence {
            val result = SpannableString(text)
            result.setSpan(PaintSpan(style), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return result
        }

        fun measureWidth(): Float = style.measureText(text)
    }

    private data class Separators(
        val sentence: Separator,
        val phrase: Separator,
        val word: Separator
    )

    /**
     * Copies its paint's attributes into the draw state via TextPaint.set; the widths used for
     * wrapping come from measureText on the same paints.
     */
    class PaintSpan(private val paint: TextPaint) : CharacterStyle(), UpdateAppearance {
        override fun updateDrawState(tp: TextPaint?) {
            // A null draw state is ignored.
            tp?.set(paint)
        }
    }

}
