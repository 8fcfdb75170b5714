/*
 * Shows a message with a progress bar beneath it, used to display password strength. update sets
 * the text, animates the bar to the new value and tints both the text and the bar with one color.
 * The layout is inflated into this vertical LinearLayout, and the last progress target is
 * remembered so each animation starts from it.
 */
package com.vk.auth.enterpassword

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import unnamed.ContextThemeHelper
import unnamed.R

internal open class VkEnterPasswordProgressBarView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr, defStyleAttr) {

    private val messageView: TextView
    private val progressBar: ProgressBar

    /**
     * Last requested progress, which is the start value for the next animation.
     */
    private var progress = 0

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.vk_auth_password_progress_bar_layout, this, true)

        orientation = VERTICAL

        messageView = root.findViewById(R.id.text)
        progressBar = root.findViewById(R.id.progress)

        // Starts the bar at 0, so this first animation runs from 0 to 0.
        setProgress(0)
    }

    fun update(message: CharSequence, progress: Int, progressColor: Int) {
        setText(message)
        setProgress(progress)
        setTextColor(progressColor)
        progressBar.progressTintList = ColorStateList.valueOf(progressColor)
    }

    fun setProgress(progress: Int) {
        // Animates the bar from the stored value to the new one over 250 ms, for example 20 to 60.
        ObjectAnimator.ofInt(progressBar, "progress", this.progress, progress)
            .setDuration(250)
            .also { it.start() }
        // Stored at once rather than when the animation ends, so a quick second call animates from
        // the previous target, not from the value currently on screen.
        this.progress = progress
    }

    fun setText(message: CharSequence) {
        messageView.text = message
    }

    fun setTextColor(textColor: Int) {
        messageView.setTextColor(textColor)
    }
}
