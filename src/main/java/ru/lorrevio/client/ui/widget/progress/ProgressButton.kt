/*
 * Wraps a plain Button and a progress spinner in one frame, with the spinner centred over the
 * button. The chosen style sets the button's background and text colour, and the same style is
 * passed to the spinner. Turning progress on blanks the label and shows the spinner. The label is
 * kept in the text property and put back when progress turns off. Style, label, enabled state and
 * an optional left icon are read once from XML attributes in init.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import com.mamba.lite.R

import ru.lorrevio.client.v2.view.setTextColorRes

import unnamed.DrawableUtils
import unnamed.ViewUtils

class ProgressButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  enum class BtnStyle {
    LIGHT_BLUE,
    ORANGE,
    LINK;
  }

  private val button: Button = Button(context)
  private val progressBar = MambaButtonProgressBar(context)
  private var iconResId: Int = 0
  private var enabled: Boolean = false

  var btnStyle: BtnStyle? = null
    set(value) {
      // Comparing before the write lets a repeated assignment skip restyling. A null value is
      // stored but leaves the current look in place.
      val changed = field != value
      field = value
      value ?: return

      if (changed) {
        applyStyle(value)
      }
    }

  fun applyStyle(newStyle: BtnStyle) {
    when (newStyle) {
      BtnStyle.LIGHT_BLUE -> {
        button.setBackgroundResource(R.drawable.universal_button_lightblue_rounded)
        button.setTextColorRes(R.color.clickable_lightblue_button_label)
      }
      BtnStyle.ORANGE -> {
        button.setBackgroundResource(R.drawable.universal_button_orange_rounded)
        button.setTextColorRes(R.color.clickable_lightblue_button_label)
      }
      BtnStyle.LINK -> {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        button.setBackgroundResource(typedValue.resourceId)

        button.setTextColorRes(R.color.clickable_text_inverse_color_selector)
      }
    }

    progressBar.style = newStyle
  }

  var progressVisible = false
    set(value) {
      field = value
      button.text = if (value) {
        ""
      } else {
        text
      }
      progressBar.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

  var text: String = ""
    set(value) {
      field = value
      // Changes made while progress is visible are only stored, and reach the button when
      // progressVisible goes back to false.
      if (!progressVisible) {
        button.text = value
      }
    }

  override fun setEnabled(enabled: Boolean) {
    button.isEnabled = enabled
  }

  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }

  init {
    val displayMetrics = context.resources.displayMetrics
    val density = displayMetrics.density

    button.textSize = 15f
    button.transformationMethod = null
    button.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    button.stateListAnimator = null
    // Both sizes are truncated to whole pixels. For example, at density 2.625 the padding is 21 px
    // and the spinner is 63 px square.
    val paddingPx = (PADDING_DP * density).toInt()
    val sizePx = (density * 24).toInt()
    ViewUtils.setPadding(button, paddingPx, button.paddingTop, paddingPx, button.paddingBottom)

    val progressParams = LayoutParams(sizePx, sizePx)
    progressParams.gravity = Gravity.CENTER
    progressBar.layoutParams = progressParams

    val styledAttrs = context.obtainStyledAttributes(attrs,
        ru.lorrevio.client.R.styleable.AppProgressButton, defStyleAttr, 0)

    // The attribute is used as an ordinal into BtnStyle, so 0 (the default) is LIGHT_BLUE and 2 is
    // LINK, and any value outside 0..2 throws. Assigning here triggers applyStyle because the
    // field starts as null.
    btnStyle = BtnStyle.values()[styledAttrs.getInt(ru.lorrevio.client.R.styleable.AppProgressButton_progressButtonStyle, 0)]
    text = styledAttrs.getString(ru.lorrevio.client.R.styleable.AppProgressButton_progressButtonText) ?: ""
    enabled = styledAttrs.getBoolean(ru.lorrevio.client.R.styleable.AppProgressButton_progressButtonEnabled, true)
    iconResId = styledAttrs.getResourceId(ru.lorrevio.client.R.styleable.AppProgressButton_progressButtonIcon, 0)
    styledAttrs.recycle()

    // This runs the setter, which copies the attribute text onto the button and hides the spinner.
    // It relies on text having been assigned above.
    progressVisible = false
    progressBar.style = btnStyle
    button.isEnabled = enabled

    if (iconResId != 0) {
      val drawable = DrawableUtils.getDrawable(context, iconResId)
      button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    this.addView(button)
    this.addView(progressBar)
  }

  companion object {
    const val PADDING_DP = 8
  }
}
