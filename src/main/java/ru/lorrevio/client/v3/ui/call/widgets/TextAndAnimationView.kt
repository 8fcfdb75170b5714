/*
 * Compound view pairing a plain text view with a dot-animated text view. The attribute
 * constructors run init, which binds both children, applies text, hint, color, size and dot count
 * from XML, then starts the dots; later the color and size setters keep both children in step.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import ru.lorrevio.client.R

class TextAndAnimationView : LinearLayout {

    lateinit var animatedTextView: DotAnimatedTextView
    lateinit var textToShow: TextView

    /**
     * Only the attribute constructors call init, so with this one the two lateinit children stay
     * unbound until init is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    fun init(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.animated_dots_text_layout, this)
        textToShow = findViewById(R.id.text_to_show)
        animatedTextView = findViewById(R.id.progress_dots_txt)


        val styleables: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextAndAnimationView,
            0,
            0
        )

        try {


            // Values are read by position in the TextAndAnimationView styleable, so these indices
            // must match the order of its declared attributes.
            val text: CharSequence? = styleables.getText(1)
            val hint: CharSequence? = styleables.getText(3)
            val color: Int = styleables.getInt(2, 0)
            val textSize: Int = styleables.getDimensionPixelSize(4, 0)
            val dotsCount: Int = styleables.getInt(0, 0)

            text?.let {
                setText(it)
            }
            hint?.let {
                setTextHint(it)
            }
            // Zero doubles as the not-set default for color, size and dot count, so an explicit 0
            // in XML is ignored.
            if (color != 0) {
                setTextColor(color)
            }
            if (textSize != 0) {
                setTextSize(textSize)
            }

            if (dotsCount != 0) {
                animateDots(dotsCount)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            styleables.recycle()
        }
        animatedTextView.start()
    }

    fun animateDots(dotsCount: Int) {
        animatedTextView.setDotsCount(dotsCount)
    }

    fun setText(text: CharSequence) {
        textToShow.text = text
    }

    fun setTextColor(color: Int) {
        textToShow.setTextColor(color)
        animatedTextView.setTextColor(color)
    }

    fun setTextHint(textHint: CharSequence) {
        textToShow.hint = textHint
    }

    fun setTextSize(size: Int) {
        textToShow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        animatedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
