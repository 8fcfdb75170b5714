/*
 * Builds a login button for an external service from an inflated icon, label and progress wheel
 * inside a ConstraintLayout. The onlyImage, loading and iconGravity setters all call
 * updateViewState, which picks one of four layouts from the two flags. Each layout rewires
 * horizontal constraints through a cloned ConstraintSet, sets each child's visibility, and blocks
 * clicks while loading.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setGone
import com.vk.core.util.Screen
import unnamed.ContextThemeHelper
import unnamed.R

class VkExternalServiceLoginButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr) {
    companion object {
        @JvmField
        val padding = Screen.dp(8)
    }

    enum class VkIconGravity {
        START, CENTER
    }

    private var onlyImage = false
    /**
     * While true, the progress wheel shows and the button ignores clicks.
     */
    private var loading = false

    private var iconGravity = VkIconGravity.START

    fun setOnlyImage(onlyImage: Boolean) {
        // Returns early on an unchanged value, so no ConstraintSet is rebuilt.
        if (this.onlyImage == onlyImage) return
        this.onlyImage = onlyImage
        updateViewState()
    }

    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        updateViewState()
    }

    fun setIconGravity(iconGravity: VkIconGravity) {
        // Unlike the other setters, there is no equality check, so constraints are re-applied even
        // when the gravity is unchanged.
        this.iconGravity = iconGravity
        updateViewState()
    }

    private val icon: ImageView
    private val text: TextView
    private val progress: ProgressWheel

    init {
        // Inflates with attachToRoot true, so the three children belong directly to this
        // ConstraintLayout, which cloning the ConstraintSet relies on.
        LayoutInflater.from(context).inflate(
            R.layout.vk_external_service_login_layout,
            this,
            true
        )

        icon = findViewById(R.id.external_service_login_icon)
        text = findViewById(R.id.external_service_login_text)
        progress = findViewById(R.id.external_service_login_progress)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.vk_bg_external_service)
        setOnlyImage(false)
        setLoading(false)
    }

    /**
     * Clears the start and end constraints of all three children (ConstraintSet START is 6, END is
     * 7, parent is 0) and rebuilds one row. With START, the icon pins to the parent start while
     * text and progress form a packed chain (style 2) between the parent edges. With CENTER, icon,
     * text and progress form one packed chain with an 8dp gap after the icon.
     */
    fun applyIconConstraints() {
        ConstraintSet().apply {
            clone(this@VkExternalServiceLoginButton)
            clear(icon.id, 6)
            clear(icon.id, 7)

            clear(text.id, 6)
            clear(text.id, 7)

            clear(progress.id, 6)
            clear(progress.id, 7)

            if (iconGravity == VkIconGravity.START) {
                connect(text.id, 6, 0, 6)
                setHorizontalChainStyle(text.id, 2)
            } else {
                connect(icon.id, 7, text.id, 6, Screen.dp(8))
                connect(text.id, 6, icon.id, 7)
                setHorizontalChainStyle(icon.id, 2)
            }
            connect(icon.id, 6, 0, 6)
            connect(text.id, 7, progress.id, 6)
            connect(progress.id, 6, text.id, 7)
            connect(progress.id, 7, 0, 7)
        }.applyTo(this@VkExternalServiceLoginButton)
    }

    fun updateViewState() {
        // Each branch handles one combination of the two flags; for example, loading with
        // onlyImage ties both sides of the progress wheel to the parent so it sits alone.
        if (loading && onlyImage) {
            // progress
            ConstraintSet().apply {
                clone(this@VkExternalServiceLoginButton)
                clear(icon.id, 6)
                clear(icon.id, 7)

                clear(text.id, 6)
                clear(text.id, 7)

                clear(progress.id, 6)
                clear(progress.id, 7)

                connect(progress.id, 6, 0, 6)
                connect(progress.id, 7, 0, 7)
            }.applyTo(this@VkExternalServiceLoginButton)
            icon.setGone()
            text.setGone()
            progress.makeVisible()
            isClickable = false
        } else if (loading && !onlyImage) {
            // image + progress
            applyIconConstraints()
            icon.makeVisible()
            // The text is GONE here, so the chain built by applyIconConstraints holds only the
            // icon and the progress wheel.
            text.setGone()
            progress.makeVisible()
            isClickable = false
        } else if (!loading && onlyImage) {
            // image
            ConstraintSet().apply {
                clone(this@VkExternalServiceLoginButton)
                clear(icon.id, 6)
                clear(icon.id, 7)

                clear(text.id, 6)
                clear(text.id, 7)

                clear(progress.id, 6)
                clear(progress.id, 7)

                connect(icon.id, 6, 0, 6)
                connect(icon.id, 7, 0, 7)
            }.applyTo(this@VkExternalServiceLoginButton)
            icon.makeVisible()
            text.setGone()
            progress.setGone()
            isClickable = true
        } else if (!loading && !onlyImage) {
            // image + text
            applyIconConstraints()
            icon.makeVisible()
            text.makeVisible()
            progress.setGone()
            isClickable = true
        }
    }

    fun setIcon(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    /**
     * Only the label changes; while onlyImage or loading is set, the text stays GONE until
     * updateViewState shows it again.
     */
    fun setText(text: String?) {
        this.text.text = text
    }

    fun getTextColor(): ColorStateList = text.textColors
}
