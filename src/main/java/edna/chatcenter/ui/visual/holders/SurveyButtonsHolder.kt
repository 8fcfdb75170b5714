/*
 * Shows a buttons survey: the text of the first question with one answer button per button of that
 * question, or a thank-you text once the survey is completed. bind always removes earlier buttons
 * first, because the holder is reused. Buttons are added both to the ConstraintLayout root and to
 * the Flow helper that arranges them, and attachedButtons remembers them for removal. A tap
 * converts the button value to Int and reports it to the adapter callback when one was passed,
 * otherwise to onValueChanged with isInternalItem false.
 */
package edna.chatcenter.ui.visual.holders

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.adapters.ChatAdapter
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.utils.ScreenSizeGetter
import edna.chatcenter.ui.visual.utils.dpToPx
import edna.chatcenter.ui.visual.utils.visible
import edna.chatcenter.ui.visual.widget.CustomFontTextView

/** Holder, который содержит опрос с кнопками
 */
internal class SurveyButtonsHolder(
	private val parent: ViewGroup,
	private val onValueChanged: ((SurveyButtons, Int, isInternalItem: Boolean) -> Unit)? = null,
) : BaseHolder(
		parent,
		LayoutInflater.from(parent.context)
				.inflate(R.layout.ecc_item_buttons_survey, parent, false)
) {
	private val textView: TextView = itemView.findViewById(R.id.text)
	private val buttonsGroup: Flow = itemView.findViewById(R.id.buttonsGroup)
	private val rootLayout: ConstraintLayout =
			itemView.findViewById(R.id.surveyButtonsRootLayout)

	/** получаем экран и определяем его размеры **/
	private val screenSize: Size = ScreenSizeGetter().getScreenSize(parent.context)
	/**
	 * Its size also serves as the insertion index into rootLayout, so the n-th button goes at
	 * child index n-1, ahead of the layout's own children.
	 */
	private val attachedButtons: MutableList<View> = mutableListOf()

	override fun isIncomingMessage(): Boolean = true

	/** применение цветов текста на кнопках **/
	private fun applyThemeToButton(button: CustomFontTextView) {
		val appContext = parent.context.getApplicationContext()
		val flows = appContext.getFlows().chatFlow
		// Each call builds a new ViewFabric on the application context rather than reusing one.
		val theme = ViewFabric(appContext)
		theme.apply(
				ViewWorkPiece(button, flows.buttonSurveyButton)
		)
	}

	/** применение цветов текста вопроса **/
	private fun applyThemeToQuestion(){
		val appContext = parent.context.getApplicationContext()
		val flows = appContext.getFlows().chatFlow
		val theme = ViewFabric(appContext)
		theme.apply(
				ViewWorkPiece(textView, flows.buttonSurveyQuestion)
		)

	}

	/** генерируем кнопки ответов **/
	private fun createButtons(surveyButtons: SurveyButtons, callback: ChatAdapter.Callback?=null) {
		val question=surveyButtons.content?.questions?.firstOrNull()
		// Cleared first so that a survey without questions shows no stale text from a previous
		// bind.
		textView.text = ""
		question?.let {
				textView.text = it.text
				applyThemeToQuestion()
				it.buttons?.forEach { button ->
					val buttonLayout = LayoutInflater.from(parent.context)
							.inflate(R.layout.ecc_layout_survey_button, null, false)
					val customFontTextView = buttonLayout.findViewById<CustomFontTextView>(R.id.surveyButton)
					customFontTextView.text = button.text
					applyThemeToButton(customFontTextView)
					customFontTextView.setOnClickListener {
						// A null value makes the tap do nothing.
						button.value?.toInt()?.let { value ->
							if (callback != null){
								callback.onButtonsSurveyClick(surveyButtons, value)
							}
							else{
								onValueChanged?.invoke(surveyButtons, value, false)
							}
						}
					}
					// Flow references children by id, so every inflated button needs a unique id
					// before it is added.
					buttonLayout.id = View.generateViewId()
					// Flow only positions views that are children of the same ConstraintLayout, so
					// the button joins the root before the helper references it.
					rootLayout.addView(buttonLayout, attachedButtons.size)
					buttonsGroup.addView(buttonLayout)
					attachedButtons.add(buttonLayout)
					// Posting defers the check until the button has been measured; for example,
					// with a 1080 px screen and 16 dp equal to 48 px, maxWidth is 984, so a button
					// measured at 1020 px is narrowed to 984.
					buttonLayout.post{
						/*если ширина кнопки больше ширины экрана полученной ранее,
						 * то устанавливаем её ширину равной ширине экрана (минус боковые отступы)*/
						val margin = parent.context.dpToPx(16)
						val maxWidth = screenSize.width - margin * 2
						if (buttonLayout.width > maxWidth) {
							buttonLayout.layoutParams.width = maxWidth.toInt()
							buttonLayout.requestLayout()
						}
					}
				}

		}
	}

	/** удаление кнопок ответов **/
	private fun removeAllButtons(){
		// Each button is removed from its real parent, and the Flow references are reset to none;
		// the list is then cleared so that insertion indices restart at 0.
		attachedButtons.forEach { (it.parent as? ViewGroup)?.removeView(it) }
		buttonsGroup.setReferencedIds(intArrayOf())
		attachedButtons.clear()
	}

	/** отображаем благодарность, когда опрос завершён **/
	private fun showThankYouText(){
		textView.visible()
		textView.text=parent.context.getApplicationContext()
			.getString(R.string.ecc_survey_thanks_for_buttons_survey)
	}


	fun bind(survey: SurveyButtons, callback: ChatAdapter.Callback?=null) {
		// Runs before either branch, so a completed survey never shows buttons left from an
		// earlier bind.
		removeAllButtons()
		if (survey.isCompleted == true){
			showThankYouText()
		}else{
			createButtons(survey, callback)
		}
	}

}
