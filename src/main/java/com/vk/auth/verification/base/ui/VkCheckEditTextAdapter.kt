package com.vk.auth.verification.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import unnamed.CodeInputListener
import unnamed.DigitViewHolder
import unnamed.R
import unnamed.TextWatcherBinder

/**
 * Адаптер для группы ЭдитТектовов
 */
internal class VkCheckEditTextAdapter(
    private val inputCallback: CodeInputListener,
    private val focusPosition: Int
) : RecyclerView.Adapter<VkCheckEditTextAdapter.VkCheckEditTextViewHolder>() {
    private var itemCount = 0

    override fun onBindViewHolder(holder: VkCheckEditTextViewHolder, position: Int) {
        // The text listener is attached only once per holder, so a holder that is re-bound reports
        // each change once.
        holder.bindFocus(focusPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VkCheckEditTextViewHolder {
        return VkCheckEditTextViewHolder(parent, inputCallback)
    }

    fun setCount(numberOfItems: Int) {
        itemCount = numberOfItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemCount

    /**
     * Вью холдер для хранения конкретного ЭдитТекста
     */
    class VkCheckEditTextViewHolder(parent: ViewGroup, private val inputCallback: CodeInputListener) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vk_auth_check_edit_text_input, parent, false)),
        DigitViewHolder {
        private val codeEditText = itemView.findViewById<EditText>(R.id.code_edit_text)
        private var textListenerAttached = false

        fun bindFocus(requestFocus: Boolean) {
            if (requestFocus) {
                requestCodeFocus()
            }
            if (textListenerAttached) return
            textListenerAttached = true
            TextWatcherBinder.doOnTextChanged(codeEditText) {
                // adapterPosition supplies the cell index passed to the callback, which uses it to edit the
                // code and to move focus.
                inputCallback.onDigitChanged(it.toString(), adapterPosition)
            }
        }

        override fun setErrorState(hasError: Boolean) {
            // The two backgrounds switch each cell between the error and normal look.
            codeEditText.setBackgroundResource(if (hasError) R.drawable.vk_auth_bg_edittext_error else R.drawable.vk_auth_bg_edittext)
        }

        override fun setDigitText(digitText: String) {
            codeEditText.setText(digitText)
        }

        override fun requestCodeFocus() = codeEditText.requestFocus()

        override fun setEnabled(enable: Boolean) {
            codeEditText.isEnabled = enable
        }
    }
}
