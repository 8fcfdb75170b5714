/*
 * Collects a verification code from a horizontal row of single-digit input cells and mirrors the
 * joined code into a hidden TextView, so callers can watch it through TextWatchers or an
 * Observable. Each cell reports its edits back through onDigitChanged. That method updates the
 * stored code, moves focus to the neighbouring cell, rewrites the hidden text and clears any error
 * being shown. showError, setIsEnabled and setText reach only the cell holders that are currently
 * laid out. No cells exist until setDigitsNumber is called, because the adapter starts with a
 * count of zero.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.graphics.Rect
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setGone
import unnamed.CodeInputListener
import unnamed.ContextThemeHelper
import unnamed.DigitViewHolder
import unnamed.R
import unnamed.TextChangeEvent
import unnamed.TextViewEvents

/**
 * Группа ЭдитТекстов для проверки кода на совпадение
 */
internal open class VkCheckEditText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr, defStyleAttr), CodeInputListener {
    /**
     * The constant sets only the starting capacity. Each character's index matches the position of
     * its cell.
     */
    private val code = StringBuilder(CODE_DIGITS_NUMBER)
    private val recycler: RecyclerView
    private val errorView: TextView
    /**
     * Kept gone, so it takes up no space in the layout. text, textChanges and the added watchers
     * all read from this view.
     */
    private val codeText: TextView
    private var adapter: VkCheckEditTextAdapter
    /**
     * Set by showError and cleared by the next digit edit, so an error disappears as soon as the
     * user types.
     */
    private var hasError: Boolean = false

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.vk_auth_check_edit_text_view, this, true)
        codeText = TextView(context).apply {
            setGone()
            (root as ViewGroup).addView(this)
        }
        recycler = root.findViewById(R.id.recycler)
        // Focus position 0 means the first cell asks for focus when it is bound.
        adapter = VkCheckEditTextAdapter(this, 0)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        errorView = root.findViewById(R.id.edit_text_error)
        orientation = VERTICAL
    }

    /**
     * Сообщает о том, что в ячейку ввода кода вбита/стёрта какая-то цифра
     */
    override fun onDigitChanged(digit: String, position: Int) {
        var newPosition = position
        if (digit.isEmpty()) {
            // An emptied cell removes its character and moves focus back one cell. For example,
            // clearing cell 2 of "123" leaves "12" and focuses cell 1.
            code.deleteCharAt(newPosition)
            newPosition--
        } else {
            // Inserting at the cell's index appends when the cells are filled in order. For
            // example, typing "3" in cell 2 of "12" gives "123" and focuses cell 3.
            code.replace(newPosition, newPosition, digit)
            newPosition++
        }
        // focusDigit ignores out-of-range positions, so clearing cell 0 (which gives -1) moves
        // focus nowhere.
        focusDigit(newPosition)
        // Setting the text notifies the attached TextWatchers and the textChanges subscribers.
        codeText.text = code.toString()
        if (hasError) {
            hasError = false
            errorView.setGone()
            getDigitViewHolders().forEach {
                it?.setErrorState(hasError)
            }
        }
    }

    /**
     * Добавляет TextWatcher на скрытую вью хранения кода
     */
    fun addTextWatcher(watcher: TextWatcher) {
        codeText.addTextChangedListener(watcher)
    }

    /**
     * Удаляет TextWatcher со скрытой вью хранения кода
     */
    fun removeTextWatcher(watcher: TextWatcher) {
        codeText.removeTextChangedListener(watcher)
    }

    /**
     * Возвращает все ячейки ввода кода
     */
    private fun getDigitViewHolders(): ArrayList<DigitViewHolder?> {
        val list = ArrayList<DigitViewHolder?>()
        // findViewHolderForAdapterPosition returns null for positions that have no laid-out
        // holder, so the list can hold nulls and callers use safe calls.
        for (i in 0..adapter.itemCount) {
            list.add(recycler.findViewHolderForAdapterPosition(i) as? DigitViewHolder)
        }
        return list
    }

    /**
     * Фокусируется на поле ввода цифры
     */
    fun focusDigit(position: Int) {
        // Cells that are not currently laid out have no holder, so they cannot take focus.
        if (position >= 0 && position <= adapter.itemCount) {
            (recycler.findViewHolderForAdapterPosition(position) as? DigitViewHolder)?.requestCodeFocus()
        }
    }

    /**
     * Устанавливает число символов кода
     */
    fun setDigitsNumber(number: Int) {
        // Rebuilds the cells but leaves the stored code unchanged.
        adapter.setCount(number)
    }

    /**
     * Отображает текст ошибки
     */
    fun showError(error: String) {
        errorView.text = error
        errorView.makeVisible()
        hasError = true
        getDigitViewHolders().forEach {
            it?.setErrorState(hasError)
        }
    }

    /**
     * Доступно ли поле редактирования
     */
    fun setIsEnabled(enabled: Boolean) {
        getDigitViewHolders().forEach {
            it?.setEnabled(enabled)
        }
    }

     val text
        get() = codeText.text.toString()

     val textChanges: Observable<TextChangeEvent>
        get() = TextViewEvents.textChanges(codeText)

     /**
      * Always 0, whatever cell has focus.
      */
     val selection
        get() = 0

     fun setText(code: String) {
        // Each bound cell gets the character at its own index. The string must therefore have a
        // character for every bound cell index.
        getDigitViewHolders().forEachIndexed { index, digitViewHolder ->
            digitViewHolder?.setDigitText(code[index].toString())
        }
        // Replaces the whole stored code with the given string once the cells are set.
        this.code.replace(0, this.code.length, code)
        codeText.text = this.code.toString()
    }

     fun setSelection(codeDigitPosition: Int) {
        focusDigit(codeDigitPosition)
    }

    /**
     * Any focus request into this view goes to the first cell, and returning true reports that
     * focus was taken.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        focusDigit(0)
        return true
    }

    companion object {
        private const val CODE_DIGITS_NUMBER = 6
    }
}
