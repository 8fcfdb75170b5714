/*
 * An edit text that reports keyboard hints, the characters left under its length limit and each
 * new text to optional Kotlin callbacks. Each constructor installs the same touch, editor-action
 * and text watchers. A touch release signals true, and the Done action or a Back key release seen
 * before the IME signals false. The limit is read from the maxLength attribute, defaults to 80 and
 * is applied as a LengthFilter. Listeners can be set at any time because every callback reads the
 * fields only when it fires.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import ru.lorrevio.client.R

class KeyboardEventsEditText : AppCompatEditText {

    companion object {}

    /**
     * Called with true when the field is tapped and with false on Done or Back, so the value
     * follows these events rather than the keyboard's measured visibility.
     */
    private var keyboardListener: ((Boolean) -> Unit)? = null

    /**
     * Used both for the LengthFilter and for the remaining count. The single-argument constructor
     * never reads the attribute, so there it stays 80.
     */
    private var maxLength = 80

    /**
     * Receives the remaining count as a string, or an empty string when the field is empty.
     */
    private var charsLimitListener: ((String) -> Unit)? = null
    private var textChangedListener: ((String) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Returning false leaves the touch unconsumed, so normal focus and cursor handling still
        // run.
        setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                keyboardListener?.invoke(true)
            }
            false
        }

        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    keyboardListener?.invoke(false)
                }
            }
            // Returning false lets TextView's own handling of the editor action run as well.
            false
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // With maxLength 80 and 75 characters typed, the limit listener gets "5". Once the
            // field is cleared it gets "" instead of "80".
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val length = text?.length ?: 0
                if (length == 0) {
                    charsLimitListener?.invoke("")
                } else {
                    charsLimitListener?.invoke((maxLength - length).toString())
                }
                textChangedListener?.invoke(text.toString())
            }
        })
        // The filter below is built only after this read, so it uses the attribute value rather
        // than the default.
        maxLength = readMaxLengthAttr(attrs)

        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun readMaxLengthAttr(attrs: AttributeSet): Int {
        // The typed array is recycled once the value is read, and 80 is used when the attribute is
        // absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyboardEventsEditText)
        val maxLength = typedArray.getInt(R.styleable.KeyboardEventsEditText_maxLength, 80)
        typedArray.recycle()
        return maxLength
    }

    /**
     * Same setup as the three-argument constructor, used when the view is inflated from XML
     * without a style argument.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                keyboardListener?.invoke(true)
            }
            false
        }

        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    keyboardListener?.invoke(false)
                }
            }
            false
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val length = text?.length ?: 0
                if (length == 0) {
                    charsLimitListener?.invoke("")
                } else {
                    charsLimitListener?.invoke((maxLength - length).toString())
                }
                textChangedListener?.invoke(text.toString())
            }
        })
        maxLength = readMaxLengthAttr(attrs)

        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Instances created in code have no attributes, so the limit keeps the field default of 80.
     */
    constructor(context: Context) : super(context) {
        setOnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                keyboardListener?.invoke(true)
            }
            false
        }

        setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    keyboardListener?.invoke(false)
                }
            }
            false
        }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val length = text?.length ?: 0
                if (length == 0) {
                    charsLimitListener?.invoke("")
                } else {
                    charsLimitListener?.invoke((maxLength - length).toString())
                }
                textChangedListener?.invoke(text.toString())
            }
        })
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }


    fun setTextChangedListener(listener: ((String) -> Unit)?) {
        this.textChangedListener = listener
    }

    /**
     * Back is seen here before the IME handles it. Returning false lets the event continue to the
     * IME as usual.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardListener?.invoke(false)
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setCharsLimitListener(listener: ((String) -> Unit)?) {
        this.charsLimitListener = listener
    }

    /**
     * JvmName makes Java callers see this method as setOnKeyboardListener.
     */
    @JvmName("setOnKeyboardListener")
    fun setKeyboardListener(listener: ((Boolean) -> Unit)?) {
        this.keyboardListener = listener
    }
}
