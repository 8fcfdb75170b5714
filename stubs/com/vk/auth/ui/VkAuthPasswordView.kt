// Stand-in for VK's VkAuthPasswordView (the sign-in kit's password field; no registry serves it): a frame around
// the password's EditText (the one in its layout, or a new one), with a button that shows or hides the password
// and tells its listeners.
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton

class VkAuthPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var editTextView: EditText? = null
    private var defaultBackground: Drawable? = null
    private val transformationListeners = ArrayList<(Boolean) -> Unit>()
    private var transformationEnabled = true

    private val editText: EditText
        get() = editTextView ?: findEditText()

    private val toggleButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_view)
        setBackgroundColor(0)
        setOnClickListener {
            setPasswordTransformationEnabled(!transformationEnabled)
            transformationListeners.forEach { it(transformationEnabled) }
        }
    }

    val password: String
        get() = editText.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        findEditText()
    }

    private fun findEditText(): EditText {
        val found = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()
            ?: EditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        editTextView = found
        defaultBackground = found.background
        found.transformationMethod = PasswordTransformationMethod.getInstance()
        addView(toggleButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        return found
    }

    /** The field's background; null gives back the one it had. */
    fun setPasswordBackgroundId(backgroundId: Int?) {
        if (backgroundId == null) editText.background = defaultBackground else editText.setBackgroundResource(backgroundId)
    }

    /** Runs [listener] on the keyboard's done action, first hiding the keyboard when [hideKeyboard]. */
    fun setActionClickListener(listener: () -> Unit, hideKeyboard: Boolean) {
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            if (hideKeyboard) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
            }
            listener()
            true
        }
    }

    /** Hides the password when [enabled], shows it otherwise; the listeners are not told. */
    fun setPasswordTransformationEnabled(enabled: Boolean) {
        transformationEnabled = enabled
        val selection = editText.selectionEnd
        editText.transformationMethod = if (enabled) PasswordTransformationMethod.getInstance() else null
        if (selection >= 0) editText.setSelection(selection)
    }

    fun addPasswordTransformationListener(listener: (Boolean) -> Unit) {
        transformationListeners.add(listener)
    }

    fun removePasswordTransformationListener(listener: (Boolean) -> Unit) {
        transformationListeners.remove(listener)
    }
}
